/*
 * Base for AttachmentActivity that asks the component the activity exposes to inject it, once the
 * activity's Context becomes available.
 */
package cz.evdero.datasms.activities.attachment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cz.evdero.datasms.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AttachmentActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_AttachmentActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registering in the constructor makes sure the listener exists before the Context is
    // attached, so the injected fields are set during activity creation.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag limits injection to once per instance; it is set before the call, so a repeated
    // inject() or a failed injection is not retried.
    if (!injected) {
      injected = true;
      ((AttachmentActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAttachmentActivity((AttachmentActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
