/*
 * Binds the incident detail layout, a LinearLayout root whose incidentDetail child is itself bound
 * as an ItemIncidentBinding, next to a FrameLayout and a TextView. bind resolves the nested
 * binding first, then the other two views, and throws a NullPointerException for the first absent
 * ID.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;

public final class ActivityIncidentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the view found under R.id.incidentDetail, not the view
   * itself.
   */
  @NonNull
  public final ItemIncidentBinding incidentDetail;

  @NonNull
  public final FrameLayout incidentEvents;

  @NonNull
  public final TextView incidentLabel;

  private ActivityIncidentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ItemIncidentBinding incidentDetail, @NonNull FrameLayout incidentEvents,
      @NonNull TextView incidentLabel) {
    this.rootView = rootView;
    this.incidentDetail = incidentDetail;
    this.incidentEvents = incidentEvents;
    this.incidentLabel = incidentLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncidentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncidentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_incident_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncidentDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.incidentDetail;
      // Found as a plain View and handed as a whole to ItemIncidentBinding.bind.
      View incidentDetail = ViewBindings.findChildViewById(rootView, id);
      if (incidentDetail == null) {
        break missingId;
      }
      // The nested bind runs before incidentEvents and incidentLabel are checked, so any failure
      // it raises surfaces first, ahead of this method's own missing-ID message.
      ItemIncidentBinding binding_incidentDetail = ItemIncidentBinding.bind(incidentDetail);

      id = R.id.incidentEvents;
      FrameLayout incidentEvents = ViewBindings.findChildViewById(rootView, id);
      if (incidentEvents == null) {
        break missingId;
      }

      id = R.id.incidentLabel;
      TextView incidentLabel = ViewBindings.findChildViewById(rootView, id);
      if (incidentLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, matching the type getRoot returns.
      return new ActivityIncidentDetailBinding((LinearLayout) rootView, binding_incidentDetail,
          incidentEvents, incidentLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
