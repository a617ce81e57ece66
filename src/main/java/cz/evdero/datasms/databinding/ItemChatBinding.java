/*
 * Binds the item_chat layout, whose FrameLayout root includes a receive-message layout and a
 * send-message layout, each wrapped in its own nested binding. bind looks up each included view by
 * id and binds it at once, then builds this binding from both. If an included view is not found,
 * the call ends with an exception naming its id.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ReceiveMessageBinding receiveMessageLayout;

  @NonNull
  public final SendMessageBinding sendMessageLayout;

  private ItemChatBinding(@NonNull FrameLayout rootView,
      @NonNull ReceiveMessageBinding receiveMessageLayout,
      @NonNull SendMessageBinding sendMessageLayout) {
    this.rootView = rootView;
    this.receiveMessageLayout = receiveMessageLayout;
    this.sendMessageLayout = sendMessageLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.receiveMessageLayout;
      View receiveMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveMessageLayout == null) {
        break missingId;
      }
      // Binding happens right after each lookup, so the receive layout's nested bind has already
      // run when a missing send layout makes the whole call throw.
      ReceiveMessageBinding bindingreceiveMessageLayout = ReceiveMessageBinding.bind(receiveMessageLayout);

      // Reassigning id here means a failure below reports sendMessageLayout, not the receive
      // layout found above.
      id = R.id.sendMessageLayout;
      View sendMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageLayout == null) {
        break missingId;
      }
      SendMessageBinding bindingsendMessageLayout = SendMessageBinding.bind(sendMessageLayout);

      // Both nested bindings are kept as fields, so callers reach the included views through them.
      return new ItemChatBinding((FrameLayout) rootView, bindingreceiveMessageLayout,
          bindingsendMessageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
