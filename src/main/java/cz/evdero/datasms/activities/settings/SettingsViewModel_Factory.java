/*
 * Builds SettingsViewModel instances from two providers, one for a SettingsManager and one for a
 * PhonePowerUseCase. get takes one value from each provider on every call and passes both to
 * newInstance, so each call constructs a new view model. The two create overloads differ only in
 * the provider type they accept.
 */
package cz.evdero.datasms.activities.settings;

import cz.evdero.datasms.activities.usecase.PhonePowerUseCase;
import cz.evdero.datasms.core.managers.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<PhonePowerUseCase> mPhonePowerUseCaseProvider;

  public SettingsViewModel_Factory(Provider<SettingsManager> mSettingsManagerProvider,
      Provider<PhonePowerUseCase> mPhonePowerUseCaseProvider) {
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mPhonePowerUseCaseProvider = mPhonePowerUseCaseProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The settings manager comes first and the power use case second, which is the order
    // newInstance expects.
    return newInstance(mSettingsManagerProvider.get(), mPhonePowerUseCaseProvider.get());
  }

  public static SettingsViewModel_Factory create(
      javax.inject.Provider<SettingsManager> mSettingsManagerProvider,
      javax.inject.Provider<PhonePowerUseCase> mPhonePowerUseCaseProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so the factory holds
    // a single provider type.
    return new SettingsViewModel_Factory(Providers.asDaggerProvider(mSettingsManagerProvider), Providers.asDaggerProvider(mPhonePowerUseCaseProvider));
  }

  public static SettingsViewModel_Factory create(
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<PhonePowerUseCase> mPhonePowerUseCaseProvider) {
    return new SettingsViewModel_Factory(mSettingsManagerProvider, mPhonePowerUseCaseProvider);
  }

  /**
   * Constructs the view model straight from its two dependencies, with no providers involved.
   */
  public static SettingsViewModel newInstance(SettingsManager mSettingsManager,
      PhonePowerUseCase mPhonePowerUseCase) {
    return new SettingsViewModel(mSettingsManager, mPhonePowerUseCase);
  }
}
