/*
 * Builds AboutViewModel instances for Dagger, asking the stored provider for a FileLogTree on each
 * get() call and passing it to the constructor.
 */
package cz.evdero.datasms.activities.about;

import cz.evdero.datasms.core.log.FileLogTree;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<FileLogTree> mFileLogTreeProvider;

  public AboutViewModel_Factory(Provider<FileLogTree> mFileLogTreeProvider) {
    this.mFileLogTreeProvider = mFileLogTreeProvider;
  }

  @Override
  public AboutViewModel get() {
    return newInstance(mFileLogTreeProvider.get());
  }

  /**
   * Wraps a javax.inject provider as a Dagger Provider, so both provider kinds reach the same
   * constructor.
   */
  public static AboutViewModel_Factory create(javax.inject.Provider<FileLogTree> mFileLogTreeProvider) {
    return new AboutViewModel_Factory(Providers.asDaggerProvider(mFileLogTreeProvider));
  }

  public static AboutViewModel_Factory create(Provider<FileLogTree> mFileLogTreeProvider) {
    return new AboutViewModel_Factory(mFileLogTreeProvider);
  }

  /**
   * Builds the view model directly, for callers that already hold a FileLogTree and need no
   * provider.
   */
  public static AboutViewModel newInstance(FileLogTree mFileLogTree) {
    return new AboutViewModel(mFileLogTree);
  }
}
