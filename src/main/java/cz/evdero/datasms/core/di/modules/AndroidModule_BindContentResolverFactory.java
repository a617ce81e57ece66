/*
 * Hands Dagger a ContentResolver made by AndroidModule from the Context that the provider yields.
 * get() fetches that Context and defers to the static bindContentResolver.
 */
package cz.evdero.datasms.core.di.modules;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidModule_BindContentResolverFactory implements Factory<ContentResolver> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_BindContentResolverFactory(AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here, so each call repeats the provider lookup and the module call.
   */
  @Override
  public ContentResolver get() {
    return bindContentResolver(module, contextProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider so it matches the field type;
   * the other overload takes Dagger's Provider as it is.
   */
  public static AndroidModule_BindContentResolverFactory create(AndroidModule module, javax.inject.Provider<Context> contextProvider) {
    return new AndroidModule_BindContentResolverFactory(module, Providers.<Context>asDaggerProvider(contextProvider));
  }

  public static AndroidModule_BindContentResolverFactory create(AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_BindContentResolverFactory(module, contextProvider);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw a NullPointerException instead of
   * returning.
   */
  public static ContentResolver bindContentResolver(AndroidModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.bindContentResolver(context));
  }
}
