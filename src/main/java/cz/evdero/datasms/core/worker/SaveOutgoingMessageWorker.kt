/*
 * Saves an outgoing text message to a conversation, together with its attachments. `createRequest`
 * packs the conversation id, the text and the attachment URI strings into the work input. `doWork`
 * validates that input, checks that the conversation exists and inserts the message. It then hands
 * the new row id to `saveAttachments`, which copies each URI's content into a per-message
 * directory and inserts the attachment rows in one batch. If any attachment step throws, the
 * message row is deleted and the work fails; on success the new message id is returned in the
 * output data.
 */
package cz.evdero.datasms.core.worker

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters

import cz.evdero.datasms.core.dao.AttachmentDao
import cz.evdero.datasms.core.dao.MessageDao
import cz.evdero.datasms.core.entity.Attachment
import cz.evdero.datasms.core.entity.Message
import cz.evdero.datasms.core.managers.ConversationManager
import cz.evdero.datasms.core.tools.AttachmentUtils
import cz.evdero.datasms.core.tools.GeneralUtils
import cz.evdero.datasms.core.tools.UISettings

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Date

import timber.log.Timber

/**
 * Worker, který provede uložení zprávy do databáze
 */
class SaveOutgoingMessageWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val mConversationManager: ConversationManager,
    private val mMessageDao: MessageDao,
    private val mAttachmentDao: AttachmentDao,
    private val mUiSettings: UISettings) : Worker(context, workerParameters){

    companion object{
        private const val PARAM_INPUT_CONVERSATION_ID = "save_message.input.conversation_id"
        private const val PARAM_INPUT_MESSAGE = "save_message.input.message"
        private const val PARAM_INPUT_ATTACHMENTS = "save_message.input.attachments"

        /**
         * Vytvoří požadavek na odeslání zprávy (WorkRequest)
         * @param conversationId ID konverzace
         * @param message Zpráva
         * @param attachments Seznam reprezentací uri příloh
         * @return vytvořený požadavek
         */
        @JvmStatic
        fun createRequest(conversationId: String?,
                          message: String?,
                          attachments: List<Uri>?): OneTimeWorkRequest{
            val input = Data.Builder()
                .putString(PARAM_INPUT_CONVERSATION_ID, conversationId)
                .putString(PARAM_INPUT_MESSAGE, message)

            // The attachments key is set only for a non-empty list; `doWork` then reads a null
            // array, which `saveAttachments` treats as nothing to save.
            if (!attachments.isNullOrEmpty()){
                input.putStringArray(PARAM_INPUT_ATTACHMENTS, Array(attachments.size){
                    attachments[it].toString()
                })
            }

            return OneTimeWorkRequestBuilder<SaveOutgoingMessageWorker>()
                    .setInputData(input.build()).build()
        }
    }

    override fun doWork(): Result {
        val conversationId = inputData.getString(PARAM_INPUT_CONVERSATION_ID)
        val message = inputData.getString(PARAM_INPUT_MESSAGE)
        val attachments = inputData.getStringArray(PARAM_INPUT_ATTACHMENTS)

        // Both the text and the conversation id must be non-empty, so a message with attachments
        // but no text is rejected.
        if (message.isNullOrEmpty() || conversationId.isNullOrEmpty()){
            Timber.w("Zprava neobsahuje text zpravy a ani neobsahuje ID konverzace")
            return Result.failure()
        }

        val conversation = mConversationManager.getConversationById(conversationId)

        if (conversation == null){
            Timber.w("Konverzace id = %s neexistuje.", conversationId)
            return Result.failure()
        }

        var m = Message.createOutgoingMessage(conversationId, message, GeneralUtils.getMillisTimestamp())

        Timber.d("Ulozeni zpravy do databaze: %s", m)

        // The generated row id links each attachment row to this message and names its directory,
        // `OUT_<id>`.
        val id = mMessageDao.insertMessage(m)
        m.id = id

        Timber.d("Zprava byla ulozena do databaze: %s", m)

        // Pokud neni definovana priloha pro zpravu, tak se to povazuje za uspesne ulozeni
        val isAttachmentSaved = saveAttachments(id, attachments)

        // Pokud se nepodari ulozit vsechny prilohy, tak se ma ulozena zprava smazat
        if (!isAttachmentSaved){
            // The message row is removed so that no message stays stored after its attachments
            // failed.
            mMessageDao.deleteMessage(m.id)
            Timber.e("Prerusuji zpracovani odchozi zpravy. Pri ukladani priloh nastala chyba.")
            return Result.failure()
        }

        // Observers of this work read the saved message id under the key "output.message_id".
        return Result.success(createOutputData(m.id))
    }

    private fun createOutputData(entityId: Long): Data{
        return Data.Builder().putLong("output.message_id", entityId).build()
    }

    /**
     * Uloží přílohy k přidružené zprávě
     * @param messageId ID zprávy
     * @param attachments reprezentace URI příloh k uložení
     * @return Úspěch uložení všech příloh
     */
    private fun saveAttachments(messageId: Long, attachments: Array<String>?): Boolean{
        // A null or empty array counts as success, so a message with no attachments is still
        // saved.
        if (attachments.isNullOrEmpty())
            return true

        try{
            val attachmentEntities = mutableListOf<Attachment>()
            // `usedNames` holds the file names already taken within this message, so that two
            // attachments never write to the same file.
            val usedNames = mutableSetOf<String>()
            for (s in attachments){
                val uri = Uri.parse(s)
                Timber.d("Ukladam prilohu: %s", s)
                // `use` closes the stream even when copying throws. A null stream reaches the `!!`
                // below, which throws; the catch then turns that into a false result.
                applicationContext.contentResolver.openInputStream(uri).use {
                        inputStream ->
                    val dir = File(mUiSettings.attachmentPath, "OUT_$messageId")
                    val name = getFileName(uri)
                    var file = File(dir, name)
                    // Attachments of one message that share a display name get a numbered prefix.
                    var n = 1
                    // If two attachments are both named "a.jpg", the first is stored as "a.jpg"
                    // and the second as "1_a.jpg"; `n` keeps counting until the set accepts a
                    // name.
                    while (!usedNames.add(file.name)) {
                        file = File(dir, "${n++}_$name")
                    }
                    // The separators are already stripped, but names such as "." or ".." would
                    // still resolve to the directory itself or to its parent. The canonical parent
                    // would then differ from `dir`, so these names are rejected here.
                    if (file.canonicalFile.parentFile != dir.canonicalFile) {
                        throw IOException("Neplatny nazev souboru prilohy: ${file.name}")
                    }
                    copyInputStreamToFile(inputStream!!, file)

                    val attachmentEntity = Attachment(
                        messageId = messageId,
                        filePath = file.absolutePath,
                        fileName = file.name,
                        fileType = AttachmentUtils.getFileType(file.absolutePath),
                        sysInsDate = Date()
                    )
                    attachmentEntities.add(attachmentEntity)
                }
            }

            // Rows are inserted only after every file has been copied, so any exception before
            // this line leaves no attachment rows.
            mAttachmentDao.insert(attachmentEntities)
            return true

        } catch (e: Exception){
            Timber.e(e, "Chyba pri ukladani prilohy")
        }

        return false
    }

    /**
     *  Zkopíruje zadaný vstupní proud dat do souboru
     *  @param inputStream Vstupní proud dat
     *  @param file Soubor, do kterého se mají uložit data ze vstupního proudu
     */
    @Throws(IOException::class)
    private fun copyInputStreamToFile(inputStream: InputStream, file: File){
        // `mkdirs` creates the target path itself as a directory, along with its parents. The
        // `delete` below then removes that empty leaf, or an older file at that path, which leaves
        // the parent directory in place and the target path free.
        val result = file.mkdirs()
        Timber.d("Adresar %s vytvoren %s", file.absolutePath, result)

        if (file.exists()){
            val isDeleted = file.delete()
            Timber.d("Soubor byl odstranen %s", isDeleted)
        }

        // outputStream je zde automaticky zavren diky use {}
        FileOutputStream(file).use { outputStream ->
            val buffer = ByteArray(1024)
            var read = 0

            // .read() vraci -1 pokud se narazi na konec proudu dat.
            while (inputStream.read(buffer).also { read = it } > 0)
                outputStream.write(buffer, 0, read)
            outputStream.flush()
        }
    }

    private fun getFileName(uri: Uri): String {
        // For content URIs the provider's `DISPLAY_NAME` is used. Other schemes, or a cursor with
        // no rows, fall back to the URI path, and a missing path makes `!!` throw.
        if (uri.scheme == "content") {
            applicationContext.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                    return lastPathSegment(cursor.getString(index))
                }
            }
        }
        return lastPathSegment(uri.path!!)
    }

    private fun lastPathSegment(path: String): String {
        var name = path
        // The cut is taken at whichever separator comes last: for "a/b\\c.txt" the indices are 1
        // and 3, so the result is "c.txt". A name with no separator, such as "photo.jpg", is
        // returned unchanged.
        val cut = maxOf(name.lastIndexOf('/'), name.lastIndexOf('\\'))
        if (cut != -1) {
            name = name.substring(cut + 1)
        }
        return name
    }
}
