/*
 * Handles one WorkManager job: when its input names the NOT_REGISTERED message type, it marks
 * registration as not completed in RegistrationManager and shows a notification asking the user to
 * register again. createRequest stores the enum's name in the input Data, and doWork turns it back
 * into IncomingMessageType with valueOf. Any other type leaves a run that does nothing.
 */
package cz.evdero.datasms.core.worker

import android.content.Context

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters

import cz.evdero.datasms.core.R
import cz.evdero.datasms.core.managers.RegistrationManager
import cz.evdero.datasms.core.managers.UMSNotificationManager
import cz.evdero.datasms.core.models.IncomingMessageType

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import timber.log.Timber

/**
 * Worker, který zpracovává zprávu typu NOT_REGISTERED tedy, že aplikace je chybně zaregistrována
 * a je potřeba se znova zaregistrovat.
 */
class NotRegisteredMessageWorker @AssistedInject constructor(
        @Assisted private val mContext: Context,
        @Assisted workerParameters: WorkerParameters,
        private val mNotificationManager: UMSNotificationManager,
        private val mRegistrationManager: RegistrationManager
) : Worker(mContext, workerParameters) {

    override fun doWork(): Result {
        // The key must be present and hold a valid name: a missing value fails the !! and an
        // unknown name makes valueOf throw, so the work ends with an exception rather than a
        // Result.
        val messageType = IncomingMessageType.valueOf(inputData.getString(PARAM_INPUT_MESSAGE_TYPE)!!)
        if (messageType != IncomingMessageType.NOT_REGISTERED) {
            Timber.d("Nejedna se o zpravu NOT_REGISTERED. Zprava se nebude timto workerem zpracovavat.")
            return Result.success()
        }

        Timber.w("Nastavuji priznak ze je potreba se znovu zaregistrovat")
        mRegistrationManager.setRegistrationNotCompleted()
        // Zobraz notifikaci
        val title = mContext.getString(R.string.error_not_registered_title)
        val msg = mContext.getString(R.string.error_not_registered_msg)
        mNotificationManager.showNotification(title, msg, playSound = true, vibrate = true)

        // Both branches return success, so WorkManager does not retry this request.
        return Result.success()
    }

    companion object {
        private const val PARAM_INPUT_MESSAGE_TYPE = "not_registered_message.input.message_type"

        /**
         * Only the enum name is stored, so doWork can restore the exact constant; callers may pass
         * any type.
         */
        fun createRequest(incomingMessageType: IncomingMessageType): OneTimeWorkRequest {
            val data = Data.Builder()
                    .putString(PARAM_INPUT_MESSAGE_TYPE, incomingMessageType.name)
            return OneTimeWorkRequest.Builder(NotRegisteredMessageWorker::class.java)
                    .setInputData(data.build())
                    .build()
        }
    }
}
