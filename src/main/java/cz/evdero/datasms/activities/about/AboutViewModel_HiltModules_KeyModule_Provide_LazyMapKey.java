/*
 * Records AboutViewModel's fully qualified class name as the string key for the key module's map
 * entry.
 */
package cz.evdero.datasms.activities.about;

public final class AboutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AboutViewModel keepFieldType;

  public static String lazyClassKeyName = "cz.evdero.datasms.activities.about.AboutViewModel";
}
