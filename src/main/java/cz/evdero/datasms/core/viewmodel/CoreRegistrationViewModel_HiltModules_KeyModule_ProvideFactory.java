/*
 * Gives Dagger the Boolean returned by KeyModule.provide. create returns a single factory, built
 * lazily in InstanceHolder, and get() boxes the result of the static provide, which forwards to
 * the module.
 */
package cz.evdero.datasms.core.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreRegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoreRegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoreRegistrationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CoreRegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoreRegistrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
