/*
 * Checks that starting the app deletes messages older than the chosen lifetime, together with
 * their attachment files, and keeps newer ones. The old message is written straight through the
 * push service's conversation manager and attachment DAO. A recent message arrives by push. The
 * lifetime is set to a month before the app is launched, so the check happens at startup.
 */
package cz.evdero.datasms.messaging

import cz.evdero.datasms.core.entity.Attachment
import cz.evdero.datasms.core.entity.AttachmentType
import cz.evdero.datasms.core.entity.Message
import cz.evdero.datasms.core.entity.MessageState
import cz.evdero.datasms.core.managers.SettingsManagerImpl
import cz.evdero.datasms.core.models.MessageLifetime
import cz.evdero.datasms.data.datasource.SimpleLocalDataSource
import cz.evdero.datasms.registration.launchApp
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpiryTest {
    private val device = MessagingDevice().register()

    @After
    fun stop() = device.close()

    @Test
    fun messagesPastTheirLifetimeAreDeletedWhenTheAppStarts() {
        // a message received 40 days ago, with its attachment, stored as the push service stores one
        val file = File(device.app.filesDir, "attachments/IN_OLD-1/stary.txt").apply { parentFile!!.mkdirs(); writeText("starý") }
        // Database calls run inside device.db, off the main thread, where the app's database may
        // be used.
        device.db {
            val old = Message.createIncomingMessage("OLD-1", "", "Stará zpráva", null,
                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(40), null).apply { messageState = MessageState.DELIVERED }
            device.service.mConversationManager.saveMessage(old, null, "+420777123456", "Jan", "L1@mx.test")
            device.attachments.insert(listOf(Attachment(messageId = old.id, fileType = AttachmentType.TEXT, fileName = file.name,
                filePath = file.path, sysInsDate = Date())))
        }
        val recent = device.mx.sendMessage("Nová zpráva", fromName = "Jan", fromPhone = "+420777123456")
        device.push.deliverAll()
        // Uses the same preferences file the app reads, so the lifetime is already stored when
        // launchApp starts it.
        SettingsManagerImpl(device.app, SimpleLocalDataSource(device.app.getSharedPreferences("SIMPLE_REPOSITORY", 0)))
            .setMessageLifetime(MessageLifetime.MONTH)

        launchApp()
        // Deletion happens some time after launch, so the test polls instead of checking once.
        await { device.db { device.messages.getMessage("OLD-1") } == null }
        assertFalse(file.exists())
        assertNotNull(device.db { device.messages.getMessage(recent) })
    }
}
