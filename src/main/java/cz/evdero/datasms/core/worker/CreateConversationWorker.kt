/*
 * Runs conversation creation as a background WorkManager job. createRequest packs a
 * MobileContact's type name, name and contact into input Data, and doWork rebuilds the contact
 * from those same keys. It then passes the contact to ConversationManager and returns the new
 * conversation id as output. The two sides share only the three private key constants, so renaming
 * a key in one place means changing it in the other. An empty contact string fails the work, while
 * an empty name only logs a warning.
 */
package cz.evdero.datasms.core.worker

import android.content.Context

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters

import cz.evdero.datasms.core.entity.MobileContact
import cz.evdero.datasms.core.entity.MobileContactType
import cz.evdero.datasms.core.managers.ConversationManager

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import timber.log.Timber

class CreateConversationWorker
@AssistedInject
constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val mConversationManager: ConversationManager
) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        // The type is restored with valueOf from the enum name that createRequest writes, so an
        // unknown name throws. A missing key also throws at !! rather than returning failure.
        val contact = MobileContact(
            MobileContactType.valueOf(inputData.getString(PARAM_INPUT_CONTACT_TYPE)!!),
            inputData.getString(PARAM_INPUT_CONTACT_NAME)!!,
            inputData.getString(PARAM_INPUT_CONTACT_CONTACT)!!
        )
        Timber.d("Zakladam novou konverzaci: %s", contact)
        if(contact.name.isNullOrEmpty()) {
            Timber.w("Konverzace nema nastavene jmeno")
        }
        if(contact.contact.isNullOrEmpty()){
            Timber.e("Konverzace nema nastaveny kontakt")
            return Result.failure()
        }else{
            val conversation = mConversationManager.createConversation(contact)
            Timber.d("Id konverzace: %s", conversation.conversationId)

            // The output key is a literal, not a constant, so a caller reading the conversation id
            // from the finished work's output Data must use this exact string.
            val data = Data.Builder()
                .putString("output.conversation_id", conversation.conversationId)
                .build()

            return Result.success(data)
        }
    }

    companion object {
        private const val PARAM_INPUT_CONTACT_TYPE = "create_conversation.input.conversation_type"
        private const val PARAM_INPUT_CONTACT_NAME = "create_conversation.input.conversation_name"
        private const val PARAM_INPUT_CONTACT_CONTACT = "create_conversation.input.conversation_contact"

        // All three fields are always written, so doWork sees the keys that createRequest sets.
        fun createRequest(contact: MobileContact): OneTimeWorkRequest {

            val dataBuilder : Data.Builder = Data.Builder()

            dataBuilder.putString(PARAM_INPUT_CONTACT_TYPE, contact.type.name)
            dataBuilder.putString(PARAM_INPUT_CONTACT_NAME, contact.name)
            dataBuilder.putString(PARAM_INPUT_CONTACT_CONTACT, contact.contact)

            return OneTimeWorkRequest.Builder(CreateConversationWorker::class.java)
                .setInputData(dataBuilder.build())
                .build()
        }
    }
}
