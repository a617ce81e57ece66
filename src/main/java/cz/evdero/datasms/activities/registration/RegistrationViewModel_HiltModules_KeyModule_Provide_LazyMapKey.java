/*
 * Holds the fully qualified RegistrationViewModel class name that keys the KeyModule map entry.
 */
package cz.evdero.datasms.activities.registration;

public final class RegistrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RegistrationViewModel keepFieldType;

  public static String lazyClassKeyName = "cz.evdero.datasms.activities.registration.RegistrationViewModel";
}
