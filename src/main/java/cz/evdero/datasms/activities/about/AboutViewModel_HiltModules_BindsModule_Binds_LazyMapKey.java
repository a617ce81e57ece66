/*
 * Records AboutViewModel's fully qualified class name as the string key for the view model map
 * binding.
 */
package cz.evdero.datasms.activities.about;

public final class AboutViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AboutViewModel keepFieldType;

  public static String lazyClassKeyName = "cz.evdero.datasms.activities.about.AboutViewModel";
}
