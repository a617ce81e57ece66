/*
 * Gives Dagger a SharedPreferences instance obtained from AndroidModule with the current Context.
 * get() pulls the Context, then routes through the static bindSharedPreferences, so callers
 * outside the factory can reuse the same null check.
 */
package cz.evdero.datasms.core.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidModule_BindSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_BindSharedPreferencesFactory(AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call asks the context provider again and calls the module again; whether the same
   * preferences object comes back depends on those two.
   */
  @Override
  public SharedPreferences get() {
    return bindSharedPreferences(module, contextProvider.get());
  }

  /**
   * The javax.inject overload only converts the provider with Providers.asDaggerProvider before
   * building the factory.
   */
  public static AndroidModule_BindSharedPreferencesFactory create(AndroidModule module, javax.inject.Provider<Context> contextProvider) {
    return new AndroidModule_BindSharedPreferencesFactory(module, Providers.<Context>asDaggerProvider(contextProvider));
  }

  public static AndroidModule_BindSharedPreferencesFactory create(AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_BindSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException when the module returns null, so injected preferences are never
   * null.
   */
  public static SharedPreferences bindSharedPreferences(AndroidModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.bindSharedPreferences(context));
  }
}
