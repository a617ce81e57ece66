/*
 * Binds the item_event layout, a ConstraintLayout root with five children. Of those children,
 * eventDirectionTV and eventStateTV are ImageViews and the other three are TextViews. inflate
 * creates the tree and calls bind. bind looks up every child by id and builds the immutable
 * holder. bind also works on any already inflated tree that contains these ids.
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

public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventContactTV;

  @NonNull
  public final TextView eventDateTV;

  @NonNull
  public final ImageView eventDirectionTV;

  @NonNull
  public final TextView eventMessageTV;

  @NonNull
  public final ImageView eventStateTV;

  private ItemEventBinding(@NonNull ConstraintLayout rootView, @NonNull TextView eventContactTV,
      @NonNull TextView eventDateTV, @NonNull ImageView eventDirectionTV,
      @NonNull TextView eventMessageTV, @NonNull ImageView eventStateTV) {
    this.rootView = rootView;
    this.eventContactTV = eventContactTV;
    this.eventDateTV = eventDateTV;
    this.eventDirectionTV = eventDirectionTV;
    this.eventMessageTV = eventMessageTV;
    this.eventStateTV = eventStateTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the event row rather than the parent, while
    // still taking layout params from the parent. An attachToParent of true then needs a non-null
    // parent for the manual addView.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view being sought. When a lookup returns null, the break skips the
    // constructor call and the throw below reports that id by resource name. Lookups after the
    // first failure are never attempted.
    missingId: {
      id = R.id.eventContactTV;
      TextView eventContactTV = ViewBindings.findChildViewById(rootView, id);
      if (eventContactTV == null) {
        break missingId;
      }

      id = R.id.eventDateTV;
      TextView eventDateTV = ViewBindings.findChildViewById(rootView, id);
      if (eventDateTV == null) {
        break missingId;
      }

      id = R.id.eventDirectionTV;
      // The declared ImageView type must match the view in the layout. Otherwise this assignment
      // fails with ClassCastException.
      ImageView eventDirectionTV = ViewBindings.findChildViewById(rootView, id);
      if (eventDirectionTV == null) {
        break missingId;
      }

      id = R.id.eventMessageTV;
      TextView eventMessageTV = ViewBindings.findChildViewById(rootView, id);
      if (eventMessageTV == null) {
        break missingId;
      }

      id = R.id.eventStateTV;
      ImageView eventStateTV = ViewBindings.findChildViewById(rootView, id);
      if (eventStateTV == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A different root type raises ClassCastException
      // only after all five children were found.
      return new ItemEventBinding((ConstraintLayout) rootView, eventContactTV, eventDateTV,
          eventDirectionTV, eventMessageTV, eventStateTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
