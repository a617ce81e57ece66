/*
 * Hands Dagger the Boolean that KeyModule.provide returns. create reuses one factory, built lazily
 * by InstanceHolder. get() boxes the value of the static provide, which only forwards to the
 * module.
 */
package cz.evdero.datasms.core.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreDataSMSViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoreDataSMSViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoreDataSMSViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CoreDataSMSViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoreDataSMSViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
