/*
 * Flat holder joining one conversation's fields with those of its most recent message, using
 * public fields for direct Java access. Every reference field starts null.
 */
package cz.evdero.datasms.core.view

import cz.evdero.datasms.core.entity.MessageState
import cz.evdero.datasms.core.entity.MessageType

class ConversationWithLastMessageView {
    @JvmField var conversationId: String? = null
    @JvmField var conversationName: String? = null
    @JvmField var conversationFromEmail: String? = null
    @JvmField var conversationFromPhone: String? = null
    @JvmField var conversationSenderEmail: String? = null
    @JvmField var lastMessageMessage: String? = null
    @JvmField var lastMessageInsertedTime: Long? = null
    @JvmField var lastMessageType: MessageType? = null
    /**
     * This is a primitive Boolean, so an unset value reads as false rather than null; the two
     * error flags below work the same way.
     */
    @JvmField var lastMessageReaded = false
    @JvmField var lastMessageState : MessageState? = null
    @JvmField var lastMessageTextDownloadError = false
    @JvmField var lastMessageAttachmentDownloadError = false
}
