/*
 * Supplies KeyModule's true value to Dagger through one shared factory instance, returned by every
 * create call.
 */
package cz.evdero.datasms.activities.kic;

import dagger.internal.Factory;

public final class KICViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KICViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KICViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only on first access, so the instance is built once.
   */
  private static final class InstanceHolder {
    static final KICViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KICViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
