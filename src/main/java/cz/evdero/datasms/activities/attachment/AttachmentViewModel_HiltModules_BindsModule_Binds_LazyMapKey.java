/*
 * Records AttachmentViewModel's fully qualified class name as the string key for the view model
 * map binding.
 */
package cz.evdero.datasms.activities.attachment;

public final class AttachmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AttachmentViewModel keepFieldType;

  public static String lazyClassKeyName = "cz.evdero.datasms.activities.attachment.AttachmentViewModel";
}
