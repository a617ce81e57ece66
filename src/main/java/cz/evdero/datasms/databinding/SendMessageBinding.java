/*
 * Gives typed access to the seven views of the send_message layout: an attachment icon and its
 * text, a content wrapper, a guideline, a state indicator, the message text and the time. inflate
 * builds the tree and passes its root to bind. bind resolves every child by ID before the private
 * constructor runs, so a constructed binding never holds null fields.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;
import cz.evdero.datasms.view.MessageStateIndicatorView;

public final class SendMessageBinding implements ViewBinding {
  /**
   * Root view, kept private and returned by getRoot; the cast in bind makes it a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView sendMessageAttachmentIcon;

  @NonNull
  public final TextView sendMessageAttachmentText;

  @NonNull
  public final ConstraintLayout sendMessageContentWrapper;

  @NonNull
  public final Guideline sendMessageGuideline;

  /**
   * Typed as the app's MessageStateIndicatorView, so if the view with this ID has another type,
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MessageStateIndicatorView sendMessageState;

  @NonNull
  public final TextView sendMessageText;

  @NonNull
  public final TextView sendMessageTime;

  private SendMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView sendMessageAttachmentIcon,
      @NonNull TextView sendMessageAttachmentText,
      @NonNull ConstraintLayout sendMessageContentWrapper, @NonNull Guideline sendMessageGuideline,
      @NonNull MessageStateIndicatorView sendMessageState, @NonNull TextView sendMessageText,
      @NonNull TextView sendMessageTime) {
    this.rootView = rootView;
    this.sendMessageAttachmentIcon = sendMessageAttachmentIcon;
    this.sendMessageAttachmentText = sendMessageAttachmentText;
    this.sendMessageContentWrapper = sendMessageContentWrapper;
    this.sendMessageGuideline = sendMessageGuideline;
    this.sendMessageState = sendMessageState;
    this.sendMessageText = sendMessageText;
    this.sendMessageTime = sendMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the inflater returns the layout root, which bind
    // needs. A non-null parent only supplies layout params at this step.
    View root = inflater.inflate(R.layout.send_message, parent, false);
    if (attachToParent) {
      // Manual attachment, which requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break skips the return and lands on the error path after the block, carrying the last
    // assigned id.
    missingId: {
      id = R.id.sendMessageAttachmentIcon;
      // findChildViewById searches only rootView's descendants, not rootView itself, so a root
      // that carried one of these IDs would not satisfy the lookup.
      AppCompatImageView sendMessageAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.sendMessageAttachmentText;
      TextView sendMessageAttachmentText = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageAttachmentText == null) {
        break missingId;
      }

      id = R.id.sendMessageContentWrapper;
      ConstraintLayout sendMessageContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageContentWrapper == null) {
        break missingId;
      }

      id = R.id.sendMessageGuideline;
      Guideline sendMessageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageGuideline == null) {
        break missingId;
      }

      id = R.id.sendMessageState;
      MessageStateIndicatorView sendMessageState = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageState == null) {
        break missingId;
      }

      id = R.id.sendMessageText;
      TextView sendMessageText = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageText == null) {
        break missingId;
      }

      id = R.id.sendMessageTime;
      TextView sendMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageTime == null) {
        break missingId;
      }

      return new SendMessageBinding((ConstraintLayout) rootView, sendMessageAttachmentIcon,
          sendMessageAttachmentText, sendMessageContentWrapper, sendMessageGuideline,
          sendMessageState, sendMessageText, sendMessageTime);
    }
    // Example: if only sendMessageTime is absent, the first six lookups succeed and id ends as
    // R.id.sendMessageTime, so the message names that ID's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
