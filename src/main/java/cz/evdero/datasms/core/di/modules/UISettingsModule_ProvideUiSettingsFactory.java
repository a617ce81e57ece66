/*
 * Supplies UISettings to the dependency graph by handing a Context from appProvider to the
 * module's provideUiSettings on every get(). The two create overloads accept either provider type.
 * The static provideUiSettings lets a caller skip the factory object and still gets the same null
 * check.
 */
package cz.evdero.datasms.core.di.modules;

import android.content.Context;

import cz.evdero.datasms.core.tools.UISettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UISettingsModule_ProvideUiSettingsFactory implements Factory<UISettings> {
  private final UISettingsModule module;

  private final Provider<Context> appProvider;

  public UISettingsModule_ProvideUiSettingsFactory(UISettingsModule module,
      Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public UISettings get() {
    return provideUiSettings(module, appProvider.get());
  }

  public static UISettingsModule_ProvideUiSettingsFactory create(UISettingsModule module,
      javax.inject.Provider<Context> appProvider) {
    return new UISettingsModule_ProvideUiSettingsFactory(module, Providers.<Context>asDaggerProvider(appProvider));
  }

  public static UISettingsModule_ProvideUiSettingsFactory create(UISettingsModule module,
      Provider<Context> appProvider) {
    return new UISettingsModule_ProvideUiSettingsFactory(module, appProvider);
  }

  public static UISettings provideUiSettings(UISettingsModule instance, Context app) {
    // Throws a NullPointerException if the module method returns null, so a null UISettings never
    // reaches a point of injection.
    return Preconditions.checkNotNullFromProvides(instance.provideUiSettings(app));
  }
}
