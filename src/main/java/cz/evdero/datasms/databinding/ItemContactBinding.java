/*
 * Wraps the item_contact layout so callers reach its two text views through fields instead of
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each child by id, casts the root to LinearLayout and returns the finished holder. bind can also
 * be called directly on a tree that was inflated elsewhere.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactLabel;

  @NonNull
  public final TextView nameLabel;

  private ItemContactBinding(@NonNull LinearLayout rootView, @NonNull TextView contactLabel,
      @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.contactLabel = contactLabel;
    this.nameLabel = nameLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that the returned view is the layout root
    // rather than the parent. The parent is still used for layout params. Attaching is done by
    // hand afterwards, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first missing id. The
    // error then carries that view's full resource name, for example when name_label is absent but
    // contact_label is present.
    missingId: {
      id = R.id.contact_label;
      TextView contactLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactLabel == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      return new ItemContactBinding((LinearLayout) rootView, contactLabel, nameLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
