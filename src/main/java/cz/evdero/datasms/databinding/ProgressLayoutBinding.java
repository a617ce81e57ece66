/*
 * Binds the progress_layout layout, a ConstraintLayout root holding a ProgressBar and a title text
 * view. inflate builds the tree and calls bind. bind looks both children up by id and exposes the
 * root a second time as progressBarLayout. A missing child ends in an exception naming its
 * resource.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the same object as getRoot, because bind assigns it from the root view.
   */
  @NonNull
  public final ConstraintLayout progressBarLayout;

  @NonNull
  public final TextView progressBarTitle;

  private ProgressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout progressBarLayout,
      @NonNull TextView progressBarTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.progressBarTitle = progressBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that root is the progress layout and not the parent, while
    // still getting the parent's layout params. The view is added manually when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is taken as progressBarLayout because the lookup helper searches only descendants
      // and cannot return the root itself. This cast throws ClassCastException for any other root
      // type before progressBarTitle is looked up.
      ConstraintLayout progressBarLayout = (ConstraintLayout) rootView;

      id = R.id.progressBarTitle;
      TextView progressBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTitle == null) {
        break missingId;
      }

      return new ProgressLayoutBinding((ConstraintLayout) rootView, progressBar, progressBarLayout,
          progressBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
