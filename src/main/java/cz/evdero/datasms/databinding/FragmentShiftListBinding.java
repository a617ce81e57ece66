/*
 * Binds the fragment_shift_list layout, whose FrameLayout root is exposed twice: privately as
 * rootView and publicly as shiftList. Besides the root, bind resolves the error text, progress
 * bar, RecyclerView and refresh views by id in a fixed order, and throws naming the first id not
 * found. inflate builds the layout and forwards its root to bind, so both entry points apply the
 * same checks.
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

public final class FragmentShiftListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root; no separate child lookup is made for it.
   */
  @NonNull
  public final FrameLayout shiftList;

  @NonNull
  public final ErrorTextView shiftListErrorView;

  @NonNull
  public final ProgressBarView shiftListProgressView;

  @NonNull
  public final RecyclerView shiftListRV;

  @NonNull
  public final ProgressSwipeView shiftListRefreshLayout;

  private FragmentShiftListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout shiftList, @NonNull ErrorTextView shiftListErrorView,
      @NonNull ProgressBarView shiftListProgressView, @NonNull RecyclerView shiftListRV,
      @NonNull ProgressSwipeView shiftListRefreshLayout) {
    this.rootView = rootView;
    this.shiftList = shiftList;
    this.shiftListErrorView = shiftListErrorView;
    this.shiftListProgressView = shiftListProgressView;
    this.shiftListRV = shiftListRV;
    this.shiftListRefreshLayout = shiftListRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when the caller asks to attach, because addView
    // below does the attaching once the layout exists.
    View root = inflater.inflate(R.layout.fragment_shift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShiftListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if every child is present.
      FrameLayout shiftList = (FrameLayout) rootView;

      id = R.id.shiftListErrorView;
      ErrorTextView shiftListErrorView = ViewBindings.findChildViewById(rootView, id);
      if (shiftListErrorView == null) {
        break missingId;
      }

      id = R.id.shiftListProgressView;
      ProgressBarView shiftListProgressView = ViewBindings.findChildViewById(rootView, id);
      if (shiftListProgressView == null) {
        break missingId;
      }

      id = R.id.shiftListRV;
      RecyclerView shiftListRV = ViewBindings.findChildViewById(rootView, id);
      if (shiftListRV == null) {
        break missingId;
      }

      id = R.id.shiftListRefreshLayout;
      ProgressSwipeView shiftListRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (shiftListRefreshLayout == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as shiftList, so getRoot and shiftList
      // return the same view.
      return new FragmentShiftListBinding((FrameLayout) rootView, shiftList, shiftListErrorView,
          shiftListProgressView, shiftListRV, shiftListRefreshLayout);
    }
    // If, for example, the refresh layout is missing, id holds R.id.shiftListRefreshLayout and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
