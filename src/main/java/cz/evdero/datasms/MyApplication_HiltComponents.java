/*
 * Defines the app's Hilt component tree as nested Dagger components: SingletonC at the root,
 * ActivityRetainedC and ServiceC under it, ActivityC and ViewModelC under the retained component,
 * FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. Each parent installs
 * a small builder module whose subcomponents attribute makes the child its descendant, and whose
 * @Binds exposes the child's builder as Hilt's builder interface. Hilt's component managers walk
 * this chain by treating a parent component as an entry point and asking it for the next builder,
 * so a child is only built from a live parent.
 */
package cz.evdero.datasms;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import cz.evdero.datasms.activities.BaseActivity_GeneratedInjector;
import cz.evdero.datasms.activities.about.AboutActivity_GeneratedInjector;
import cz.evdero.datasms.activities.about.AboutViewModel_HiltModules;
import cz.evdero.datasms.activities.attachment.AttachmentActivity_GeneratedInjector;
import cz.evdero.datasms.activities.attachment.AttachmentViewModel_HiltModules;
import cz.evdero.datasms.activities.chat.ChatActivity_GeneratedInjector;
import cz.evdero.datasms.activities.chat.ChatViewModel_HiltModules;
import cz.evdero.datasms.activities.dashboard.DashboardActivity_GeneratedInjector;
import cz.evdero.datasms.activities.dashboard.DashboardViewModel_HiltModules;
import cz.evdero.datasms.activities.invitation.InvitationActivity_GeneratedInjector;
import cz.evdero.datasms.activities.invitation.InvitationViewModel_HiltModules;
import cz.evdero.datasms.activities.kic.IncidentDetailActivity_GeneratedInjector;
import cz.evdero.datasms.activities.kic.KICActivity_GeneratedInjector;
import cz.evdero.datasms.activities.kic.KICViewModel_HiltModules;
import cz.evdero.datasms.activities.kic.ShiftListActivity_GeneratedInjector;
import cz.evdero.datasms.activities.openWeb.OpenWebActivity_GeneratedInjector;
import cz.evdero.datasms.activities.registration.RegistrationActivity_GeneratedInjector;
import cz.evdero.datasms.activities.registration.RegistrationViewModel_HiltModules;
import cz.evdero.datasms.activities.registration.fragments.CheckIdentityRegistrationFragment_GeneratedInjector;
import cz.evdero.datasms.activities.registration.fragments.ConnectionSettingsRegistrationFragment_GeneratedInjector;
import cz.evdero.datasms.activities.registration.fragments.FinishRegistrationFragment_GeneratedInjector;
import cz.evdero.datasms.activities.registration.fragments.ProtectedSettingsRegistrationFragment_GeneratedInjector;
import cz.evdero.datasms.activities.registration.fragments.WelcomeRegistrationFragment_GeneratedInjector;
import cz.evdero.datasms.activities.selectcontact.SelectContactActivity_GeneratedInjector;
import cz.evdero.datasms.activities.settings.SettingsActivity_GeneratedInjector;
import cz.evdero.datasms.activities.settings.SettingsFragment_GeneratedInjector;
import cz.evdero.datasms.activities.settings.SettingsViewModel_HiltModules;
import cz.evdero.datasms.activities.zabbix.ZabbixActivity_GeneratedInjector;
import cz.evdero.datasms.activities.zabbix.ZabbixMessageDetailActivity_GeneratedInjector;
import cz.evdero.datasms.activities.zabbix.ZabbixViewModel_HiltModules;
import cz.evdero.datasms.core.di.modules.AndroidModule;
import cz.evdero.datasms.core.di.modules.ApplicationModule;
import cz.evdero.datasms.core.di.modules.ConversationManagerModule;
import cz.evdero.datasms.core.di.modules.DatabaseModule;
import cz.evdero.datasms.core.di.modules.MobileContactManagerModule;
import cz.evdero.datasms.core.di.modules.MxServiceModule;
import cz.evdero.datasms.core.di.modules.PhonebookContactModule;
import cz.evdero.datasms.core.di.modules.RegistrationManagerModule;
import cz.evdero.datasms.core.di.modules.SettingsModule;
import cz.evdero.datasms.core.di.modules.SimManagerModule;
import cz.evdero.datasms.core.di.modules.SmsManagerModule;
import cz.evdero.datasms.core.di.modules.UISettingsModule;
import cz.evdero.datasms.core.di.modules.UMSNotificationModule;
import cz.evdero.datasms.core.viewmodel.CoreContactViewModel_HiltModules;
import cz.evdero.datasms.core.viewmodel.CoreDataSMSViewModel_HiltModules;
import cz.evdero.datasms.core.viewmodel.CoreMessageViewModel_HiltModules;
import cz.evdero.datasms.core.viewmodel.CoreRegistrationViewModel_HiltModules;
import cz.evdero.datasms.core.worker.CreateConversationWorker_HiltModule;
import cz.evdero.datasms.core.worker.DeleteConversationWorker_HiltModule;
import cz.evdero.datasms.core.worker.DeleteMessageWorker_HiltModule;
import cz.evdero.datasms.core.worker.DeliverIncomingMessageWorker_HiltModule;
import cz.evdero.datasms.core.worker.NotRegisteredMessageWorker_HiltModule;
import cz.evdero.datasms.core.worker.PhonebookSyncWorker_HiltModule;
import cz.evdero.datasms.core.worker.SaveAttachmentsWorker_HiltModule;
import cz.evdero.datasms.core.worker.SaveOutgoingMessageWorker_HiltModule;
import cz.evdero.datasms.core.worker.SendMessageWorker_HiltModule;
import cz.evdero.datasms.core.worker.SetMessagesReadWorker_HiltModule;
import cz.evdero.datasms.data.di.DataModule;
import cz.evdero.datasms.data.service.DataFirebaseMessagingService_GeneratedInjector;
import cz.evdero.datasms.service.IncomingFirebaseMessagingService_GeneratedInjector;
import cz.evdero.datasms.zabbix.di.ZabbixDatabaseModule;
import cz.evdero.datasms.zabbix.di.ZabbixServiceModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only a namespace for the nested components and modules; the private constructor keeps it from
 * being instantiated.
 */
