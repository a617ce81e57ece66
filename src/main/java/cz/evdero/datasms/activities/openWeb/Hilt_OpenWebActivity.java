/*
 * Injects OpenWebActivity's fields from the Hilt component the activity holds; the constructor
 * registers a listener that calls inject once a context is available.
 */
package cz.evdero.datasms.activities.openWeb;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cz.evdero.datasms.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OpenWebActivity extends BaseActivity {

  /**
   * Flipped before the injector runs, so later inject calls, from the listener or elsewhere,
   * return without injecting again.
   */
  private boolean injected = false;

  Hilt_OpenWebActivity() {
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
    if (!injected) {
      injected = true;
      ((OpenWebActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOpenWebActivity(UnsafeCasts.<OpenWebActivity>unsafeCast(this));
    }
  }
}
