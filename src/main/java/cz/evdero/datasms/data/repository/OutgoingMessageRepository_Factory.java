/*
 * Builds OutgoingMessageRepository from the MxService remote data source and a
 * CoroutineDispatcher. Each get() resolves both providers, the data source first, and creates a
 * new repository. The repository type is the one FirebaseTokenRepository_Factory asks for as its
 * third input.
 */
package cz.evdero.datasms.data.repository;

import cz.evdero.datasms.data.datasource.MxServiceRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OutgoingMessageRepository_Factory implements Factory<OutgoingMessageRepository> {
  private final Provider<MxServiceRemoteDataSource> mxServiceDSProvider;

  private final Provider<CoroutineDispatcher> workDispatcherProvider;

  public OutgoingMessageRepository_Factory(Provider<MxServiceRemoteDataSource> mxServiceDSProvider,
      Provider<CoroutineDispatcher> workDispatcherProvider) {
    this.mxServiceDSProvider = mxServiceDSProvider;
    this.workDispatcherProvider = workDispatcherProvider;
  }

  @Override
  public OutgoingMessageRepository get() {
    // This class caches nothing, so any sharing of the repository depends on the provider that
    // wraps this factory.
    return newInstance(mxServiceDSProvider.get(), workDispatcherProvider.get());
  }

  public static OutgoingMessageRepository_Factory create(
      javax.inject.Provider<MxServiceRemoteDataSource> mxServiceDSProvider,
      javax.inject.Provider<CoroutineDispatcher> workDispatcherProvider) {
    // Wraps both javax.inject providers so the fields keep the dagger Provider type.
    return new OutgoingMessageRepository_Factory(Providers.asDaggerProvider(mxServiceDSProvider), Providers.asDaggerProvider(workDispatcherProvider));
  }

  public static OutgoingMessageRepository_Factory create(
      Provider<MxServiceRemoteDataSource> mxServiceDSProvider,
      Provider<CoroutineDispatcher> workDispatcherProvider) {
    return new OutgoingMessageRepository_Factory(mxServiceDSProvider, workDispatcherProvider);
  }

  public static OutgoingMessageRepository newInstance(MxServiceRemoteDataSource mxServiceDS,
      CoroutineDispatcher workDispatcher) {
    // Constructs the repository directly from ready instances, with no provider lookup.
    return new OutgoingMessageRepository(mxServiceDS, workDispatcher);
  }
}
