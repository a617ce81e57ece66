/*
 * Records AttachmentViewModel's fully qualified class name as the string key for the key module's
 * map entry.
 */
package cz.evdero.datasms.activities.attachment;

public final class AttachmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AttachmentViewModel keepFieldType;

  public static String lazyClassKeyName = "cz.evdero.datasms.activities.attachment.AttachmentViewModel";
}
