/*
 * Unlike the other bindings, this one inflates layout_error_text_view straight into a required
 * parent. The binding's root is then that parent rather than a view of its own. bind finds
 * errorViewErrorTV below whatever root it is given and throws if it is absent.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.evdero.datasms.R;

public final class LayoutErrorTextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView errorViewErrorTV;

  private LayoutErrorTextViewBinding(@NonNull View rootView, @NonNull TextView errorViewErrorTV) {
    this.rootView = rootView;
    this.errorViewErrorTV = errorViewErrorTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check fails early with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to the non-null parent. bind therefore
    // receives the parent, and getRoot later returns it.
    inflater.inflate(R.layout.layout_error_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutErrorTextViewBinding bind(@NonNull View rootView) {
    int id = R.id.errorViewErrorTV;
    TextView errorViewErrorTV = ViewBindings.findChildViewById(rootView, id);
    if (errorViewErrorTV == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutErrorTextViewBinding(rootView, errorViewErrorTV);
  }
}
