/*
 * Dagger factory for ZabbixServiceApi. get() fetches a ConfigurationManager from its provider and
 * hands it to ZabbixServiceModule.provideZabbixServiceApi, whose result is checked for null. The
 * factory keeps only the module and that provider, so each get() leads to a new call into the
 * module.
 */
package cz.evdero.datasms.zabbix.di;

import cz.evdero.datasms.managers.ConfigurationManager;
import cz.evdero.datasms.zabbix.api.ZabbixServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ZabbixServiceModule_ProvideZabbixServiceApiFactory implements Factory<ZabbixServiceApi> {
  private final ZabbixServiceModule module;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public ZabbixServiceModule_ProvideZabbixServiceApiFactory(ZabbixServiceModule module, Provider<ConfigurationManager> configurationManagerProvider) {
    this.module = module;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public ZabbixServiceApi get() {
    // The ConfigurationManager is requested at call time, not when the factory is built.
    return provideZabbixServiceApi(module, configurationManagerProvider.get());
  }

  /**
   * Wraps the javax.inject provider, then constructs the same way as the overload below.
   */
  public static ZabbixServiceModule_ProvideZabbixServiceApiFactory create(ZabbixServiceModule module, javax.inject.Provider<ConfigurationManager> configurationManagerProvider) {
    return new ZabbixServiceModule_ProvideZabbixServiceApiFactory(module, Providers.<ConfigurationManager>asDaggerProvider(configurationManagerProvider));
  }

  public static ZabbixServiceModule_ProvideZabbixServiceApiFactory create(ZabbixServiceModule module, Provider<ConfigurationManager> configurationManagerProvider) {
    return new ZabbixServiceModule_ProvideZabbixServiceApiFactory(module, configurationManagerProvider);
  }

  /**
   * Public and static so generated components can call the module directly; it throws on a null
   * API.
   */
  public static ZabbixServiceApi provideZabbixServiceApi(ZabbixServiceModule instance, ConfigurationManager configurationManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideZabbixServiceApi(configurationManager));
  }
}
