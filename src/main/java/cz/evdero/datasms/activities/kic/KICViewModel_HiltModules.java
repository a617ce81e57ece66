/*
 * Registers KICViewModel in Hilt's view-model maps: BindsModule maps its class key to the instance
 * typed as ViewModel, and KeyModule maps the same key to true.
 */
package cz.evdero.datasms.activities.kic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KICViewModel_HiltModules {
  private KICViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(KICViewModel.class)
    public abstract ViewModel binds(KICViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(KICViewModel.class)
    public static boolean provide() {
      // Constant true; the entry's key, not this value, identifies the view model.
      return true;
    }
  }
}
