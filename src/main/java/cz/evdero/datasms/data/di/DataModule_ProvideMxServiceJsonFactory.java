/*
 * Supplies the kotlinx.serialization Json instance from DataModule.provideMxServiceJson and needs
 * only the module as input.
 */
package cz.evdero.datasms.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.serialization.json.Json;

public final class DataModule_ProvideMxServiceJsonFactory implements Factory<Json> {
  private final DataModule module;

  public DataModule_ProvideMxServiceJsonFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Json get() {
    return provideMxServiceJson(module);
  }

  public static DataModule_ProvideMxServiceJsonFactory create(DataModule module) {
    return new DataModule_ProvideMxServiceJsonFactory(module);
  }

  public static Json provideMxServiceJson(DataModule instance) {
    // Runs again on each get(), so a shared Json exists only if the module or an enclosing
    // provider keeps one.
    return Preconditions.checkNotNullFromProvides(instance.provideMxServiceJson());
  }
}
