/*
 * Registers CoreDataSMSViewModel in Hilt's view model maps under one lazy class key. BindsModule
 * binds the view model as a ViewModel map value, and KeyModule puts true under the same key to
 * mark the class as available.
 */
package cz.evdero.datasms.core.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoreDataSMSViewModel_HiltModules {
  private CoreDataSMSViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(CoreDataSMSViewModel.class)
    @IntoMap
    public abstract ViewModel binds(CoreDataSMSViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @LazyClassKey(CoreDataSMSViewModel.class)
    @IntoMap
    public static boolean provide() {
      return true;
    }
  }
}
