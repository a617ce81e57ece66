/*
 * Builds AttachmentViewModel from two providers, one for a Context and one for an
 * AttachmentDataCache, asking each for a value on every get() call. Callers holding javax.inject
 * providers use the first create() overload, which wraps them; callers holding Dagger providers
 * use the second. newInstance() bypasses providers entirely.
 */
package cz.evdero.datasms.activities.attachment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AttachmentViewModel_Factory implements Factory<AttachmentViewModel> {
  private final Provider<Context> mContextProvider;

  private final Provider<AttachmentDataCache> mDataCacheProvider;

  public AttachmentViewModel_Factory(Provider<Context> mContextProvider,
      Provider<AttachmentDataCache> mDataCacheProvider) {
    this.mContextProvider = mContextProvider;
    this.mDataCacheProvider = mDataCacheProvider;
  }

  @Override
  public AttachmentViewModel get() {
    // The Context is fetched first, matching the constructor's parameter order; whether every view
    // model gets the same cache depends on how the cache provider is scoped.
    return newInstance(mContextProvider.get(), mDataCacheProvider.get());
  }

  public static AttachmentViewModel_Factory create(
      javax.inject.Provider<Context> mContextProvider,
      javax.inject.Provider<AttachmentDataCache> mDataCacheProvider) {
    // Each javax.inject provider is wrapped separately; the arguments must stay in order, context
    // first and cache second.
    return new AttachmentViewModel_Factory(Providers.asDaggerProvider(mContextProvider), Providers.asDaggerProvider(mDataCacheProvider));
  }

  public static AttachmentViewModel_Factory create(Provider<Context> mContextProvider,
      Provider<AttachmentDataCache> mDataCacheProvider) {
    return new AttachmentViewModel_Factory(mContextProvider, mDataCacheProvider);
  }

  public static AttachmentViewModel newInstance(Context mContext, AttachmentDataCache mDataCache) {
    return new AttachmentViewModel(mContext, mDataCache);
  }
}
