/*
 * Registers CoreContactViewModel with Hilt's view model maps through two Dagger modules that use
 * the same lazy class key. BindsModule maps the key to the view model itself, typed as ViewModel.
 * KeyModule maps the same key to true, so the key map records the class.
 */
package cz.evdero.datasms.core.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoreContactViewModel_HiltModules {
  private CoreContactViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(CoreContactViewModel.class)
    @IntoMap
    public abstract ViewModel binds(CoreContactViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @LazyClassKey(CoreContactViewModel.class)
    @IntoMap
    public static boolean provide() {
      return true;
    }
  }
}
