/*
 * Holds SettingsViewModel's class name as the lazy key of the KeyModule entry, and keeps that type
 * referenced.
 */
package cz.evdero.datasms.activities.settings;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "cz.evdero.datasms.activities.settings.SettingsViewModel";
}
