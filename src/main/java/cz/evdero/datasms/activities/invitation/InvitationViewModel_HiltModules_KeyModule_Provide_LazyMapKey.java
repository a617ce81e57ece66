/*
 * Holds the string key naming InvitationViewModel for KeyModule's lazy class-key map entry.
 */
package cz.evdero.datasms.activities.invitation;

public final class InvitationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InvitationViewModel keepFieldType;

  public static String lazyClassKeyName = "cz.evdero.datasms.activities.invitation.InvitationViewModel";
}
