/*
 * Wraps the receive_message layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate builds the view tree and hands its root to bind, or the caller
 * passes bind a tree that is already inflated. bind resolves each of the seven children by ID and
 * constructs the instance only when all of them are found. The fields are final and set once, so a
 * binding always refers to one fixed tree.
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

public final class ReceiveMessageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the root to
   * ConstraintLayout, so a tree with any other root type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView receiveMessageAttachmentIcon;

  @NonNull
  public final TextView receiveMessageAttachmentText;

  @NonNull
  public final ConstraintLayout receiveMessageContentWrapper;

  @NonNull
  public final Guideline receiveMessageGuideline;

  /**
   * Typed as the app's MessageStateIndicatorView, so if the view with this ID has another type,
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MessageStateIndicatorView receiveMessageState;

  @NonNull
  public final TextView receiveMessageText;

  @NonNull
  public final TextView receiveMessageTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ReceiveMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView receiveMessageAttachmentIcon,
      @NonNull TextView receiveMessageAttachmentText,
      @NonNull ConstraintLayout receiveMessageContentWrapper,
      @NonNull Guideline receiveMessageGuideline, @NonNull MessageStateIndicatorView receiveMessageState,
      @NonNull TextView receiveMessageText, @NonNull TextView receiveMessageTime) {
    this.rootView = rootView;
    this.receiveMessageAttachmentIcon = receiveMessageAttachmentIcon;
    this.receiveMessageAttachmentText = receiveMessageAttachmentText;
    this.receiveMessageContentWrapper = receiveMessageContentWrapper;
    this.receiveMessageGuideline = receiveMessageGuideline;
    this.receiveMessageState = receiveMessageState;
    this.receiveMessageText = receiveMessageText;
    this.receiveMessageTime = receiveMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the layout's own root rather than parent.
    // A non-null parent still supplies layout params, and bind receives the layout root whether or
    // not it is attached.
    View root = inflater.inflate(R.layout.receive_message, parent, false);
    // With attachToParent true and a null parent, this throws NullPointerException, so callers
    // must pass a parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after it, while success
    // returns from inside. The code after the block therefore runs only when a view is absent.
    missingId: {
      id = R.id.receiveMessageAttachmentIcon;
      // Lookups run in this order and stop at the first absent view, so only that ID is reported
      // even if later ones are absent too.
      AppCompatImageView receiveMessageAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (receiveMessageAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.receiveMessageAttachmentText;
      TextView receiveMessageAttachmentText = ViewBindings.findChildViewById(rootView, id);
      if (receiveMessageAttachmentText == null) {
        break missingId;
      }

      id = R.id.receiveMessageContentWrapper;
      ConstraintLayout receiveMessageContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (receiveMessageContentWrapper == null) {
        break missingId;
      }

      id = R.id.receiveMessageGuideline;
      Guideline receiveMessageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (receiveMessageGuideline == null) {
        break missingId;
      }

      id = R.id.receiveMessageState;
      MessageStateIndicatorView receiveMessageState = ViewBindings.findChildViewById(rootView, id);
      if (receiveMessageState == null) {
        break missingId;
      }

      id = R.id.receiveMessageText;
      TextView receiveMessageText = ViewBindings.findChildViewById(rootView, id);
      if (receiveMessageText == null) {
        break missingId;
      }

      id = R.id.receiveMessageTime;
      TextView receiveMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (receiveMessageTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ReceiveMessageBinding((ConstraintLayout) rootView, receiveMessageAttachmentIcon,
          receiveMessageAttachmentText, receiveMessageContentWrapper, receiveMessageGuideline,
          receiveMessageState, receiveMessageText, receiveMessageTime);
    }
    // getResourceName turns the int ID into package:type/entry form. For example, an absent
    // receiveMessageTime gives a name ending in id/receiveMessageTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
