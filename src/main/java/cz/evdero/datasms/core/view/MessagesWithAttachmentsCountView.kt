/*
 * Room row pairing an embedded Message with its attachment count, defaulting to zero.
 */
package cz.evdero.datasms.core.view

import androidx.room.Embedded
import cz.evdero.datasms.core.entity.Message

data class MessagesWithAttachmentsCountView
    (
        @Embedded val message:Message,
        @JvmField val attachmentsCount:Int = 0
)
