/*
 * Assembles MxServiceRemoteDataSource for Dagger from eleven dependencies: the service API, two
 * ciphers, local data sources for registration number, line id, URL, Firebase token and
 * registration, configuration data, a Json instance and a coroutine dispatcher. The factory keeps
 * all eleven providers. get resolves ten of them at once but passes the API provider itself, so
 * the API object is obtained only when the data source asks for it. Both create overloads and get
 * end in newInstance, which forwards its arguments by position to the constructor.
 */
package cz.evdero.datasms.data.datasource;

import cz.evdero.datasms.data.api.MxServiceApi;
import cz.evdero.datasms.data.cipher.CommunicationCipher;
import cz.evdero.datasms.data.cipher.RegistrationCipher;
import cz.evdero.datasms.data.model.ConfigurationData;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.Json;

/**
 * Each get call builds a new data source; whether its dependencies are shared between instances
 * depends on how each provider is scoped, not on this class.
 */
public final class MxServiceRemoteDataSource_Factory implements Factory<MxServiceRemoteDataSource> {
  /**
   * Stays a provider all the way through, because newInstance takes a javax.inject.Provider for
   * the API rather than an instance.
   */
  private final Provider<MxServiceApi> mxServiceApiProvider;

  private final Provider<RegistrationNumberLocalDataSource> registrationNumberDSProvider;

  private final Provider<CommunicationCipher> communicationCipherProvider;

  private final Provider<RegistrationCipher> registrationCipherProvider;

  private final Provider<LineIdLocalDataSource> lineIdDSProvider;

  private final Provider<UrlLocalDataSource> urlDSProvider;

  private final Provider<FirebaseTokenLocalDataSource> firebaseTokenDSProvider;

  private final Provider<ConfigurationData> configurationDataProvider;

  private final Provider<RegistrationLocalDataSource> registrationDSProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Resolved once per get call, like the other eagerly fetched dependencies, and handed to the
   * data source as its work dispatcher.
   */
  private final Provider<CoroutineDispatcher> workDispatcherProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory does no injection
   * work; any failure in creating a dependency surfaces only from get.
   */
  public MxServiceRemoteDataSource_Factory(Provider<MxServiceApi> mxServiceApiProvider,
      Provider<RegistrationNumberLocalDataSource> registrationNumberDSProvider,
      Provider<CommunicationCipher> communicationCipherProvider,
      Provider<RegistrationCipher> registrationCipherProvider,
      Provider<LineIdLocalDataSource> lineIdDSProvider, Provider<UrlLocalDataSource> urlDSProvider,
      Provider<FirebaseTokenLocalDataSource> firebaseTokenDSProvider,
      Provider<ConfigurationData> configurationDataProvider,
      Provider<RegistrationLocalDataSource> registrationDSProvider, Provider<Json> jsonProvider,
      Provider<CoroutineDispatcher> workDispatcherProvider) {
    this.mxServiceApiProvider = mxServiceApiProvider;
    this.registrationNumberDSProvider = registrationNumberDSProvider;
    this.communicationCipherProvider = communicationCipherProvider;
    this.registrationCipherProvider = registrationCipherProvider;
    this.lineIdDSProvider = lineIdDSProvider;
    this.urlDSProvider = urlDSProvider;
    this.firebaseTokenDSProvider = firebaseTokenDSProvider;
    this.configurationDataProvider = configurationDataProvider;
    this.registrationDSProvider = registrationDSProvider;
    this.jsonProvider = jsonProvider;
    this.workDispatcherProvider = workDispatcherProvider;
  }

  @Override
  public MxServiceRemoteDataSource get() {
    // Passing mxServiceApiProvider where a javax.inject.Provider is expected compiles because
    // dagger.internal.Provider is a subtype of it. The other ten values are fetched left to right,
    // so a dependency that fails to build stops the call before the data source exists.
    return newInstance(mxServiceApiProvider, registrationNumberDSProvider.get(), communicationCipherProvider.get(), registrationCipherProvider.get(), lineIdDSProvider.get(), urlDSProvider.get(), firebaseTokenDSProvider.get(), configurationDataProvider.get(), registrationDSProvider.get(), jsonProvider.get(), workDispatcherProvider.get());
  }

