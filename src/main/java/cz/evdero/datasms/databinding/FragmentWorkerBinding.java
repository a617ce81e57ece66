/*
 * Binds the fragment_worker layout, exposing the worker's email, name and phone TextViews together
 * with an error view and a progress bar under a FrameLayout root. bind looks up the five children
 * in a fixed order, breaking out of a labelled block at the first null and throwing with that
 * view's resource name. inflate builds the layout first and passes its root to bind. Because the
 * constructor is private, every instance has all five fields set.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;
import cz.evdero.datasms.view.ErrorTextView;
import cz.evdero.datasms.view.ProgressBarView;

public final class FragmentWorkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView shiftWorkerEmail;

  @NonNull
  public final ErrorTextView shiftWorkerErrorView;

  @NonNull
  public final TextView shiftWorkerName;

  @NonNull
  public final TextView shiftWorkerPhone;

  @NonNull
  public final ProgressBarView shiftWorkerProgressView;

  private FragmentWorkerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView shiftWorkerEmail, @NonNull ErrorTextView shiftWorkerErrorView,
      @NonNull TextView shiftWorkerName, @NonNull TextView shiftWorkerPhone,
      @NonNull ProgressBarView shiftWorkerProgressView) {
    this.rootView = rootView;
    this.shiftWorkerEmail = shiftWorkerEmail;
    this.shiftWorkerErrorView = shiftWorkerErrorView;
    this.shiftWorkerName = shiftWorkerName;
    this.shiftWorkerPhone = shiftWorkerPhone;
    this.shiftWorkerProgressView = shiftWorkerProgressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching happens below only when asked, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // id is updated before every lookup so that the code after the block always reports the view
      // that just failed.
      id = R.id.shiftWorkerEmail;
      TextView shiftWorkerEmail = ViewBindings.findChildViewById(rootView, id);
      if (shiftWorkerEmail == null) {
        break missingId;
      }

      id = R.id.shiftWorkerErrorView;
      ErrorTextView shiftWorkerErrorView = ViewBindings.findChildViewById(rootView, id);
      if (shiftWorkerErrorView == null) {
        break missingId;
      }

      id = R.id.shiftWorkerName;
      TextView shiftWorkerName = ViewBindings.findChildViewById(rootView, id);
      if (shiftWorkerName == null) {
        break missingId;
      }

      id = R.id.shiftWorkerPhone;
      TextView shiftWorkerPhone = ViewBindings.findChildViewById(rootView, id);
      if (shiftWorkerPhone == null) {
        break missingId;
      }

      id = R.id.shiftWorkerProgressView;
      ProgressBarView shiftWorkerProgressView = ViewBindings.findChildViewById(rootView, id);
      if (shiftWorkerProgressView == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the root is cast to FrameLayout here,
      // so another root type throws ClassCastException.
      return new FragmentWorkerBinding((FrameLayout) rootView, shiftWorkerEmail,
          shiftWorkerErrorView, shiftWorkerName, shiftWorkerPhone, shiftWorkerProgressView);
    }
    // With the phone view missing, for example, id is R.id.shiftWorkerPhone and getResourceName
    // supplies its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
