/*
 * Binds the fragment_registration layout, whose ScrollView root holds one included layout exposed
 * as a nested RegistrationTextBinding. bind finds the included view by id, builds the nested
 * binding from it, and only then creates this binding. If the included view is absent, it throws
 * with the resource name.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;

public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A binding object rather than a view, so its children are reached through this field's own
   * members.
   */
  @NonNull
  public final RegistrationTextBinding registrationTextLayout;

  private FragmentRegistrationBinding(@NonNull ScrollView rootView,
      @NonNull RegistrationTextBinding registrationTextLayout) {
    this.rootView = rootView;
    this.registrationTextLayout = registrationTextLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.registrationTextLayout;
      // Fetched as a plain View because only RegistrationTextBinding.bind needs its concrete type.
      View registrationTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationTextLayout == null) {
        break missingId;
      }
      RegistrationTextBinding bindingregistrationTextLayout = RegistrationTextBinding.bind(registrationTextLayout);

      return new FragmentRegistrationBinding((ScrollView) rootView, bindingregistrationTextLayout);
    }
    // Only the included layout can be missing here, so id always equals
    // R.id.registrationTextLayout at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
