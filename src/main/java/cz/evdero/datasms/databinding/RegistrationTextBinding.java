/*
 * Binds the registration_text layout, a LinearLayout holding a title and a description TextView,
 * to typed fields. inflate creates the tree and passes its root to bind. bind looks up both
 * TextViews by ID and builds the instance only when both exist; otherwise it throws with the
 * absent ID's resource name.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;

public final class RegistrationTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView registrationDesc;

  @NonNull
  public final TextView registrationTitle;

  private RegistrationTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView registrationDesc, @NonNull TextView registrationTitle) {
    this.rootView = rootView;
    this.registrationDesc = registrationDesc;
    this.registrationTitle = registrationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout params
    // while leaving attachment to the explicit addView below. A null parent with attachToParent
    // true throws at that addView.
    View root = inflater.inflate(R.layout.registration_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The description is checked before the title, so if both are absent the error names
      // registrationDesc.
      id = R.id.registrationDesc;
      TextView registrationDesc = ViewBindings.findChildViewById(rootView, id);
      if (registrationDesc == null) {
        break missingId;
      }

      id = R.id.registrationTitle;
      TextView registrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new RegistrationTextBinding((LinearLayout) rootView, registrationDesc,
          registrationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
