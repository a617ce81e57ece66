/*
 * Drives client registration started from an Activity. registerClient subscribes to
 * incoming-message events from ApplicationManager, starts a 60-second timeout, marks the client
 * not registered and sends the registration message on a background thread. An incoming
 * REGISTRATION_MESSAGE triggers an SMS with the received token. REGISTERED removes the listener,
 * cancels the timer, records completion and notifies the callback. Send failures, an unknown
 * language, SMS errors and the timeout all end in onRegistrationError. The callback, listener and
 * timer live on this singleton, so each registerClient call replaces the previous call's state.
 */
package cz.evdero.datasms.core.managers

import android.app.Activity
import android.content.Context
import android.widget.Toast
import cz.evdero.datasms.core.R
import cz.evdero.datasms.core.models.RegistrationCallBack
import cz.evdero.datasms.core.models.SendSMSCallBack
import cz.evdero.datasms.data.datasource.RegistrationLocalDataSource
import cz.evdero.datasms.data.model.IncomingMessage
import cz.evdero.datasms.data.model.Type
import cz.evdero.datasms.data.repository.OutgoingMessageRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.beans.PropertyChangeListener
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class RegistrationFacade @Inject constructor(
    @ApplicationContext private val mContext: Context,
    private val mRegistrationManager: RegistrationManager,
    private val mSmsManager: SmsManager,
    private val mApplicationManager: ApplicationManager,
    private val mOutgoingMessageRepository: OutgoingMessageRepository,
    private val mSettingsManager: SettingsManager,
    private val mRegistrationLocalDataSource: RegistrationLocalDataSource
) {
    /**
     * Only the latest caller's callback is kept, so an earlier caller stops being notified once
     * registerClient runs again.
     */
    private var mRegistrationCallBack: RegistrationCallBack? = null
    private var mMessageListener: PropertyChangeListener? = null
    private var mRegistrationTimeoutTimer: Timer? = null

    fun registerClient(activity: Activity, callBack: RegistrationCallBack) {
        this.mRegistrationCallBack = callBack
        // The previous call's listener is removed before a new one is added, so two listeners
        // never react to the same message.
        mApplicationManager.removePropertyChangeListener(mMessageListener)
        mMessageListener = PropertyChangeListener { evt ->
            when (evt.propertyName) {
                "prop_name_incomming_message" -> {
                    // Events whose new value is null are ignored.
                    val message = evt.newValue as IncomingMessage? ?: return@PropertyChangeListener
                    if (message.type === Type.REGISTRATION_MESSAGE) {
                        Timber.d("Prijata registracni zprava")
                        // The SMS goes out only when both the phone and the token are present.
                        // Otherwise nothing is sent, and the timeout eventually reports the error.
                        if (message.fromPhone != null && message.smsToken != null)
                            sendRegistrationSMS(activity, message.fromPhone!!, message.smsToken!!)
                    }
                    if (message.type === Type.REGISTERED) {
                        Timber.d("prijato potvrzeni registrace -> prepnuti aktivity + nastaveni dokonceni registrace")
                        // The listener removes itself so a later REGISTERED message does not
                        // complete the registration again.
                        mApplicationManager.removePropertyChangeListener(mMessageListener)
                        mRegistrationTimeoutTimer?.let {
                            it.cancel()
                        }
                        // Completion is recorded before onRegistered, so the callback already sees
                        // the client as registered.
                        mRegistrationManager.setRegistrationCompleted()
                        mRegistrationCallBack?.let {
                            it.onRegistered()
                        }
                    }
                }
            }
        }
        mApplicationManager.addPropertyChangeListener(mMessageListener)
        // The timer fires after 60000 ms unless REGISTERED or an error cancels it first; the
        // earlier timer from a previous call is cancelled here.
        mRegistrationTimeoutTimer?.cancel()
        mRegistrationTimeoutTimer = Timer()
        // The TimerTask runs on the Timer's own thread, so onRegistrationError reaches the
        // callback off the main thread.
        mRegistrationTimeoutTimer!!.schedule(object : TimerTask() {
            override fun run() {
                Timber.w("Registrace timeout")
                mRegistrationCallBack?.let {
                    it.onRegistrationError()
                }
            }
        }, REGISTRATION_TIMEOUT_DELAY.toLong())
        // A registration the core manager asks for (SIM cards or URL version changed) may start while
        // the data layer still counts the client as registered, which refuses the registration
        // message: it is marked not registered first, as a NOT_REGISTERED push does.
        mRegistrationLocalDataSource.notRegistered()
        // sendRegistrationMessageSync runs on a new thread rather than the caller's thread. Only
        // an explicit false result is treated as a failure.
        Thread {
            if (mSettingsManager.getLanguage() != null) {
                val result =
                    mOutgoingMessageRepository.sendRegistrationMessageSync(mSettingsManager.getLanguage()!!)
                if (result == false) {
                    Timber.e("Chyba registrace")
                    setProcessDataError()
                }
            } else {
                Timber.e("Neznámý jazyk nastavení")
                setProcessDataError()
            }
        }.start()
    }

    /**
     * Cancelling the timer first keeps the timeout from reporting a second error for the same
     * attempt.
     */
    fun setProcessDataError() {
        mRegistrationTimeoutTimer?.let {
            it.cancel()
        }
        mRegistrationCallBack?.let {
            it.onRegistrationError()
        }
    }

    /**
     * Odesle registracni SMS jako odpoved na prijatou registracni zpravu.
     */
    private fun sendRegistrationSMS(activity: Activity, telephone: String?, smsText: String?) {
        Timber.d("Odesilani registracni SMS na telefon=$telephone")
        // The received token is sent as the SMS text to the received phone. The caller has already
        // checked that both are non-null.
        mSmsManager.sendSMS(activity,
            smsText!!,
            telephone!!,
            object : SendSMSCallBack {
                override fun onSMSSent() {
                    Timber.d("registracni uspesne sms odeslana...")
                }

                override fun onSMSSentError() {
                    Timber.e("problem s odeslanim registracni sms....")
                    // The callback runs on the push's thread, which has no Looper for a Toast.
                    activity.runOnUiThread {
                        Toast.makeText(
                            activity,
                            R.string.error_message_registration_sms,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // After the toast, the timer is cancelled and the callback is told that
                    // registration failed.
                    setProcessDataError()
                }
            })
    }

    /**
     * Both flags are read live from RegistrationManager on each access.
     */
    val isNoSimInserted: Boolean
        get() = mRegistrationManager.isNoSimCard

    val isAirplaneModeOn: Boolean
        get() = mRegistrationManager.isAirplaneModeOn

    companion object {
        /**
         * Timeout in milliseconds, which is 60 seconds.
         */
        private const val REGISTRATION_TIMEOUT_DELAY = 60000
    }
}
