/*
 * Binds the fragment_incident_list layout, exposing its error view, progress bar, RecyclerView and
 * refresh layout as final typed fields next to the FrameLayout root. Both inflate overloads end in
 * bind, and bind can also be applied to a root inflated elsewhere. Lookups run in a fixed order
 * inside a labelled block. The first null breaks out, and the code after the block turns the
 * stored id into a readable name for the exception.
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

public final class FragmentIncidentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorTextView incidentListErrorView;

  @NonNull
  public final ProgressBarView incidentListProgressView;

  @NonNull
  public final RecyclerView incidentListRV;

  @NonNull
  public final ProgressSwipeView incidentListRefreshLayout;

  private FragmentIncidentListBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorTextView incidentListErrorView,
      @NonNull ProgressBarView incidentListProgressView, @NonNull RecyclerView incidentListRV,
      @NonNull ProgressSwipeView incidentListRefreshLayout) {
    this.rootView = rootView;
    this.incidentListErrorView = incidentListErrorView;
    this.incidentListProgressView = incidentListProgressView;
    this.incidentListRV = incidentListRV;
    this.incidentListRefreshLayout = incidentListRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncidentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent and false, so the view is built with no layout
    // params from a parent and left unattached.
    View root = inflater.inflate(R.layout.fragment_incident_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // A null result leaves id set to R.id.incidentListErrorView and jumps to the throw after the
      // block.
      id = R.id.incidentListErrorView;
      ErrorTextView incidentListErrorView = ViewBindings.findChildViewById(rootView, id);
      if (incidentListErrorView == null) {
        break missingId;
      }

      id = R.id.incidentListProgressView;
      ProgressBarView incidentListProgressView = ViewBindings.findChildViewById(rootView, id);
      if (incidentListProgressView == null) {
        break missingId;
      }

      id = R.id.incidentListRV;
      RecyclerView incidentListRV = ViewBindings.findChildViewById(rootView, id);
      if (incidentListRV == null) {
        break missingId;
      }

      // Last required child; control reaches the constructor call only when this lookup also
      // succeeds, which is how the class ensures all four fields are set.
      id = R.id.incidentListRefreshLayout;
      ProgressSwipeView incidentListRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (incidentListRefreshLayout == null) {
        break missingId;
      }

      return new FragmentIncidentListBinding((FrameLayout) rootView, incidentListErrorView,
          incidentListProgressView, incidentListRV, incidentListRefreshLayout);
    }
    // For a missing RecyclerView, id still holds R.id.incidentListRV, so the message names that
    // entry via getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
