/*
 * Gives typed access to the error text, progress bar, RecyclerView and refresh views of the
 * fragment_event_list layout under its FrameLayout root. inflate builds the layout and delegates
 * to bind, which resolves each child by id and throws NullPointerException naming the first id not
 * found. The constructor is private, so bind is the only way to obtain an instance, and each field
 * is non-null once one exists.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;
import cz.evdero.datasms.view.ErrorTextView;
import cz.evdero.datasms.view.ProgressBarView;
import cz.evdero.datasms.view.ProgressSwipeView;

public final class FragmentEventListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorTextView eventListErrorView;

  @NonNull
  public final ProgressBarView eventListProgressView;

  @NonNull
  public final RecyclerView eventListRV;

  @NonNull
  public final ProgressSwipeView eventListRefreshLayout;

  private FragmentEventListBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorTextView eventListErrorView,
      @NonNull ProgressBarView eventListProgressView, @NonNull RecyclerView eventListRV,
      @NonNull ProgressSwipeView eventListRefreshLayout) {
    this.rootView = rootView;
    this.eventListErrorView = eventListErrorView;
    this.eventListProgressView = eventListProgressView;
    this.eventListRV = eventListRV;
    this.eventListRefreshLayout = eventListRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps layout params from parent while
    // leaving attachment to the flag; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Each step sets id before its lookup, so the failure path knows which view was missing;
      // moving the assignment after the lookup would report the previous id.
      id = R.id.eventListErrorView;
      ErrorTextView eventListErrorView = ViewBindings.findChildViewById(rootView, id);
      if (eventListErrorView == null) {
        break missingId;
      }

      id = R.id.eventListProgressView;
      ProgressBarView eventListProgressView = ViewBindings.findChildViewById(rootView, id);
      if (eventListProgressView == null) {
        break missingId;
      }

      id = R.id.eventListRV;
      RecyclerView eventListRV = ViewBindings.findChildViewById(rootView, id);
      if (eventListRV == null) {
        break missingId;
      }

      id = R.id.eventListRefreshLayout;
      ProgressSwipeView eventListRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventListRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four children are found, so a different
      // root type throws ClassCastException rather than the missing-view error.
      return new FragmentEventListBinding((FrameLayout) rootView, eventListErrorView,
          eventListProgressView, eventListRV, eventListRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
