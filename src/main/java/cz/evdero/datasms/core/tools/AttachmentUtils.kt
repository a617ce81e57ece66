/*
 * Sorts an attachment name by its ending, with case-sensitive checks. "txt" gives TEXT and five
 * image extensions give IMAGE; anything else logs a warning and gives UNKNOWN.
 */
package cz.evdero.datasms.core.tools

import cz.evdero.datasms.core.entity.AttachmentType

import kotlin.jvm.JvmStatic

import timber.log.Timber

object AttachmentUtils {

    @JvmStatic fun getFileType(attachment: String): AttachmentType {
        // Only the suffix is checked, with no dot required, so "notatxt" also counts as text.
        return if (attachment.endsWith("txt")) {
            AttachmentType.TEXT
        } else if (attachment.endsWith("png")
                || attachment.endsWith("jpg")
                || attachment.endsWith("jpeg")
                || attachment.endsWith("gif")
                || attachment.endsWith("bmp")) {
            AttachmentType.IMAGE
        } else {
            Timber.w("Neznamy typ souboru %s", attachment)
            AttachmentType.UNKNOWN
        }
    }
}