  public static MxServiceRemoteDataSource_Factory create(
      javax.inject.Provider<MxServiceApi> mxServiceApiProvider,
      javax.inject.Provider<RegistrationNumberLocalDataSource> registrationNumberDSProvider,
      javax.inject.Provider<CommunicationCipher> communicationCipherProvider,
      javax.inject.Provider<RegistrationCipher> registrationCipherProvider,
      javax.inject.Provider<LineIdLocalDataSource> lineIdDSProvider,
      javax.inject.Provider<UrlLocalDataSource> urlDSProvider,
      javax.inject.Provider<FirebaseTokenLocalDataSource> firebaseTokenDSProvider,
      javax.inject.Provider<ConfigurationData> configurationDataProvider,
      javax.inject.Provider<RegistrationLocalDataSource> registrationDSProvider,
      javax.inject.Provider<Json> jsonProvider,
      javax.inject.Provider<CoroutineDispatcher> workDispatcherProvider) {
    // Each javax provider is adapted with Providers.asDaggerProvider before it is stored, so get
    // can treat all eleven fields alike.
    return new MxServiceRemoteDataSource_Factory(Providers.asDaggerProvider(mxServiceApiProvider), Providers.asDaggerProvider(registrationNumberDSProvider), Providers.asDaggerProvider(communicationCipherProvider), Providers.asDaggerProvider(registrationCipherProvider), Providers.asDaggerProvider(lineIdDSProvider), Providers.asDaggerProvider(urlDSProvider), Providers.asDaggerProvider(firebaseTokenDSProvider), Providers.asDaggerProvider(configurationDataProvider), Providers.asDaggerProvider(registrationDSProvider), Providers.asDaggerProvider(jsonProvider), Providers.asDaggerProvider(workDispatcherProvider));
  }

  public static MxServiceRemoteDataSource_Factory create(
      Provider<MxServiceApi> mxServiceApiProvider,
      Provider<RegistrationNumberLocalDataSource> registrationNumberDSProvider,
      Provider<CommunicationCipher> communicationCipherProvider,
      Provider<RegistrationCipher> registrationCipherProvider,
      Provider<LineIdLocalDataSource> lineIdDSProvider, Provider<UrlLocalDataSource> urlDSProvider,
      Provider<FirebaseTokenLocalDataSource> firebaseTokenDSProvider,
      Provider<ConfigurationData> configurationDataProvider,
      Provider<RegistrationLocalDataSource> registrationDSProvider, Provider<Json> jsonProvider,
      Provider<CoroutineDispatcher> workDispatcherProvider) {
    // Chosen when the caller already holds dagger providers, since that parameter type is the more
    // specific one; the providers are stored as given.
    return new MxServiceRemoteDataSource_Factory(mxServiceApiProvider, registrationNumberDSProvider, communicationCipherProvider, registrationCipherProvider, lineIdDSProvider, urlDSProvider, firebaseTokenDSProvider, configurationDataProvider, registrationDSProvider, jsonProvider, workDispatcherProvider);
  }

  /**
   * Can be called directly with ready-made dependencies; only the API stays behind a provider,
   * matching the data source constructor.
   */
  public static MxServiceRemoteDataSource newInstance(
      javax.inject.Provider<MxServiceApi> mxServiceApi,
      RegistrationNumberLocalDataSource registrationNumberDS,
      CommunicationCipher communicationCipher, RegistrationCipher registrationCipher,
      LineIdLocalDataSource lineIdDS, UrlLocalDataSource urlDS,
      FirebaseTokenLocalDataSource firebaseTokenDS, ConfigurationData configurationData,
      RegistrationLocalDataSource registrationDS, Json json,
      CoroutineDispatcher workDispatcher) {
    return new MxServiceRemoteDataSource(mxServiceApi, registrationNumberDS, communicationCipher, registrationCipher, lineIdDS, urlDS, firebaseTokenDS, configurationData, registrationDS, json, workDispatcher);
  }
}
