/*
 * componentManager() builds the ServiceComponentManager on first use under a lock.
 * generatedComponent() and inject() both go through it, and the injected flag limits field
 * injection to one pass per instance.
 */
package cz.evdero.datasms.data.service;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the Firebase messaging services: holds the service component and injects the fields
 * before onCreate. Subclasses override inject() to reach their own injector.
 */
public abstract class Hilt_DataFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * volatile, so a thread that skips the lock still sees a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // inject() runs ahead of super.onCreate(), so injected fields are already set when the base
    // class starts.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock: a thread that waited here must not replace the manager
        // another thread already built.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DataFirebaseMessagingService_GeneratedInjector) this.generatedComponent()).injectDataFirebaseMessagingService(UnsafeCasts.<DataFirebaseMessagingService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
