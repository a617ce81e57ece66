/*
 * Holds the string key naming ChatViewModel for KeyModule's lazy class-key entry.
 */
package cz.evdero.datasms.activities.chat;

public final class ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChatViewModel keepFieldType;

  public static String lazyClassKeyName = "cz.evdero.datasms.activities.chat.ChatViewModel";
}
