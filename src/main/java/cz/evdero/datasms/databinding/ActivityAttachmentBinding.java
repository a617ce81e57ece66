/*
 * Binds the attachment screen layout, whose ConstraintLayout root holds a RecyclerView, a TextView
 * and a floating action button. Both inflate overloads end in bind, which finds the three children
 * in a fixed order and either returns the binding or throws for the first one not found.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.evdero.datasms.R;

public final class ActivityAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attachmentAttachments;

  @NonNull
  public final TextView attachmentEmptyLayout;

  @NonNull
  public final FloatingActionButton attachmentNewAttachment;

  private ActivityAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentAttachments, @NonNull TextView attachmentEmptyLayout,
      @NonNull FloatingActionButton attachmentNewAttachment) {
    this.rootView = rootView;
    this.attachmentAttachments = attachmentAttachments;
    this.attachmentEmptyLayout = attachmentEmptyLayout;
    this.attachmentNewAttachment = attachmentNewAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent is consulted only for layout parameters, and
    // the manual addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss: if attachment_empty_layout is absent,
    // attachment_new_attachment is never searched and the error names attachment_empty_layout.
    missingId: {
      id = R.id.attachment_attachments;
      RecyclerView attachmentAttachments = ViewBindings.findChildViewById(rootView, id);
      if (attachmentAttachments == null) {
        break missingId;
      }

      id = R.id.attachment_empty_layout;
      TextView attachmentEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentEmptyLayout == null) {
        break missingId;
      }

      id = R.id.attachment_new_attachment;
      FloatingActionButton attachmentNewAttachment = ViewBindings.findChildViewById(rootView, id);
      if (attachmentNewAttachment == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ActivityAttachmentBinding((ConstraintLayout) rootView, attachmentAttachments,
          attachmentEmptyLayout, attachmentNewAttachment);
    }
    // Reached only through a break, with id set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
