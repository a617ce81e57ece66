/*
 * Base activity for SelectContactActivity that injects its members once per instance. The
 * constructor registers a context listener, and that listener calls inject, which reaches the
 * component through this activity and passes the activity to the SelectContactActivity injector.
 */
package cz.evdero.datasms.activities.selectcontact;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cz.evdero.datasms.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SelectContactActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SelectContactActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // inject runs when a context becomes available, so it is not tied to the constructor.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so any repeated or re-entrant call returns
      // without injecting again.
      injected = true;
      ((SelectContactActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSelectContactActivity(UnsafeCasts.<SelectContactActivity>unsafeCast(this));
    }
  }
}
