/*
 * Registers RegistrationViewModel in Hilt's view-model maps: BindsModule maps its class key to the
 * instance typed as ViewModel, and KeyModule maps the same key to true.
 */
package cz.evdero.datasms.activities.registration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationViewModel_HiltModules {
  private RegistrationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds no construction logic; the existing RegistrationViewModel binding is exposed as a
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RegistrationViewModel.class)
    public abstract ViewModel binds(RegistrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
