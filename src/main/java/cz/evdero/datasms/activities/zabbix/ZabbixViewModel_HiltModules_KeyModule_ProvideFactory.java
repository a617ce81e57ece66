/*
 * Factory that supplies the true value for ZabbixViewModel's KeyModule entry by delegating to
 * KeyModule.provide.
 */
package cz.evdero.datasms.activities.zabbix;

import dagger.internal.Factory;

public final class ZabbixViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ZabbixViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so every create call returns the same instance, which is built
    // when InstanceHolder is first used.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ZabbixViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ZabbixViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ZabbixViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
