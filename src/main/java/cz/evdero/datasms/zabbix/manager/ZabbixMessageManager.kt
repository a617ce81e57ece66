/*
 * Connects incoming messages to the Zabbix store and server. It listens on ApplicationManager for
 * new incoming messages, converts each valid one through ZabbixMessageFactory and inserts it on
 * the database executor. Reads return Room LiveData, the read flag is set on the same executor,
 * and acknowledge requests go out asynchronously through Retrofit with the result shown by log and
 * Toast. registerMessageObserver must run before anything is stored, and the Lazy API means the
 * Retrofit client and its configured URL are built only at the first sendRequest.
 */
package cz.evdero.datasms.zabbix.manager

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import cz.evdero.datasms.core.AppExecutors
import cz.evdero.datasms.core.managers.ApplicationManager
import cz.evdero.datasms.data.model.IncomingMessage
import cz.evdero.datasms.zabbix.api.ZabbixServiceApi
import cz.evdero.datasms.zabbix.dao.ZabbixMessageDao
import cz.evdero.datasms.zabbix.entity.ZabbixMessage
import cz.evdero.datasms.zabbix.factory.ZabbixMessageFactory
import cz.evdero.datasms.zabbix.model.ZabbixRequest
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Manager pro praci se zpravami pro modul Zabbix
 */
@Singleton
class ZabbixMessageManager @Inject constructor(
        @param:ApplicationContext private val mContext: Context,
        private val mApplicationManager: ApplicationManager,
        private val mDao: ZabbixMessageDao,
        private val mAppExecutors: AppExecutors,
        private val mServiceApi: Lazy<ZabbixServiceApi>) : PropertyChangeListener {

    /**
     * Zaregistruje objekt pro sledovani novych prichozich zprav
     */
    fun registerMessageObserver() {
        // Removing before adding lets this be called repeatedly without the listener ending up
        // registered twice and storing each message twice.
        mApplicationManager.removePropertyChangeListener(this)
        mApplicationManager.addPropertyChangeListener(this)
    }

    override fun propertyChange(evt: PropertyChangeEvent) {
        // Other property names and null new values are ignored; the cast expects this property to
        // carry an IncomingMessage.
        if ("prop_name_incomming_message" == evt.propertyName && evt.newValue != null) {
            processIncomingMessage(evt.newValue as IncomingMessage)
        }
    }

    /**
     * Zpracuje prichozi zpravu a ulozi ji do databaze.
     */
    private fun processIncomingMessage(message: IncomingMessage) {
        // Null from the factory drops the message: wrong module, empty text, or text not split
        // into exactly two parts, e.g. "42|Disk full" gives event 42, but "42|a|b" is rejected.
        val zabbixMessage = ZabbixMessageFactory.createMessage(message) ?: return
        mAppExecutors.dbThread.execute {
            Timber.d("Zpracovani prichozi zpravy %s", message)
            // Writing the generated id back makes the logged object show the stored row id.
            zabbixMessage.id = mDao.insert(zabbixMessage)
            Timber.d("Zprava %s byla uspesne ulozena do DB", zabbixMessage)
        }
    }

    /**
     * Vyhleda vsechny zpravy modulu Zabbix
     */
    fun getAll(): LiveData<List<ZabbixMessage>> {
        // Room emits the list again after every change to the table, newest first.
        return mDao.getAllMessages()
    }

    /**
     * Vyhleda ze db zpravu dle jeji identifikace
     */
    fun getMessage(id: Long): LiveData<ZabbixMessage> {
        return mDao.getMessage(id)
    }

    /**
     * Oznaci zadanou zpravu jako precitenou
     */
    fun setMessageReaded(messageId: Long) {
        // Done on the DB executor because Room forbids writes on the main thread; observers see
        // the change through the LiveData queries.
        mAppExecutors.dbThread.execute {
            mDao.setMessageReaded(messageId)
            Timber.d("Zprava %s byla oznacena jako prectena", messageId)
        }
    }

    /**
     * Odesle zadaný pozadavek na server Zabbix
     */
    fun sendRequest(request: ZabbixRequest) {
        // enqueue performs the call off the main thread, and on Android Retrofit delivers these
        // callbacks on the main thread, which the Toasts need.
        mServiceApi.get().sendRequest(request).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // Non-2xx HTTP statuses arrive here, not in onFailure, which only gets network or
                // conversion errors.
                if (!response.isSuccessful) {
                    Timber.w("Pozadavek na Zabbix server se nepodarilo odeslat: %s", response.toString())
                    Toast.makeText(mContext, "Pozadavek se napodarilo odeslat", Toast.LENGTH_LONG).show()
                    return
                }

                Timber.d("Pozadavek %s byl uspesne odeslan na Zabbix server", request)
                Toast.makeText(mContext, "Pozadavek uspesne odeslan", Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Timber.e(t, "Odeslani pozadavku se nezdarilo: %s", request)
                Toast.makeText(mContext, "Pozadavek se napodarilo odeslat", Toast.LENGTH_LONG).show()
            }
        })
    }

}
