/*
 * Produces a CipherManagerImpl from a Context and UISettings. It asks both providers on each get()
 * and constructs a new manager every time.
 */
package cz.evdero.datasms.core.managers;

import android.content.Context;

import cz.evdero.datasms.core.tools.UISettings;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CipherManagerImpl_Factory implements Factory<CipherManagerImpl> {
  private final Provider<Context> mContextProvider;

  private final Provider<UISettings> settingsProvider;

  public CipherManagerImpl_Factory(Provider<Context> mContextProvider,
      Provider<UISettings> settingsProvider) {
    this.mContextProvider = mContextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CipherManagerImpl get() {
    // Context is requested before UISettings because arguments evaluate left to right. Nothing is
    // cached between calls.
    return newInstance(mContextProvider.get(), settingsProvider.get());
  }

  public static CipherManagerImpl_Factory create(javax.inject.Provider<Context> mContextProvider,
      javax.inject.Provider<UISettings> settingsProvider) {
    // Wrapping with asDaggerProvider lets callers that hold plain javax.inject providers use the
    // same factory.
    return new CipherManagerImpl_Factory(Providers.<Context>asDaggerProvider(mContextProvider), Providers.<UISettings>asDaggerProvider(settingsProvider));
  }

  public static CipherManagerImpl_Factory create(Provider<Context> mContextProvider,
      Provider<UISettings> settingsProvider) {
    return new CipherManagerImpl_Factory(mContextProvider, settingsProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can build the manager without
   * creating the factory or its providers.
   */
  public static CipherManagerImpl newInstance(Context mContext, UISettings settings) {
    return new CipherManagerImpl(mContext, settings);
  }
}
