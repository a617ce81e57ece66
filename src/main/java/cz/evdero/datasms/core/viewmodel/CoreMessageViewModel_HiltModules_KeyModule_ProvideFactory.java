/*
 * Provides KeyModule's Boolean to Dagger. create hands back one factory, built lazily through
 * InstanceHolder. get() boxes the value of the static provide, which just calls the module method.
 */
package cz.evdero.datasms.core.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoreMessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoreMessageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CoreMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoreMessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
