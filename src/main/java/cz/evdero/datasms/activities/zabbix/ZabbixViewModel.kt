/*
 * Connects both Zabbix screens to ZabbixMessageManager. The list state maps every message from the
 * manager into ZabbixUiState. The detail state comes from an id held in a MutableLiveData, which
 * switchMap turns into the manager's LiveData for that message. Read flags and acknowledge or
 * close requests are passed straight to the manager.
 */
package cz.evdero.datasms.activities.zabbix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import cz.evdero.datasms.zabbix.entity.ZabbixMessage
import cz.evdero.datasms.zabbix.manager.ZabbixMessageManager
import cz.evdero.datasms.zabbix.model.ZabbixAction
import cz.evdero.datasms.zabbix.model.ZabbixRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ZabbixViewModel @Inject constructor(private val mMessageManager: ZabbixMessageManager) : ViewModel() {

    val data: LiveData<ZabbixUiState> = mMessageManager.getAll().map { ZabbixUiState(it) }

    private val mFindByMessageId = MutableLiveData<Long>()
    /**
     * Each new id replaces the observed source with manager.getMessage for that id.
     */
    private val mFilteredMessageLD: LiveData<ZabbixMessage> = mFindByMessageId.switchMap { mMessageManager.getMessage(it) }
    private val mFilteredMessageUiStateLD: LiveData<ZabbixDetailUiState> = mFilteredMessageLD.map { ZabbixDetailUiState(it) }

    /**
     * Vraci data pro konkretni zpravu
     */
    fun getData(messageId: Long): LiveData<ZabbixDetailUiState> {
        // setValue requires the main thread. Every call returns the same LiveData instance, now
        // pointed at the new id.
        mFindByMessageId.value = messageId
        return mFilteredMessageUiStateLD
    }

    /**
     * Nastaveni zpravy jako prectene
     */
    fun setMessageReaded(messageId: Long) {
        mMessageManager.setMessageReaded(messageId)
    }

    /**
     * Zavola Acknowledge na server
     */
    fun sendAcknowledgeMessage(data: ZabbixMessage, message: String?) {
        val action = ZabbixAction.Acknowledge
        // Both ids must be set on the message. The !! operator throws NullPointerException
        // otherwise.
        val messageId = data.messageId!!
        val eventId = data.eventId!!
        // A blank note is sent as null. For example, "" becomes null, while "disk replaced" is
        // sent unchanged.
        val request = ZabbixRequest(action, messageId, eventId, if (!message.isNullOrEmpty()) message else null)
        mMessageManager.sendRequest(request)
    }

    /**
     * Zavola Close na server
     */
    fun sendCloseMessage(message: ZabbixMessage) {
        val action = ZabbixAction.Close
        val messageId = message.messageId!!
        val eventId = message.eventId!!
        // A close request never carries a note.
        val request = ZabbixRequest(action, messageId, eventId, null)
        mMessageManager.sendRequest(request)
    }
}
