/*
 * Binds the invitation layout: three ImageViews, an inner ConstraintLayout and a title TextView,
 * all under a ConstraintLayout root. inflate builds the tree from R.layout.activity_invitation,
 * and bind turns it into a binding whose five public fields are non-null, or throws if any ID is
 * absent.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;

public final class ActivityInvitationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView invitationLogo;

  @NonNull
  public final ImageView invitationMgsBottom;

  /**
   * This nested ConstraintLayout is found by searching below the root, so it may sit at any depth
   * under it.
   */
  @NonNull
  public final ConstraintLayout invitationMsgBox;

  @NonNull
  public final ImageView invitationMsgMiddle;

  @NonNull
  public final TextView invitationTitle;

  private ActivityInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView invitationLogo, @NonNull ImageView invitationMgsBottom,
      @NonNull ConstraintLayout invitationMsgBox, @NonNull ImageView invitationMsgMiddle,
      @NonNull TextView invitationTitle) {
    this.rootView = rootView;
    this.invitationLogo = invitationLogo;
    this.invitationMgsBottom = invitationMgsBottom;
    this.invitationMsgBox = invitationMsgBox;
    this.invitationMsgMiddle = invitationMsgMiddle;
    this.invitationTitle = invitationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this form when the layout goes into an existing ViewGroup; for example, inflate(inflater,
   * container, false) leaves attaching to the caller.
   */
  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the layout root, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups share one exit. A null at any step breaks out with id set to that step's
    // ID; for example, a missing invitationMsgBox skips invitationMsgMiddle and invitationTitle.
    missingId: {
      id = R.id.invitationLogo;
      ImageView invitationLogo = ViewBindings.findChildViewById(rootView, id);
      if (invitationLogo == null) {
        break missingId;
      }

      id = R.id.invitationMgsBottom;
      ImageView invitationMgsBottom = ViewBindings.findChildViewById(rootView, id);
      if (invitationMgsBottom == null) {
        break missingId;
      }

      id = R.id.invitationMsgBox;
      ConstraintLayout invitationMsgBox = ViewBindings.findChildViewById(rootView, id);
      if (invitationMsgBox == null) {
        break missingId;
      }

      id = R.id.invitationMsgMiddle;
      ImageView invitationMsgMiddle = ViewBindings.findChildViewById(rootView, id);
      if (invitationMsgMiddle == null) {
        break missingId;
      }

      id = R.id.invitationTitle;
      TextView invitationTitle = ViewBindings.findChildViewById(rootView, id);
      if (invitationTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, the type getRoot returns.
      return new ActivityInvitationBinding((ConstraintLayout) rootView, invitationLogo,
          invitationMgsBottom, invitationMsgBox, invitationMsgMiddle, invitationTitle);
    }
    // Resolving the name needs the view's Resources, and getResourceName throws
    // Resources.NotFoundException if they do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
