package cz.evdero.datasms.activities.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Only holds the two modules. The private constructor keeps it from being instantiated.
 */
public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
  }

  // Registers ChatViewModel as a key in the Hilt view model map.
  @dagger.Module
  public static final class KeyModule {
    /**
     * Private, so the module is used only through its static provider.
     */
    private KeyModule() {
    }

    /**
     * The map value is only a marker, so the key set alone lists this view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ChatViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  // Binds ChatViewModel into the Hilt view model map.
  @dagger.Module
  public abstract static class BindsModule {
    /**
     * Never instantiated: the abstract method only declares the binding.
     */
    private BindsModule() {
    }

    /**
     * Binds the concrete view model under its class key, so the view model map can hand it out by
     * class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChatViewModel.class)
    public abstract ViewModel binds(ChatViewModel viewModel);
  }
}
