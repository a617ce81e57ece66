/*
 * Declares the SMS contract: setup with accepted receive numbers and a sending number, then
 * sending that reports through a callback.
 */
package cz.evdero.datasms.core.managers

import android.app.Activity

import cz.evdero.datasms.core.models.SendSMSCallBack

interface SmsManager {

  fun init(acceptedNumbersForReceiveSMS: List<String?>, numbersForSendingSMS: String)

  val isInitialized: Boolean

  val acceptedNumbersForReceiveSMS: List<String?>?

  val numberForSendingSMS: String?

  fun sendSMS(activity: Activity, smsText: String, phoneNumber: String, callBack: SendSMSCallBack)
}
