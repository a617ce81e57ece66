/*
 * Base activity for ZabbixMessageDetailActivity. The constructor registers a listener, and when a
 * context becomes available that listener calls inject. inject gets the component through this
 * activity and passes the activity to its injector, once per instance.
 */
package cz.evdero.datasms.activities.zabbix;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cz.evdero.datasms.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ZabbixMessageDetailActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ZabbixMessageDetailActivity() {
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
      // Marking the activity as injected before calling the injector makes a repeated or nested
      // call return early.
      injected = true;
      ((ZabbixMessageDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectZabbixMessageDetailActivity(UnsafeCasts.<ZabbixMessageDetailActivity>unsafeCast(this));
    }
  }
}
