/*
 * Supplies the constant true from AttachmentViewModel_HiltModules.KeyModule.provide() as the map
 * entry marking AttachmentViewModel as a view model key.
 */
package cz.evdero.datasms.activities.attachment;

import dagger.internal.Factory;

public final class AttachmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AttachmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, because the factory has no state; InstanceHolder is initialized
    // on the first create() call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AttachmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AttachmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AttachmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
