/*
 * Dagger factory that supplies SmsManager by calling SmsManagerModule.provideSmsManager with a
 * Context and the UISettings taken from their providers. It holds only the module and the two
 * providers. Each get() resolves both dependencies again and makes a new module call.
 */
package cz.evdero.datasms.core.di.modules;

import android.content.Context;
import cz.evdero.datasms.core.managers.SmsManager;
import cz.evdero.datasms.core.tools.UISettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SmsManagerModule_ProvideSmsManagerFactory implements Factory<SmsManager> {
  private final SmsManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UISettings> uiSettingsProvider;

  public SmsManagerModule_ProvideSmsManagerFactory(SmsManagerModule module, Provider<Context> contextProvider, Provider<UISettings> uiSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.uiSettingsProvider = uiSettingsProvider;
  }

  @Override
  public SmsManager get() {
    // Context is resolved before UISettings, matching the parameter order of the static provider
    // method.
    return provideSmsManager(module, contextProvider.get(), uiSettingsProvider.get());
  }

  /**
   * Wraps javax.inject providers into Dagger providers; the other create overload skips the
   * wrapping.
   */
  public static SmsManagerModule_ProvideSmsManagerFactory create(SmsManagerModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<UISettings> uiSettingsProvider) {
    return new SmsManagerModule_ProvideSmsManagerFactory(module, Providers.<Context>asDaggerProvider(contextProvider), Providers.<UISettings>asDaggerProvider(uiSettingsProvider));
  }

  public static SmsManagerModule_ProvideSmsManagerFactory create(SmsManagerModule module, Provider<Context> contextProvider, Provider<UISettings> uiSettingsProvider) {
    return new SmsManagerModule_ProvideSmsManagerFactory(module, contextProvider, uiSettingsProvider);
  }

  /**
   * Checks that the module's result is non-null and throws otherwise, so injectors never receive a
   * null SmsManager.
   */
  public static SmsManager provideSmsManager(SmsManagerModule instance, Context context, UISettings uiSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideSmsManager(context, uiSettings));
  }
}
