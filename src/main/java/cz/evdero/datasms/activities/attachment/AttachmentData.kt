package cz.evdero.datasms.activities.attachment

import android.net.Uri

/**
 * An outgoing attachment waiting in the cache: its display name and its content URI. A data class,
 * so the cache finds a duplicate by equals.
 */
data class AttachmentData(val attachmentName: String, val attachmentUri: Uri)
