package cz.evdero.datasms.data.service;

import cz.evdero.datasms.data.repository.FirebaseTokenRepository;
import cz.evdero.datasms.data.repository.IncomingMessageRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataFirebaseMessagingService_MembersInjector implements MembersInjector<DataFirebaseMessagingService> {
  private final Provider<IncomingMessageRepository> incomingMessageRepositoryProvider;

  private final Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider;

  public DataFirebaseMessagingService_MembersInjector(
      Provider<IncomingMessageRepository> incomingMessageRepositoryProvider,
      Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider) {
    this.incomingMessageRepositoryProvider = incomingMessageRepositoryProvider;
    this.firebaseTokenRepositoryProvider = firebaseTokenRepositoryProvider;
  }

  public static MembersInjector<DataFirebaseMessagingService> create(
      Provider<IncomingMessageRepository> incomingMessageRepositoryProvider,
      Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider) {
    return new DataFirebaseMessagingService_MembersInjector(incomingMessageRepositoryProvider, firebaseTokenRepositoryProvider);
  }

  public static MembersInjector<DataFirebaseMessagingService> create(
      javax.inject.Provider<IncomingMessageRepository> incomingMessageRepositoryProvider,
      javax.inject.Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider) {
    return new DataFirebaseMessagingService_MembersInjector(Providers.asDaggerProvider(incomingMessageRepositoryProvider), Providers.asDaggerProvider(firebaseTokenRepositoryProvider));
  }

  @Override
  public void injectMembers(DataFirebaseMessagingService instance) {
    injectIncomingMessageRepository(instance, incomingMessageRepositoryProvider.get());
    injectFirebaseTokenRepository(instance, firebaseTokenRepositoryProvider.get());
  }

  @InjectedFieldSignature("cz.evdero.datasms.data.service.DataFirebaseMessagingService.incomingMessageRepository")
  public static void injectIncomingMessageRepository(DataFirebaseMessagingService instance,
      IncomingMessageRepository incomingMessageRepository) {
    instance.incomingMessageRepository = incomingMessageRepository;
  }

  @InjectedFieldSignature("cz.evdero.datasms.data.service.DataFirebaseMessagingService.firebaseTokenRepository")
  public static void injectFirebaseTokenRepository(DataFirebaseMessagingService instance,
      FirebaseTokenRepository firebaseTokenRepository) {
    instance.firebaseTokenRepository = firebaseTokenRepository;
  }
}
