/*
 * Creates PhonePowerUseCase objects from a Context provider. get asks the provider for a Context
 * on every call, so each call builds a new use case.
 */
package cz.evdero.datasms.activities.usecase;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PhonePowerUseCase_Factory implements Factory<PhonePowerUseCase> {
  private final Provider<Context> mAppContextProvider;

  public PhonePowerUseCase_Factory(Provider<Context> mAppContextProvider) {
    this.mAppContextProvider = mAppContextProvider;
  }

  @Override
  public PhonePowerUseCase get() {
    return newInstance(mAppContextProvider.get());
  }

  public static PhonePowerUseCase_Factory create(
      javax.inject.Provider<Context> mAppContextProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type before it is stored.
    return new PhonePowerUseCase_Factory(Providers.asDaggerProvider(mAppContextProvider));
  }

  public static PhonePowerUseCase_Factory create(Provider<Context> mAppContextProvider) {
    return new PhonePowerUseCase_Factory(mAppContextProvider);
  }

  /**
   * Builds the use case directly from a Context that is already in hand.
   */
  public static PhonePowerUseCase newInstance(Context mAppContext) {
    return new PhonePowerUseCase(mAppContext);
  }
}
