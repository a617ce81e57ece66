/*
 * Fills the dependency fields of an IncomingFirebaseMessagingService from ten providers, one per
 * dependency. injectMembers resolves each provider in a fixed order. The two repositories go to
 * the parent class's injector, DataFirebaseMessagingService_MembersInjector. The other eight go
 * through this class's static setters, which write the subclass fields directly. The two create
 * overloads differ only in whether the providers must first be wrapped from javax.inject form.
 * Every get call happens at injection time, so each service receives whatever its provider returns
 * at that moment.
 */
package cz.evdero.datasms.service;

import cz.evdero.datasms.core.dao.AttachmentDao;
import cz.evdero.datasms.core.dao.MessageDao;
import cz.evdero.datasms.core.managers.ApplicationManager;
import cz.evdero.datasms.core.managers.ConversationManager;
import cz.evdero.datasms.core.managers.RegistrationManager;
import cz.evdero.datasms.core.managers.RolesLocalDataSource;
import cz.evdero.datasms.core.managers.UMSNotificationManager;
import cz.evdero.datasms.data.repository.FirebaseTokenRepository;
import cz.evdero.datasms.data.repository.IncomingMessageRepository;
import cz.evdero.datasms.data.service.DataFirebaseMessagingService_MembersInjector;
import cz.evdero.datasms.managers.ConfigurationManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IncomingFirebaseMessagingService_MembersInjector implements MembersInjector<IncomingFirebaseMessagingService> {
  // Providers for the parent class's repository fields; their values go to
  // DataFirebaseMessagingService_MembersInjector rather than to setters in this class.
  private final Provider<IncomingMessageRepository> incomingMessageRepositoryProvider;

  private final Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider;

  // Providers for the subclass's own fields; each is paired with one static setter below and is
  // read once per injectMembers call.
  private final Provider<RolesLocalDataSource> mRolesLocalDataSourceProvider;

  private final Provider<RegistrationManager> mRegistrationManagerProvider;

  private final Provider<UMSNotificationManager> mNotificationManagerProvider;

  private final Provider<ConfigurationManager> mConfigurationManagerProvider;

  private final Provider<ConversationManager> mConversationManagerProvider;

  private final Provider<MessageDao> mMessageDaoProvider;

  private final Provider<AttachmentDao> mAttachmentDaoProvider;

  private final Provider<ApplicationManager> applicationManagerProvider;

  // Only stores the providers; nothing is resolved until injectMembers runs, so building the
  // injector creates no dependencies.
  public IncomingFirebaseMessagingService_MembersInjector(
      Provider<IncomingMessageRepository> incomingMessageRepositoryProvider,
      Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider,
      Provider<RolesLocalDataSource> mRolesLocalDataSourceProvider,
      Provider<RegistrationManager> mRegistrationManagerProvider,
      Provider<UMSNotificationManager> mNotificationManagerProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<ConversationManager> mConversationManagerProvider,
      Provider<MessageDao> mMessageDaoProvider,
      Provider<AttachmentDao> mAttachmentDaoProvider,
      Provider<ApplicationManager> applicationManagerProvider) {
    // Assignment order mirrors the parameter order, and both create overloads pass arguments in
    // that order. Adding a dependency means updating the constructor, both overloads and
    // injectMembers together.
    this.incomingMessageRepositoryProvider = incomingMessageRepositoryProvider;
    this.firebaseTokenRepositoryProvider = firebaseTokenRepositoryProvider;
    this.mRolesLocalDataSourceProvider = mRolesLocalDataSourceProvider;
    this.mRegistrationManagerProvider = mRegistrationManagerProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    this.mConfigurationManagerProvider = mConfigurationManagerProvider;
    this.mConversationManagerProvider = mConversationManagerProvider;
    this.mMessageDaoProvider = mMessageDaoProvider;
    this.mAttachmentDaoProvider = mAttachmentDaoProvider;
    this.applicationManagerProvider = applicationManagerProvider;
  }

  // For callers already holding dagger.internal.Provider instances; passes them through unchanged.
  public static MembersInjector<IncomingFirebaseMessagingService> create(
      Provider<IncomingMessageRepository> incomingMessageRepositoryProvider,
      Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider,
      Provider<RolesLocalDataSource> mRolesLocalDataSourceProvider,
      Provider<RegistrationManager> mRegistrationManagerProvider,
      Provider<UMSNotificationManager> mNotificationManagerProvider,
      Provider<ConfigurationManager> mConfigurationManagerProvider,
      Provider<ConversationManager> mConversationManagerProvider,
      Provider<MessageDao> mMessageDaoProvider,
      Provider<AttachmentDao> mAttachmentDaoProvider,
      Provider<ApplicationManager> applicationManagerProvider) {
    return new IncomingFirebaseMessagingService_MembersInjector(incomingMessageRepositoryProvider, firebaseTokenRepositoryProvider, mRolesLocalDataSourceProvider, mRegistrationManagerProvider, mNotificationManagerProvider, mConfigurationManagerProvider, mConversationManagerProvider, mMessageDaoProvider, mAttachmentDaoProvider, applicationManagerProvider);
  }

  public static MembersInjector<IncomingFirebaseMessagingService> create(
      javax.inject.Provider<IncomingMessageRepository> incomingMessageRepositoryProvider,
      javax.inject.Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider,
      javax.inject.Provider<RolesLocalDataSource> mRolesLocalDataSourceProvider,
      javax.inject.Provider<RegistrationManager> mRegistrationManagerProvider,
      javax.inject.Provider<UMSNotificationManager> mNotificationManagerProvider,
      javax.inject.Provider<ConfigurationManager> mConfigurationManagerProvider,
      javax.inject.Provider<ConversationManager> mConversationManagerProvider,
      javax.inject.Provider<MessageDao> mMessageDaoProvider,
      javax.inject.Provider<AttachmentDao> mAttachmentDaoProvider,
      javax.inject.Provider<ApplicationManager> applicationManagerProvider) {
    // Each javax provider is wrapped one by one with Providers.asDaggerProvider before
    // construction, so the instance only ever holds Dagger providers and behaves like one built by
    // the other overload.
    return new IncomingFirebaseMessagingService_MembersInjector(Providers.asDaggerProvider(incomingMessageRepositoryProvider), Providers.asDaggerProvider(firebaseTokenRepositoryProvider), Providers.asDaggerProvider(mRolesLocalDataSourceProvider), Providers.asDaggerProvider(mRegistrationManagerProvider), Providers.asDaggerProvider(mNotificationManagerProvider), Providers.asDaggerProvider(mConfigurationManagerProvider), Providers.asDaggerProvider(mConversationManagerProvider), Providers.asDaggerProvider(mMessageDaoProvider), Providers.asDaggerProvider(mAttachmentDaoProvider), Providers.asDaggerProvider(applicationManagerProvider));
  }

  // Resolves the providers in declaration order and assigns each result. A provider that throws
  // stops injection partway and leaves the later fields unset.
  @Override
  public void injectMembers(IncomingFirebaseMessagingService instance) {
    // The parent class's fields are filled first, through its own injector, before any field
    // declared on the subclass.
    DataFirebaseMessagingService_MembersInjector.injectIncomingMessageRepository(instance, incomingMessageRepositoryProvider.get());
    DataFirebaseMessagingService_MembersInjector.injectFirebaseTokenRepository(instance, firebaseTokenRepositoryProvider.get());
    // From here on, each value goes into a field declared on IncomingFirebaseMessagingService
    // itself.
    injectMRolesLocalDataSource(instance, mRolesLocalDataSourceProvider.get());
    injectMRegistrationManager(instance, mRegistrationManagerProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMConfigurationManager(instance, mConfigurationManagerProvider.get());
    injectMConversationManager(instance, mConversationManagerProvider.get());
    injectMMessageDao(instance, mMessageDaoProvider.get());
    injectMAttachmentDao(instance, mAttachmentDaoProvider.get());
    injectApplicationManager(instance, applicationManagerProvider.get());
  }

  // The setters write straight into the service's fields, so those fields cannot be private to the
  // service. Being public and static, each setter lets other code set one field without touching
  // the rest.
  public static void injectMRolesLocalDataSource(IncomingFirebaseMessagingService instance,
      RolesLocalDataSource mRolesLocalDataSource) {
    instance.mRolesLocalDataSource = mRolesLocalDataSource;
  }

  // Each setter assigns exactly one field and does no null check, so a null returned by a provider
  // is stored as is.
  public static void injectMRegistrationManager(IncomingFirebaseMessagingService instance,
      RegistrationManager mRegistrationManager) {
    instance.mRegistrationManager = mRegistrationManager;
  }

  public static void injectMNotificationManager(IncomingFirebaseMessagingService instance,
      UMSNotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  public static void injectMConfigurationManager(IncomingFirebaseMessagingService instance,
      ConfigurationManager mConfigurationManager) {
    instance.mConfigurationManager = mConfigurationManager;
  }

  public static void injectMConversationManager(IncomingFirebaseMessagingService instance,
      ConversationManager mConversationManager) {
    instance.mConversationManager = mConversationManager;
  }

  public static void injectMMessageDao(IncomingFirebaseMessagingService instance,
      MessageDao mMessageDao) {
    instance.mMessageDao = mMessageDao;
  }

  public static void injectMAttachmentDao(IncomingFirebaseMessagingService instance,
      AttachmentDao mAttachmentDao) {
    instance.mAttachmentDao = mAttachmentDao;
  }

  public static void injectApplicationManager(IncomingFirebaseMessagingService instance,
      ApplicationManager applicationManager) {
    // Unlike the other fields, this one has no m prefix, and the setter name follows the field
    // name. Renaming the field means renaming this method and its call in injectMembers.
    instance.applicationManager = applicationManager;
  }
}
