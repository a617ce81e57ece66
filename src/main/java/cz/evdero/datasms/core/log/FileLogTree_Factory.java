/*
 * Builds a FileLogTree from a Context each time get() is called. The factory caches nothing, so
 * every call yields a new tree built with whatever Context the provider supplies then.
 */
package cz.evdero.datasms.core.log;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FileLogTree_Factory implements Factory<FileLogTree> {
  private final Provider<Context> mContextProvider;

  public FileLogTree_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public FileLogTree get() {
    return newInstance(mContextProvider.get());
  }

  public static FileLogTree_Factory create(javax.inject.Provider<Context> mContextProvider) {
    // Wraps the javax.inject.Provider with Providers.asDaggerProvider, so both create overloads
    // store the same provider type.
    return new FileLogTree_Factory(Providers.<Context>asDaggerProvider(mContextProvider));
  }

  public static FileLogTree_Factory create(Provider<Context> mContextProvider) {
    return new FileLogTree_Factory(mContextProvider);
  }

  public static FileLogTree newInstance(Context mContext) {
    return new FileLogTree(mContext);
  }
}
