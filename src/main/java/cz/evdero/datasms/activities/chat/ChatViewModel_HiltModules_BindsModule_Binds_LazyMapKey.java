package cz.evdero.datasms.activities.chat;

/**
 * Keeps the class name as a string, so the map key lookup does not load the class itself.
 */
public final class ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds a reference to the type so shrinking keeps ChatViewModel, which the string key names.
   */
  static ChatViewModel keepFieldType;

  /**
   * Must stay the fully qualified name of ChatViewModel, or the key stops matching.
   */
  public static String lazyClassKeyName = "cz.evdero.datasms.activities.chat.ChatViewModel";
}
