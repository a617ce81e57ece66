/*
 * Binds the activity_zabbix layout, a ConstraintLayout root with an ErrorTextView and a
 * RecyclerView. Both inflate overloads go through bind, which finds both children by id and
 * reports the first missing one before the private constructor is ever called.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;
import cz.evdero.datasms.view.ErrorTextView;

public final class ActivityZabbixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ErrorTextView is a view class of this app's view package; bind requires only that a view of
   * that class exists under this id.
   */
  @NonNull
  public final ErrorTextView zabbixErrorTV;

  @NonNull
  public final RecyclerView zabbixRV;

  private ActivityZabbixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorTextView zabbixErrorTV, @NonNull RecyclerView zabbixRV) {
    this.rootView = rootView;
    this.zabbixErrorTV = zabbixErrorTV;
    this.zabbixRV = zabbixRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZabbixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZabbixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root for bind; attaching is done by hand next and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zabbix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZabbixBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // zabbixErrorTV is checked first, so if both views are missing the message names
    // zabbixErrorTV, not zabbixRV.
    missingId: {
      id = R.id.zabbixErrorTV;
      ErrorTextView zabbixErrorTV = ViewBindings.findChildViewById(rootView, id);
      if (zabbixErrorTV == null) {
        break missingId;
      }

      id = R.id.zabbixRV;
      RecyclerView zabbixRV = ViewBindings.findChildViewById(rootView, id);
      if (zabbixRV == null) {
        break missingId;
      }

      return new ActivityZabbixBinding((ConstraintLayout) rootView, zabbixErrorTV, zabbixRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
