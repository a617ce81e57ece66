/*
 * Binds the activity_shift_list layout, a FrameLayout root around one FragmentContainerView,
 * shiftListFCV. Both inflate overloads inflate the layout and call bind, which requires that child
 * and throws NullPointerException naming it if it is absent.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;

public final class ActivityShiftListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the container view is held here; the binding adds no fragment to it and reads none from
   * it.
   */
  @NonNull
  public final FragmentContainerView shiftListFCV;

  private ActivityShiftListBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView shiftListFCV) {
    this.rootView = rootView;
    this.shiftListFCV = shiftListFCV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind receives it and not parent; addView below attaches it
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShiftListBinding bind(@NonNull View rootView) {
    int id = R.id.shiftListFCV;
    FragmentContainerView shiftListFCV = ViewBindings.findChildViewById(rootView, id);
    if (shiftListFCV == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child check, so a missing shiftListFCV is reported before a
    // wrong root type would surface.
    return new ActivityShiftListBinding((FrameLayout) rootView, shiftListFCV);
  }
}
