/*
 * Injects IncidentDetailActivity's members once, through its injector cast from the activity's
 * component. The constructor adds a context listener calling inject(). That method overrides the
 * parent's, so calls from parent code land here too.
 */
package cz.evdero.datasms.activities.kic;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IncidentDetailActivity extends AbstractKICActivity {

  private boolean injected = false;

  Hilt_IncidentDetailActivity() {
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
    // This class's own flag makes each later call do nothing.
    if (!injected) {
      injected = true;
      ((IncidentDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectIncidentDetailActivity(UnsafeCasts.<IncidentDetailActivity>unsafeCast(this));
    }
  }
}
