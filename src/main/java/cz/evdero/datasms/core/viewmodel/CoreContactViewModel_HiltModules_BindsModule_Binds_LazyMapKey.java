/*
 * Records the lazy class key as a class-name string. The unused field keeps a typed reference to
 * the view model class.
 */
package cz.evdero.datasms.core.viewmodel;

public final class CoreContactViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "cz.evdero.datasms.core.viewmodel.CoreContactViewModel";

  @SuppressWarnings("unused")
  static CoreContactViewModel keepFieldType;
}
