/*
 * Injects SettingsActivity's members once its context becomes available. The constructor registers
 * a listener, and that callback calls inject, which casts this to GeneratedComponentManagerHolder
 * to reach the component and passes itself to SettingsActivity_GeneratedInjector. The cast relies
 * on the class chain above BaseActivity providing that interface.
 */
package cz.evdero.datasms.activities.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cz.evdero.datasms.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects members of SettingsActivity once its context becomes available.
 */
public abstract class Hilt_SettingsActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SettingsActivity() {
    // The listener is registered in the constructor, so it is already in place when the activity
    // makes its context available during creation.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag ensures that a repeated callback or a direct call to this override of
    // BaseActivity's inject does not inject a second time.
    if (!injected) {
      injected = true;
      ((SettingsActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSettingsActivity((SettingsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
