/*
 * Supplies the CoroutineDispatcher that the repository factories take as their work dispatcher,
 * straight from DataModule.provideWorkDispatcher with no other inputs.
 */
package cz.evdero.datasms.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DataModule_ProvideWorkDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final DataModule module;

  public DataModule_ProvideWorkDispatcherFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideWorkDispatcher(module);
  }

  public static DataModule_ProvideWorkDispatcherFactory create(DataModule module) {
    return new DataModule_ProvideWorkDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideWorkDispatcher(DataModule instance) {
    // checkNotNullFromProvides turns a null dispatcher into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkDispatcher());
  }
}
