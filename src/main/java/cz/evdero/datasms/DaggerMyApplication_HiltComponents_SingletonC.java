/*
 * Builds and holds the app's dependency graph. A builder gathers module objects, and
 * SingletonCImpl keeps one provider per app-wide object. Nested component classes for retained
 * activity state, activities, fragments, views, ViewModels and services reach back into that
 * singleton for what they need. Each object is made on the first get() through a
 * SwitchingProvider, which maps an integer id to one constructor or module call; DoubleCheck or
 * SingleCheck wrappers then keep the first result. The application object, two Firebase messaging
 * services, ViewModels and WorkManager workers get their dependencies here. Every provider field
 * is assigned before the singleton's constructor returns, and nothing calls get() before that.
 */
package cz.evdero.datasms;

import android.app.Activity;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import cz.evdero.datasms.activities.BaseActivity;
import cz.evdero.datasms.activities.about.AboutActivity;
import cz.evdero.datasms.activities.about.AboutViewModel;
import cz.evdero.datasms.activities.about.AboutViewModel_HiltModules;
import cz.evdero.datasms.activities.about.AboutViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import cz.evdero.datasms.activities.about.AboutViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import cz.evdero.datasms.activities.attachment.AttachmentActivity;
import cz.evdero.datasms.activities.attachment.AttachmentDataCache;
import cz.evdero.datasms.activities.attachment.AttachmentViewModel;
import cz.evdero.datasms.activities.attachment.AttachmentViewModel_HiltModules;
import cz.evdero.datasms.activities.attachment.AttachmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import cz.evdero.datasms.activities.attachment.AttachmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import cz.evdero.datasms.activities.chat.ChatActivity;
import cz.evdero.datasms.activities.chat.ChatViewModel;
import cz.evdero.datasms.activities.chat.ChatViewModel_HiltModules;
import cz.evdero.datasms.activities.chat.ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import cz.evdero.datasms.activities.chat.ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import cz.evdero.datasms.activities.dashboard.DashboardActivity;
import cz.evdero.datasms.activities.dashboard.DashboardViewModel;
import cz.evdero.datasms.activities.dashboard.DashboardViewModel_HiltModules;
import cz.evdero.datasms.activities.dashboard.DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import cz.evdero.datasms.activities.dashboard.DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import cz.evdero.datasms.activities.invitation.InvitationActivity;
import cz.evdero.datasms.activities.invitation.InvitationViewModel;
import cz.evdero.datasms.activities.invitation.InvitationViewModel_HiltModules;
import cz.evdero.datasms.activities.invitation.InvitationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import cz.evdero.datasms.activities.invitation.InvitationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import cz.evdero.datasms.activities.kic.IncidentDetailActivity;
import cz.evdero.datasms.activities.kic.KICActivity;
import cz.evdero.datasms.activities.kic.KICViewModel;
import cz.evdero.datasms.activities.kic.KICViewModel_HiltModules;
import cz.evdero.datasms.activities.kic.KICViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import cz.evdero.datasms.activities.kic.KICViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import cz.evdero.datasms.activities.kic.ShiftListActivity;
import cz.evdero.datasms.activities.kic.manager.KICServiceHeaderManager;
import cz.evdero.datasms.activities.openWeb.OpenWebActivity;
import cz.evdero.datasms.activities.registration.RegistrationActivity;
import cz.evdero.datasms.activities.registration.RegistrationViewModel;
import cz.evdero.datasms.activities.registration.RegistrationViewModel_HiltModules;
import cz.evdero.datasms.activities.registration.RegistrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import cz.evdero.datasms.activities.registration.RegistrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import cz.evdero.datasms.activities.registration.fragments.CheckIdentityRegistrationFragment;
import cz.evdero.datasms.activities.registration.fragments.ConnectionSettingsRegistrationFragment;
import cz.evdero.datasms.activities.registration.fragments.FinishRegistrationFragment;
import cz.evdero.datasms.activities.registration.fragments.ProtectedSettingsRegistrationFragment;
import cz.evdero.datasms.activities.registration.fragments.WelcomeRegistrationFragment;
import cz.evdero.datasms.activities.selectcontact.SelectContactActivity;
import cz.evdero.datasms.activities.settings.SettingsActivity;
import cz.evdero.datasms.activities.settings.SettingsFragment;
import cz.evdero.datasms.activities.settings.SettingsViewModel;
import cz.evdero.datasms.activities.settings.SettingsViewModel_HiltModules;
import cz.evdero.datasms.activities.settings.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import cz.evdero.datasms.activities.settings.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import cz.evdero.datasms.activities.usecase.PhonePowerUseCase;
import cz.evdero.datasms.activities.zabbix.ZabbixActivity;
import cz.evdero.datasms.activities.zabbix.ZabbixMessageDetailActivity;
import cz.evdero.datasms.activities.zabbix.ZabbixViewModel;
import cz.evdero.datasms.activities.zabbix.ZabbixViewModel_HiltModules;
import cz.evdero.datasms.activities.zabbix.ZabbixViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import cz.evdero.datasms.activities.zabbix.ZabbixViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import cz.evdero.datasms.api.KICServiceApiFactory;
import cz.evdero.datasms.core.AppExecutors;
import cz.evdero.datasms.core.dao.AttachmentDao;
import cz.evdero.datasms.core.dao.ConversationDao;
import cz.evdero.datasms.core.dao.MessageDao;
import cz.evdero.datasms.core.dao.PhonebookContactDao;
import cz.evdero.datasms.core.data.datasource.local.AirplaneModeLocalDataSource;
import cz.evdero.datasms.core.data.datasource.remote.api.MxServiceApi;
import cz.evdero.datasms.core.database.CoreDatabase;
import cz.evdero.datasms.core.di.modules.AndroidModule;
import cz.evdero.datasms.core.di.modules.AndroidModule_BindContentResolverFactory;
import cz.evdero.datasms.core.di.modules.AndroidModule_BindSharedPreferencesFactory;
import cz.evdero.datasms.core.di.modules.DatabaseModule;
import cz.evdero.datasms.core.di.modules.DatabaseModule_ProvideAttachmentDaoFactory;
import cz.evdero.datasms.core.di.modules.DatabaseModule_ProvideConversationDaoFactory;
import cz.evdero.datasms.core.di.modules.DatabaseModule_ProvideCoreDatabaseFactory;
import cz.evdero.datasms.core.di.modules.DatabaseModule_ProvideMessageDaoFactory;
import cz.evdero.datasms.core.di.modules.DatabaseModule_ProvidePhonebookContactDaoFactory;
import cz.evdero.datasms.core.di.modules.MxServiceModule;
import cz.evdero.datasms.core.di.modules.MxServiceModule_ProvideCipherManagerFactory;
import cz.evdero.datasms.core.di.modules.MxServiceModule_ProvideMxServiceApiManagerFactory;
import cz.evdero.datasms.core.di.modules.MxServiceModule_ProvideMxServiceManagerFactory;
import cz.evdero.datasms.core.di.modules.MxServiceModule_ProvidePayloadManagerFactory;
import cz.evdero.datasms.core.di.modules.MxServiceModule_ProvideRetrofitFactory;
import cz.evdero.datasms.core.di.modules.SmsManagerModule;
import cz.evdero.datasms.core.di.modules.SmsManagerModule_ProvideSmsManagerFactory;
import cz.evdero.datasms.core.di.modules.UISettingsModule;
import cz.evdero.datasms.core.di.modules.UISettingsModule_ProvideUiSettingsFactory;
import cz.evdero.datasms.core.log.FileLogTree;
import cz.evdero.datasms.core.managers.ApplicationManagerImpl;
import cz.evdero.datasms.core.managers.CipherManager;
import cz.evdero.datasms.core.managers.CipherManagerImpl;
import cz.evdero.datasms.core.managers.ConversationManagerImpl;
import cz.evdero.datasms.core.managers.MobileContactManagerImpl;
import cz.evdero.datasms.core.managers.MxServiceManager;
import cz.evdero.datasms.core.managers.MxServiceManagerImpl;
import cz.evdero.datasms.core.managers.PayloadManager;
import cz.evdero.datasms.core.managers.PayloadManagerImpl;
import cz.evdero.datasms.core.managers.PhonebookContactManagerImpl;
import cz.evdero.datasms.core.managers.RegistrationFacade;
import cz.evdero.datasms.core.managers.RegistrationManagerImpl;
import cz.evdero.datasms.core.managers.RolesLocalDataSource;
import cz.evdero.datasms.core.managers.SettingsManagerImpl;
import cz.evdero.datasms.core.managers.SimManagerImpl;
import cz.evdero.datasms.core.managers.SmsManager;
import cz.evdero.datasms.core.managers.UMSNotificationManagerImpl;
import cz.evdero.datasms.core.serializer.MxMessageJsonSerializer;
import cz.evdero.datasms.core.serializer.PayloadJsonSerializer;
import cz.evdero.datasms.core.tools.UISettings;
import cz.evdero.datasms.core.viewmodel.CoreContactViewModel;
import cz.evdero.datasms.core.viewmodel.CoreContactViewModel_HiltModules;
import cz.evdero.datasms.core.viewmodel.CoreContactViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import cz.evdero.datasms.core.viewmodel.CoreContactViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import cz.evdero.datasms.core.viewmodel.CoreDataSMSViewModel;
import cz.evdero.datasms.core.viewmodel.CoreDataSMSViewModel_HiltModules;
import cz.evdero.datasms.core.viewmodel.CoreDataSMSViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import cz.evdero.datasms.core.viewmodel.CoreDataSMSViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import cz.evdero.datasms.core.viewmodel.CoreMessageViewModel;
import cz.evdero.datasms.core.viewmodel.CoreMessageViewModel_HiltModules;
import cz.evdero.datasms.core.viewmodel.CoreMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import cz.evdero.datasms.core.viewmodel.CoreMessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import cz.evdero.datasms.core.viewmodel.CoreRegistrationViewModel;
import cz.evdero.datasms.core.viewmodel.CoreRegistrationViewModel_HiltModules;
import cz.evdero.datasms.core.viewmodel.CoreRegistrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import cz.evdero.datasms.core.viewmodel.CoreRegistrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import cz.evdero.datasms.core.worker.CreateConversationWorker;
import cz.evdero.datasms.core.worker.CreateConversationWorker_AssistedFactory;
import cz.evdero.datasms.core.worker.DeleteConversationWorker;
import cz.evdero.datasms.core.worker.DeleteConversationWorker_AssistedFactory;
import cz.evdero.datasms.core.worker.DeleteMessageWorker;
import cz.evdero.datasms.core.worker.DeleteMessageWorker_AssistedFactory;
import cz.evdero.datasms.core.worker.DeliverIncomingMessageWorker;
import cz.evdero.datasms.core.worker.DeliverIncomingMessageWorker_AssistedFactory;
import cz.evdero.datasms.core.worker.NotRegisteredMessageWorker;
import cz.evdero.datasms.core.worker.NotRegisteredMessageWorker_AssistedFactory;
import cz.evdero.datasms.core.worker.PhonebookSyncWorker;
import cz.evdero.datasms.core.worker.PhonebookSyncWorker_AssistedFactory;
import cz.evdero.datasms.core.worker.SaveAttachmentsWorker;
import cz.evdero.datasms.core.worker.SaveAttachmentsWorker_AssistedFactory;
import cz.evdero.datasms.core.worker.SaveOutgoingMessageWorker;
import cz.evdero.datasms.core.worker.SaveOutgoingMessageWorker_AssistedFactory;
import cz.evdero.datasms.core.worker.SendMessageWorker;
import cz.evdero.datasms.core.worker.SendMessageWorker_AssistedFactory;
import cz.evdero.datasms.core.worker.SetMessagesReadWorker;
import cz.evdero.datasms.core.worker.SetMessagesReadWorker_AssistedFactory;
import cz.evdero.datasms.data.cipher.CommunicationCipher;
import cz.evdero.datasms.data.cipher.RegistrationCipher;
import cz.evdero.datasms.data.datasource.FirebaseTokenLocalDataSource;
import cz.evdero.datasms.data.datasource.LineIdLocalDataSource;
import cz.evdero.datasms.data.datasource.MxServiceRemoteDataSource;
import cz.evdero.datasms.data.datasource.RegistrationLocalDataSource;
import cz.evdero.datasms.data.datasource.RegistrationNumberLocalDataSource;
import cz.evdero.datasms.data.datasource.SimpleLocalDataSource;
import cz.evdero.datasms.data.datasource.UrlLocalDataSource;
import cz.evdero.datasms.data.di.DataModule;
import cz.evdero.datasms.data.di.DataModule_ProvideConfigurationDataFactory;
import cz.evdero.datasms.data.di.DataModule_ProvideConfigurationFactoryFactory;
import cz.evdero.datasms.data.di.DataModule_ProvideMxServiceApiFactory;
import cz.evdero.datasms.data.di.DataModule_ProvideMxServiceJsonFactory;
import cz.evdero.datasms.data.di.DataModule_ProvideRetrofitFactory;
import cz.evdero.datasms.data.di.DataModule_ProvideWorkDispatcherFactory;
import cz.evdero.datasms.data.model.ConfigurationData;
import cz.evdero.datasms.data.model.ConfigurationFactory;
import cz.evdero.datasms.data.parser.IncomingMessageParser;
import cz.evdero.datasms.data.repository.FirebaseTokenRepository;
import cz.evdero.datasms.data.repository.IncomingMessageRepository;
import cz.evdero.datasms.data.repository.OutgoingMessageRepository;
import cz.evdero.datasms.data.service.DataFirebaseMessagingService;
import cz.evdero.datasms.data.service.DataFirebaseMessagingService_MembersInjector;
import cz.evdero.datasms.managers.ConfigurationManager;
import cz.evdero.datasms.service.IncomingFirebaseMessagingService;
import cz.evdero.datasms.service.IncomingFirebaseMessagingService_MembersInjector;
import cz.evdero.datasms.zabbix.api.ZabbixServiceApi;
import cz.evdero.datasms.zabbix.dao.ZabbixMessageDao;
import cz.evdero.datasms.zabbix.database.ZabbixDatabase;
import cz.evdero.datasms.zabbix.di.ZabbixDatabaseModule;
import cz.evdero.datasms.zabbix.di.ZabbixDatabaseModule_ProvideZabbixDatabaseFactory;
import cz.evdero.datasms.zabbix.di.ZabbixDatabaseModule_ProvideZabbixMessageDaoFactory;
import cz.evdero.datasms.zabbix.di.ZabbixServiceModule;
import cz.evdero.datasms.zabbix.di.ZabbixServiceModule_ProvideZabbixServiceApiFactory;
import cz.evdero.datasms.zabbix.manager.ZabbixMessageManager;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import retrofit2.Retrofit;

