/*
 * Assembles IncomingMessageRepository from eight dependencies: the Android Context, a
 * CommunicationCipher, an IncomingMessageParser, local data sources for registration, registration
 * number and line id, the MxService remote data source, and a CoroutineDispatcher. Every
 * dependency is held as a provider and resolved only when get() runs, and each get() constructs a
 * new repository. The parser and dispatcher types match those produced by
 * IncomingMessageParser_Factory and DataModule_ProvideWorkDispatcherFactory.
 */
package cz.evdero.datasms.data.repository;

import android.content.Context;

import cz.evdero.datasms.data.cipher.CommunicationCipher;
import cz.evdero.datasms.data.datasource.LineIdLocalDataSource;
import cz.evdero.datasms.data.datasource.MxServiceRemoteDataSource;
import cz.evdero.datasms.data.datasource.RegistrationLocalDataSource;
import cz.evdero.datasms.data.datasource.RegistrationNumberLocalDataSource;
import cz.evdero.datasms.data.parser.IncomingMessageParser;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IncomingMessageRepository_Factory implements Factory<IncomingMessageRepository> {
  /**
   * Providers are stored rather than instances, so nothing is resolved until the first get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<CommunicationCipher> communicationCipherProvider;

  private final Provider<IncomingMessageParser> messageParserProvider;

  private final Provider<RegistrationLocalDataSource> registrationDSProvider;

  private final Provider<RegistrationNumberLocalDataSource> registrationNumberDSProvider;

  private final Provider<LineIdLocalDataSource> lineIdDSProvider;

  private final Provider<MxServiceRemoteDataSource> mxServiceDSProvider;

  private final Provider<CoroutineDispatcher> workDispatcherProvider;

  /**
   * The constructor does not check its arguments, so a null provider fails only later, when get()
   * calls it.
   */
  public IncomingMessageRepository_Factory(Provider<Context> contextProvider,
      Provider<CommunicationCipher> communicationCipherProvider,
      Provider<IncomingMessageParser> messageParserProvider,
      Provider<RegistrationLocalDataSource> registrationDSProvider,
      Provider<RegistrationNumberLocalDataSource> registrationNumberDSProvider,
      Provider<LineIdLocalDataSource> lineIdDSProvider,
      Provider<MxServiceRemoteDataSource> mxServiceDSProvider,
      Provider<CoroutineDispatcher> workDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.communicationCipherProvider = communicationCipherProvider;
    this.messageParserProvider = messageParserProvider;
    this.registrationDSProvider = registrationDSProvider;
    this.registrationNumberDSProvider = registrationNumberDSProvider;
    this.lineIdDSProvider = lineIdDSProvider;
    this.mxServiceDSProvider = mxServiceDSProvider;
    this.workDispatcherProvider = workDispatcherProvider;
  }

  @Override
  public IncomingMessageRepository get() {
    // Resolves the eight providers left to right in constructor order and passes the results
    // straight through. Nothing is cached, so two calls give two repositories, each built from
    // whatever the providers return at that time.
    return newInstance(contextProvider.get(), communicationCipherProvider.get(), messageParserProvider.get(), registrationDSProvider.get(), registrationNumberDSProvider.get(), lineIdDSProvider.get(), mxServiceDSProvider.get(), workDispatcherProvider.get());
  }

  public static IncomingMessageRepository_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CommunicationCipher> communicationCipherProvider,
      javax.inject.Provider<IncomingMessageParser> messageParserProvider,
      javax.inject.Provider<RegistrationLocalDataSource> registrationDSProvider,
      javax.inject.Provider<RegistrationNumberLocalDataSource> registrationNumberDSProvider,
      javax.inject.Provider<LineIdLocalDataSource> lineIdDSProvider,
      javax.inject.Provider<MxServiceRemoteDataSource> mxServiceDSProvider,
      javax.inject.Provider<CoroutineDispatcher> workDispatcherProvider) {
    // Wraps each of the eight javax.inject providers with Providers.asDaggerProvider in
    // constructor order, so this overload builds the same kind of factory as the one below.
    return new IncomingMessageRepository_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(communicationCipherProvider), Providers.asDaggerProvider(messageParserProvider), Providers.asDaggerProvider(registrationDSProvider), Providers.asDaggerProvider(registrationNumberDSProvider), Providers.asDaggerProvider(lineIdDSProvider), Providers.asDaggerProvider(mxServiceDSProvider), Providers.asDaggerProvider(workDispatcherProvider));
  }

  public static IncomingMessageRepository_Factory create(Provider<Context> contextProvider,
      Provider<CommunicationCipher> communicationCipherProvider,
      Provider<IncomingMessageParser> messageParserProvider,
      Provider<RegistrationLocalDataSource> registrationDSProvider,
      Provider<RegistrationNumberLocalDataSource> registrationNumberDSProvider,
      Provider<LineIdLocalDataSource> lineIdDSProvider,
      Provider<MxServiceRemoteDataSource> mxServiceDSProvider,
      Provider<CoroutineDispatcher> workDispatcherProvider) {
    // Used when the providers are already dagger Provider instances, so no wrapping is needed.
    return new IncomingMessageRepository_Factory(contextProvider, communicationCipherProvider, messageParserProvider, registrationDSProvider, registrationNumberDSProvider, lineIdDSProvider, mxServiceDSProvider, workDispatcherProvider);
  }

  public static IncomingMessageRepository newInstance(Context context,
      CommunicationCipher communicationCipher, IncomingMessageParser messageParser,
      RegistrationLocalDataSource registrationDS,
      RegistrationNumberLocalDataSource registrationNumberDS, LineIdLocalDataSource lineIdDS,
      MxServiceRemoteDataSource mxServiceDS, CoroutineDispatcher workDispatcher) {
    // Builds one repository from ready instances for callers that bypass providers. The arguments
    // follow the repository constructor's order.
    return new IncomingMessageRepository(context, communicationCipher, messageParser, registrationDS, registrationNumberDS, lineIdDS, mxServiceDS, workDispatcher);
  }
}
