/*
 * Gives typed, final references to the views of the fragment_bulk_settings layout so callers skip
 * repeated id lookups. Callers get an instance either from inflate, which builds the layout and
 * hands its root to bind, or by calling bind on a root already inflated. bind resolves the pause
 * button, progress bar, start button and stop button in that order. It stops at the first one
 * absent and throws with its resource name. The root view itself doubles as bulkSettingsLayout.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;
import cz.evdero.datasms.view.ProgressBarView;

public final class FragmentBulkSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout as rootView, since bind assigns the root itself here rather
   * than searching for a child.
   */
  @NonNull
  public final ConstraintLayout bulkSettingsLayout;

  @NonNull
  public final ImageButton bulkSettingsPause;

  @NonNull
  public final ProgressBarView bulkSettingsProgressBar;

  @NonNull
  public final ImageButton bulkSettingsStart;

  @NonNull
  public final ImageButton bulkSettingsStop;

  private FragmentBulkSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bulkSettingsLayout, @NonNull ImageButton bulkSettingsPause,
      @NonNull ProgressBarView bulkSettingsProgressBar, @NonNull ImageButton bulkSettingsStart,
      @NonNull ImageButton bulkSettingsStop) {
    this.rootView = rootView;
    this.bulkSettingsLayout = bulkSettingsLayout;
    this.bulkSettingsPause = bulkSettingsPause;
    this.bulkSettingsProgressBar = bulkSettingsProgressBar;
    this.bulkSettingsStart = bulkSettingsStart;
    this.bulkSettingsStop = bulkSettingsStop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBulkSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so parent only supplies layout params; addView below does
    // the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bulk_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulkSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout bulkSettingsLayout = (ConstraintLayout) rootView;

      id = R.id.bulkSettingsPause;
      ImageButton bulkSettingsPause = ViewBindings.findChildViewById(rootView, id);
      if (bulkSettingsPause == null) {
        break missingId;
      }

      id = R.id.bulkSettingsProgressBar;
      ProgressBarView bulkSettingsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bulkSettingsProgressBar == null) {
        break missingId;
      }

      id = R.id.bulkSettingsStart;
      ImageButton bulkSettingsStart = ViewBindings.findChildViewById(rootView, id);
      if (bulkSettingsStart == null) {
        break missingId;
      }

      id = R.id.bulkSettingsStop;
      ImageButton bulkSettingsStop = ViewBindings.findChildViewById(rootView, id);
      if (bulkSettingsStop == null) {
        break missingId;
      }

      return new FragmentBulkSettingsBinding((ConstraintLayout) rootView, bulkSettingsLayout,
          bulkSettingsPause, bulkSettingsProgressBar, bulkSettingsStart, bulkSettingsStop);
    }
    // Reached only through a break, with id left at the lookup that failed; a missing stop button,
    // for example, reports the name of R.id.bulkSettingsStop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
