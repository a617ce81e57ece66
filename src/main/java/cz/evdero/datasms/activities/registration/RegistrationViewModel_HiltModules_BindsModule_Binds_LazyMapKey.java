/*
 * Holds the fully qualified RegistrationViewModel class name that keys the binds module's map
 * entry.
 */
package cz.evdero.datasms.activities.registration;

public final class RegistrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RegistrationViewModel keepFieldType;

  public static String lazyClassKeyName = "cz.evdero.datasms.activities.registration.RegistrationViewModel";
}
