/*
 * Connects the attachment screen to the singleton cache and adds the file helpers it needs. These
 * work out a document's display name and create or locate attachments_cache under the app's
 * filesDir. They also turn files there into FileProvider content URIs and build ACTION_VIEW
 * intents whose MIME type is guessed from the extension. The activity calls getFileName, then
 * getAttachmentsCacheDir and getFileUriInAttachmentsCacheDir before copying, and addAttachment
 * afterwards.
 */
package cz.evdero.datasms.activities.attachment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class AttachmentViewModel @Inject constructor(
    @param:ApplicationContext
    private val mContext: Context,
    private val mDataCache: AttachmentDataCache
) : ViewModel() {

    /**
     * Returns false if an equal AttachmentData is already cached.
     */
    fun addAttachment(attachment: Uri, fileName: String): Boolean {
        val data = AttachmentData(fileName, attachment)
        return mDataCache.add(data)
    }

    fun clearData() {
        Timber.d("Odstraneni vsech prilozenych priloh")
        mDataCache.clear()
    }

    fun deleteAttachment(position: Int) {
        Timber.d("Odstraneni prilohy %s", position)
        mDataCache.delete(position)
    }

    fun getAllAttachments(): LiveData<List<AttachmentData>> {
        return mDataCache.getAttachmentsLD()
    }

    fun getAttachmentsCount(): Int {
        return mDataCache.getCount()
    }

    fun createInternalAttachmentPreviewIntent(filePath: String): Intent? {
        val file = File(filePath)
        // FileProvider.getUriForFile throws IllegalArgumentException for a file outside the paths
        // configured for this authority.
        val contentUri =  FileProvider.getUriForFile(mContext, "cz.studentagency.datasms.fileprovider", file)
        return createAttachmentPreviewIntent(contentUri)
    }

    /**
     * The MIME type comes from the URI's extension, for example ".../report.pdf" gives "pdf" and
     * then "application/pdf"; an unknown extension leaves the type null. The intent is returned
     * even when no app can handle it, and null only when building it throws.
     */
    fun createAttachmentPreviewIntent(uriForFile: Uri): Intent? {
        try {
            val urlString = uriForFile.toString()
            val ext = MimeTypeMap.getFileExtensionFromUrl(urlString)
            val mimeType: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
            Timber.d("Uri: $uriForFile, MimeType: $mimeType")
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // This ensures that anybody opening the file has permission to do so for the
                // duration of the intent
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                setDataAndType(uriForFile, mimeType)
            }
            // Only logs; the caller still receives the intent.
            if (intent.resolveActivity(mContext.packageManager) == null) {
                Timber.w("Neexistuje aplikace ktera by umela otevirat prilohu: %s", uriForFile)
            }
            return intent
        } catch (e: Exception) {
            Timber.e(e, "Chyba pri vytvareni intentu k nahledu souboru")
        }
        return null
    }

    fun getAttachmentsUri(): List<Uri> {
        return mDataCache.toUri()
    }

    /**
     * For content URIs it takes DISPLAY_NAME from the first cursor row. Otherwise, or when that
     * yields null, it uses the last path segment, so "/storage/x/photo.jpg" gives "photo.jpg".
     */
    fun getFileName(uri: Uri): String? {
        var result: String? = null
        if (uri.scheme == "content") {
            mContext.contentResolver.query(uri, null, null, null, null).use { cursor ->
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws when the provider has no DISPLAY_NAME column;
                    // the activity's catch logs that.
                    result = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                }
            }
        }
        if (result == null) {
            result = uri.path
            val cut = result!!.lastIndexOf('/')
            if (cut != -1) result = result!!.substring(cut + 1)
        }
        return result
    }

    /**
     * Creates the directory on first use; a failed mkdirs is only logged, and the path is returned
     * anyway.
     */
    fun getAttachmentsCacheDir(): File {
        val path = File(mContext.filesDir, "attachments_cache")
        if (!path.exists()) {
            val result = path.mkdirs()
            Timber.d("Cache pro prilohy neexistuje. Zakladam adresar: %s", result)
        }
        return path
    }

    /**
     * Uses the same directory and authority as the copy step, so the returned URI names the file
     * the activity writes.
     */
    fun getFileUriInAttachmentsCacheDir(filename: String): Uri {
        val cacheDir = getAttachmentsCacheDir()
        val file = File(cacheDir, filename)
        return FileProvider.getUriForFile(mContext, "cz.studentagency.datasms.fileprovider", file)
    }

}
