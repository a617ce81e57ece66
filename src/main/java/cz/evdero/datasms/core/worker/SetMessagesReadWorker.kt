/*
 * Reports each unread message of one conversation as read to the server, and marks it read locally
 * only when the report succeeds. createRequest stores the conversation id; doWork loads that
 * conversation's unread messages and handles them one at a time. The remote call gets each
 * message's messageId, while the DAO update uses its local id.
 */
package cz.evdero.datasms.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import cz.evdero.datasms.core.dao.MessageDao
import cz.evdero.datasms.data.datasource.MxServiceRemoteDataSource
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import timber.log.Timber

class SetMessagesReadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val mMessageDao: MessageDao,
    private val mRemoteMessageRepository: MxServiceRemoteDataSource
) : CoroutineWorker(context, workerParameters) {


    override suspend fun doWork(): Result {

        // The key must be present; createRequest always sets it.
        val conversationUid = inputData.getString(PARAM_INPUT_CONVERSATION_ID)

        // Nalezi vsechny neprectene zpravy pro konverzaci
        val ms = mMessageDao.getAllUnreadMessagesInConversation(conversationUid!!)
        Timber.d("Pocet neprectenych zprav v konverzaci %s je %s", conversationUid, ms.size)

        // Pro vsechny posli zpravu o precteni
        ms.forEach {
            Timber.d("Odesilam zpravu o precteni zpravy %s", it)
            // Every unread message must have a messageId here.
            val readSuccess = mRemoteMessageRepository.sendMessageRead(it.messageId!!)

            if (readSuccess) {
                Timber.d("Zprava o precteni byla uspesne odeslana na server")
                Timber.d("Nastavuji zpravu %s jako prectenou", it)
                mMessageDao.setMessageRead(it.id, true)

            } else {
                Timber.e("Zpravu o precteni se nepodarilo odeslat na server")
                Timber.d("Zpravu %s ponechavam oznacenou jako neprectenou", it.messageId)
            }
        }

        // Success is returned even when some reports fail, so WorkManager does not retry; those
        // messages simply stay unread in the database.
        return Result.success()
    }

    companion object {

        private const val PARAM_INPUT_CONVERSATION_ID = "set_messages_readed.input.conversation_id"

        @JvmStatic
        fun createRequest(conversationId: String): OneTimeWorkRequest {
            val dataBuilder = Data.Builder()
            dataBuilder.putString(PARAM_INPUT_CONVERSATION_ID, conversationId)

            return OneTimeWorkRequestBuilder<SetMessagesReadWorker>()
                    .setInputData(dataBuilder.build())
                    .build()
        }
    }
}
