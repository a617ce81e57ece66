/*
 * Connects conversation screens to the conversation manager, role checks, notifications and
 * background work. Conversation and message lookups use two id LiveData inputs that switchMap to
 * manager LiveData, so a new id swaps the source of one shared stream for each kind. One-off loads
 * run on the network executor and post into a fresh LiveData. For sending, a new text is saved by
 * one worker and then sent by a chained worker, while a saved message is sent directly. In both
 * cases the caller observes a status mapped from the send request's WorkInfo.
 */
package cz.evdero.datasms.core.viewmodel

import android.content.Context
import android.net.Uri
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.work.WorkInfo
import androidx.work.WorkManager

import cz.evdero.datasms.core.AppExecutors
import cz.evdero.datasms.core.R
import cz.evdero.datasms.core.entity.Attachment
import cz.evdero.datasms.core.entity.Conversation
import cz.evdero.datasms.core.entity.MobileContact
import cz.evdero.datasms.core.managers.ConversationManager
import cz.evdero.datasms.core.managers.RolesLocalDataSource
import cz.evdero.datasms.core.managers.UMSNotificationManager
import cz.evdero.datasms.core.models.status.SendMessageStatus
import cz.evdero.datasms.core.view.MessagesWithAttachmentsCountView
import cz.evdero.datasms.core.worker.DeliverIncomingMessageWorker
import cz.evdero.datasms.core.worker.SaveOutgoingMessageWorker
import cz.evdero.datasms.core.worker.SendMessageWorker

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
class CoreMessageViewModel @Inject constructor(
    @ApplicationContext private val mContext: Context,
    private val mConversationManager: ConversationManager,
    private val mAppExecutors: AppExecutors,
    private val mRolesLocalDataSource: RolesLocalDataSource,
    private val mUmsNotificationManager: UMSNotificationManager
) : ViewModel() {
    /**
     * These are the input ids for the two switchMap streams below; setting one makes the matching
     * stream switch to the manager's LiveData for that id.
     */
    private val mConversationIdQuery = MutableLiveData<String>()
    private val mMessagesInConversationIdQuery = MutableLiveData<String>()
    /**
     * Until an id is posted, switchMap has no source, so this stream emits nothing.
     */
    private val mFindConversationById: LiveData<Conversation?> =
        mConversationIdQuery.switchMap { input: String ->
                mConversationManager.getConversationByIdLD(
                    input
                )
            }
    private val mFindMessagesInConversation: LiveData<List<MessagesWithAttachmentsCountView>> =
        mMessagesInConversationIdQuery.switchMap { input: String ->
                mConversationManager.getMessagesWithAttachmentsCount(
                    input
                )
            }

    fun canCreateConversations(): Boolean {
        return mRolesLocalDataSource.canCreateConversation()
    }

    fun canSendAttachments(): Boolean {
        return mRolesLocalDataSource.canSendAttachments()
    }

    /**
     * Returns an empty LiveData at once; the manager's result is posted later from the network
     * executor, including a null result.
     */
    fun createConversation(mobileContact: MobileContact): LiveData<Conversation?> {
        val data = MutableLiveData<Conversation?>()
        mAppExecutors.networkIO.execute(Runnable {
            val conversation = mConversationManager.createConversation(mobileContact)
            data.postValue(conversation)
        })
        return data
    }

    /**
     * Get a Conversation by it's id
     * @param conversationId Conversation id
     * @return LiveData object with Conversation
     */
    fun getConversation(conversationId: String): LiveData<Conversation?> {
        // postValue defers the update to the main thread, so the returned object, which is the
        // same for every call, may still show the previous conversation briefly.
        mConversationIdQuery.postValue(conversationId)
        return mFindConversationById
    }

    /**
     *  Return messages with attachment count in the conversation
     */
    fun getMessagesInConversation(conversationId: String): LiveData<List<MessagesWithAttachmentsCountView>> {
        mMessagesInConversationIdQuery.postValue(conversationId)
        // Marks the conversation read on every call, whether or not the result is observed.
        mConversationManager.setMessagesReaded(conversationId)
        return mFindMessagesInConversation
    }

    fun getAttachments(messageId: Long): LiveData<List<Attachment>> {
        val data = MutableLiveData<List<Attachment>>()
        mAppExecutors.networkIO.execute(Runnable {
            val attachments = mConversationManager.getAttachmentsForMessage(messageId)
            data.postValue(attachments)
        })
        return data
    }

    fun deleteMessage(messageId: Long) {
        mConversationManager.deleteMessage(messageId)
    }

    fun deleteOldMessages() {
        mConversationManager.deleteOldMessages()
    }

    fun sendMessage(
        conversationId: String,
        messageToSend: String,
        attachments: List<Uri>?
    ): LiveData<SendMessageStatus?> {
        // A null messageId selects the save-then-send chain in sendMessageLiveData.
        return sendMessageLiveData(null, conversationId, messageToSend, attachments)
    }

    /**
     * Send pregenerated message
     * @param messageId id of the already saved message
     */
    fun sendMessage(messageId: Long): LiveData<SendMessageStatus?> {
        // Only the send request is enqueued here; no save step runs.
        return sendMessageLiveData(messageId, null, null, null)
    }

    /**
     * Send generated message or plan message generation
     * @param messageId id of the message if it should be sent, null otherwise
     */
    private fun sendMessageLiveData(
        messageId: Long?,
        conversationId: String?,
        messageToSend: String?,
        attachments: List<Uri>?
    ): LiveData<SendMessageStatus?> {
        val workManager = WorkManager.getInstance(mContext)
        // The send request is built first because in both branches the returned status tracks its
        // id.
        val sendMessageWorkRequest = SendMessageWorker.createSendMessageRequest(
            messageId
        )
        if (messageId == null) {
            val saveWorkRequest = SaveOutgoingMessageWorker.createRequest(
                conversationId,
                messageToSend,
                attachments
            )
            // Chained so the send worker starts only after the save worker succeeds. Under
            // WorkManager, a failed save also fails the dependent send, and the status reports it
            // as FAILED.
            workManager.beginWith(saveWorkRequest).then(sendMessageWorkRequest).enqueue()
        } else {
            workManager.enqueue(sendMessageWorkRequest)
        }

        // Package some information about the work we enqueued (like when it was successful or failure)
        // along with the final output of the work (in this case, a message ID) in a status object.
        return workManager.getWorkInfoByIdLiveData(sendMessageWorkRequest.id).map { workInfo: WorkInfo? ->
            if (workInfo == null) {
                // A missing WorkInfo maps to a null status.
                return@map null
            }
            // ENQUEUED, RUNNING, BLOCKED and CANCELLED all map to null, so observers must treat
            // null as pending or no result; only SUCCEEDED and FAILED produce a status.
            when (workInfo.state) {
                WorkInfo.State.SUCCEEDED -> {
                    SendMessageStatus(true, SendMessageWorker.getMessageId(workInfo.outputData))
                }
                WorkInfo.State.FAILED -> {
                    val sentMessageId = SendMessageWorker.getMessageId(
                        workInfo.outputData
                    )
                    // The error toast is shown through the main-thread executor, separately from
                    // the status returned to the observer.
                    mAppExecutors.mainThread.execute {
                        Toast.makeText(
                            mContext,
                            R.string.error_message_sending,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    SendMessageStatus(false, sentMessageId)
                }
                else -> null
            }
        }
    }

    /**
     * Enqueues a single delivery request with the given id and a null second argument; nothing is
     * returned, so callers cannot observe its outcome.
     */
    fun deliverMessage(messageId: String?) {
        WorkManager.getInstance(mContext)
            .enqueue(
                DeliverIncomingMessageWorker.createRequest(
                    messageId,
                    null
                )
            )
    }

    /**
     * Hide notification which has ID conversationId
     * @param conversationId  ID of the notification
     */
    fun hideNotificationForConversation(conversationId: String) {
        mUmsNotificationManager.hideNotification(conversationId)
    }
}
