/*
 * Assembles a ConversationManagerImpl from eight dependencies: a Context, UISettings, the
 * conversation, message and attachment DAOs, a MobileContactManager, a UrlLocalDataSource and a
 * SettingsManager. The factory keeps one provider for each dependency and resolves all of them on
 * every get(). It passes the results in constructor order to newInstance, the only place the
 * constructor is called. The two create methods differ only in whether the incoming providers need
 * adapting.
 */
package cz.evdero.datasms.core.managers;

import android.content.Context;

import cz.evdero.datasms.core.dao.AttachmentDao;
import cz.evdero.datasms.core.dao.ConversationDao;
import cz.evdero.datasms.core.dao.MessageDao;
import cz.evdero.datasms.core.tools.UISettings;
import cz.evdero.datasms.data.datasource.UrlLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConversationManagerImpl_Factory implements Factory<ConversationManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<UISettings> mSettingsProvider;

  /**
   * The three DAO providers are distinct types, and the constructor receives the conversation,
   * message and attachment DAO in that order.
   */
  private final Provider<ConversationDao> conversationDAOProvider;

  private final Provider<MessageDao> messageDAOProvider;

  private final Provider<AttachmentDao> mAttachmentDaoProvider;

  private final Provider<MobileContactManager> mobileContactManagerProvider;

  private final Provider<UrlLocalDataSource> urlLocalDataSourceProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  /**
   * The fields hold providers rather than values, so nothing is resolved until get(). Each field's
   * name mirrors the constructor parameter it feeds.
   */
  public ConversationManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<UISettings> mSettingsProvider, Provider<ConversationDao> conversationDAOProvider,
      Provider<MessageDao> messageDAOProvider, Provider<AttachmentDao> mAttachmentDaoProvider,
      Provider<MobileContactManager> mobileContactManagerProvider,
      Provider<UrlLocalDataSource> urlLocalDataSourceProvider,
      Provider<SettingsManager> mSettingsManagerProvider) {
    this.contextProvider = contextProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.conversationDAOProvider = conversationDAOProvider;
    this.messageDAOProvider = messageDAOProvider;
    this.mAttachmentDaoProvider = mAttachmentDaoProvider;
    this.mobileContactManagerProvider = mobileContactManagerProvider;
    this.urlLocalDataSourceProvider = urlLocalDataSourceProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
  }

  @Override
  public ConversationManagerImpl get() {
    // All eight providers are queried on every call, left to right in argument order, and a new
    // manager is built. The factory caches nothing, so two calls give two managers. A provider
    // that throws stops the rest from being asked.
    return newInstance(contextProvider.get(), mSettingsProvider.get(), conversationDAOProvider.get(), messageDAOProvider.get(), mAttachmentDaoProvider.get(), mobileContactManagerProvider.get(), urlLocalDataSourceProvider.get(), mSettingsManagerProvider.get());
  }

  public static ConversationManagerImpl_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<UISettings> mSettingsProvider,
      javax.inject.Provider<ConversationDao> conversationDAOProvider,
      javax.inject.Provider<MessageDao> messageDAOProvider,
      javax.inject.Provider<AttachmentDao> mAttachmentDaoProvider,
      javax.inject.Provider<MobileContactManager> mobileContactManagerProvider,
      javax.inject.Provider<UrlLocalDataSource> urlLocalDataSourceProvider,
      javax.inject.Provider<SettingsManager> mSettingsManagerProvider) {
    // Each javax.inject.Provider is wrapped on its own, and the wrapped providers go to the
    // constructor in the same positions as the arguments. The parameter order here must therefore
    // match the constructor's.
    return new ConversationManagerImpl_Factory(Providers.<Context>asDaggerProvider(contextProvider), Providers.<UISettings>asDaggerProvider(mSettingsProvider), Providers.<ConversationDao>asDaggerProvider(conversationDAOProvider), Providers.<MessageDao>asDaggerProvider(messageDAOProvider), Providers.<AttachmentDao>asDaggerProvider(mAttachmentDaoProvider), Providers.<MobileContactManager>asDaggerProvider(mobileContactManagerProvider), Providers.<UrlLocalDataSource>asDaggerProvider(urlLocalDataSourceProvider), Providers.<SettingsManager>asDaggerProvider(mSettingsManagerProvider));
  }

  public static ConversationManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<UISettings> mSettingsProvider, Provider<ConversationDao> conversationDAOProvider,
      Provider<MessageDao> messageDAOProvider, Provider<AttachmentDao> mAttachmentDaoProvider,
      Provider<MobileContactManager> mobileContactManagerProvider,
      Provider<UrlLocalDataSource> urlLocalDataSourceProvider,
      Provider<SettingsManager> mSettingsManagerProvider) {
    // Providers that already have the Dagger type are stored unchanged, with no wrapping.
    return new ConversationManagerImpl_Factory(contextProvider, mSettingsProvider, conversationDAOProvider, messageDAOProvider, mAttachmentDaoProvider, mobileContactManagerProvider, urlLocalDataSourceProvider, mSettingsManagerProvider);
  }

  public static ConversationManagerImpl newInstance(Context context, UISettings mSettings,
      ConversationDao conversationDAO, MessageDao messageDAO, AttachmentDao mAttachmentDao,
      MobileContactManager mobileContactManager, UrlLocalDataSource urlLocalDataSource,
      SettingsManager mSettingsManager) {
    // Static, so a caller that already holds all eight dependencies can build the manager without
    // any providers. No null check is made on the arguments.
    return new ConversationManagerImpl(context, mSettings, conversationDAO, messageDAO, mAttachmentDao, mobileContactManager, urlLocalDataSource, mSettingsManager);
  }
}
