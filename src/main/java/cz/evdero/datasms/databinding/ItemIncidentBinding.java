/*
 * Binds the item_incident layout, whose ConstraintLayout root holds four text views and two image
 * buttons. inflate builds the tree and hands it to bind. bind resolves the children by id in field
 * order and reports the first missing one. The root is exposed twice, through getRoot and through
 * incidentLayout, which refer to the same object.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;

public final class ItemIncidentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView incidentContactTV;

  @NonNull
  public final TextView incidentDateTV;

  /**
   * This is the same instance that getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout incidentLayout;

  @NonNull
  public final TextView incidentMessageTV;

  @NonNull
  public final ImageButton incidentPhoneButton;

  @NonNull
  public final TextView incidentShiftTV;

  @NonNull
  public final ImageButton incidentSmsButton;

  private ItemIncidentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView incidentContactTV, @NonNull TextView incidentDateTV,
      @NonNull ConstraintLayout incidentLayout, @NonNull TextView incidentMessageTV,
      @NonNull ImageButton incidentPhoneButton, @NonNull TextView incidentShiftTV,
      @NonNull ImageButton incidentSmsButton) {
    this.rootView = rootView;
    this.incidentContactTV = incidentContactTV;
    this.incidentDateTV = incidentDateTV;
    this.incidentLayout = incidentLayout;
    this.incidentMessageTV = incidentMessageTV;
    this.incidentPhoneButton = incidentPhoneButton;
    this.incidentShiftTV = incidentShiftTV;
    this.incidentSmsButton = incidentSmsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the returned view is the incident row and not the parent. The
    // parent still supplies layout params. When attachToParent is true, the row is added
    // afterwards, so the parent must not be null.
    View root = inflater.inflate(R.layout.item_incident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being sought. A null result breaks out with id
    // still naming it, and the throw below turns it into the resource name.
    missingId: {
      id = R.id.incidentContactTV;
      TextView incidentContactTV = ViewBindings.findChildViewById(rootView, id);
      if (incidentContactTV == null) {
        break missingId;
      }

      id = R.id.incidentDateTV;
      TextView incidentDateTV = ViewBindings.findChildViewById(rootView, id);
      if (incidentDateTV == null) {
        break missingId;
      }

      // incidentLayout is not looked up, because the lookup helper searches only the root's
      // descendants and this id belongs to the root itself. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException before the remaining lookups run.
      ConstraintLayout incidentLayout = (ConstraintLayout) rootView;

      id = R.id.incidentMessageTV;
      TextView incidentMessageTV = ViewBindings.findChildViewById(rootView, id);
      if (incidentMessageTV == null) {
        break missingId;
      }

      id = R.id.incidentPhoneButton;
      ImageButton incidentPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (incidentPhoneButton == null) {
        break missingId;
      }

      id = R.id.incidentShiftTV;
      TextView incidentShiftTV = ViewBindings.findChildViewById(rootView, id);
      if (incidentShiftTV == null) {
        break missingId;
      }

      id = R.id.incidentSmsButton;
      ImageButton incidentSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (incidentSmsButton == null) {
        break missingId;
      }

      // rootView is passed both as the root and as incidentLayout, so the two fields always hold
      // the same object.
      return new ItemIncidentBinding((ConstraintLayout) rootView, incidentContactTV,
          incidentDateTV, incidentLayout, incidentMessageTV, incidentPhoneButton, incidentShiftTV,
          incidentSmsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
