/*
 * Checks the notifications UMSNotificationManagerImpl posts for an incoming message and reads them
 * back through Robolectric's shadow NotificationManager. notificationManager() grants
 * POST_NOTIFICATIONS and builds the manager from UISettings that name ChatActivity and its
 * conversation key as the tap target, over ApplicationManagerImpl, SimManagerImpl and the
 * SIMPLE_REPOSITORY preferences. One test follows the content intent to the chat for the
 * conversation id. The other creates a silent message channel first and expects the notification
 * to be posted anyway.
 */
package cz.evdero.datasms.core.managers

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.chat.ChatActivity
import cz.evdero.datasms.core.data.datasource.local.AirplaneModeLocalDataSource
import cz.evdero.datasms.core.tools.UISettings
import cz.evdero.datasms.data.datasource.SimpleLocalDataSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UMSNotificationManagerImplTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun notificationManager(): UMSNotificationManagerImpl {
        // Granted on each build so the manager can post on API levels where this is a runtime
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The activity class and extra key given here are what the posted notification's content
        // intent must carry, as the first test asserts.
        val settings = UISettings.Builder()
            .setNotificationActivityReceiver(ChatActivity::class.java, ChatActivity.KEY_CONVERSATION_ID)
            .setNotificationIconDrawable(R.drawable.ic_notification)
            .build()
        val simple = SimpleLocalDataSource(context.getSharedPreferences("SIMPLE_REPOSITORY", Context.MODE_PRIVATE))
        val airplaneMode = AirplaneModeLocalDataSource(context.contentResolver)
        val applicationManager = ApplicationManagerImpl(context, settings, SimManagerImpl(context, simple, airplaneMode), airplaneMode)
        return UMSNotificationManagerImpl(context, applicationManager, simple)
    }

    @Test
    fun unreadIncomingMessageNotificationOpensItsChat() {
        // number = 2 must come back as the notification's number; sound and vibration are off.
        notificationManager().showIncomingMessageNotification(
            "jan@example.cz-BY-me@example.cz", "Jan Novák", "Ahoj", playSound = false, vibrate = false, number = 2)

        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Jan Novák", shadowOf(posted).contentTitle)
        assertEquals(2, posted.number)
        // savedIntents holds the intents the PendingIntent was made from; the last one is expected
        // to open the chat.
        val opened = shadowOf(posted.contentIntent).savedIntents.last()
        assertEquals(ChatActivity::class.java.name, opened.component!!.className)
        assertEquals("jan@example.cz-BY-me@example.cz", opened.getStringExtra(ChatActivity.KEY_CONVERSATION_ID))
    }

    @Test
    fun messageChannelSetSilentStillShowsTheNotification() {
        // A channel with this id and no sound is created before the manager runs, and playSound =
        // true below must not keep the notification from being posted.
        val channel = NotificationChannel("notification_channel_messages_1", "Zprávy", NotificationManager.IMPORTANCE_DEFAULT)
        channel.setSound(null, null)
        context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)

        notificationManager().showIncomingMessageNotification(
            "jan@example.cz-BY-me@example.cz", "Jan Novák", "Ahoj", playSound = true, vibrate = false, number = 1)

        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Ahoj", shadowOf(posted).contentText)
    }
}
