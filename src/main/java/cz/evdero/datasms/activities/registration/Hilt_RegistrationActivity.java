/*
 * Injects RegistrationActivity's fields through the Hilt component the activity holds, triggered
 * by a context-available listener that the constructor registers.
 */
package cz.evdero.datasms.activities.registration;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cz.evdero.datasms.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RegistrationActivity extends BaseActivity {

  /**
   * Guards against double injection; it is set before the component call, not after.
   */
  private boolean injected = false;

  Hilt_RegistrationActivity() {
    super();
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
    // Only the first call reaches the component; the casts need the runtime object to be a
    // GeneratedComponentManagerHolder and a RegistrationActivity.
    if (!injected) {
      injected = true;
      ((RegistrationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRegistrationActivity(UnsafeCasts.<RegistrationActivity>unsafeCast(this));
    }
  }
}
