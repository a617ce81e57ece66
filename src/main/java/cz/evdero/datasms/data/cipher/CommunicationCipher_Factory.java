/*
 * Supplies CommunicationCipher instances to Dagger, building a new one from the Context that the
 * stored provider returns on every get call. The static newInstance builds one directly from a
 * Context without any provider.
 */
package cz.evdero.datasms.data.cipher;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CommunicationCipher_Factory implements Factory<CommunicationCipher> {
  private final Provider<Context> contextProvider;

  public CommunicationCipher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CommunicationCipher get() {
    return newInstance(contextProvider.get());
  }

  public static CommunicationCipher_Factory create(javax.inject.Provider<Context> contextProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider, so both create overloads
    // end up storing the same provider type.
    return new CommunicationCipher_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static CommunicationCipher_Factory create(Provider<Context> contextProvider) {
    return new CommunicationCipher_Factory(contextProvider);
  }

  public static CommunicationCipher newInstance(Context context) {
    return new CommunicationCipher(context);
  }
}
