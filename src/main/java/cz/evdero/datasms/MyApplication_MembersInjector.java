/*
 * Performs member injection on a MyApplication. injectMembers pulls one value from each of three
 * providers, then writes the worker factory, file log tree and Zabbix message manager straight
 * into the instance's fields, in that order.
 */
package cz.evdero.datasms;

import androidx.hilt.work.HiltWorkerFactory;

import cz.evdero.datasms.core.log.FileLogTree;
import cz.evdero.datasms.zabbix.manager.ZabbixMessageManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  // Held, not resolved, at construction; a value is only fetched when injectMembers runs.
  private final Provider<HiltWorkerFactory> mWorkerFactoryProvider;

  private final Provider<FileLogTree> mFileLogTreeProvider;

  private final Provider<ZabbixMessageManager> mMessageManagerProvider;

  public MyApplication_MembersInjector(Provider<HiltWorkerFactory> mWorkerFactoryProvider,
      Provider<FileLogTree> mFileLogTreeProvider,
      Provider<ZabbixMessageManager> mMessageManagerProvider) {
    this.mWorkerFactoryProvider = mWorkerFactoryProvider;
    this.mFileLogTreeProvider = mFileLogTreeProvider;
    this.mMessageManagerProvider = mMessageManagerProvider;
  }

  // Factory taking Dagger's own Provider type, wrapping the three providers as given.
  public static MembersInjector<MyApplication> create(
      Provider<HiltWorkerFactory> mWorkerFactoryProvider,
      Provider<FileLogTree> mFileLogTreeProvider,
      Provider<ZabbixMessageManager> mMessageManagerProvider) {
    return new MyApplication_MembersInjector(mWorkerFactoryProvider, mFileLogTreeProvider, mMessageManagerProvider);
  }

  // Overload for standard javax.inject providers; each is adapted with Providers.asDaggerProvider
  // before reaching the same constructor.
  public static MembersInjector<MyApplication> create(
      javax.inject.Provider<HiltWorkerFactory> mWorkerFactoryProvider,
      javax.inject.Provider<FileLogTree> mFileLogTreeProvider,
      javax.inject.Provider<ZabbixMessageManager> mMessageManagerProvider) {
    return new MyApplication_MembersInjector(Providers.asDaggerProvider(mWorkerFactoryProvider),
        Providers.asDaggerProvider(mFileLogTreeProvider),
        Providers.asDaggerProvider(mMessageManagerProvider));
  }

  // Calls get() once per provider on every injection, so an unscoped binding yields a new object
  // for each instance injected.
  @Override
  public void injectMembers(MyApplication instance) {
    injectMWorkerFactory(instance, mWorkerFactoryProvider.get());
    injectMFileLogTree(instance, mFileLogTreeProvider.get());
    injectMMessageManager(instance, mMessageManagerProvider.get());
  }

  // Assigns the field directly, so mWorkerFactory in MyApplication cannot be private; the same
  // holds for the two fields below.
  public static void injectMWorkerFactory(MyApplication instance, HiltWorkerFactory mWorkerFactory) {
    instance.mWorkerFactory = mWorkerFactory;
  }

  public static void injectMFileLogTree(MyApplication instance, FileLogTree mFileLogTree) {
    instance.mFileLogTree = mFileLogTree;
  }

  public static void injectMMessageManager(MyApplication instance,
      ZabbixMessageManager mMessageManager) {
    instance.mMessageManager = mMessageManager;
  }
}
