/*
 * Creates IncomingMessageParser objects from a Json instance. Each get() fetches the Json and
 * constructs a new parser, so this class never shares parsers.
 */
package cz.evdero.datasms.data.parser;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.serialization.json.Json;

public final class IncomingMessageParser_Factory implements Factory<IncomingMessageParser> {
  private final Provider<Json> jsonProvider;

  public IncomingMessageParser_Factory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public IncomingMessageParser get() {
    // The Json provider is consulted on every call, so each parser gets whatever Json the provider
    // returns at that moment.
    return newInstance(jsonProvider.get());
  }

  public static IncomingMessageParser_Factory create(javax.inject.Provider<Json> jsonProvider) {
    return new IncomingMessageParser_Factory(Providers.asDaggerProvider(jsonProvider));
  }

  public static IncomingMessageParser_Factory create(Provider<Json> jsonProvider) {
    return new IncomingMessageParser_Factory(jsonProvider);
  }

  /**
   * Lets callers build a parser directly from a Json they already hold, without a provider.
   */
  public static IncomingMessageParser newInstance(Json json) {
    return new IncomingMessageParser(json);
  }
}
