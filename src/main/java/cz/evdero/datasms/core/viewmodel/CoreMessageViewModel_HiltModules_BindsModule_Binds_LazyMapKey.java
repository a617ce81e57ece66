/*
 * Keeps the binds module's lazy class key as a class-name string. The unused field keeps a typed
 * reference to the view model.
 */
package cz.evdero.datasms.core.viewmodel;

public final class CoreMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "cz.evdero.datasms.core.viewmodel.CoreMessageViewModel";

  @SuppressWarnings("unused")
  static CoreMessageViewModel keepFieldType;
}
