/*
 * Binds the activity_select_contact layout, exposing a constraint Group, a RecyclerView, a
 * TextView and an AppCompatButton under a ConstraintLayout root. Both inflate overloads end in
 * bind, which finds the four children by id in a fixed order. bind throws NullPointerException
 * with the resource name of the first child that is absent, and calls the private constructor only
 * when all four are found.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;

public final class ActivitySelectContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a View in its own right, so it is looked up by id and required
   * like the other children.
   */
  @NonNull
  public final Group selectContactEmptyResultGroup;

  @NonNull
  public final RecyclerView selectContactList;

  @NonNull
  public final TextView selectContactListEmptyLayout;

  @NonNull
  public final AppCompatButton selectContactNewChatBT;

  private ActivitySelectContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group selectContactEmptyResultGroup, @NonNull RecyclerView selectContactList,
      @NonNull TextView selectContactListEmptyLayout,
      @NonNull AppCompatButton selectContactNewChatBT) {
    this.rootView = rootView;
    this.selectContactEmptyResultGroup = selectContactEmptyResultGroup;
    this.selectContactList = selectContactList;
    this.selectContactListEmptyLayout = selectContactListEmptyLayout;
    this.selectContactNewChatBT = selectContactNewChatBT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so that the layout's own root comes back for
    // bind; the addView below then requires a non-null parent when attaching.
    View root = inflater.inflate(R.layout.activity_select_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If, say, selectContactList and selectContactNewChatBT are both absent, id still holds
    // R.id.selectContactList when the break happens, so that name is reported.
    missingId: {
      id = R.id.selectContactEmptyResultGroup;
      Group selectContactEmptyResultGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectContactEmptyResultGroup == null) {
        break missingId;
      }

      id = R.id.selectContactList;
      RecyclerView selectContactList = ViewBindings.findChildViewById(rootView, id);
      if (selectContactList == null) {
        break missingId;
      }

      id = R.id.selectContactListEmptyLayout;
      TextView selectContactListEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectContactListEmptyLayout == null) {
        break missingId;
      }

      id = R.id.selectContactNewChatBT;
      AppCompatButton selectContactNewChatBT = ViewBindings.findChildViewById(rootView, id);
      if (selectContactNewChatBT == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type ends in ClassCastException
      // even when all four children were found.
      return new ActivitySelectContactBinding((ConstraintLayout) rootView,
          selectContactEmptyResultGroup, selectContactList, selectContactListEmptyLayout,
          selectContactNewChatBT);
    }
    // getResourceName itself throws Resources.NotFoundException if the id has no entry in the
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
