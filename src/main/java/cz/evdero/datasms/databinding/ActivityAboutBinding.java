/*
 * Binds the about screen layout to typed fields. Both inflate overloads build the view tree from
 * R.layout.activity_about and pass its root to bind, which looks up five required child views by
 * ID. bind returns a binding only when every field can be filled; otherwise it throws a
 * NullPointerException naming the first absent ID. Callers take getRoot for the content view and
 * use the public fields to reach the individual views.
 */
package cz.evdero.datasms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import cz.evdero.datasms.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutDataSMS;

  @NonNull
  public final ImageView aboutLogo;

  @NonNull
  public final AppCompatButton aboutSendLog;

  @NonNull
  public final LinearProgressIndicator aboutSendProgress;

  @NonNull
  public final TextView aboutVersion;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutDataSMS,
      @NonNull ImageView aboutLogo, @NonNull AppCompatButton aboutSendLog,
      @NonNull LinearProgressIndicator aboutSendProgress, @NonNull TextView aboutVersion) {
    this.rootView = rootView;
    this.aboutDataSMS = aboutDataSMS;
    this.aboutLogo = aboutLogo;
    this.aboutSendLog = aboutSendLog;
    this.aboutSendProgress = aboutSendProgress;
    this.aboutVersion = aboutVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it. Attaching is
    // done by hand below, so a caller passing attachToParent true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so when a lookup returns null and the block is left,
    // id still holds that view's ID. For example, a layout lacking aboutLogo ends here with id
    // equal to R.id.aboutLogo, and aboutSendLog onward are never searched.
    missingId: {
      id = R.id.aboutDataSMS;
      TextView aboutDataSMS = ViewBindings.findChildViewById(rootView, id);
      if (aboutDataSMS == null) {
        break missingId;
      }

      id = R.id.aboutLogo;
      ImageView aboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (aboutLogo == null) {
        break missingId;
      }

      id = R.id.aboutSendLog;
      AppCompatButton aboutSendLog = ViewBindings.findChildViewById(rootView, id);
      if (aboutSendLog == null) {
        break missingId;
      }

      id = R.id.aboutSendProgress;
      LinearProgressIndicator aboutSendProgress = ViewBindings.findChildViewById(rootView, id);
      if (aboutSendProgress == null) {
        break missingId;
      }

      id = R.id.aboutVersion;
      TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      return new ActivityAboutBinding((ConstraintLayout) rootView, aboutDataSMS, aboutLogo,
          aboutSendLog, aboutSendProgress, aboutVersion);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
