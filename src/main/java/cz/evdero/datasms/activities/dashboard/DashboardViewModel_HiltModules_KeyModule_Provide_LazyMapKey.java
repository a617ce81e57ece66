/*
 * Holds the string key naming DashboardViewModel for KeyModule's lazy class-key map entry.
 */
package cz.evdero.datasms.activities.dashboard;

public final class DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DashboardViewModel keepFieldType;

  public static String lazyClassKeyName = "cz.evdero.datasms.activities.dashboard.DashboardViewModel";
}
