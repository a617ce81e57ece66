/*
 * Binds the chat screen layout by finding seven required views under a ConstraintLayout root: a
 * Group, a bottom ConstraintLayout, two ImageViews, a count TextView, an EditText and a
 * RecyclerView. inflate creates the view tree from R.layout.activity_chat and passes it to bind.
 * bind checks each child in declaration order and builds the binding only when all seven are
 * present; otherwise it throws a NullPointerException carrying the resource name of the first
 * missing one.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is itself a View, so it is located by ID like the other children.
   */
  @NonNull
  public final Group chatAttachmentsGroup;

  @NonNull
  public final ConstraintLayout chatBottomLayout;

  @NonNull
  public final ImageView chatButtonAttachments;

  @NonNull
  public final TextView chatButtonAttachmentsCount;

  @NonNull
  public final ImageView chatButtonSend;

  @NonNull
  public final EditText chatInput;

  @NonNull
  public final RecyclerView chatItemsLayout;

  private ActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group chatAttachmentsGroup, @NonNull ConstraintLayout chatBottomLayout,
      @NonNull ImageView chatButtonAttachments, @NonNull TextView chatButtonAttachmentsCount,
      @NonNull ImageView chatButtonSend, @NonNull EditText chatInput,
      @NonNull RecyclerView chatItemsLayout) {
    this.rootView = rootView;
    this.chatAttachmentsGroup = chatAttachmentsGroup;
    this.chatBottomLayout = chatBottomLayout;
    this.chatButtonAttachments = chatButtonAttachments;
    this.chatButtonAttachmentsCount = chatButtonAttachmentsCount;
    this.chatButtonSend = chatButtonSend;
    this.chatInput = chatInput;
    this.chatItemsLayout = chatItemsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so bind always receives the
    // layout root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the shared error
    // path, which keeps a single throw for all seven views.
    missingId: {
      id = R.id.chatAttachmentsGroup;
      Group chatAttachmentsGroup = ViewBindings.findChildViewById(rootView, id);
      if (chatAttachmentsGroup == null) {
        break missingId;
      }

      id = R.id.chatBottomLayout;
      ConstraintLayout chatBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatBottomLayout == null) {
        break missingId;
      }

      id = R.id.chatButtonAttachments;
      ImageView chatButtonAttachments = ViewBindings.findChildViewById(rootView, id);
      if (chatButtonAttachments == null) {
        break missingId;
      }

      id = R.id.chatButtonAttachmentsCount;
      TextView chatButtonAttachmentsCount = ViewBindings.findChildViewById(rootView, id);
      if (chatButtonAttachmentsCount == null) {
        break missingId;
      }

      id = R.id.chatButtonSend;
      ImageView chatButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (chatButtonSend == null) {
        break missingId;
      }

      id = R.id.chatInput;
      EditText chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      // This is the last lookup. If chatItemsLayout alone is missing, the first six lookups
      // succeed and the exception names chatItemsLayout.
      id = R.id.chatItemsLayout;
      RecyclerView chatItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatItemsLayout == null) {
        break missingId;
      }

      return new ActivityChatBinding((ConstraintLayout) rootView, chatAttachmentsGroup,
          chatBottomLayout, chatButtonAttachments, chatButtonAttachmentsCount, chatButtonSend,
          chatInput, chatItemsLayout);
    }
    // The resource name is looked up only on failure, so the success path never builds names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
