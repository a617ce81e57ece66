/*
 * Records the fully qualified class name that keys the binds map entry.
 */
package cz.evdero.datasms.activities.kic;

public final class KICViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static KICViewModel keepFieldType;

  public static String lazyClassKeyName = "cz.evdero.datasms.activities.kic.KICViewModel";
}
