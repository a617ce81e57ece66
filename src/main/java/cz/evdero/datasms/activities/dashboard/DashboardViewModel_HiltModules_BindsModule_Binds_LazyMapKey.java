package cz.evdero.datasms.activities.dashboard;

/**
 * Keeps the class name as a string, so the map key lookup does not load the class itself.
 */
public final class DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds a reference to the type so shrinking keeps DashboardViewModel, which the string key names.
   */
  static DashboardViewModel keepFieldType;

  /**
   * Must stay the fully qualified name of DashboardViewModel, or the key stops matching.
   */
  public static String lazyClassKeyName = "cz.evdero.datasms.activities.dashboard.DashboardViewModel";
}