/**
 * Entry point to the graph. The private constructor means no instance of this outer class ever
 * exists, so builder() is the only way to reach the component classes nested below.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {
  private DaggerMyApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on each call, and builders share nothing. Two build() calls therefore
   * give two separate graphs, each with its own database, SharedPreferences and manager instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the nine modules the singleton graph calls into. Only the application context module
   * has to be supplied; build() creates any other module that was left unset with its no-argument
   * constructor.
   */
  public static final class Builder {
    /**
     * The one module with no default. build() fails through checkBuilderRequirement if this was
     * never set, because almost every case in the singleton SwitchingProvider asks this module for
     * the application Context.
     */
    private ApplicationContextModule applicationContextModule;

    private AndroidModule androidModule;

    private DataModule dataModule;

    private DatabaseModule databaseModule;

    private MxServiceModule mxServiceModule;

    private SmsManagerModule smsManagerModule;

    private UISettingsModule uISettingsModule;

    private ZabbixDatabaseModule zabbixDatabaseModule;

    private ZabbixServiceModule zabbixServiceModule;

    private Builder() {
    }

    /**
     * Each module setter runs checkNotNull before storing, so a null argument fails at the setter
     * call rather than later in build(). Calling the same setter twice keeps the last module
     * passed, and returning this lets calls be chained.
     */
    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder mxServiceModule(MxServiceModule mxServiceModule) {
      this.mxServiceModule = Preconditions.checkNotNull(mxServiceModule);
      return this;
    }

    public Builder smsManagerModule(SmsManagerModule smsManagerModule) {
      this.smsManagerModule = Preconditions.checkNotNull(smsManagerModule);
      return this;
    }

    public Builder uISettingsModule(UISettingsModule uISettingsModule) {
      this.uISettingsModule = Preconditions.checkNotNull(uISettingsModule);
      return this;
    }

    public Builder zabbixDatabaseModule(ZabbixDatabaseModule zabbixDatabaseModule) {
      this.zabbixDatabaseModule = Preconditions.checkNotNull(zabbixDatabaseModule);
      return this;
    }

    public Builder zabbixServiceModule(ZabbixServiceModule zabbixServiceModule) {
      this.zabbixServiceModule = Preconditions.checkNotNull(zabbixServiceModule);
      return this;
    }

    /**
     * Creates the singleton component. With builder().applicationContextModule(m).build(), the
     * other eight modules are each created fresh here and the context module m is checked for
     * presence. The nine modules are then handed to SingletonCImpl, whose constructor sets up
     * every provider without building any graph object.
     */
    public MyApplication_HiltComponents.SingletonC build() {
      if (androidModule == null) {
        this.androidModule = new AndroidModule();
      }
      // Placed between the default assignments, but there is no ordering effect: the defaults only
      // fill empty fields and have no side effects, so a missing context module fails the same way
      // whichever default ran first.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (mxServiceModule == null) {
        this.mxServiceModule = new MxServiceModule();
      }
      if (smsManagerModule == null) {
        this.smsManagerModule = new SmsManagerModule();
      }
      if (uISettingsModule == null) {
        this.uISettingsModule = new UISettingsModule();
      }
      if (zabbixDatabaseModule == null) {
        this.zabbixDatabaseModule = new ZabbixDatabaseModule();
      }
      if (zabbixServiceModule == null) {
        this.zabbixServiceModule = new ZabbixServiceModule();
      }
      // The constructor takes the modules positionally in this order. Every parameter has a
      // different type, so an argument passed in the wrong slot fails to compile rather than
      // wiring the wrong module.
      return new SingletonCImpl(androidModule, applicationContextModule, dataModule, databaseModule, mxServiceModule, smsManagerModule, uISettingsModule, zabbixDatabaseModule, zabbixServiceModule);
    }
  }

  /**
   * The app-wide component. Module fields are kept so that SwitchingProvider cases and the DAO and
   * interface accessors can call module methods long after construction. The provider fields are
   * filled once by the three initialize methods and never reassigned.
   */
  private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
    private final AndroidModule androidModule;

    private final ApplicationContextModule applicationContextModule;

    private final DataModule dataModule;

    private final UISettingsModule uISettingsModule;

    private final DatabaseModule databaseModule;

    private final MxServiceModule mxServiceModule;

    private final ZabbixDatabaseModule zabbixDatabaseModule;

    private final ZabbixServiceModule zabbixServiceModule;

    private final SmsManagerModule smsManagerModule;

    /**
     * Self reference handed to every SwitchingProvider and child builder. Field initializers run
     * before the constructor body, so this is already set when initialize creates providers that
     * capture it.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Retrofit built by MxServiceModule from the URL source, UI settings and payload serializer
     * (id 17). It backs the core MxServiceApi behind provideMxServiceApiManagerProvider.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * A second, separate Retrofit built by DataModule from a JSON instance, ConfigurationData and
     * the URL source (id 41). It backs the data-layer MxServiceApi, so the two API types never
     * share a Retrofit object.
     */
    private Provider<Retrofit> provideRetrofitProvider2;

    private Provider<UrlLocalDataSource> urlLocalDataSourceProvider;

    private Provider<SharedPreferences> bindSharedPreferencesProvider;

    private Provider<UISettings> provideUiSettingsProvider;

    private Provider<FileLogTree> fileLogTreeProvider;

    private Provider<ZabbixDatabase> provideZabbixDatabaseProvider;

    private Provider<AppExecutors> appExecutorsProvider;

    private Provider<ConfigurationManager> configurationManagerProvider;

    private Provider<ZabbixServiceApi> provideZabbixServiceApiProvider;

    private Provider<ZabbixMessageManager> zabbixMessageManagerProvider;

    private Provider<MxServiceApi> provideMxServiceApiManagerProvider;

    private Provider<LineIdLocalDataSource> lineIdLocalDataSourceProvider;

    private Provider<FirebaseTokenLocalDataSource> firebaseTokenLocalDataSourceProvider;

    private Provider<ContentResolver> bindContentResolverProvider;

    private Provider<MxMessageJsonSerializer> mxMessageJsonSerializerProvider;

    private Provider<RegistrationNumberLocalDataSource> registrationNumberLocalDataSourceProvider;

    private Provider<CommunicationCipher> communicationCipherProvider;

    private Provider<CipherManagerImpl> cipherManagerImplProvider;

    private Provider<PayloadJsonSerializer> payloadJsonSerializerProvider;

    private Provider<PayloadManagerImpl> payloadManagerImplProvider;

    private Provider<MxServiceManagerImpl> mxServiceManagerImplProvider;

    private Provider<SimManagerImpl> simManagerImplProvider;

    private Provider<AirplaneModeLocalDataSource> airplaneModeLocalDataSourceProvider;

    private Provider<SimpleLocalDataSource> simpleLocalDataSourceProvider;

    private Provider<ApplicationManagerImpl> applicationManagerImplProvider;

    private Provider<MxServiceRemoteDataSource> mxServiceRemoteDataSourceProvider;

    private Provider<UMSNotificationManagerImpl> uMSNotificationManagerImplProvider;

    private Provider<RegistrationCipher> registrationCipherProvider;

    private Provider<RegistrationLocalDataSource> registrationLocalDataSourceProvider;

    private Provider<RegistrationManagerImpl> registrationManagerImplProvider;

    private Provider<RolesLocalDataSource> rolesLocalDataSourceProvider;

    private Provider<MobileContactManagerImpl> mobileContactManagerImplProvider;

    private Provider<PhonebookContactManagerImpl> phonebookContactManagerImplProvider;

    private Provider<ConfigurationData> provideConfigurationDataProvider;

    private Provider<ConfigurationFactory> provideConfigurationFactoryProvider;

    private Provider<CoreDatabase> provideCoreDatabaseProvider;

    private Provider<SettingsManagerImpl> settingsManagerImplProvider;

    private Provider<ConversationManagerImpl> conversationManagerImplProvider;

    private Provider<KICServiceHeaderManager> kICServiceHeaderManagerProvider;

    private Provider<AttachmentDataCache> attachmentDataCacheProvider;

    private Provider<KICServiceApiFactory> kICServiceApiFactoryProvider;

    private Provider<PhonePowerUseCase> phonePowerUseCaseProvider;

    private Provider<cz.evdero.datasms.data.api.MxServiceApi> provideMxServiceApiProvider;

    private Provider<SmsManager> provideSmsManagerProvider;

    private Provider<OutgoingMessageRepository> outgoingMessageRepositoryProvider;

    private Provider<RegistrationFacade> registrationFacadeProvider;

    private Provider<IncomingMessageParser> incomingMessageParserProvider;

    private Provider<IncomingMessageRepository> incomingMessageRepositoryProvider;

    private Provider<FirebaseTokenRepository> firebaseTokenRepositoryProvider;

    /**
     * Worker factory providers use SingleCheck instead of DoubleCheck: the first factory is kept,
     * without locking. Each factory only captures singletonCImpl and reads its dependencies when
     * create() runs, so an extra factory built under a race behaves the same as the kept one.
     */
    private Provider<CreateConversationWorker_AssistedFactory> createConversationWorker_AssistedFactoryProvider;

    private Provider<DeleteConversationWorker_AssistedFactory> deleteConversationWorker_AssistedFactoryProvider;

    private Provider<DeleteMessageWorker_AssistedFactory> deleteMessageWorker_AssistedFactoryProvider;

    private Provider<DeliverIncomingMessageWorker_AssistedFactory> deliverIncomingMessageWorker_AssistedFactoryProvider;

    private Provider<NotRegisteredMessageWorker_AssistedFactory> notRegisteredMessageWorker_AssistedFactoryProvider;

    private Provider<PhonebookSyncWorker_AssistedFactory> phonebookSyncWorker_AssistedFactoryProvider;

    private Provider<SaveAttachmentsWorker_AssistedFactory> saveAttachmentsWorker_AssistedFactoryProvider;

    private Provider<SaveOutgoingMessageWorker_AssistedFactory> saveOutgoingMessageWorker_AssistedFactoryProvider;

    private Provider<SendMessageWorker_AssistedFactory> sendMessageWorker_AssistedFactoryProvider;

    private Provider<SetMessagesReadWorker_AssistedFactory> setMessagesReadWorker_AssistedFactoryProvider;

    /**
     * Stores the modules first, then runs the three initialize methods. The SwitchingProviders
     * read modules and provider fields through singletonCImpl only when get() is called, and no
     * get() happens during construction, so every field is non-null before any object is built.
     */
    private SingletonCImpl(AndroidModule androidModuleParam,
        ApplicationContextModule applicationContextModuleParam, DataModule dataModuleParam,
        DatabaseModule databaseModuleParam, MxServiceModule mxServiceModuleParam,
        SmsManagerModule smsManagerModuleParam, UISettingsModule uISettingsModuleParam,
        ZabbixDatabaseModule zabbixDatabaseModuleParam,
        ZabbixServiceModule zabbixServiceModuleParam) {
      this.androidModule = androidModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.dataModule = dataModuleParam;
      this.uISettingsModule = uISettingsModuleParam;
      this.databaseModule = databaseModuleParam;
      this.mxServiceModule = mxServiceModuleParam;
      this.zabbixDatabaseModule = zabbixDatabaseModuleParam;
      this.zabbixServiceModule = zabbixServiceModuleParam;
      this.smsManagerModule = smsManagerModuleParam;
      initialize(androidModuleParam, applicationContextModuleParam, dataModuleParam, databaseModuleParam, mxServiceModuleParam, smsManagerModuleParam, uISettingsModuleParam, zabbixDatabaseModuleParam, zabbixServiceModuleParam);
      initialize2(androidModuleParam, applicationContextModuleParam, dataModuleParam, databaseModuleParam, mxServiceModuleParam, smsManagerModuleParam, uISettingsModuleParam, zabbixDatabaseModuleParam, zabbixServiceModuleParam);
      initialize3(androidModuleParam, applicationContextModuleParam, dataModuleParam, databaseModuleParam, mxServiceModuleParam, smsManagerModuleParam, uISettingsModuleParam, zabbixDatabaseModuleParam, zabbixServiceModuleParam);

    }

    /**
     * DAO accessors are not cached. Each call asks DatabaseModule for a DAO from the one cached
     * CoreDatabase, and the first call anywhere builds that database through id 3. Every injection
     * or worker creation that uses a DAO goes through one of these methods.
     */
    private ConversationDao conversationDao() {
      return DatabaseModule_ProvideConversationDaoFactory.provideConversationDao(databaseModule, provideCoreDatabaseProvider.get());
    }

    private MessageDao messageDao() {
      return DatabaseModule_ProvideMessageDaoFactory.provideMessageDao(databaseModule, provideCoreDatabaseProvider.get());
    }

    private AttachmentDao attachmentDao() {
      return DatabaseModule_ProvideAttachmentDaoFactory.provideAttachmentDao(databaseModule, provideCoreDatabaseProvider.get());
    }

    private PhonebookContactDao phonebookContactDao() {
      return DatabaseModule_ProvidePhonebookContactDaoFactory.providePhonebookContactDao(databaseModule, provideCoreDatabaseProvider.get());
    }

    /**
     * Exposes the cached CipherManagerImpl as the CipherManager interface by passing it through
     * the MxServiceModule method on each call. PayloadManager and MxServiceManager below do the
     * same for their implementations, so callers of the interface and of the impl provider get
     * whatever that module method returns for the one shared impl.
     */
    private CipherManager cipherManager() {
      return MxServiceModule_ProvideCipherManagerFactory.provideCipherManager(mxServiceModule, cipherManagerImplProvider.get());
    }

    private PayloadManager payloadManager() {
      return MxServiceModule_ProvidePayloadManagerFactory.providePayloadManager(mxServiceModule, payloadManagerImplProvider.get());
    }

    private MxServiceManager mxServiceManager() {
      return MxServiceModule_ProvideMxServiceManagerFactory.provideMxServiceManager(mxServiceModule, mxServiceManagerImplProvider.get());
    }

    /**
     * Called when MyApplication is injected; the work happens in injectMyApplication2.
     */
    @Override
    public void injectMyApplication(MyApplication myApplication) {
      injectMyApplication2(myApplication);
    }

    /**
     * Returns an empty set, so this component contributes no value for that flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call gives a new builder tied to this singleton; every retained component built from it
     * reaches the same app-wide providers.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each call gives a new ServiceCBuilder. A service injected through it shares every
     * singleton-scoped object with the rest of the app.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Maps fully qualified worker class names to their factory providers, ten entries in all. A
     * worker class missing from this map, or listed under a string that does not match its class
     * name exactly, has no factory here. The raw javax.inject.Provider casts let providers of
     * different factory types go into one map.
     */
    private Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>builderWithExpectedSize(10).put("cz.evdero.datasms.core.worker.CreateConversationWorker", ((javax.inject.Provider) createConversationWorker_AssistedFactoryProvider)).put("cz.evdero.datasms.core.worker.DeleteConversationWorker", ((javax.inject.Provider) deleteConversationWorker_AssistedFactoryProvider)).put("cz.evdero.datasms.core.worker.DeleteMessageWorker", ((javax.inject.Provider) deleteMessageWorker_AssistedFactoryProvider)).put("cz.evdero.datasms.core.worker.DeliverIncomingMessageWorker", ((javax.inject.Provider) deliverIncomingMessageWorker_AssistedFactoryProvider)).put("cz.evdero.datasms.core.worker.NotRegisteredMessageWorker", ((javax.inject.Provider) notRegisteredMessageWorker_AssistedFactoryProvider)).put("cz.evdero.datasms.core.worker.PhonebookSyncWorker", ((javax.inject.Provider) phonebookSyncWorker_AssistedFactoryProvider)).put("cz.evdero.datasms.core.worker.SaveAttachmentsWorker", ((javax.inject.Provider) saveAttachmentsWorker_AssistedFactoryProvider)).put("cz.evdero.datasms.core.worker.SaveOutgoingMessageWorker", ((javax.inject.Provider) saveOutgoingMessageWorker_AssistedFactoryProvider)).put("cz.evdero.datasms.core.worker.SendMessageWorker", ((javax.inject.Provider) sendMessageWorker_AssistedFactoryProvider)).put("cz.evdero.datasms.core.worker.SetMessagesReadWorker", ((javax.inject.Provider) setMessagesReadWorker_AssistedFactoryProvider)).build();
    }

    /**
     * Builds a new map and a new HiltWorkerFactory on every call. Its only caller in this
     * component is injectMyApplication2, so the application gets one factory per injection, and
     * WorkManager uses it to look workers up by class name.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Sets the three application fields in order. Calling zabbixMessageManagerProvider.get() here
     * builds ZabbixMessageManager at injection time, and with it ApplicationManagerImpl,
     * SimManagerImpl, AirplaneModeLocalDataSource, ContentResolver, UISettings,
     * SimpleLocalDataSource, SharedPreferences, ZabbixDatabase and AppExecutors. ZabbixServiceApi
     * and ConfigurationManager wait behind a Lazy.
     */
    private MyApplication injectMyApplication2(MyApplication instance) {
      MyApplication_MembersInjector.injectMWorkerFactory(instance, hiltWorkerFactory());
      MyApplication_MembersInjector.injectMFileLogTree(instance, fileLogTreeProvider.get());
      MyApplication_MembersInjector.injectMMessageManager(instance, zabbixMessageManagerProvider.get());
      return instance;
    }

    /**
     * Not cached: each call asks ZabbixDatabaseModule for a DAO from the single ZabbixDatabase.
     * The only caller shown is case 45, which runs once because ZabbixMessageManager is cached.
     */
    private ZabbixMessageDao zabbixMessageDao() {
      return ZabbixDatabaseModule_ProvideZabbixMessageDaoFactory.provideZabbixMessageDao(zabbixDatabaseModule, provideZabbixDatabaseProvider.get());
    }

    /**
     * The first of three setup methods the constructor runs. DoubleCheck.provider keeps the first
     * result and is safe across threads, so each wrapped object is built once per singleton
     * component. Assignment order here does not follow the ids and need not follow dependency
     * order, because no get() runs until construction ends.
     */
    private void initialize(final AndroidModule androidModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final DataModule dataModuleParam, final DatabaseModule databaseModuleParam,
        final MxServiceModule mxServiceModuleParam, final SmsManagerModule smsManagerModuleParam,
        final UISettingsModule uISettingsModuleParam,
        final ZabbixDatabaseModule zabbixDatabaseModuleParam,
        final ZabbixServiceModule zabbixServiceModuleParam) {
      this.provideUiSettingsProvider = DoubleCheck.provider(new SwitchingProvider<UISettings>(singletonCImpl, 2));
      this.bindSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 5));
      this.simpleLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<SimpleLocalDataSource>(singletonCImpl, 4));
      this.provideCoreDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<CoreDatabase>(singletonCImpl, 3));
      this.phonebookContactManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<PhonebookContactManagerImpl>(singletonCImpl, 7));
      this.mobileContactManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<MobileContactManagerImpl>(singletonCImpl, 6));
      this.provideConfigurationFactoryProvider = DoubleCheck.provider(new SwitchingProvider<ConfigurationFactory>(singletonCImpl, 10));
      this.provideConfigurationDataProvider = DoubleCheck.provider(new SwitchingProvider<ConfigurationData>(singletonCImpl, 9));
      this.urlLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<UrlLocalDataSource>(singletonCImpl, 8));
      this.settingsManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<SettingsManagerImpl>(singletonCImpl, 11));
      this.conversationManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<ConversationManagerImpl>(singletonCImpl, 1));
      // Worker factories get SingleCheck and the other app-wide objects get DoubleCheck. Ids 0, 12
      // and 13 are the factories for the create-conversation, delete-conversation and
      // delete-message workers.
      this.createConversationWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<CreateConversationWorker_AssistedFactory>(singletonCImpl, 0));
      this.deleteConversationWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<DeleteConversationWorker_AssistedFactory>(singletonCImpl, 12));
      this.deleteMessageWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<DeleteMessageWorker_AssistedFactory>(singletonCImpl, 13));
      this.payloadJsonSerializerProvider = DoubleCheck.provider(new SwitchingProvider<PayloadJsonSerializer>(singletonCImpl, 18));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 17));
      // Left unwrapped on purpose in this wiring: a new core MxServiceApi comes from the module on
      // every get(), backed by the cached Retrofit at id 17.
      this.provideMxServiceApiManagerProvider = new SwitchingProvider<>(singletonCImpl, 16);
      this.lineIdLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<LineIdLocalDataSource>(singletonCImpl, 19));
      this.firebaseTokenLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseTokenLocalDataSource>(singletonCImpl, 20));
      this.cipherManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<CipherManagerImpl>(singletonCImpl, 22));
      this.mxMessageJsonSerializerProvider = DoubleCheck.provider(new SwitchingProvider<MxMessageJsonSerializer>(singletonCImpl, 23));
      this.registrationNumberLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationNumberLocalDataSource>(singletonCImpl, 24));
      this.communicationCipherProvider = DoubleCheck.provider(new SwitchingProvider<CommunicationCipher>(singletonCImpl, 25));
      // PayloadManagerImpl depends on CipherManagerImpl, MxMessageJsonSerializer,
      // RegistrationNumberLocalDataSource and CommunicationCipher. Those are assigned just above,
      // but only for readability, since every provider reads the fields lazily.
      this.payloadManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<PayloadManagerImpl>(singletonCImpl, 21));
      this.mxServiceManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<MxServiceManagerImpl>(singletonCImpl, 15));
    }

    /**
     * Continues provider setup. The constructor always runs it after initialize and before
     * initialize3, and none of the three calls get(), so a dependency may sit in a later method.
     */
    private void initialize2(final AndroidModule androidModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final DataModule dataModuleParam, final DatabaseModule databaseModuleParam,
        final MxServiceModule mxServiceModuleParam, final SmsManagerModule smsManagerModuleParam,
        final UISettingsModule uISettingsModuleParam,
        final ZabbixDatabaseModule zabbixDatabaseModuleParam,
        final ZabbixServiceModule zabbixServiceModuleParam) {
      this.bindContentResolverProvider = DoubleCheck.provider(new SwitchingProvider<ContentResolver>(singletonCImpl, 29));
      this.airplaneModeLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AirplaneModeLocalDataSource>(singletonCImpl, 28));
      this.simManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<SimManagerImpl>(singletonCImpl, 27));
      this.applicationManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationManagerImpl>(singletonCImpl, 26));
      this.uMSNotificationManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<UMSNotificationManagerImpl>(singletonCImpl, 30));
      this.deliverIncomingMessageWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<DeliverIncomingMessageWorker_AssistedFactory>(singletonCImpl, 14));
      this.registrationManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationManagerImpl>(singletonCImpl, 32));
      this.notRegisteredMessageWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<NotRegisteredMessageWorker_AssistedFactory>(singletonCImpl, 31));
      this.phonebookSyncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<PhonebookSyncWorker_AssistedFactory>(singletonCImpl, 33));
      this.saveAttachmentsWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SaveAttachmentsWorker_AssistedFactory>(singletonCImpl, 34));
      this.saveOutgoingMessageWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SaveOutgoingMessageWorker_AssistedFactory>(singletonCImpl, 35));
      this.rolesLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RolesLocalDataSource>(singletonCImpl, 37));
      this.sendMessageWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SendMessageWorker_AssistedFactory>(singletonCImpl, 36));
      this.provideRetrofitProvider2 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 41));
      this.provideMxServiceApiProvider = new SwitchingProvider<>(singletonCImpl, 40);
      this.registrationCipherProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationCipher>(singletonCImpl, 42));
      this.registrationLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationLocalDataSource>(singletonCImpl, 43));
      this.mxServiceRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<MxServiceRemoteDataSource>(singletonCImpl, 39));
      this.setMessagesReadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SetMessagesReadWorker_AssistedFactory>(singletonCImpl, 38));
      this.fileLogTreeProvider = DoubleCheck.provider(new SwitchingProvider<FileLogTree>(singletonCImpl, 44));
      this.provideZabbixDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ZabbixDatabase>(singletonCImpl, 46));
      this.appExecutorsProvider = DoubleCheck.provider(new SwitchingProvider<AppExecutors>(singletonCImpl, 47));
      this.configurationManagerProvider = DoubleCheck.provider(new SwitchingProvider<ConfigurationManager>(singletonCImpl, 49));
      this.provideZabbixServiceApiProvider = DoubleCheck.provider(new SwitchingProvider<ZabbixServiceApi>(singletonCImpl, 48));
      // ZabbixMessageManager (id 45) is cached. Its ZabbixServiceApi dependency (id 48) is also
      // cached, and case 45 reaches it only through DoubleCheck.lazy.
      this.zabbixMessageManagerProvider = DoubleCheck.provider(new SwitchingProvider<ZabbixMessageManager>(singletonCImpl, 45));
    }

    /**
     * Last setup step: KIC helpers, the attachment cache, the phone power use case, SMS and
     * registration objects, and the incoming and outgoing message and token repositories.
     */
    private void initialize3(final AndroidModule androidModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final DataModule dataModuleParam, final DatabaseModule databaseModuleParam,
        final MxServiceModule mxServiceModuleParam, final SmsManagerModule smsManagerModuleParam,
        final UISettingsModule uISettingsModuleParam,
        final ZabbixDatabaseModule zabbixDatabaseModuleParam,
        final ZabbixServiceModule zabbixServiceModuleParam) {
      this.attachmentDataCacheProvider = DoubleCheck.provider(new SwitchingProvider<AttachmentDataCache>(singletonCImpl, 50));
      this.kICServiceHeaderManagerProvider = DoubleCheck.provider(new SwitchingProvider<KICServiceHeaderManager>(singletonCImpl, 52));
      this.kICServiceApiFactoryProvider = DoubleCheck.provider(new SwitchingProvider<KICServiceApiFactory>(singletonCImpl, 51));
      this.phonePowerUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<PhonePowerUseCase>(singletonCImpl, 53));
      this.provideSmsManagerProvider = DoubleCheck.provider(new SwitchingProvider<SmsManager>(singletonCImpl, 55));
      this.outgoingMessageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OutgoingMessageRepository>(singletonCImpl, 56));
      this.registrationFacadeProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationFacade>(singletonCImpl, 54));
      this.incomingMessageParserProvider = DoubleCheck.provider(new SwitchingProvider<IncomingMessageParser>(singletonCImpl, 58));
      this.incomingMessageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IncomingMessageRepository>(singletonCImpl, 57));
      this.firebaseTokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseTokenRepository>(singletonCImpl, 59));
    }

    /**
     * One component per ViewModel creation request. ViewModelCBuilder.build() makes a new instance
     * with its own SavedStateHandle. The ViewModel providers are not cached, so each get() builds
     * a new ViewModel, while everything they depend on comes from the shared singleton.
     */
    private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
      private final ViewModelCImpl viewModelCImpl = this;

      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Read only by case 10, which hands it to RegistrationViewModel. The other twelve ViewModels
       * take no SavedStateHandle.
       */
      private final SavedStateHandle savedStateHandle;

      private Provider<AboutViewModel> aboutViewModelProvider;

      private Provider<AttachmentViewModel> attachmentViewModelProvider;

      private Provider<ChatViewModel> chatViewModelProvider;

      private Provider<CoreContactViewModel> coreContactViewModelProvider;

      private Provider<CoreDataSMSViewModel> coreDataSMSViewModelProvider;

      private Provider<CoreMessageViewModel> coreMessageViewModelProvider;

      private Provider<CoreRegistrationViewModel> coreRegistrationViewModelProvider;

      private Provider<DashboardViewModel> dashboardViewModelProvider;

      private Provider<InvitationViewModel> invitationViewModelProvider;

      private Provider<KICViewModel> kICViewModelProvider;

      private Provider<RegistrationViewModel> registrationViewModelProvider;

      private Provider<SettingsViewModel> settingsViewModelProvider;

      private Provider<ZabbixViewModel> zabbixViewModelProvider;

      private ViewModelCImpl(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
          ViewModelLifecycle viewModelLifecycleParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.savedStateHandle = savedStateHandleParam;
        initialize(savedStateHandleParam, viewModelLifecycleParam);

      }

      /**
       * Ids 0 to 12 here must match the cases in the nested SwitchingProvider: id 10 builds
       * RegistrationViewModel and id 12 builds ZabbixViewModel. A mismatched id would build the
       * wrong type behind an unchecked cast.
       */
      private void initialize(final SavedStateHandle savedStateHandleParam,
          final ViewModelLifecycle viewModelLifecycleParam) {
        this.aboutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
        this.attachmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
        this.chatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
        this.coreContactViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
        this.coreDataSMSViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
        this.coreMessageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
        this.coreRegistrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
        this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
        this.invitationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
        this.kICViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
        this.registrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
        this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
        this.zabbixViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      }

      @Override
      public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(13).put(AboutViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) aboutViewModelProvider)).put(AttachmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) attachmentViewModelProvider)).put(ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) chatViewModelProvider)).put(CoreContactViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) coreContactViewModelProvider)).put(CoreDataSMSViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) coreDataSMSViewModelProvider)).put(CoreMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) coreMessageViewModelProvider)).put(CoreRegistrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) coreRegistrationViewModelProvider)).put(DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) dashboardViewModelProvider)).put(InvitationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) invitationViewModelProvider)).put(KICViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) kICViewModelProvider)).put(RegistrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) registrationViewModelProvider)).put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingsViewModelProvider)).put(ZabbixViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) zabbixViewModelProvider)).build());
      }

      @Override
      public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.<Class<?>, Object>of();
      }

      /**
       * Builds a ViewModel by id. It keeps references to the singleton, retained and ViewModel
       * components so each case can pull dependencies from the right scope. Nothing here is
       * cached, so two get() calls give two ViewModels.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl;

        private final int id;

        SwitchingProvider(SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
        }

        @Override
        public T get() {
          // Dispatches on the id fixed at construction. Each case gets its arguments from
          // singleton providers at call time, so a singleton dependency is built the first time
          // any ViewModel needs it.
          switch (id) {
            case 0: // cz.evdero.datasms.activities.about.AboutViewModel 
            // Receives the same cached FileLogTree that injectMyApplication2 places in the
            // application.
            return (T) new AboutViewModel(singletonCImpl.fileLogTreeProvider.get());

            case 1: // cz.evdero.datasms.activities.attachment.AttachmentViewModel 
            // Every AttachmentViewModel gets the one cached AttachmentDataCache, so data stored by
            // one is visible to the others in the same app process.
            return (T) new AttachmentViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.attachmentDataCacheProvider.get());

            case 2: // cz.evdero.datasms.activities.chat.ChatViewModel 
            // Case 2 and case 8 build their ViewModels with no arguments at all.
            return (T) new ChatViewModel();

            case 3: // cz.evdero.datasms.core.viewmodel.CoreContactViewModel 
            // AppExecutors is cached and shared with CoreMessageViewModel and
            // ZabbixMessageManager. MobileContactManagerImpl builds PhonebookContactManagerImpl
            // and the core database on first use.
            return (T) new CoreContactViewModel(singletonCImpl.mobileContactManagerImplProvider.get(), singletonCImpl.appExecutorsProvider.get());

            case 4: // cz.evdero.datasms.core.viewmodel.CoreDataSMSViewModel 
            return (T) new CoreDataSMSViewModel(singletonCImpl.applicationManagerImplProvider.get());

            case 5: // cz.evdero.datasms.core.viewmodel.CoreMessageViewModel 
            // Shares the cached ConversationManagerImpl with the create-conversation and
            // save-outgoing-message workers, so changes made through one are made on the same
            // manager object.
            return (T) new CoreMessageViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.conversationManagerImplProvider.get(), singletonCImpl.appExecutorsProvider.get(), singletonCImpl.rolesLocalDataSourceProvider.get(), singletonCImpl.uMSNotificationManagerImplProvider.get());

            case 6: // cz.evdero.datasms.core.viewmodel.CoreRegistrationViewModel 
            return (T) new CoreRegistrationViewModel(singletonCImpl.registrationManagerImplProvider.get());

            case 7: // cz.evdero.datasms.activities.dashboard.DashboardViewModel 
            // The work dispatcher comes from a new DataModule call each time, unlike the cached
            // managers passed alongside it.
            return (T) new DashboardViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.rolesLocalDataSourceProvider.get(), singletonCImpl.conversationManagerImplProvider.get(), singletonCImpl.uMSNotificationManagerImplProvider.get(), singletonCImpl.configurationManagerProvider.get(), DataModule_ProvideWorkDispatcherFactory.provideWorkDispatcher(singletonCImpl.dataModule));

            case 8: // cz.evdero.datasms.activities.invitation.InvitationViewModel 
            return (T) new InvitationViewModel();

            case 9: // cz.evdero.datasms.activities.kic.KICViewModel 
            // Building KICServiceApiFactory on first use also builds KICServiceHeaderManager,
            // CommunicationCipher, RegistrationNumberLocalDataSource and ConfigurationManager.
            return (T) new KICViewModel(singletonCImpl.kICServiceApiFactoryProvider.get(), singletonCImpl.registrationNumberLocalDataSourceProvider.get());

            case 10: // cz.evdero.datasms.activities.registration.RegistrationViewModel 
            // The only ViewModel that reads this component's SavedStateHandle. Because it also
            // takes RegistrationFacade, the first RegistrationViewModel builds the SMS manager,
            // the outgoing message repository and the data-layer remote source.
            return (T) new RegistrationViewModel(singletonCImpl.phonePowerUseCaseProvider.get(), singletonCImpl.registrationFacadeProvider.get(), singletonCImpl.settingsManagerImplProvider.get(), singletonCImpl.urlLocalDataSourceProvider.get(), singletonCImpl.provideUiSettingsProvider.get(), viewModelCImpl.savedStateHandle);

            case 11: // cz.evdero.datasms.activities.settings.SettingsViewModel 
            // Uses the same SettingsManagerImpl and PhonePowerUseCase instances as
            // RegistrationViewModel.
            return (T) new SettingsViewModel(singletonCImpl.settingsManagerImplProvider.get(), singletonCImpl.phonePowerUseCaseProvider.get());

            case 12: // cz.evdero.datasms.activities.zabbix.ZabbixViewModel 
            // The same ZabbixMessageManager that was placed in the application during injection,
            // so no second manager is ever built.
            return (T) new ZabbixViewModel(singletonCImpl.zabbixMessageManagerProvider.get());

            // Reached only if an id outside 0 to 12 is given to the constructor.
            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Component that lives across configuration changes of an activity. It builds activity
     * components and supplies one ActivityRetainedLifecycle object.
     */
    private static final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {
      private final ActivityRetainedCImpl activityRetainedCImpl = this;

      private final SingletonCImpl singletonCImpl;

      private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

      private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
          SavedStateHandleHolder savedStateHandleHolderParam) {
        this.singletonCImpl = singletonCImpl;
        initialize(savedStateHandleHolderParam);

      }

      private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
        // Cached with DoubleCheck, so getActivityRetainedLifecycle returns the same lifecycle
        // object for the whole life of this retained component.
        this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
      }

      /**
       * Each activity component built here shares this retained component, so the ViewModel
       * builders those activities create point to the same retained scope.
       */
      @Override
      public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
      }

      @Override
      public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return provideActivityRetainedLifecycleProvider.get();
      }

      private static final class SwitchingProvider<T> implements Provider<T> {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final int id;

        SwitchingProvider(SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl, int id) {
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.id = id;
        }

        @Override
        public T get() {
          // Only id 0 exists; any other id throws AssertionError.
          switch (id) {
            case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
            return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Activity-scoped component. It provides no injected fields; its main job is to give the
     * ViewModel factory pieces and child builders linked to its retained parent.
     */
    private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
      private final ActivityCImpl activityCImpl = this;

      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private ActivityCImpl(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;

      }

      /**
       * Each call builds a new InternalFactoryFactory from the ViewModel key map and a new
       * ViewModelCBuilder. Every ViewModel it creates gets a fresh ViewModelCImpl tied to this
       * activity's retained component.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
      }

      /**
       * Thirteen entries whose Boolean values come from each KeyModule.provide(). The set of
       * classes must match getHiltViewModelMap, otherwise a ViewModel is either not recognised or
       * has no provider.
       */
      @Override
      public Map<Class<?>, Boolean> getViewModelKeys() {
        return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(13).put(AboutViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AboutViewModel_HiltModules.KeyModule.provide()).put(AttachmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AttachmentViewModel_HiltModules.KeyModule.provide()).put(ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChatViewModel_HiltModules.KeyModule.provide()).put(CoreContactViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CoreContactViewModel_HiltModules.KeyModule.provide()).put(CoreDataSMSViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CoreDataSMSViewModel_HiltModules.KeyModule.provide()).put(CoreMessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CoreMessageViewModel_HiltModules.KeyModule.provide()).put(CoreRegistrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CoreRegistrationViewModel_HiltModules.KeyModule.provide()).put(DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DashboardViewModel_HiltModules.KeyModule.provide()).put(InvitationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InvitationViewModel_HiltModules.KeyModule.provide()).put(KICViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, KICViewModel_HiltModules.KeyModule.provide()).put(RegistrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RegistrationViewModel_HiltModules.KeyModule.provide()).put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules.KeyModule.provide()).put(ZabbixViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ZabbixViewModel_HiltModules.KeyModule.provide()).build());
      }

      @Override
      public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A fresh ViewModel builder on each call, bound to the same singleton and retained
        // components as the factory above.
        return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // Fragments get builders that carry this activity component, so fragment ViewModels come
        // from the same activity's key map.
        return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
      }

      /**
       * Every activity inject method in this class has an empty body, so calling one sets no
       * fields on the activity.
       */
      @Override
      public void injectAboutActivity(AboutActivity aboutActivity) {
      }

      @Override
      public void injectAttachmentActivity(AttachmentActivity attachmentActivity) {
      }

      @Override
      public void injectBaseActivity(BaseActivity baseActivity) {
      }

      @Override
      public void injectChatActivity(ChatActivity chatActivity) {
      }

      @Override
      public void injectDashboardActivity(DashboardActivity dashboardActivity) {
      }

      @Override
      public void injectIncidentDetailActivity(IncidentDetailActivity incidentDetailActivity) {
      }

      @Override
      public void injectInvitationActivity(InvitationActivity invitationActivity) {
      }

      @Override
      public void injectKICActivity(KICActivity kICActivity) {
      }

      @Override
      public void injectOpenWebActivity(OpenWebActivity openWebActivity) {
      }

      @Override
      public void injectRegistrationActivity(RegistrationActivity registrationActivity) {
      }

      @Override
      public void injectSelectContactActivity(SelectContactActivity selectContactActivity) {
      }

      @Override
      public void injectSettingsActivity(SettingsActivity settingsActivity) {
      }

      @Override
      public void injectShiftListActivity(ShiftListActivity shiftListActivity) {
      }

      @Override
      public void injectZabbixActivity(ZabbixActivity zabbixActivity) {
      }

      @Override
      public void injectZabbixMessageDetailActivity(
          ZabbixMessageDetailActivity zabbixMessageDetailActivity) {
      }
    }

    /**
     * Fragment-scoped component. It adds no bindings of its own and passes ViewModel creation on
     * to its activity.
     */
    private static final class FragmentCImpl extends MyApplication_HiltComponents.FragmentC {
      private final FragmentCImpl fragmentCImpl = this;

      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private FragmentCImpl(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          Fragment fragmentParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;

      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates to the activity, so a fragment's ViewModels are built with the activity's key
        // set and retained component, and a new builder is made on each call.
        return activityCImpl.getHiltInternalFactoryFactory();
      }

      @Override
      public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
      }

      /**
       * The fragment inject methods are empty as well, so they leave the fragment unchanged.
       */
      @Override
      public void injectCheckIdentityRegistrationFragment(
          CheckIdentityRegistrationFragment checkIdentityRegistrationFragment) {
      }

      @Override
      public void injectConnectionSettingsRegistrationFragment(
          ConnectionSettingsRegistrationFragment connectionSettingsRegistrationFragment) {
      }

      @Override
      public void injectFinishRegistrationFragment(
          FinishRegistrationFragment finishRegistrationFragment) {
      }

      @Override
      public void injectProtectedSettingsRegistrationFragment(
          ProtectedSettingsRegistrationFragment protectedSettingsRegistrationFragment) {
      }

      @Override
      public void injectSettingsFragment(SettingsFragment settingsFragment) {
      }

      @Override
      public void injectWelcomeRegistrationFragment(
          WelcomeRegistrationFragment welcomeRegistrationFragment) {
      }
    }

    /**
     * A component for a view inside a fragment. It only holds its four parent components and
     * offers no bindings or inject methods.
     */
    private static final class ViewWithFragmentCImpl extends MyApplication_HiltComponents.ViewWithFragmentC {
      private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, View viewParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;

      }
    }

    /**
     * A component for a view attached directly to an activity. It only keeps its parents and has
     * no bindings.
     */
    private static final class ViewCImpl extends MyApplication_HiltComponents.ViewC {
      private final ViewCImpl viewCImpl = this;

      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, View viewParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;

      }
    }

    /**
     * Builds an activity component. An activity is required; checkNotNull rejects null at the
     * setter and build() rejects a builder where the setter was never called.
     */
    private static final class ActivityCBuilder implements MyApplication_HiltComponents.ActivityC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private Activity activity;

      private ActivityCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public MyApplication_HiltComponents.ActivityC build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
      }
    }

    /**
     * Requires a SavedStateHandleHolder, rejected when null or missing. Each build() makes a new
     * retained component with its own lifecycle provider.
     */
    private static final class ActivityRetainedCBuilder implements MyApplication_HiltComponents.ActivityRetainedC.Builder {
      private final SingletonCImpl singletonCImpl;

      private SavedStateHandleHolder savedStateHandleHolder;

      private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
      }

      @Override
      public ActivityRetainedCBuilder savedStateHandleHolder(
          SavedStateHandleHolder savedStateHandleHolder) {
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
      }

      @Override
      public MyApplication_HiltComponents.ActivityRetainedC build() {
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
      }
    }

    /**
     * Requires a non-null View before build(); the new ViewCImpl shares the parent components
     * passed in at construction.
     */
    private static final class ViewCBuilder implements MyApplication_HiltComponents.ViewC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private View view;

      private ViewCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public ViewCBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
      }

      @Override
      public MyApplication_HiltComponents.ViewC build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
      }
    }

    /**
     * Both the SavedStateHandle and the ViewModelLifecycle are required. Each build() makes a new
     * ViewModelCImpl, so its ViewModel providers and handle belong to that single request.
     */
    private static final class ViewModelCBuilder implements MyApplication_HiltComponents.ViewModelC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private SavedStateHandle savedStateHandle;

      private ViewModelLifecycle viewModelLifecycle;

      private ViewModelCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
      }

      @Override
      public MyApplication_HiltComponents.ViewModelC build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
      }
    }

    /**
     * Requires a non-null Fragment; the component it builds delegates ViewModel work to the
     * activity component captured here.
     */
    private static final class FragmentCBuilder implements MyApplication_HiltComponents.FragmentC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private Fragment fragment;

      private FragmentCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public FragmentCBuilder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }

      @Override
      public MyApplication_HiltComponents.FragmentC build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
      }
    }

    /**
     * Requires a non-null View; the result keeps the singleton, retained, activity and fragment
     * components given when this builder was made.
     */
    private static final class ViewWithFragmentCBuilder implements MyApplication_HiltComponents.ViewWithFragmentC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private View view;

      private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
      }

      @Override
      public ViewWithFragmentCBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
      }

      @Override
      public MyApplication_HiltComponents.ViewWithFragmentC build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
      }
    }

    /**
     * Service-scoped component. Its two inject methods fill Firebase messaging service fields from
     * singleton providers and DAO accessors.
     */
    private static final class ServiceCImpl extends MyApplication_HiltComponents.ServiceC {
      private final ServiceCImpl serviceCImpl = this;

      private final SingletonCImpl singletonCImpl;

      private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
        this.singletonCImpl = singletonCImpl;

      }

      /**
       * Delegates to the private method below, which does the field setting.
       */
      @Override
      public void injectDataFirebaseMessagingService(
          DataFirebaseMessagingService dataFirebaseMessagingService) {
        injectDataFirebaseMessagingService2(dataFirebaseMessagingService);
      }

      @Override
      public void injectIncomingFirebaseMessagingService(
          IncomingFirebaseMessagingService incomingFirebaseMessagingService) {
        injectIncomingFirebaseMessagingService2(incomingFirebaseMessagingService);
      }

      /**
       * Sets two fields, the incoming message repository and then the token repository. Building
       * IncomingMessageRepository the first time also builds CommunicationCipher,
       * IncomingMessageParser, the registration sources, LineIdLocalDataSource and
       * MxServiceRemoteDataSource with its Retrofit provider.
       */
      private DataFirebaseMessagingService injectDataFirebaseMessagingService2(
          DataFirebaseMessagingService instance) {
        DataFirebaseMessagingService_MembersInjector.injectIncomingMessageRepository(instance, singletonCImpl.incomingMessageRepositoryProvider.get());
        DataFirebaseMessagingService_MembersInjector.injectFirebaseTokenRepository(instance, singletonCImpl.firebaseTokenRepositoryProvider.get());
        return instance;
      }

      private IncomingFirebaseMessagingService injectIncomingFirebaseMessagingService2(
          IncomingFirebaseMessagingService instance) {
        // First fills the two fields that DataFirebaseMessagingService_MembersInjector sets, then
        // eight more through the service's own injector. The message and attachment DAOs come from
        // fresh accessor calls on the one cached CoreDatabase; every other value is a cached
        // singleton.
        DataFirebaseMessagingService_MembersInjector.injectIncomingMessageRepository(instance, singletonCImpl.incomingMessageRepositoryProvider.get());
        DataFirebaseMessagingService_MembersInjector.injectFirebaseTokenRepository(instance, singletonCImpl.firebaseTokenRepositoryProvider.get());
        IncomingFirebaseMessagingService_MembersInjector.injectMRolesLocalDataSource(instance, singletonCImpl.rolesLocalDataSourceProvider.get());
        IncomingFirebaseMessagingService_MembersInjector.injectMRegistrationManager(instance, singletonCImpl.registrationManagerImplProvider.get());
        IncomingFirebaseMessagingService_MembersInjector.injectMNotificationManager(instance, singletonCImpl.uMSNotificationManagerImplProvider.get());
        IncomingFirebaseMessagingService_MembersInjector.injectMConfigurationManager(instance, singletonCImpl.configurationManagerProvider.get());
        IncomingFirebaseMessagingService_MembersInjector.injectMConversationManager(instance, singletonCImpl.conversationManagerImplProvider.get());
        IncomingFirebaseMessagingService_MembersInjector.injectMMessageDao(instance, singletonCImpl.messageDao());
        IncomingFirebaseMessagingService_MembersInjector.injectMAttachmentDao(instance, singletonCImpl.attachmentDao());
        IncomingFirebaseMessagingService_MembersInjector.injectApplicationManager(instance, singletonCImpl.applicationManagerImplProvider.get());
        return instance;
      }
    }

    /**
     * Requires a non-null Service before build(); every ServiceCImpl it makes shares the one
     * singleton.
     */
    private static final class ServiceCBuilder implements MyApplication_HiltComponents.ServiceC.Builder {
      private final SingletonCImpl singletonCImpl;

      private Service service;

      private ServiceCBuilder(SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
      }

      @Override
      public ServiceCBuilder service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
      }

      @Override
      public MyApplication_HiltComponents.ServiceC build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceCImpl(singletonCImpl, service);
      }
    }

    /**
     * Builds app-wide objects by id 0 to 59. The wrappers around it in initialize decide caching:
     * DoubleCheck, SingleCheck, or none at ids 16 and 40. The case bodies themselves cache
     * nothing.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Each case asks other providers through singletonCImpl, so building one object may build
        // a whole chain. For example, id 1 (ConversationManagerImpl) pulls ids 2, 3, 4, 5, 6, 7,
        // 8, 9, 10 and 11.
        switch (id) {
          case 0: // cz.evdero.datasms.core.worker.CreateConversationWorker_AssistedFactory 
          // The factory HiltWorkerFactory calls for each CreateConversationWorker. The Context and
          // WorkerParameters come from that call, not from the application context module, while
          // ConversationManagerImpl is the one cached instance.
          return (T) new CreateConversationWorker_AssistedFactory() {
            @Override
            public CreateConversationWorker create(Context context,
                WorkerParameters workerParameters) {
              return new CreateConversationWorker(context, workerParameters, singletonCImpl.conversationManagerImplProvider.get());
            }
          };

          case 1: // cz.evdero.datasms.core.managers.ConversationManagerImpl 
          // Gets three fresh DAOs from the single CoreDatabase, together with cached UI settings,
          // contact, URL and settings objects. Building it once with DoubleCheck means those DAO
          // objects stay with this manager for its lifetime.
          return (T) new ConversationManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUiSettingsProvider.get(), singletonCImpl.conversationDao(), singletonCImpl.messageDao(), singletonCImpl.attachmentDao(), singletonCImpl.mobileContactManagerImplProvider.get(), singletonCImpl.urlLocalDataSourceProvider.get(), singletonCImpl.settingsManagerImplProvider.get());

          case 2: // cz.evdero.datasms.core.tools.UISettings 
          // One UISettings per component, passed into the database, the managers, the first
          // Retrofit, the SMS manager and several workers.
          return (T) UISettingsModule_ProvideUiSettingsFactory.provideUiSettings(singletonCImpl.uISettingsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // cz.evdero.datasms.core.database.CoreDatabase 
          // The database needs SimpleLocalDataSource, which needs SharedPreferences. The first DAO
          // access anywhere therefore builds ids 5, 4, 2 and 3, in that order of completion.
          return (T) DatabaseModule_ProvideCoreDatabaseFactory.provideCoreDatabase(singletonCImpl.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.simpleLocalDataSourceProvider.get(), singletonCImpl.provideUiSettingsProvider.get());

          case 4: // cz.evdero.datasms.data.datasource.SimpleLocalDataSource 
          return (T) new SimpleLocalDataSource(singletonCImpl.bindSharedPreferencesProvider.get());

          case 5: // android.content.SharedPreferences 
          // The single SharedPreferences object read by seven local data sources: ids 4, 8, 19,
          // 20, 24, 37 and 43.
          return (T) AndroidModule_BindSharedPreferencesFactory.bindSharedPreferences(singletonCImpl.androidModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // cz.evdero.datasms.core.managers.MobileContactManagerImpl 
          // MobileContactManagerImpl wraps PhonebookContactManagerImpl. Building it also builds
          // the core database, since id 7 needs phonebookContactDao().
          return (T) new MobileContactManagerImpl(singletonCImpl.phonebookContactManagerImplProvider.get());

          case 7: // cz.evdero.datasms.core.managers.PhonebookContactManagerImpl 
          return (T) new PhonebookContactManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.phonebookContactDao());

          case 8: // cz.evdero.datasms.data.datasource.UrlLocalDataSource 
          // Needs ConfigurationData, which needs ConfigurationFactory. The first URL access
          // therefore builds ids 10, 9 and 8, and all three stay cached.
          return (T) new UrlLocalDataSource(singletonCImpl.provideConfigurationDataProvider.get(), singletonCImpl.bindSharedPreferencesProvider.get());

          case 9: // cz.evdero.datasms.data.model.ConfigurationData 
          return (T) DataModule_ProvideConfigurationDataFactory.provideConfigurationData(singletonCImpl.dataModule, singletonCImpl.provideConfigurationFactoryProvider.get());

          case 10: // cz.evdero.datasms.data.model.ConfigurationFactory 
          return (T) DataModule_ProvideConfigurationFactoryFactory.provideConfigurationFactory(singletonCImpl.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // cz.evdero.datasms.core.managers.SettingsManagerImpl 
          return (T) new SettingsManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.simpleLocalDataSourceProvider.get());

          case 12: // cz.evdero.datasms.core.worker.DeleteConversationWorker_AssistedFactory 
          return (T) new DeleteConversationWorker_AssistedFactory() {
            @Override
            public DeleteConversationWorker create(Context context2,
                WorkerParameters workerParameters2) {
              // Each delete-conversation worker gets new conversation and attachment DAO objects
              // from the shared database when WorkManager asks for it.
              return new DeleteConversationWorker(context2, workerParameters2, singletonCImpl.conversationDao(), singletonCImpl.attachmentDao());
            }
          };

          case 13: // cz.evdero.datasms.core.worker.DeleteMessageWorker_AssistedFactory 
          return (T) new DeleteMessageWorker_AssistedFactory() {
            @Override
            public DeleteMessageWorker create(Context context3, WorkerParameters workerParameters3) {
              // Gets a fresh message DAO and a fresh attachment DAO for each worker, taken from
              // the same cached database.
              return new DeleteMessageWorker(context3, workerParameters3, singletonCImpl.messageDao(), singletonCImpl.attachmentDao());
            }
          };

          case 14: // cz.evdero.datasms.core.worker.DeliverIncomingMessageWorker_AssistedFactory 
          return (T) new DeliverIncomingMessageWorker_AssistedFactory() {
            @Override
            public DeliverIncomingMessageWorker create(Context context4,
                WorkerParameters workerParameters4) {
              // Calls mxServiceManager() for each worker, and all of them receive the one cached
              // MxServiceManagerImpl. The first such worker builds the payload, cipher, serializer
              // and local source objects it depends on.
              return new DeliverIncomingMessageWorker(context4, workerParameters4, singletonCImpl.mxServiceManager(), singletonCImpl.applicationManagerImplProvider.get(), singletonCImpl.messageDao(), singletonCImpl.attachmentDao(), singletonCImpl.conversationDao(), singletonCImpl.provideUiSettingsProvider.get(), singletonCImpl.uMSNotificationManagerImplProvider.get());
            }
          };

          case 15: // cz.evdero.datasms.core.managers.MxServiceManagerImpl 
          // Receives the unscoped core API provider instead of an API object, so building this
          // manager does not itself call provideMxServiceApiManager; the first Retrofit is built
          // when that provider's get() is called. The other ten arguments are cached singletons.
          return (T) new MxServiceManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideMxServiceApiManagerProvider, singletonCImpl.lineIdLocalDataSourceProvider.get(), singletonCImpl.firebaseTokenLocalDataSourceProvider.get(), singletonCImpl.urlLocalDataSourceProvider.get(), singletonCImpl.settingsManagerImplProvider.get(), singletonCImpl.payloadJsonSerializerProvider.get(), singletonCImpl.payloadManager(), singletonCImpl.registrationNumberLocalDataSourceProvider.get(), singletonCImpl.cipherManager(), singletonCImpl.communicationCipherProvider.get());

          case 16: // cz.evdero.datasms.core.data.datasource.remote.api.MxServiceApi 
          return (T) MxServiceModule_ProvideMxServiceApiManagerFactory.provideMxServiceApiManager(singletonCImpl.mxServiceModule, singletonCImpl.provideRetrofitProvider.get());

          case 17: // retrofit2.Retrofit 
          // The first Retrofit, built once from the URL source, UI settings and the same
          // PayloadJsonSerializer given to MxServiceManagerImpl.
          return (T) MxServiceModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.mxServiceModule, singletonCImpl.urlLocalDataSourceProvider.get(), singletonCImpl.provideUiSettingsProvider.get(), singletonCImpl.payloadJsonSerializerProvider.get());

          case 18: // cz.evdero.datasms.core.serializer.PayloadJsonSerializer 
          return (T) new PayloadJsonSerializer();

          case 19: // cz.evdero.datasms.data.datasource.LineIdLocalDataSource 
          return (T) new LineIdLocalDataSource(singletonCImpl.bindSharedPreferencesProvider.get());

          case 20: // cz.evdero.datasms.data.datasource.FirebaseTokenLocalDataSource 
          return (T) new FirebaseTokenLocalDataSource(singletonCImpl.bindSharedPreferencesProvider.get());

          case 21: // cz.evdero.datasms.core.managers.PayloadManagerImpl 
          // Shares CipherManagerImpl, RegistrationNumberLocalDataSource and CommunicationCipher
          // with MxServiceManagerImpl, so both work on the same objects.
          return (T) new PayloadManagerImpl(singletonCImpl.provideUiSettingsProvider.get(), singletonCImpl.cipherManager(), singletonCImpl.mxMessageJsonSerializerProvider.get(), singletonCImpl.registrationNumberLocalDataSourceProvider.get(), singletonCImpl.communicationCipherProvider.get());

          case 22: // cz.evdero.datasms.core.managers.CipherManagerImpl 
          return (T) new CipherManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUiSettingsProvider.get());

          case 23: // cz.evdero.datasms.core.serializer.MxMessageJsonSerializer 
          // Reads through the same token and line id sources that MxServiceManagerImpl and
          // MxServiceRemoteDataSource receive.
          return (T) new MxMessageJsonSerializer(singletonCImpl.firebaseTokenLocalDataSourceProvider.get(), singletonCImpl.lineIdLocalDataSourceProvider.get());

          case 24: // cz.evdero.datasms.data.datasource.RegistrationNumberLocalDataSource 
          return (T) new RegistrationNumberLocalDataSource(singletonCImpl.bindSharedPreferencesProvider.get());

          case 25: // cz.evdero.datasms.data.cipher.CommunicationCipher 
          // One CommunicationCipher serves six consumers: ids 15, 21, 36, 39, 52 and 57.
          return (T) new CommunicationCipher(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 26: // cz.evdero.datasms.core.managers.ApplicationManagerImpl 
          // Building it pulls UISettings, SimManagerImpl, AirplaneModeLocalDataSource and
          // ContentResolver. SimManagerImpl and ApplicationManagerImpl receive the same airplane
          // mode source.
          return (T) new ApplicationManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUiSettingsProvider.get(), singletonCImpl.simManagerImplProvider.get(), singletonCImpl.airplaneModeLocalDataSourceProvider.get());

          case 27: // cz.evdero.datasms.core.managers.SimManagerImpl 
          return (T) new SimManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.simpleLocalDataSourceProvider.get(), singletonCImpl.airplaneModeLocalDataSourceProvider.get());

          case 28: // cz.evdero.datasms.core.data.datasource.local.AirplaneModeLocalDataSource 
          // Needs the cached ContentResolver (id 29), which comes from the application context
          // through AndroidModule.
          return (T) new AirplaneModeLocalDataSource(singletonCImpl.bindContentResolverProvider.get());

          case 29: // android.content.ContentResolver 
          return (T) AndroidModule_BindContentResolverFactory.bindContentResolver(singletonCImpl.androidModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 30: // cz.evdero.datasms.core.managers.UMSNotificationManagerImpl 
          // Needs ApplicationManagerImpl. The first notification manager therefore builds the SIM,
          // airplane mode and content resolver chain unless an earlier object already did.
          return (T) new UMSNotificationManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.applicationManagerImplProvider.get(), singletonCImpl.simpleLocalDataSourceProvider.get());

          case 31: // cz.evdero.datasms.core.worker.NotRegisteredMessageWorker_AssistedFactory 
          return (T) new NotRegisteredMessageWorker_AssistedFactory() {
            @Override
            public NotRegisteredMessageWorker create(Context mContext,
                WorkerParameters workerParameters5) {
              // Each worker gets the cached notification and registration managers; the Context is
              // the one WorkManager supplies for that run.
              return new NotRegisteredMessageWorker(mContext, workerParameters5, singletonCImpl.uMSNotificationManagerImplProvider.get(), singletonCImpl.registrationManagerImplProvider.get());
            }
          };

          case 32: // cz.evdero.datasms.core.managers.RegistrationManagerImpl 
          // Shares SimManagerImpl, the URL source, SimpleLocalDataSource and the airplane mode
          // source with the other managers; none of them is built anew here.
          return (T) new RegistrationManagerImpl(singletonCImpl.simManagerImplProvider.get(), singletonCImpl.urlLocalDataSourceProvider.get(), singletonCImpl.simpleLocalDataSourceProvider.get(), singletonCImpl.airplaneModeLocalDataSourceProvider.get());

          case 33: // cz.evdero.datasms.core.worker.PhonebookSyncWorker_AssistedFactory 
          return (T) new PhonebookSyncWorker_AssistedFactory() {
            @Override
            public PhonebookSyncWorker create(Context context5, WorkerParameters workerParameters6) {
              // Each phonebook sync worker gets the shared SimpleLocalDataSource and a fresh
              // phonebook contact DAO from the core database.
              return new PhonebookSyncWorker(context5, workerParameters6, singletonCImpl.simpleLocalDataSourceProvider.get(), singletonCImpl.phonebookContactDao());
            }
          };

          case 34: // cz.evdero.datasms.core.worker.SaveAttachmentsWorker_AssistedFactory 
          return (T) new SaveAttachmentsWorker_AssistedFactory() {
            @Override
            public SaveAttachmentsWorker create(Context context6, WorkerParameters workerParameters7) {
              // Fresh attachment and message DAOs for each worker, both from the one cached
              // database.
              return new SaveAttachmentsWorker(context6, workerParameters7, singletonCImpl.attachmentDao(), singletonCImpl.messageDao());
            }
          };

          case 35: // cz.evdero.datasms.core.worker.SaveOutgoingMessageWorker_AssistedFactory 
          return (T) new SaveOutgoingMessageWorker_AssistedFactory() {
            @Override
            public SaveOutgoingMessageWorker create(Context context7, WorkerParameters workerParameters8) {
              // Gets the same cached ConversationManagerImpl as CreateConversationWorker and
              // CoreMessageViewModel, plus fresh message and attachment DAOs.
              return new SaveOutgoingMessageWorker(context7, workerParameters8, singletonCImpl.conversationManagerImplProvider.get(), singletonCImpl.messageDao(), singletonCImpl.attachmentDao(), singletonCImpl.provideUiSettingsProvider.get());
            }
          };

          case 36: // cz.evdero.datasms.core.worker.SendMessageWorker_AssistedFactory 
          return (T) new SendMessageWorker_AssistedFactory() {
            @Override
            public SendMessageWorker create(Context context8, WorkerParameters workerParameters9) {
              // Uses the most dependencies of any worker: three fresh DAOs, the cached
              // MxServiceManager, CommunicationCipher and RolesLocalDataSource.
              return new SendMessageWorker(context8, workerParameters9, singletonCImpl.conversationDao(), singletonCImpl.messageDao(), singletonCImpl.attachmentDao(), singletonCImpl.mxServiceManager(), singletonCImpl.communicationCipherProvider.get(), singletonCImpl.rolesLocalDataSourceProvider.get());
            }
          };

          case 37: // cz.evdero.datasms.core.managers.RolesLocalDataSource 
          // Shares the one SharedPreferences object with the other local data sources.
          return (T) new RolesLocalDataSource(singletonCImpl.bindSharedPreferencesProvider.get());

          case 38: // cz.evdero.datasms.core.worker.SetMessagesReadWorker_AssistedFactory 
          return (T) new SetMessagesReadWorker_AssistedFactory() {
            @Override
            public SetMessagesReadWorker create(Context context9, WorkerParameters workerParameters10) {
              // The first SetMessagesReadWorker builds MxServiceRemoteDataSource (id 39) if the
              // Firebase service or registration flow has not built it already.
              return new SetMessagesReadWorker(context9, workerParameters10, singletonCImpl.messageDao(), singletonCImpl.mxServiceRemoteDataSourceProvider.get());
            }
          };

          case 39: // cz.evdero.datasms.data.datasource.MxServiceRemoteDataSource 
          // Receives the unscoped data-layer API provider (id 40) rather than an API object. The
          // JSON instance and the work dispatcher come from new DataModule calls each time this
          // case runs, which DoubleCheck limits to once.
          return (T) new MxServiceRemoteDataSource(singletonCImpl.provideMxServiceApiProvider, singletonCImpl.registrationNumberLocalDataSourceProvider.get(), singletonCImpl.communicationCipherProvider.get(), singletonCImpl.registrationCipherProvider.get(), singletonCImpl.lineIdLocalDataSourceProvider.get(), singletonCImpl.urlLocalDataSourceProvider.get(), singletonCImpl.firebaseTokenLocalDataSourceProvider.get(), singletonCImpl.provideConfigurationDataProvider.get(), singletonCImpl.registrationLocalDataSourceProvider.get(), DataModule_ProvideMxServiceJsonFactory.provideMxServiceJson(singletonCImpl.dataModule), DataModule_ProvideWorkDispatcherFactory.provideWorkDispatcher(singletonCImpl.dataModule));

          case 40: // cz.evdero.datasms.data.api.MxServiceApi 
          return (T) DataModule_ProvideMxServiceApiFactory.provideMxServiceApi(singletonCImpl.dataModule, singletonCImpl.provideRetrofitProvider2.get());

          case 41: // retrofit2.Retrofit 
          // The second Retrofit, built from a new JSON instance, ConfigurationData and the URL
          // source. Nothing is shared with the first Retrofit apart from the URL source.
          return (T) DataModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.dataModule, DataModule_ProvideMxServiceJsonFactory.provideMxServiceJson(singletonCImpl.dataModule), singletonCImpl.provideConfigurationDataProvider.get(), singletonCImpl.urlLocalDataSourceProvider.get());

          case 42: // cz.evdero.datasms.data.cipher.RegistrationCipher 
          // Built only from ConfigurationData, which is cached, so every user of
          // RegistrationCipher gets the one instance.
          return (T) new RegistrationCipher(singletonCImpl.provideConfigurationDataProvider.get());

          case 43: // cz.evdero.datasms.data.datasource.RegistrationLocalDataSource 
          return (T) new RegistrationLocalDataSource(singletonCImpl.bindSharedPreferencesProvider.get());

          case 44: // cz.evdero.datasms.core.log.FileLogTree 
          // Built once from the application context; the same object is injected into the
          // application and into AboutViewModel.
          return (T) new FileLogTree(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 45: // cz.evdero.datasms.zabbix.manager.ZabbixMessageManager 
          // DoubleCheck.lazy wraps the ZabbixServiceApi provider, so building this manager during
          // application injection does not build the API or ConfigurationManager. They are created
          // on the first get() of that Lazy.
          return (T) new ZabbixMessageManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.applicationManagerImplProvider.get(), singletonCImpl.zabbixMessageDao(), singletonCImpl.appExecutorsProvider.get(), DoubleCheck.lazy(singletonCImpl.provideZabbixServiceApiProvider));

          case 46: // cz.evdero.datasms.zabbix.database.ZabbixDatabase 
          // The Zabbix database is separate from CoreDatabase and comes from its own module.
          return (T) ZabbixDatabaseModule_ProvideZabbixDatabaseFactory.provideZabbixDatabase(singletonCImpl.zabbixDatabaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 47: // cz.evdero.datasms.core.AppExecutors 
          return (T) new AppExecutors();

          case 48: // cz.evdero.datasms.zabbix.api.ZabbixServiceApi 
          // Building the Zabbix API also builds ConfigurationManager (id 49) if nothing else has
          // done so yet.
          return (T) ZabbixServiceModule_ProvideZabbixServiceApiFactory.provideZabbixServiceApi(singletonCImpl.zabbixServiceModule, singletonCImpl.configurationManagerProvider.get());

          case 49: // cz.evdero.datasms.managers.ConfigurationManager 
          return (T) new ConfigurationManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.simpleLocalDataSourceProvider.get());

          case 50: // cz.evdero.datasms.activities.attachment.AttachmentDataCache 
          // One AttachmentDataCache per component, shared by every AttachmentViewModel.
          return (T) new AttachmentDataCache();

          case 51: // cz.evdero.datasms.api.KICServiceApiFactory 
          // The KIC API factory and its header manager (id 52) are both cached, so all
          // KICViewModels share the same header state.
          return (T) new KICServiceApiFactory(singletonCImpl.kICServiceHeaderManagerProvider.get());

          case 52: // cz.evdero.datasms.activities.kic.manager.KICServiceHeaderManager 
          return (T) new KICServiceHeaderManager(singletonCImpl.communicationCipherProvider.get(), singletonCImpl.registrationNumberLocalDataSourceProvider.get(), singletonCImpl.configurationManagerProvider.get());

          case 53: // cz.evdero.datasms.activities.usecase.PhonePowerUseCase 
          return (T) new PhonePowerUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 54: // cz.evdero.datasms.core.managers.RegistrationFacade 
          // Pulls seven dependencies. The first build creates the SMS manager (id 55) and
          // OutgoingMessageRepository (id 56), and through it MxServiceRemoteDataSource and its
          // provider for the second Retrofit.
          return (T) new RegistrationFacade(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.registrationManagerImplProvider.get(), singletonCImpl.provideSmsManagerProvider.get(), singletonCImpl.applicationManagerImplProvider.get(), singletonCImpl.outgoingMessageRepositoryProvider.get(), singletonCImpl.settingsManagerImplProvider.get(), singletonCImpl.registrationLocalDataSourceProvider.get());

          case 55: // cz.evdero.datasms.core.managers.SmsManager 
          return (T) SmsManagerModule_ProvideSmsManagerFactory.provideSmsManager(singletonCImpl.smsManagerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUiSettingsProvider.get());

          case 56: // cz.evdero.datasms.data.repository.OutgoingMessageRepository 
          // Shares the cached MxServiceRemoteDataSource with SetMessagesReadWorker,
          // IncomingMessageRepository and, through id 59, FirebaseTokenRepository.
          return (T) new OutgoingMessageRepository(singletonCImpl.mxServiceRemoteDataSourceProvider.get(), DataModule_ProvideWorkDispatcherFactory.provideWorkDispatcher(singletonCImpl.dataModule));

          case 57: // cz.evdero.datasms.data.repository.IncomingMessageRepository 
          // Needs the parser (id 58) and the remote data source. Each IncomingMessageRepository
          // build calls DataModule again for its work dispatcher, and DoubleCheck makes that
          // happen once.
          return (T) new IncomingMessageRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.communicationCipherProvider.get(), singletonCImpl.incomingMessageParserProvider.get(), singletonCImpl.registrationLocalDataSourceProvider.get(), singletonCImpl.registrationNumberLocalDataSourceProvider.get(), singletonCImpl.lineIdLocalDataSourceProvider.get(), singletonCImpl.mxServiceRemoteDataSourceProvider.get(), DataModule_ProvideWorkDispatcherFactory.provideWorkDispatcher(singletonCImpl.dataModule));

          case 58: // cz.evdero.datasms.data.parser.IncomingMessageParser 
          // Gets a new JSON instance from DataModule; this is separate from the ones passed to the
          // second Retrofit and to MxServiceRemoteDataSource.
          return (T) new IncomingMessageParser(DataModule_ProvideMxServiceJsonFactory.provideMxServiceJson(singletonCImpl.dataModule));

          case 59: // cz.evdero.datasms.data.repository.FirebaseTokenRepository 
          // Uses the same OutgoingMessageRepository that RegistrationFacade receives, and so the
          // same remote data source.
          return (T) new FirebaseTokenRepository(singletonCImpl.firebaseTokenLocalDataSourceProvider.get(), singletonCImpl.registrationLocalDataSourceProvider.get(), singletonCImpl.outgoingMessageRepositoryProvider.get());

          // Thrown for any id without a case, which can only happen if a provider is created with
          // an id outside 0 to 59.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
