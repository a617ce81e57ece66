/*
 * Binds the dashboard layout, resolving a RecyclerView, an ErrorTextView, a floating action
 * button, an overflow-menu ConstraintLayout and a ProgressBarView under a ConstraintLayout root.
 * The constructor is private, so instances come only from inflate or bind. bind fills every field
 * or throws, naming the first view whose ID is absent.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.evdero.datasms.R;
import cz.evdero.datasms.view.ErrorTextView;
import cz.evdero.datasms.view.ProgressBarView;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dashboardConversations;

  @NonNull
  public final ErrorTextView dashboardEmptyLayout;

  @NonNull
  public final FloatingActionButton dashboardNewConversation;

  @NonNull
  public final ConstraintLayout overflowMenuContainer;

  @NonNull
  public final ProgressBarView progressView;

  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dashboardConversations, @NonNull ErrorTextView dashboardEmptyLayout,
      @NonNull FloatingActionButton dashboardNewConversation,
      @NonNull ConstraintLayout overflowMenuContainer, @NonNull ProgressBarView progressView) {
    this.rootView = rootView;
    this.dashboardConversations = dashboardConversations;
    this.dashboardEmptyLayout = dashboardEmptyLayout;
    this.dashboardNewConversation = dashboardNewConversation;
    this.overflowMenuContainer = overflowMenuContainer;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, so this path never touches a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // With attachToParent true, root is added to parent after inflation; a null parent throws
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    // IDs are tried in the order the fields are declared, and id always holds the ID looked up
    // most recently.
    missingId: {
      id = R.id.dashboard_conversations;
      RecyclerView dashboardConversations = ViewBindings.findChildViewById(rootView, id);
      if (dashboardConversations == null) {
        break missingId;
      }

      id = R.id.dashboard_empty_layout;
      // findChildViewById returns its result through an unchecked generic cast, so the view under
      // this ID must really be an ErrorTextView, or the assignment throws a ClassCastException.
      ErrorTextView dashboardEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardEmptyLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_new_conversation;
      FloatingActionButton dashboardNewConversation = ViewBindings.findChildViewById(rootView, id);
      if (dashboardNewConversation == null) {
        break missingId;
      }

      id = R.id.overflowMenuContainer;
      ConstraintLayout overflowMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (overflowMenuContainer == null) {
        break missingId;
      }

      // If progressView is missing, the four earlier lookups have already run, and their results
      // are dropped when the exception is thrown.
      id = R.id.progressView;
      ProgressBarView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new ActivityDashboardBinding((ConstraintLayout) rootView, dashboardConversations,
          dashboardEmptyLayout, dashboardNewConversation, overflowMenuContainer, progressView);
    }
    // For a missing dashboard_new_conversation, the message is "Missing required view with ID: "
    // followed by the package-qualified id/dashboard_new_conversation name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
