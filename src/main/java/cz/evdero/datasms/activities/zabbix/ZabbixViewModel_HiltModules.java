/*
 * Registers ZabbixViewModel in two Dagger map multibindings, each keyed lazily by its class.
 * BindsModule binds that key to the injected view model, typed as ViewModel. KeyModule binds the
 * same key to true.
 */
package cz.evdero.datasms.activities.zabbix;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ZabbixViewModel_HiltModules {
  private ZabbixViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ZabbixViewModel.class)
    public abstract ViewModel binds(ZabbixViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ZabbixViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
