/*
 * Binds the activity_zabbix_message_detail layout: two AppCompatButtons and two TextViews under a
 * ConstraintLayout root. Each inflate overload passes the inflated tree to bind, which finds the
 * four children in a fixed order. bind stops at the first missing child and throws with its
 * resource name; otherwise it hands all four to the private constructor, so no field of a built
 * instance is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;

public final class ActivityZabbixMessageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton zabbixAcknowledgeBtn;

  @NonNull
  public final AppCompatButton zabbixCloseBtn;

  @NonNull
  public final TextView zabbixMessageTV;

  @NonNull
  public final TextView zabbixTimeTV;

  /**
   * Stores views only; no listeners or text are set here, so any behavior for the two buttons has
   * to be wired by the caller after binding.
   */
  private ActivityZabbixMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton zabbixAcknowledgeBtn, @NonNull AppCompatButton zabbixCloseBtn,
      @NonNull TextView zabbixMessageTV, @NonNull TextView zabbixTimeTV) {
    this.rootView = rootView;
    this.zabbixAcknowledgeBtn = zabbixAcknowledgeBtn;
    this.zabbixCloseBtn = zabbixCloseBtn;
    this.zabbixMessageTV = zabbixMessageTV;
    this.zabbixTimeTV = zabbixTimeTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZabbixMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZabbixMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that the layout's root, not parent, is returned and bound;
    // when attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zabbix_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZabbixMessageDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // With zabbixCloseBtn missing, the acknowledge lookup succeeds, id becomes
    // R.id.zabbixCloseBtn, and the break fires, so the two TextViews are never looked up. The
    // message then ends with "cz.evdero.datasms:id/zabbixCloseBtn".
    missingId: {
      id = R.id.zabbixAcknowledgeBtn;
      AppCompatButton zabbixAcknowledgeBtn = ViewBindings.findChildViewById(rootView, id);
      if (zabbixAcknowledgeBtn == null) {
        break missingId;
      }

      id = R.id.zabbixCloseBtn;
      AppCompatButton zabbixCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (zabbixCloseBtn == null) {
        break missingId;
      }

      id = R.id.zabbixMessageTV;
      TextView zabbixMessageTV = ViewBindings.findChildViewById(rootView, id);
      if (zabbixMessageTV == null) {
        break missingId;
      }

      id = R.id.zabbixTimeTV;
      TextView zabbixTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (zabbixTimeTV == null) {
        break missingId;
      }

      return new ActivityZabbixMessageDetailBinding((ConstraintLayout) rootView,
          zabbixAcknowledgeBtn, zabbixCloseBtn, zabbixMessageTV, zabbixTimeTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
