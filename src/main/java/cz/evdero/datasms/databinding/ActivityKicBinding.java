/*
 * Holds typed references to the views of the activity_kic layout: a ConstraintLayout root with
 * three FragmentContainerView slots, each paired with a TextView label. Both inflate overloads and
 * direct callers end in bind. bind looks up all six children by id and only then calls the private
 * constructor, so no field of a built instance is null. A tree lacking any of these ids fails at
 * bind time with a NullPointerException naming that id.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;

public final class ActivityKicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView kicBulkSettingsFragment;

  @NonNull
  public final TextView kicBulkSettingsLabel;

  @NonNull
  public final FragmentContainerView kicIncidentListFragment;

  @NonNull
  public final TextView kicListLabel;

  @NonNull
  public final FragmentContainerView kicWorkerFragment;

  @NonNull
  public final TextView kicWorkerLabel;

  /**
   * Private so that bind is the only way to build an instance; it stores the views as found and
   * checks nothing itself.
   */
  private ActivityKicBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView kicBulkSettingsFragment,
      @NonNull TextView kicBulkSettingsLabel,
      @NonNull FragmentContainerView kicIncidentListFragment,
      @NonNull TextView kicListLabel, @NonNull FragmentContainerView kicWorkerFragment,
      @NonNull TextView kicWorkerLabel) {
    this.rootView = rootView;
    this.kicBulkSettingsFragment = kicBulkSettingsFragment;
    this.kicBulkSettingsLabel = kicBulkSettingsLabel;
    this.kicIncidentListFragment = kicIncidentListFragment;
    this.kicListLabel = kicListLabel;
    this.kicWorkerFragment = kicWorkerFragment;
    this.kicWorkerLabel = kicWorkerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says, because with true
    // LayoutInflater returns the parent rather than the layout's own root, and bind needs that
    // root. The parent is still passed so the root gets layout params from it. Attaching is done
    // by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order below, so when several views are missing the message names the
    // first one; with both kicListLabel and kicWorkerLabel absent, the break leaves id at
    // R.id.kicListLabel.
    missingId: {
      id = R.id.kicBulkSettingsFragment;
      FragmentContainerView kicBulkSettingsFragment = ViewBindings.findChildViewById(rootView, id);
      if (kicBulkSettingsFragment == null) {
        break missingId;
      }

      id = R.id.kicBulkSettingsLabel;
      TextView kicBulkSettingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (kicBulkSettingsLabel == null) {
        break missingId;
      }

      id = R.id.kicIncidentListFragment;
      FragmentContainerView kicIncidentListFragment = ViewBindings.findChildViewById(rootView, id);
      if (kicIncidentListFragment == null) {
        break missingId;
      }

      id = R.id.kicListLabel;
      TextView kicListLabel = ViewBindings.findChildViewById(rootView, id);
      if (kicListLabel == null) {
        break missingId;
      }

      id = R.id.kicWorkerFragment;
      FragmentContainerView kicWorkerFragment = ViewBindings.findChildViewById(rootView, id);
      if (kicWorkerFragment == null) {
        break missingId;
      }

      id = R.id.kicWorkerLabel;
      TextView kicWorkerLabel = ViewBindings.findChildViewById(rootView, id);
      if (kicWorkerLabel == null) {
        break missingId;
      }

      return new ActivityKicBinding((ConstraintLayout) rootView, kicBulkSettingsFragment,
          kicBulkSettingsLabel, kicIncidentListFragment, kicListLabel, kicWorkerFragment,
          kicWorkerLabel);
    }
    // getResourceName yields the full package:type/entry form, e.g.
    // "cz.evdero.datasms:id/kicListLabel", which becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
