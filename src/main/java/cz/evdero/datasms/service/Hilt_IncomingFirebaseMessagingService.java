/*
 * Service base class that runs Hilt injection once in onCreate, before the parent's onCreate. The
 * injected flag turns any later inject call into a no-op.
 */
package cz.evdero.datasms.service;

import cz.evdero.datasms.data.service.DataFirebaseMessagingService;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IncomingFirebaseMessagingService extends DataFirebaseMessagingService {
  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injection must come first so the parent's onCreate already sees every field set.
    inject();
    super.onCreate();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((IncomingFirebaseMessagingService_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_IncomingFirebaseMessagingService>unsafeCast(this)).generatedComponent()).injectIncomingFirebaseMessagingService(UnsafeCasts.<IncomingFirebaseMessagingService>unsafeCast(this));
    }
  }
}
