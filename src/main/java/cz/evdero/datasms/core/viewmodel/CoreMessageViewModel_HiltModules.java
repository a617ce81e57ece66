/*
 * Registers CoreMessageViewModel in Hilt's view model maps under one lazy class key. BindsModule
 * binds the view model as a ViewModel value, while KeyModule maps the same key to true so the
 * class appears in the key map.
 */
package cz.evdero.datasms.core.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoreMessageViewModel_HiltModules {
  private CoreMessageViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(CoreMessageViewModel.class)
    @IntoMap
    public abstract ViewModel binds(CoreMessageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @LazyClassKey(CoreMessageViewModel.class)
    @IntoMap
    public static boolean provide() {
      return true;
    }
  }
}
