/*
 * Declares the one call a Dagger component uses to inject an AttachmentActivity;
 * Hilt_AttachmentActivity casts its component to this type.
 */
package cz.evdero.datasms.activities.attachment;

public interface AttachmentActivity_GeneratedInjector {
  void injectAttachmentActivity(AttachmentActivity attachmentActivity);
}
