/*
 * Supplies the Boolean from KeyModule.provide to Dagger. create returns a single factory, built on
 * first use of InstanceHolder. get() boxes the result of the static provide, which only delegates
 * to the module.
 */
package cz.evdero.datasms.core.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoreContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoreContactViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CoreContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoreContactViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
