/*
 * Builds MxServiceManagerImpl from a Context, an MxServiceApi, the line id, Firebase token, URL
 * and registration number local data sources, a SettingsManager, a PayloadJsonSerializer, a
 * PayloadManager, a CipherManager and a CommunicationCipher. Ten providers are resolved on every
 * get(). The MxServiceApi provider is handed over unresolved, so the manager receives a provider
 * rather than an API object. Each get() yields a new manager, the create overloads only store
 * providers, and newInstance is the single constructor call.
 */
package cz.evdero.datasms.core.managers;

import android.content.Context;

import cz.evdero.datasms.core.data.datasource.remote.api.MxServiceApi;
import cz.evdero.datasms.core.serializer.PayloadJsonSerializer;
import cz.evdero.datasms.data.cipher.CommunicationCipher;
import cz.evdero.datasms.data.datasource.FirebaseTokenLocalDataSource;
import cz.evdero.datasms.data.datasource.LineIdLocalDataSource;
import cz.evdero.datasms.data.datasource.RegistrationNumberLocalDataSource;
import cz.evdero.datasms.data.datasource.UrlLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MxServiceManagerImpl_Factory implements Factory<MxServiceManagerImpl> {
  private final Provider<Context> mContextProvider;

  /**
   * Unlike the other fields, this provider is passed on to the manager as it is rather than called
   * here, so building a manager never requests an MxServiceApi from this factory.
   */
  private final Provider<MxServiceApi> mServiceApiProvider;

  private final Provider<LineIdLocalDataSource> lineIdLocalDataSourceProvider;

  private final Provider<FirebaseTokenLocalDataSource> mFirebaseTokenLocalDataSourceProvider;

  private final Provider<UrlLocalDataSource> urlLocalDataSourceProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<PayloadJsonSerializer> mSerializerProvider;

  private final Provider<PayloadManager> mPayloadManagerProvider;

  private final Provider<RegistrationNumberLocalDataSource> registrationNumberLocalDataSourceProvider;

  private final Provider<CipherManager> mCipherManagerProvider;

  private final Provider<CommunicationCipher> communicationCipherProvider;

  /**
   * Stores all eleven providers without calling any of them, so constructing the factory requests
   * none of its dependencies.
   */
  public MxServiceManagerImpl_Factory(Provider<Context> mContextProvider,
      Provider<MxServiceApi> mServiceApiProvider,
      Provider<LineIdLocalDataSource> lineIdLocalDataSourceProvider,
      Provider<FirebaseTokenLocalDataSource> mFirebaseTokenLocalDataSourceProvider,
      Provider<UrlLocalDataSource> urlLocalDataSourceProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<PayloadJsonSerializer> mSerializerProvider,
      Provider<PayloadManager> mPayloadManagerProvider,
      Provider<RegistrationNumberLocalDataSource> registrationNumberLocalDataSourceProvider,
      Provider<CipherManager> mCipherManagerProvider,
      Provider<CommunicationCipher> communicationCipherProvider) {
    this.mContextProvider = mContextProvider;
    this.mServiceApiProvider = mServiceApiProvider;
    this.lineIdLocalDataSourceProvider = lineIdLocalDataSourceProvider;
    this.mFirebaseTokenLocalDataSourceProvider = mFirebaseTokenLocalDataSourceProvider;
    this.urlLocalDataSourceProvider = urlLocalDataSourceProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mSerializerProvider = mSerializerProvider;
    this.mPayloadManagerProvider = mPayloadManagerProvider;
    this.registrationNumberLocalDataSourceProvider = registrationNumberLocalDataSourceProvider;
    this.mCipherManagerProvider = mCipherManagerProvider;
    this.communicationCipherProvider = communicationCipherProvider;
  }

  @Override
  public MxServiceManagerImpl get() {
    // Arguments evaluate left to right, so Context is requested first and CommunicationCipher
    // last. mServiceApiProvider is passed without get(); this compiles because newInstance expects
    // a javax.inject.Provider and the stored provider is accepted as one. If any called provider
    // throws, the later ones are not asked and no manager is built.
    return newInstance(mContextProvider.get(), mServiceApiProvider, lineIdLocalDataSourceProvider.get(), mFirebaseTokenLocalDataSourceProvider.get(), urlLocalDataSourceProvider.get(), mSettingsManagerProvider.get(), mSerializerProvider.get(), mPayloadManagerProvider.get(), registrationNumberLocalDataSourceProvider.get(), mCipherManagerProvider.get(), communicationCipherProvider.get());
  }

  public static MxServiceManagerImpl_Factory create(
      javax.inject.Provider<Context> mContextProvider,
      javax.inject.Provider<MxServiceApi> mServiceApiProvider,
      javax.inject.Provider<LineIdLocalDataSource> lineIdLocalDataSourceProvider,
      javax.inject.Provider<FirebaseTokenLocalDataSource> mFirebaseTokenLocalDataSourceProvider,
      javax.inject.Provider<UrlLocalDataSource> urlLocalDataSourceProvider,
      javax.inject.Provider<SettingsManager> mSettingsManagerProvider,
      javax.inject.Provider<PayloadJsonSerializer> mSerializerProvider,
      javax.inject.Provider<PayloadManager> mPayloadManagerProvider,
      javax.inject.Provider<RegistrationNumberLocalDataSource> registrationNumberLocalDataSourceProvider,
      javax.inject.Provider<CipherManager> mCipherManagerProvider,
      javax.inject.Provider<CommunicationCipher> communicationCipherProvider) {
    // Each javax.inject.Provider is adapted with asDaggerProvider before it is stored, including
    // the one for MxServiceApi. The manager may therefore later receive the adapted wrapper rather
    // than the provider the caller passed in.
    return new MxServiceManagerImpl_Factory(Providers.<Context>asDaggerProvider(mContextProvider), Providers.<MxServiceApi>asDaggerProvider(mServiceApiProvider), Providers.<LineIdLocalDataSource>asDaggerProvider(lineIdLocalDataSourceProvider), Providers.<FirebaseTokenLocalDataSource>asDaggerProvider(mFirebaseTokenLocalDataSourceProvider), Providers.<UrlLocalDataSource>asDaggerProvider(urlLocalDataSourceProvider), Providers.<SettingsManager>asDaggerProvider(mSettingsManagerProvider), Providers.<PayloadJsonSerializer>asDaggerProvider(mSerializerProvider), Providers.<PayloadManager>asDaggerProvider(mPayloadManagerProvider), Providers.<RegistrationNumberLocalDataSource>asDaggerProvider(registrationNumberLocalDataSourceProvider), Providers.<CipherManager>asDaggerProvider(mCipherManagerProvider), Providers.<CommunicationCipher>asDaggerProvider(communicationCipherProvider));
  }

  public static MxServiceManagerImpl_Factory create(Provider<Context> mContextProvider,
      Provider<MxServiceApi> mServiceApiProvider,
      Provider<LineIdLocalDataSource> lineIdLocalDataSourceProvider,
      Provider<FirebaseTokenLocalDataSource> mFirebaseTokenLocalDataSourceProvider,
      Provider<UrlLocalDataSource> urlLocalDataSourceProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<PayloadJsonSerializer> mSerializerProvider,
      Provider<PayloadManager> mPayloadManagerProvider,
      Provider<RegistrationNumberLocalDataSource> registrationNumberLocalDataSourceProvider,
      Provider<CipherManager> mCipherManagerProvider,
      Provider<CommunicationCipher> communicationCipherProvider) {
    // Dagger providers are stored unchanged, so through this overload the manager receives the
    // caller's own MxServiceApi provider.
    return new MxServiceManagerImpl_Factory(mContextProvider, mServiceApiProvider, lineIdLocalDataSourceProvider, mFirebaseTokenLocalDataSourceProvider, urlLocalDataSourceProvider, mSettingsManagerProvider, mSerializerProvider, mPayloadManagerProvider, registrationNumberLocalDataSourceProvider, mCipherManagerProvider, communicationCipherProvider);
  }

  /**
   * Takes the API as a javax.inject.Provider, so callers outside the factory can also put off
   * obtaining it. The other ten dependencies must already be resolved.
   */
  public static MxServiceManagerImpl newInstance(Context mContext,
      javax.inject.Provider<MxServiceApi> mServiceApi,
      LineIdLocalDataSource lineIdLocalDataSource,
      FirebaseTokenLocalDataSource mFirebaseTokenLocalDataSource,
      UrlLocalDataSource urlLocalDataSource, SettingsManager mSettingsManager,
      PayloadJsonSerializer mSerializer, PayloadManager mPayloadManager,
      RegistrationNumberLocalDataSource registrationNumberLocalDataSource,
      CipherManager mCipherManager, CommunicationCipher communicationCipher) {
    // Passes each dependency straight through. Nothing here checks for null, so a provider that
    // returned null hands that null to the constructor.
    return new MxServiceManagerImpl(mContext, mServiceApi, lineIdLocalDataSource, mFirebaseTokenLocalDataSource, urlLocalDataSource, mSettingsManager, mSerializer, mPayloadManager, registrationNumberLocalDataSource, mCipherManager, communicationCipher);
  }
}
