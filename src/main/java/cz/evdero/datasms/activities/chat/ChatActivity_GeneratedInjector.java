package cz.evdero.datasms.activities.chat;

/**
 * Implemented by the generated component so that a ChatActivity can have its injected members
 * set.
 */
public interface ChatActivity_GeneratedInjector {
  /**
   * Called from inject(), under its once-only guard, for each activity.
   */
  void injectChatActivity(ChatActivity chatActivity);
}
