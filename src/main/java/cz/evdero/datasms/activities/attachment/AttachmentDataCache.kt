/*
 * Holds the current attachments in memory as one shared singleton list and publishes it as
 * LiveData. Each change posts the same list instance, so observers always see the whole current
 * list. postValue may be called from any thread and delivers on the main thread. Duplicates are
 * refused by equality, and positions used for deletion follow insertion order.
 */
package cz.evdero.datasms.activities.attachment

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import timber.log.Timber
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AttachmentDataCache @Inject constructor() {

    private val mAttachments: MutableList<AttachmentData> = LinkedList()
    private val mAttachmentsLD = MutableLiveData<List<AttachmentData>>()

    fun getCount(): Int {
        return mAttachments.size
    }

    fun getAttachmentsLD(): LiveData<List<AttachmentData>> {
        return mAttachmentsLD
    }

    operator fun contains(value: AttachmentData): Boolean {
        return mAttachments.contains(value)
    }

    /**
     * Returns false and posts nothing when an equal entry is already present.
     */
    fun add(value: AttachmentData): Boolean {
        if (contains(value)) return false
        mAttachments.add(value)
        mAttachmentsLD.postValue(mAttachments)
        return true
    }

    /**
     * An out-of-range index is logged and ignored, and nothing is posted.
     */
    fun delete(index: Int) {
        try {
            mAttachments.removeAt(index)
            mAttachmentsLD.postValue(mAttachments)
        } catch (e: IndexOutOfBoundsException) {
            Timber.e(e, "Attachment at index %s not set", index)
        }
    }

    fun clear() {
        mAttachments.clear()
        mAttachmentsLD.postValue(mAttachments)
    }

    /**
     * Returns the URIs in list order, or an empty list when there are no attachments.
     */
    fun toUri(): List<Uri> {
        if (mAttachments.isEmpty()) return emptyList()
        val ret: MutableList<Uri> = LinkedList()
        for (a in mAttachments) ret.add(a.attachmentUri)
        return ret
    }

}
