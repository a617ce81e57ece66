/*
 * Builds RegistrationViewModel instances for Dagger from six providers: phone power use case,
 * registration facade, settings manager, URL data source, UI settings and a SavedStateHandle. Each
 * get call resolves every provider again and hands the values to newInstance, so each call yields
 * a new view model. The two create overloads differ only in provider type: javax.inject providers
 * are wrapped with Providers.asDaggerProvider, while Dagger providers are kept as given.
 */
package cz.evdero.datasms.activities.registration;

import androidx.lifecycle.SavedStateHandle;

import cz.evdero.datasms.activities.usecase.PhonePowerUseCase;
import cz.evdero.datasms.core.managers.RegistrationFacade;
import cz.evdero.datasms.core.managers.SettingsManager;
import cz.evdero.datasms.core.tools.UISettings;
import cz.evdero.datasms.data.datasource.UrlLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<PhonePowerUseCase> mPhonePowerUseCaseProvider;

  private final Provider<RegistrationFacade> mRegistrationFacadeProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<UrlLocalDataSource> urlLocalDataSourceProvider;

  private final Provider<UISettings> uiSettingsProvider;

  /**
   * Queried on every get like the others, so each view model receives whatever handle the provider
   * returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the six providers; none is called until get, so building the factory resolves no
   * dependency.
   */
  public RegistrationViewModel_Factory(
      Provider<PhonePowerUseCase> mPhonePowerUseCaseProvider,
      Provider<RegistrationFacade> mRegistrationFacadeProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<UrlLocalDataSource> urlLocalDataSourceProvider,
      Provider<UISettings> uiSettingsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.mPhonePowerUseCaseProvider = mPhonePowerUseCaseProvider;
    this.mRegistrationFacadeProvider = mRegistrationFacadeProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.urlLocalDataSourceProvider = urlLocalDataSourceProvider;
    this.uiSettingsProvider = uiSettingsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // Argument order follows the constructor and also fixes the order in which the providers are
    // resolved, from the use case first to the SavedStateHandle last.
    return newInstance(mPhonePowerUseCaseProvider.get(), mRegistrationFacadeProvider.get(), mSettingsManagerProvider.get(), urlLocalDataSourceProvider.get(), uiSettingsProvider.get(), savedStateHandleProvider.get());
  }

  public static RegistrationViewModel_Factory create(
      javax.inject.Provider<PhonePowerUseCase> mPhonePowerUseCaseProvider,
      javax.inject.Provider<RegistrationFacade> mRegistrationFacadeProvider,
      javax.inject.Provider<SettingsManager> mSettingsManagerProvider,
      javax.inject.Provider<UrlLocalDataSource> urlLocalDataSourceProvider,
      javax.inject.Provider<UISettings> uiSettingsProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Each of the six javax.inject providers is adapted on its own before reaching the
    // constructor, which accepts only Dagger's Provider.
    return new RegistrationViewModel_Factory(Providers.asDaggerProvider(mPhonePowerUseCaseProvider), Providers.asDaggerProvider(mRegistrationFacadeProvider), Providers.asDaggerProvider(mSettingsManagerProvider), Providers.asDaggerProvider(urlLocalDataSourceProvider), Providers.asDaggerProvider(uiSettingsProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static RegistrationViewModel_Factory create(
      Provider<PhonePowerUseCase> mPhonePowerUseCaseProvider,
      Provider<RegistrationFacade> mRegistrationFacadeProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<UrlLocalDataSource> urlLocalDataSourceProvider,
      Provider<UISettings> uiSettingsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Dagger providers pass straight through without wrapping.
    return new RegistrationViewModel_Factory(mPhonePowerUseCaseProvider, mRegistrationFacadeProvider, mSettingsManagerProvider, urlLocalDataSourceProvider, uiSettingsProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path for callers that already hold all six dependencies; it adds no checks
   * of its own and forwards them in constructor order.
   */
  public static RegistrationViewModel newInstance(PhonePowerUseCase mPhonePowerUseCase,
      RegistrationFacade mRegistrationFacade, SettingsManager mSettingsManager,
      UrlLocalDataSource urlLocalDataSource, UISettings uiSettings,
      SavedStateHandle savedStateHandle) {
    return new RegistrationViewModel(mPhonePowerUseCase, mRegistrationFacade, mSettingsManager, urlLocalDataSource, uiSettings, savedStateHandle);
  }
}
