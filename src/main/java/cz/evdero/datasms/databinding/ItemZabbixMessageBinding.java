/*
 * Binds the item_zabbix_message layout, a CardView holding two text views. inflate builds the tree
 * and calls bind. bind finds message_label and time_label, casts the root and builds the holder.
 * It throws on the first id that is absent.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;

public final class ItemZabbixMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final TextView timeLabel;

  private ItemZabbixMessageBinding(@NonNull CardView rootView, @NonNull TextView messageLabel,
      @NonNull TextView timeLabel) {
    this.rootView = rootView;
    this.messageLabel = messageLabel;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZabbixMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZabbixMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated with attach set to false so that root is the card, with layout params
    // taken from the parent. An attachToParent of true needs a non-null parent for the manual add.
    View root = inflater.inflate(R.layout.item_zabbix_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZabbixMessageBinding bind(@NonNull View rootView) {
    int id;
    // These ids also occur in item_conversation. Lookups search only below the given root, so
    // other layouts using the same ids do not interfere.
    missingId: {
      id = R.id.message_label;
      TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException after both children were
      // found.
      return new ItemZabbixMessageBinding((CardView) rootView, messageLabel, timeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
