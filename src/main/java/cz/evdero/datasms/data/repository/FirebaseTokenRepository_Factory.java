/*
 * Builds FirebaseTokenRepository from two local data sources and an OutgoingMessageRepository. The
 * three providers are set once at construction, and each get() reads them and constructs a new
 * repository. If OutgoingMessageRepository_Factory supplies the third provider, resolving this
 * repository also resolves a remote data source and a dispatcher through it.
 */
package cz.evdero.datasms.data.repository;

import cz.evdero.datasms.data.datasource.FirebaseTokenLocalDataSource;
import cz.evdero.datasms.data.datasource.RegistrationLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FirebaseTokenRepository_Factory implements Factory<FirebaseTokenRepository> {
  private final Provider<FirebaseTokenLocalDataSource> firebaseTokenDSProvider;

  private final Provider<RegistrationLocalDataSource> registrationDSProvider;

  /**
   * Held as a provider, so the outgoing repository is created only when get() runs, not when this
   * factory is built.
   */
  private final Provider<OutgoingMessageRepository> outgoingMessageRepositoryProvider;

  public FirebaseTokenRepository_Factory(
      Provider<FirebaseTokenLocalDataSource> firebaseTokenDSProvider,
      Provider<RegistrationLocalDataSource> registrationDSProvider,
      Provider<OutgoingMessageRepository> outgoingMessageRepositoryProvider) {
    this.firebaseTokenDSProvider = firebaseTokenDSProvider;
    this.registrationDSProvider = registrationDSProvider;
    this.outgoingMessageRepositoryProvider = outgoingMessageRepositoryProvider;
  }

  @Override
  public FirebaseTokenRepository get() {
    // Providers are read left to right in constructor order, so a failure in an earlier one leaves
    // the later ones unresolved. Every call yields a new repository.
    return newInstance(firebaseTokenDSProvider.get(), registrationDSProvider.get(), outgoingMessageRepositoryProvider.get());
  }

  public static FirebaseTokenRepository_Factory create(
      javax.inject.Provider<FirebaseTokenLocalDataSource> firebaseTokenDSProvider,
      javax.inject.Provider<RegistrationLocalDataSource> registrationDSProvider,
      javax.inject.Provider<OutgoingMessageRepository> outgoingMessageRepositoryProvider) {
    // Each javax.inject provider is wrapped separately so the three fields share the dagger
    // Provider type.
    return new FirebaseTokenRepository_Factory(Providers.asDaggerProvider(firebaseTokenDSProvider), Providers.asDaggerProvider(registrationDSProvider), Providers.asDaggerProvider(outgoingMessageRepositoryProvider));
  }

  public static FirebaseTokenRepository_Factory create(
      Provider<FirebaseTokenLocalDataSource> firebaseTokenDSProvider,
      Provider<RegistrationLocalDataSource> registrationDSProvider,
      Provider<OutgoingMessageRepository> outgoingMessageRepositoryProvider) {
    return new FirebaseTokenRepository_Factory(firebaseTokenDSProvider, registrationDSProvider, outgoingMessageRepositoryProvider);
  }

  public static FirebaseTokenRepository newInstance(FirebaseTokenLocalDataSource firebaseTokenDS,
      RegistrationLocalDataSource registrationDS,
      OutgoingMessageRepository outgoingMessageRepository) {
    // Direct constructor call for callers that already hold all three dependencies.
    return new FirebaseTokenRepository(firebaseTokenDS, registrationDS, outgoingMessageRepository);
  }
}
