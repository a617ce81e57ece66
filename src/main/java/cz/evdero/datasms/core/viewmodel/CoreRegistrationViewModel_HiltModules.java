/*
 * Registers CoreRegistrationViewModel in Hilt's view model maps, with two Dagger modules keyed by
 * the same lazy class key. BindsModule supplies the view model as a ViewModel value, and KeyModule
 * supplies true under that key to list the class.
 */
package cz.evdero.datasms.core.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoreRegistrationViewModel_HiltModules {
  private CoreRegistrationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(CoreRegistrationViewModel.class)
    @IntoMap
    public abstract ViewModel binds(CoreRegistrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @LazyClassKey(CoreRegistrationViewModel.class)
    @IntoMap
    public static boolean provide() {
      return true;
    }
  }
}
