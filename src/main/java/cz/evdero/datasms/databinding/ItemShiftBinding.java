/*
 * Binds the item_shift layout. It has a ConstraintLayout root, four text views, a Guideline and
 * three image buttons whose names mark start, pause and stop. inflate creates the tree and
 * delegates to bind. bind looks up each child by id, aliases the root as shiftItemLayout and
 * passes everything to the private constructor. A missing child aborts with the resource name of
 * the first absent id, checked in field order.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;

public final class ItemShiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shiftItemDesc;

  @NonNull
  public final Guideline shiftItemGuideline;

  /**
   * This field refers to the same object as getRoot, because bind assigns it from the root.
   */
  @NonNull
  public final ConstraintLayout shiftItemLayout;

  @NonNull
  public final TextView shiftItemName;

  @NonNull
  public final ImageButton shiftItemPauseBT;

  @NonNull
  public final ImageButton shiftItemStartBT;

  @NonNull
  public final ImageButton shiftItemStopBT;

  @NonNull
  public final TextView shiftItemWorkersCount;

  @NonNull
  public final TextView shiftItemWorkersCountTitle;

  private ItemShiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView shiftItemDesc,
      @NonNull Guideline shiftItemGuideline, @NonNull ConstraintLayout shiftItemLayout,
      @NonNull TextView shiftItemName, @NonNull ImageButton shiftItemPauseBT,
      @NonNull ImageButton shiftItemStartBT, @NonNull ImageButton shiftItemStopBT,
      @NonNull TextView shiftItemWorkersCount, @NonNull TextView shiftItemWorkersCountTitle) {
    this.rootView = rootView;
    this.shiftItemDesc = shiftItemDesc;
    this.shiftItemGuideline = shiftItemGuideline;
    this.shiftItemLayout = shiftItemLayout;
    this.shiftItemName = shiftItemName;
    this.shiftItemPauseBT = shiftItemPauseBT;
    this.shiftItemStartBT = shiftItemStartBT;
    this.shiftItemStopBT = shiftItemStopBT;
    this.shiftItemWorkersCount = shiftItemWorkersCount;
    this.shiftItemWorkersCountTitle = shiftItemWorkersCountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes root the shift row rather than the parent, while
    // layout params still come from the parent. With attachToParent true, the row is added by
    // hand, so the parent must not be null.
    View root = inflater.inflate(R.layout.item_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it holding the id that failed. For
    // example, if the pause and stop buttons were both absent, the error would name only
    // shiftItemPauseBT.
    missingId: {
      id = R.id.shiftItemDesc;
      TextView shiftItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (shiftItemDesc == null) {
        break missingId;
      }

      id = R.id.shiftItemGuideline;
      Guideline shiftItemGuideline = ViewBindings.findChildViewById(rootView, id);
      if (shiftItemGuideline == null) {
        break missingId;
      }

      // shiftItemLayout is taken from the root instead of being searched, because the lookup
      // helper only searches descendants. A root of any other type fails here with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout shiftItemLayout = (ConstraintLayout) rootView;

      id = R.id.shiftItemName;
      TextView shiftItemName = ViewBindings.findChildViewById(rootView, id);
      if (shiftItemName == null) {
        break missingId;
      }

      id = R.id.shiftItemPauseBT;
      ImageButton shiftItemPauseBT = ViewBindings.findChildViewById(rootView, id);
      if (shiftItemPauseBT == null) {
        break missingId;
      }

      id = R.id.shiftItemStartBT;
      ImageButton shiftItemStartBT = ViewBindings.findChildViewById(rootView, id);
      if (shiftItemStartBT == null) {
        break missingId;
      }

      id = R.id.shiftItemStopBT;
      ImageButton shiftItemStopBT = ViewBindings.findChildViewById(rootView, id);
      if (shiftItemStopBT == null) {
        break missingId;
      }

      id = R.id.shiftItemWorkersCount;
      TextView shiftItemWorkersCount = ViewBindings.findChildViewById(rootView, id);
      if (shiftItemWorkersCount == null) {
        break missingId;
      }

      id = R.id.shiftItemWorkersCountTitle;
      TextView shiftItemWorkersCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (shiftItemWorkersCountTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The three ImageButtons and the
      // text views share types, so swapping any two of them would compile and bind the wrong
      // views.
      return new ItemShiftBinding((ConstraintLayout) rootView, shiftItemDesc, shiftItemGuideline,
          shiftItemLayout, shiftItemName, shiftItemPauseBT, shiftItemStartBT, shiftItemStopBT,
          shiftItemWorkersCount, shiftItemWorkersCountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
