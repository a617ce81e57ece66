package cz.evdero.datasms.activities.invitation;

/**
 * Implemented by the generated component so that an InvitationActivity can have its injected members
 * set.
 */
public interface InvitationActivity_GeneratedInjector {
  /**
   * Called from inject(), under its once-only guard, for each activity.
   */
  void injectInvitationActivity(InvitationActivity invitationActivity);
}
