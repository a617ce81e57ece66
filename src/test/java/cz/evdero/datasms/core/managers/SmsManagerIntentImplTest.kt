/*
 * Checks that SmsManagerIntentImpl sends a token by starting an ACTION_SENDTO activity. The intent
 * must carry an smsto: URI for the number and the token in the sms_body extra, and success must be
 * reported through the callback. Robolectric's package manager is first given an activity whose
 * filter matches that intent, so a handler exists.
 */
package cz.evdero.datasms.core.managers

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import cz.evdero.datasms.core.models.SendSMSCallBack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmsManagerIntentImplTest {

    @Test
    fun sendsTokenAsSmstoIntentToTheNumber() {
        val application = RuntimeEnvironment.getApplication()
        // an SMS app that handles smsto:
        val smsApp = ComponentName("com.example.sms", "com.example.sms.ComposeActivity")
        shadowOf(application.packageManager).addActivityIfNotPresent(smsApp)
        shadowOf(application.packageManager).addIntentFilterForActivity(smsApp,
            IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("smsto") })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var sent = false

        // sent is checked straight after this call with no looper idling, so onSMSSent is expected
        // while sendSMS runs.
        SmsManagerIntentImpl().sendSMS(activity, "TOKEN-123", "+420777123456", object : SendSMSCallBack {
            override fun onSMSSent() { sent = true }
            override fun onSMSSentError() {}
        })

        // nextStartedActivity returns the intent the shadow application recorded, or null if
        // sendSMS started nothing.
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("smsto:+420777123456", intent.dataString)
        assertEquals("TOKEN-123", intent.getStringExtra("sms_body"))
        assertTrue(sent)
    }
}
