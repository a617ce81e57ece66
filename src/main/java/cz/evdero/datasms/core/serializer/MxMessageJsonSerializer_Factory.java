/*
 * Builds MxMessageJsonSerializer instances for Dagger from two stored providers, one for the
 * Firebase token data source and one for the line ID data source. Each get() call reads both
 * providers and passes their values to newInstance, which calls the serializer constructor
 * directly. The two create overloads differ only in provider type: the javax.inject form wraps
 * each provider with Providers.asDaggerProvider before storing it.
 */
package cz.evdero.datasms.core.serializer;

import cz.evdero.datasms.data.datasource.FirebaseTokenLocalDataSource;
import cz.evdero.datasms.data.datasource.LineIdLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MxMessageJsonSerializer_Factory implements Factory<MxMessageJsonSerializer> {
  private final Provider<FirebaseTokenLocalDataSource> mFirebaseTokenLocalDataSourceProvider;

  private final Provider<LineIdLocalDataSource> lineIdLocalDataSourceProvider;

  public MxMessageJsonSerializer_Factory(
      Provider<FirebaseTokenLocalDataSource> mFirebaseTokenLocalDataSourceProvider,
      Provider<LineIdLocalDataSource> lineIdLocalDataSourceProvider) {
    this.mFirebaseTokenLocalDataSourceProvider = mFirebaseTokenLocalDataSourceProvider;
    this.lineIdLocalDataSourceProvider = lineIdLocalDataSourceProvider;
  }

  @Override
  public MxMessageJsonSerializer get() {
    // Both providers are queried on every call. Whether the serializer's dependencies are shared
    // across calls therefore depends on how those providers are scoped, not on this factory.
    return newInstance(mFirebaseTokenLocalDataSourceProvider.get(), lineIdLocalDataSourceProvider.get());
  }

  public static MxMessageJsonSerializer_Factory create(
      javax.inject.Provider<FirebaseTokenLocalDataSource> mFirebaseTokenLocalDataSourceProvider,
      javax.inject.Provider<LineIdLocalDataSource> lineIdLocalDataSourceProvider) {
    return new MxMessageJsonSerializer_Factory(Providers.asDaggerProvider(mFirebaseTokenLocalDataSourceProvider), Providers.asDaggerProvider(lineIdLocalDataSourceProvider));
  }

  public static MxMessageJsonSerializer_Factory create(
      Provider<FirebaseTokenLocalDataSource> mFirebaseTokenLocalDataSourceProvider,
      Provider<LineIdLocalDataSource> lineIdLocalDataSourceProvider) {
    return new MxMessageJsonSerializer_Factory(mFirebaseTokenLocalDataSourceProvider, lineIdLocalDataSourceProvider);
  }

  // Static path that skips the providers. Callers pass already resolved data sources in
  // constructor order: token source first, line ID source second.
  public static MxMessageJsonSerializer newInstance(
      FirebaseTokenLocalDataSource mFirebaseTokenLocalDataSource,
      LineIdLocalDataSource lineIdLocalDataSource) {
    return new MxMessageJsonSerializer(mFirebaseTokenLocalDataSource, lineIdLocalDataSource);
  }
}
