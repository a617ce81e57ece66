/*
 * Holds typed references to the views of the item_conversation layout, whose root is a CardView.
 * The children are three text views, the project's MessageStateIndicatorView, a Guideline, an
 * inner ConstraintLayout and an ImageView. inflate creates the tree and delegates to bind. bind
 * resolves every child by id in a fixed order and stops at the first one that is absent. The
 * resulting object only keeps the references it was built with, so callers keep it alongside the
 * row view for as long as they need the fields.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;
import cz.evdero.datasms.view.MessageStateIndicatorView;

public final class ItemConversationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final MessageStateIndicatorView messageStateIndicator;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final ConstraintLayout rowFG;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final ImageView unreadIndicator;

  private ItemConversationBinding(@NonNull CardView rootView, @NonNull TextView fromLabel,
      @NonNull TextView messageLabel,
      @NonNull MessageStateIndicatorView messageStateIndicator,
      @NonNull Guideline middleGuideline, @NonNull ConstraintLayout rowFG,
      @NonNull TextView timeLabel, @NonNull ImageView unreadIndicator) {
    this.rootView = rootView;
    this.fromLabel = fromLabel;
    this.messageLabel = messageLabel;
    this.messageStateIndicator = messageStateIndicator;
    this.middleGuideline = middleGuideline;
    this.rowFG = rowFG;
    this.timeLabel = timeLabel;
    this.unreadIndicator = unreadIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach set to false so that root is the card itself and not the
    // parent. The parent is still used for layout params. When attachToParent is true, the card is
    // added manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. A missing view breaks out of the block with id naming it, and the
    // message uses its resource name. If several views are missing, only the first one in this
    // order is reported.
    missingId: {
      id = R.id.from_label;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.message_label;
      TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.message_state_indicator;
      // The lookup helper returns its result typed by inference. If the view under this id has
      // another class, the assignment throws ClassCastException rather than the missing-view
      // error.
      MessageStateIndicatorView messageStateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (messageStateIndicator == null) {
        break missingId;
      }

      id = R.id.middle_guideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.rowFG;
      ConstraintLayout rowFG = ViewBindings.findChildViewById(rootView, id);
      if (rowFG == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.unread_indicator;
      ImageView unreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unreadIndicator == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A layout whose root is not a CardView
      // therefore fails here with ClassCastException. rowFG is a child found by id, so it is a
      // different object from the card root.
      return new ItemConversationBinding((CardView) rootView, fromLabel, messageLabel,
          messageStateIndicator, middleGuideline, rowFG, timeLabel, unreadIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
