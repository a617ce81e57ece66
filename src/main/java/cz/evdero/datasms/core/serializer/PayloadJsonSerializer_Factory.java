/*
 * Supplies PayloadJsonSerializer to Dagger. It has no dependencies, so create returns one shared
 * factory held lazily in InstanceHolder, and each get() builds a new serializer.
 */
package cz.evdero.datasms.core.serializer;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayloadJsonSerializer_Factory implements Factory<PayloadJsonSerializer> {
  @Override
  public PayloadJsonSerializer get() {
    return newInstance();
  }

  public static PayloadJsonSerializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PayloadJsonSerializer newInstance() {
    return new PayloadJsonSerializer();
  }

  private static final class InstanceHolder {
    static final PayloadJsonSerializer_Factory INSTANCE = new PayloadJsonSerializer_Factory();
  }
}
