/*
 * Injects InvitationActivity's members once, through the InvitationActivity injector cast from the
 * activity's component. The constructor adds a context listener that calls inject(). Because
 * inject() overrides the parent's, a call from code in the parent also reaches this version.
 */
package cz.evdero.datasms.activities.invitation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cz.evdero.datasms.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects members of InvitationActivity once its context becomes available.
 */
public abstract class Hilt_InvitationActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_InvitationActivity() {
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
    // This class's own flag makes every call after the first do nothing.
    if (!injected) {
      injected = true;
      ((InvitationActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInvitationActivity((InvitationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
