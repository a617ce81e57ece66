/*
 * Robolectric test of the About screen's send-log action. It writes a log line through Timber,
 * adds a second log file for the previous day, and clicks the send button. It then checks that an
 * email chooser is started whose attachment is a content URI to a zip holding exactly those two
 * files and their text.
 */
package cz.evdero.datasms.about

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.work.impl.WorkManagerImpl
import cz.evdero.datasms.MyApplication
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.about.AboutActivity
import cz.evdero.datasms.settings.useWorkManagerOf
import cz.evdero.datasms.stubs.waitUntil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    private val app = RuntimeEnvironment.getApplication() as MyApplication

    @After
    fun tearDown() = WorkManagerImpl.setDelegate(null)

    @Test
    fun sendLogSharesTheLogFilesZippedByEmail() {
        useWorkManagerOf(app)
        // FileProvider keeps the roots it read, by authority, in a static map: an earlier test's
        // application had other directories.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        Timber.i("a line for the log")
        // single() asserts that exactly one log file, the current day's, exists at this point.
        val today = app.mFileLogTree.allLogFiles!!.single()
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Today's file name parses to that day's midnight, and 12 hours earlier falls on the
        // previous day. The result is the previous day's name, in the same format and directory.
        val yesterday = File(today.parentFile,
            day.format(Date(day.parse(today.nameWithoutExtension)!!.time - TimeUnit.HOURS.toMillis(12))) + ".log")
        yesterday.writeText("an older line\n")
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertTrue(activity.findViewById<TextView>(R.id.aboutVersion).text.contains("8.0.35"))

        activity.findViewById<TextView>(R.id.aboutSendLog).performClick()

        var chooser: Intent? = null
        // Polls until an activity start is recorded, capturing that intent as the chooser.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("message/rfc822", send.type)
        assertEquals(app.getString(R.string.send_log_email), send.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        val archive = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", archive.scheme)
        // Reads every entry into a name-to-text map; the sequence ends when nextEntry returns
        // null.
        val entries = ZipInputStream(app.contentResolver.openInputStream(archive)).use { zip ->
            generateSequence { zip.nextEntry }.associate { it.name to zip.readBytes().decodeToString() }
        }
        // The archive must contain exactly the two log files and no others.
        assertEquals(setOf(today.name, yesterday.name), entries.keys)
        assertTrue(entries.getValue(today.name).contains("a line for the log"))
        assertEquals("an older line\n", entries[yesterday.name])
    }
}
