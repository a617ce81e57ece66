/*
 * Produces ZabbixViewModel instances from a ZabbixMessageManager provider. get fetches a manager
 * from the provider on every call and passes it to newInstance, so each call yields a new view
 * model.
 */
package cz.evdero.datasms.activities.zabbix;

import cz.evdero.datasms.zabbix.manager.ZabbixMessageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ZabbixViewModel_Factory implements Factory<ZabbixViewModel> {
  private final Provider<ZabbixMessageManager> mMessageManagerProvider;

  public ZabbixViewModel_Factory(Provider<ZabbixMessageManager> mMessageManagerProvider) {
    this.mMessageManagerProvider = mMessageManagerProvider;
  }

  @Override
  public ZabbixViewModel get() {
    return newInstance(mMessageManagerProvider.get());
  }

  public static ZabbixViewModel_Factory create(
      javax.inject.Provider<ZabbixMessageManager> mMessageManagerProvider) {
    // Wraps the javax.inject provider so that both create overloads store the same Dagger provider
    // type.
    return new ZabbixViewModel_Factory(Providers.asDaggerProvider(mMessageManagerProvider));
  }

  public static ZabbixViewModel_Factory create(
      Provider<ZabbixMessageManager> mMessageManagerProvider) {
    return new ZabbixViewModel_Factory(mMessageManagerProvider);
  }

  /**
   * Constructs the view model directly from a manager, with no provider.
   */
  public static ZabbixViewModel newInstance(ZabbixMessageManager mMessageManager) {
    return new ZabbixViewModel(mMessageManager);
  }
}
