/*
 * Sends SMS directly through the platform SmsManager and reports the result asynchronously through
 * broadcasts. init copies the accepted receive numbers into a new mutable list and stores the
 * sending number. The public sendSMS fetches the system service and passes the work to the private
 * overload. That overload builds per-send action names from an atomic counter and wraps them in
 * PendingIntents. It registers one receiver for the sent result and one for the delivery report,
 * then submits the message, and only the sent receiver invokes the callback.
 */
package cz.evdero.datasms.core.managers

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import cz.evdero.datasms.core.models.SendSMSCallBack
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class SmsManagerTelephonyImpl @Inject constructor(@param:ApplicationContext private val mContext: Context) :
    SmsManager {

    private var acceptedNumbers: MutableList<String?>? = null
    private var numberForSending: String? = null
    private var initialized = false
    /**
     * Shared by all sends. incrementAndGet gives each call a distinct id even across threads, so
     * the first two sends use SMS_SENT_1 and SMS_SENT_2.
     */
    private val sendCounter = AtomicInteger()

    override val acceptedNumbersForReceiveSMS: MutableList<String?>?
        get() = acceptedNumbers

    override val numberForSendingSMS: String?
        get() = numberForSending

    override val isInitialized: Boolean
        get() = initialized

    override fun init(acceptedNumbersForReceiveSMS: List<String?>, numberForSendingSMS: String) {
        Timber.d("init... acceptedNumbersForReceiveSMS=$acceptedNumbersForReceiveSMS numberForSendingSMS=$numberForSendingSMS")
        acceptedNumbers = mutableListOf<String?>()
        // The numbers are copied into a fresh list, so later changes to the caller's list do not
        // reach the stored one. A second init replaces the list rather than appending to it.
        Collections.addAll<String?>(acceptedNumbers!!, *acceptedNumbersForReceiveSMS.toTypedArray())
        numberForSending = numberForSendingSMS
        initialized = true
    }

    override fun sendSMS(activity: Activity, smsText: String, phoneNumber: String, callBack: SendSMSCallBack) {
        Timber.d("Odesilam SMS zpravu na cislo: $phoneNumber, text: $smsText")
        Timber.d("SMS odesilana z sdk >= 22")
        // The !! turns a null service lookup into a NullPointerException before any receiver is
        // registered.
        val smsManager = mContext.getSystemService(android.telephony.SmsManager::class.java)!!
        sendSMS(smsManager, phoneNumber, smsText, callBack)
    }


    @SuppressLint("MissingPermission")
    private fun sendSMS(
        smsManager: android.telephony.SmsManager,
        phoneNumber: String,
        smsText: String,
        callBack: SendSMSCallBack
    ) {
        Timber.d("Mam udelena prava pro odesilani SMS")
        Timber.d("odeslani sms > fromPhone = %s, smsText = %s", phoneNumber, smsText)
        // Each send uses its own actions, so every send gets its own two PendingIntents and its
        // own broadcast per action.
        val sendId = sendCounter.incrementAndGet()
        val sentAction = "SMS_SENT_$sendId"
        val deliveredAction = "SMS_DELIVERED_$sendId"
        // Request code 0 is reused for every send. The PendingIntents still stay separate because
        // their intents carry different actions, and actions take part in PendingIntent matching.
        val sentPI = PendingIntent.getBroadcast(mContext, 0, Intent(sentAction), PendingIntent.FLAG_IMMUTABLE)
        val deliveredPI = PendingIntent.getBroadcast(
            mContext,
            0,
            Intent(deliveredAction),
            PendingIntent.FLAG_IMMUTABLE
        )
        val broadcastReceiverSendSMS: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The result code is the status the platform attached when firing sentPI.
                // RESULT_OK goes to onSMSSent, and any other code goes to onSMSSentError.
                when (getResultCode()) {
                    Activity.RESULT_OK -> {
                        Timber.d("sms odeslana > fromPhone = %s, smsText = %s", phoneNumber, smsText)
                        callBack.onSMSSent()
                    }

                    else -> {
                        Timber.e(
                            "sms se nepodarilo odeslat chyba (SmsManager.RESULT_ERROR = " + getResultCode() + ") > fromPhone = %s, smsText = %s",
                            phoneNumber, smsText
                        )
                        callBack.onSMSSentError()
                    }
                }

                // The receiver unregisters itself after handling its broadcast, so receivers from
                // earlier sends do not accumulate.
                context.unregisterReceiver(this)
            }
        }

        val broadcastReceiverDeliverSMS: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The delivery report is only logged. Codes other than RESULT_OK and
                // RESULT_CANCELED fall through silently, and the caller's callback is never called
                // from here.
                when (getResultCode()) {
                    Activity.RESULT_OK -> Timber.d("sms dorucena > fromPhone=$phoneNumber, smsText=$smsText")
                    Activity.RESULT_CANCELED -> Timber.e("sms nebyla dorucena > fromPhone=$phoneNumber, smsText=$smsText")
                }

                context.unregisterReceiver(this)
            }
        }

        // Each send registers a new pair of receivers that listen only to that send's own
        // actions, so each callback is reported for its own message.
        mContext.registerReceiver(broadcastReceiverSendSMS, IntentFilter(sentAction))
        mContext.registerReceiver(broadcastReceiverDeliverSMS, IntentFilter(deliveredAction))
        // The message is submitted only after both receivers are registered, so an early sent or
        // delivered broadcast is not missed. A null service-center address makes the platform use
        // the default SMSC.
        smsManager.sendTextMessage(phoneNumber, null, smsText, sentPI, deliveredPI)
    }
}
