/*
 * Creates AttachmentDataCache objects, which take no dependencies; each get() builds a new cache,
 * while create() returns one shared factory.
 */
package cz.evdero.datasms.activities.attachment;

import dagger.internal.Factory;

public final class AttachmentDataCache_Factory implements Factory<AttachmentDataCache> {
  @Override
  public AttachmentDataCache get() {
    return newInstance();
  }

  public static AttachmentDataCache_Factory create() {
    // InstanceHolder is initialized on the first create() call, so the single factory is built
    // lazily.
    return InstanceHolder.INSTANCE;
  }

  public static AttachmentDataCache newInstance() {
    return new AttachmentDataCache();
  }

  private static final class InstanceHolder {
    static final AttachmentDataCache_Factory INSTANCE = new AttachmentDataCache_Factory();
  }
}
