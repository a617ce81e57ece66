/*
 * Binds the fragment_registration_url layout under a ScrollView root. It holds two EditText fields
 * for a reference id and a server URL, plus the included registration text layout wrapped in its
 * own binding. bind checks the two text fields first and the included layout last, building the
 * nested RegistrationTextBinding only after its view is found. Any absent view stops the process
 * with an exception naming its id.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;

public final class FragmentRegistrationUrlBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText registrationRefId;

  @NonNull
  public final EditText registrationServerUrl;

  @NonNull
  public final RegistrationTextBinding registrationTextLayout;

  private FragmentRegistrationUrlBinding(@NonNull ScrollView rootView,
      @NonNull EditText registrationRefId, @NonNull EditText registrationServerUrl,
      @NonNull RegistrationTextBinding registrationTextLayout) {
    this.rootView = rootView;
    this.registrationRefId = registrationRefId;
    this.registrationServerUrl = registrationServerUrl;
    this.registrationTextLayout = registrationTextLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, as addView below is called on it.
    View root = inflater.inflate(R.layout.fragment_registration_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationUrlBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.registrationRefId;
      // The EditText type comes from the assignment target; a view with this id of another type
      // fails the cast rather than the null check.
      EditText registrationRefId = ViewBindings.findChildViewById(rootView, id);
      if (registrationRefId == null) {
        break missingId;
      }

      id = R.id.registrationServerUrl;
      EditText registrationServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (registrationServerUrl == null) {
        break missingId;
      }

      id = R.id.registrationTextLayout;
      View registrationTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationTextLayout == null) {
        break missingId;
      }
      // The nested binding is built from the included root before this one is constructed, so both
      // are ready together.
      RegistrationTextBinding bindingregistrationTextLayout = RegistrationTextBinding.bind(registrationTextLayout);

      return new FragmentRegistrationUrlBinding((ScrollView) rootView, registrationRefId,
          registrationServerUrl, bindingregistrationTextLayout);
    }
    // id names whichever of the three lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
