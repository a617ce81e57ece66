/*
 * Hands an outgoing SMS to a messaging app through an ACTION_SENDTO intent instead of sending it
 * itself. The numbers given to init are stored and read back through the properties.
 */
package cz.evdero.datasms.core.managers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Telephony
import cz.evdero.datasms.core.models.SendSMSCallBack
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class SmsManagerIntentImpl @Inject constructor() : SmsManager {
    private var initialized = false
    private var numberForSending: String? = null
    private var acceptedNumbers: List<String?>? = null

    override val acceptedNumbersForReceiveSMS: List<String?>?
        get() = acceptedNumbers
    override val numberForSendingSMS: String?
        get() = numberForSending
    override val isInitialized: Boolean
        get() = initialized

    override fun init(acceptedNumbersForReceiveSMS: List<String?>, numbersForSendingSMS: String) {
        acceptedNumbers = acceptedNumbersForReceiveSMS
        numberForSending = numbersForSendingSMS
        initialized = true
    }

    override fun sendSMS(activity: Activity, smsText: String, phoneNumber: String, callBack: SendSMSCallBack) {
        val uri = Uri.parse("smsto:$phoneNumber")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        intent.putExtra("exit_on_sent", true)
        intent.putExtra("sms_body", smsText)
        val defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(activity)
        // When the system names a default SMS app, the intent is limited to that package. When
        // getDefaultSmsPackage returns null, any app that handles smsto: may take it.
        defaultSmsApp?.let { intent.setPackage(it) }
        if (intent.resolveActivity(activity.packageManager) == null) {
            Timber.e("Aktivita pro odeslani SMS zprav neni dostupna.")
            callBack.onSMSSentError()
        } else {
            Timber.d("Spoustim intent pro odeslani SMS zpravy")
            activity.startActivityForResult(intent, 0)
            // onSMSSent is reported as soon as the activity is started, so it means the compose
            // screen was opened, not that the message left the device.
            callBack.onSMSSent()
        }
    }
}
