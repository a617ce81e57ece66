/*
 * Binds the item_attachment layout, whose root is a single TextView, so the binding needs no child
 * lookups.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.evdero.datasms.R;

public final class ItemAttachmentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView attachmentName;

  private ItemAttachmentBinding(@NonNull TextView rootView, @NonNull TextView attachmentName) {
    this.rootView = rootView;
    this.attachmentName = attachmentName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentBinding bind(@NonNull View rootView) {
    // With no child lookups this is the only check made, so a null root fails here with the
    // message rootView instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout is just this TextView, so attachmentName and rootView name the same view; a root
    // of another type throws ClassCastException.
    TextView attachmentName = (TextView) rootView;

    return new ItemAttachmentBinding((TextView) rootView, attachmentName);
  }
}