public final class MyApplication_HiltComponents {
  private MyApplication_HiltComponents() {
  }

  /**
   * Installed on FragmentC, which makes ViewWithFragmentC a child of the fragment component rather
   * than of the activity component, so views created with a fragment can see fragment bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Lets Hilt's ViewComponentManager ask for the generic ViewWithFragmentComponentBuilder and
     * receive this tree's concrete builder; without it the entry point on FragmentC would have no
     * binding to return.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Per-fragment component: the registration and settings fragment injectors it implements add
   * their inject methods here, and ViewWithFragmentComponentBuilderEntryPoint lets a view attached
   * to one of these fragments obtain its builder. DefaultViewModelFactories.FragmentEntryPoint
   * supplies the fragment's default ViewModel factory, which is what routes fragment ViewModel
   * requests to ViewModelC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements CheckIdentityRegistrationFragment_GeneratedInjector,ConnectionSettingsRegistrationFragment_GeneratedInjector,FinishRegistrationFragment_GeneratedInjector,ProtectedSettingsRegistrationFragment_GeneratedInjector,WelcomeRegistrationFragment_GeneratedInjector,SettingsFragment_GeneratedInjector,FragmentComponent,DefaultViewModelFactories.FragmentEntryPoint,ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,GeneratedComponent {
    /**
     * Builder that the managed fragments' component manager uses, through
     * FragmentComponentBuilder, to create one FragmentC per fragment.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf component for views tied to a fragment; it installs no modules and has no children, so it
   * only inherits bindings from FragmentC and above.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed on ActivityC, so every FragmentC is created under an activity component and can use
   * that activity's bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Exposes FragmentC.Builder as FragmentComponentBuilder, which ActivityC hands out through
     * FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC, making ViewC the child used for views created by an activity.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Supplies the ViewComponentBuilder that ActivityC returns through
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC rather than ActivityC, so ViewModelC can be created without a
   * live activity and can outlive a recreated one.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * The HiltViewModelFactory needs this generic builder to create a ViewModelC for each
     * ViewModel it constructs.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Per-activity component. Its injector interfaces add inject methods for the listed activities,
   * the two Hilt activity modules supply activity-level bindings and default factories, and the
   * two builder modules make FragmentC and ViewC its children. ActivityCreatorEntryPoint and
   * ActivityEntryPoint let the ViewModel factory code reach this component for an activity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements BaseActivity_GeneratedInjector,AboutActivity_GeneratedInjector,AttachmentActivity_GeneratedInjector,ChatActivity_GeneratedInjector,DashboardActivity_GeneratedInjector,IncidentDetailActivity_GeneratedInjector,InvitationActivity_GeneratedInjector,KICActivity_GeneratedInjector,OpenWebActivity_GeneratedInjector,RegistrationActivity_GeneratedInjector,SelectContactActivity_GeneratedInjector,SettingsActivity_GeneratedInjector,ShiftListActivity_GeneratedInjector,ZabbixActivity_GeneratedInjector,ZabbixMessageDetailActivity_GeneratedInjector,ActivityComponent,DefaultViewModelFactories.ActivityEntryPoint,HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,FragmentComponentManager.FragmentComponentBuilderEntryPoint,ViewComponentManager.ViewComponentBuilderEntryPoint,GeneratedComponent {
    // Obtained by ActivityComponentManager from ActivityRetainedC's entry point, so an ActivityC
    // can only be built inside a retained component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed on ActivityRetainedC, placing each ActivityC beneath the component that survives
   * configuration changes.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Bound here so ActivityRetainedC can return it through ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Each BindsModule places one ViewModel into the map Hilt's ViewModel factory reads, keyed by
   * the ViewModel's class name. The list must name the same ViewModels as the KeyModule list on
   * ActivityRetainedC: a ViewModel with a key but no binding cannot be built, and one with a
   * binding but no key is not recognised as a Hilt ViewModel. Both lists currently hold the same
   * thirteen ViewModels.
   */
  @Subcomponent(
      modules = {
          AboutViewModel_HiltModules.BindsModule.class,
          AttachmentViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          CoreContactViewModel_HiltModules.BindsModule.class,
          CoreDataSMSViewModel_HiltModules.BindsModule.class,
          CoreMessageViewModel_HiltModules.BindsModule.class,
          CoreRegistrationViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InvitationViewModel_HiltModules.BindsModule.class,
          KICViewModel_HiltModules.BindsModule.class,
          RegistrationViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          ZabbixViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,HiltViewModelFactory.ViewModelFactoriesEntryPoint,GeneratedComponent {
    // HiltViewModelFactory builds a fresh ViewModelC through this builder for each ViewModel it
    // creates, then takes the matching provider from ViewModelFactoriesEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Leaf component for views created by an activity; it installs nothing itself and reaches
   * bindings only through ActivityC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Scoped instances here live as long as the retained activity state, so they survive
   * configuration changes such as rotation while ActivityC is rebuilt. The KeyModules supply the
   * set of class names that marks a ViewModel as Hilt-managed, the lifecycle and SavedStateHandle
   * modules give access to ActivityRetainedLifecycle and the saved state, and the two builder
   * modules make ActivityC and ViewModelC its children.
   */
  @ActivityRetainedScoped
  @Subcomponent(
      modules = {
          AboutViewModel_HiltModules.KeyModule.class,
          AttachmentViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          CoreContactViewModel_HiltModules.KeyModule.class,
          CoreDataSMSViewModel_HiltModules.KeyModule.class,
          CoreMessageViewModel_HiltModules.KeyModule.class,
          CoreRegistrationViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          InvitationViewModel_HiltModules.KeyModule.class,
          KICViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          RegistrationViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          ZabbixViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,ActivityComponentManager.ActivityComponentBuilderEntryPoint,HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,GeneratedComponent {
    // Created from SingletonC via ActivityRetainedComponentBuilderEntryPoint, once for each
    // retained activity state.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed on SingletonC, making ActivityRetainedC a direct child of the application component.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets the application component return this builder as ActivityRetainedComponentBuilder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Per-service component; its injector interfaces add inject methods for the two Firebase
   * messaging services. It installs no modules and has no children, so services get only their own
   * inject methods plus SingletonC bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements DataFirebaseMessagingService_GeneratedInjector,IncomingFirebaseMessagingService_GeneratedInjector,ServiceComponent,GeneratedComponent {
    /**
     * ServiceComponentManager obtains this through SingletonC's ServiceComponentBuilderEntryPoint
     * when a service is created.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed on SingletonC, so service components sit directly under the application component
   * and never under activity components.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Backs the ServiceComponentBuilder that SingletonC exposes to services.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Singleton
  @Component(
      modules = {
          AndroidModule.class,
          ApplicationContextModule.class,
          ApplicationModule.class,
          ConversationManagerModule.class,
          CreateConversationWorker_HiltModule.class,
          DataModule.class,
          DatabaseModule.class,
          DeleteConversationWorker_HiltModule.class,
          DeleteMessageWorker_HiltModule.class,
          DeliverIncomingMessageWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          MobileContactManagerModule.class,
          MxServiceModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NotRegisteredMessageWorker_HiltModule.class,
          PhonebookContactModule.class,
          PhonebookSyncWorker_HiltModule.class,
          RegistrationManagerModule.class,
          SaveAttachmentsWorker_HiltModule.class,
          SaveOutgoingMessageWorker_HiltModule.class,
          SendMessageWorker_HiltModule.class,
          SetMessagesReadWorker_HiltModule.class,
          SettingsModule.class,
          SimManagerModule.class,
          SmsManagerModule.class,
          UISettingsModule.class,
          UMSNotificationModule.class,
          ZabbixDatabaseModule.class,
          ZabbixServiceModule.class
      }
  )
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,FragmentGetContextFix.FragmentGetContextFixEntryPoint,HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,ServiceComponentManager.ServiceComponentBuilderEntryPoint,SingletonComponent,GeneratedComponent {
  }
}
