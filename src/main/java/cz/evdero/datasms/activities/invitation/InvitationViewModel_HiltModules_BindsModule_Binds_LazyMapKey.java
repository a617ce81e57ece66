package cz.evdero.datasms.activities.invitation;

/**
 * Keeps the class name as a string, so the map key lookup does not load the class itself.
 */
public final class InvitationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds a reference to the type so shrinking keeps InvitationViewModel, which the string key names.
   */
  static InvitationViewModel keepFieldType;

  /**
   * Must stay the fully qualified name of InvitationViewModel, or the key stops matching.
   */
  public static String lazyClassKeyName = "cz.evdero.datasms.activities.invitation.InvitationViewModel";
}
