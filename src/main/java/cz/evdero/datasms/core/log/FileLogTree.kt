/*
 * Writes each Timber log call as one timestamped line, appended to a per-day file under the app's
 * external files "logs" directory, and removes files outside a recent window of days. log gets its
 * target through actualLogFile. That getter caches the File and rebuilds it only when the
 * date-derived name changes, so output moves to a new file when the day changes.
 * createEnabledLogFileNames builds the set of names to keep. deleteOldLogFiles deletes every other
 * file in that directory on a background thread.
 */
package cz.evdero.datasms.core.log

import android.content.Context
import android.util.Log

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.FileWriter
import java.io.FilenameFilter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class FileLogTree @Inject constructor(
        @ApplicationContext private val mContext: Context
) : Timber.DebugTree() {

    /**
     * Prefix of each line, with millisecond precision.
     */
    private val mDateFormat: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss:SSS", Locale.getDefault())
    /**
     * The day granularity of this pattern decides when output moves to a new file, and
     * createEnabledLogFileNames relies on the same pattern to match existing names.
     */
    private val mLogFileNameFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Last name and File resolved by actualLogFile; they are updated together.
     */
    private var mActualFileName: String? = null
    private var mActualLogFile: File? = null

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        try {
            // Priorities outside the six android.util.Log levels are written as "-".
            val level =
                    when (priority) {
                        Log.VERBOSE -> "VERBOSE"
                        Log.DEBUG -> "DEBUG"
                        Log.INFO -> "INFO"
                        Log.WARN -> "WARN"
                        Log.ERROR -> "ERROR"
                        Log.ASSERT -> "ASSERT"
                        else -> "-"
                    }

            val logFile = actualLogFile
            val time = mDateFormat.format(today)

            // Null means the log directory could not be created, so the entry is dropped without
            // error.
            if (logFile == null) {
                return
            }

            // Append mode with the writer closed after each entry, so every call adds exactly one
            // line of the form "time LEVEL tag message".
            FileWriter(logFile, true).use { writer ->
                writer.append(time)
                        .append(" ")
                        .append(level)
                        .append(" ")
                        .append(tag).append(" ")
                        .append(message).append("\n")
                writer.flush()
            }
        } catch (e: Exception) {
            // Exceptions from formatting or file I/O are printed here and not passed on to the
            // code that logged.
            e.printStackTrace()
        }
    }

    val today: Date
        get() = Date()

    /**
     * Tags lines with the fully qualified class name of the calling frame.
     */
    override fun createStackElementTag(element: StackTraceElement): String {
        return element.className
    }

    private val actualLogFile: File?
        get() {
            // Recomputed on each call so that a new day yields a new name and the cached File is
            // replaced.
            val actualFileName = createFileName(today)

            if (mActualLogFile == null || actualFileName != mActualFileName) {
                mActualLogFile = createLogFile(actualFileName)
                mActualFileName = actualFileName
            }

            return mActualLogFile
        }

    /**
     * Lists every file in the log directory, not only .log files; null if the directory cannot be
     * resolved or listing fails.
     */
    val allLogFiles: Array<File>?
        get() = try {
            val actualFile = actualLogFile
            val parentDir = actualFile!!.parentFile
            if (parentDir != null) parentDir.listFiles() else null
        } catch (x: Exception) {
            Timber.e(x, "Chyba pri nacitani seznamu logu")
            null
        }

    private fun createFileName(date: Date): String {
        return mLogFileNameFormat.format(date) + ".log"
    }

    private fun createLogFile(fileName: String): File? {
        val logDir = File(mContext.getExternalFilesDir(null), "logs")
        // An existing directory counts as success; if mkdirs fails, no File is returned.
        val dirCreated = if (!logDir.exists()) logDir.mkdirs() else true

        return if (dirCreated) File(logDir, fileName) else null
    }

    /**
     * Vrati mnozinu nazvu souboru, ktere odpovidaji dnesku a poslednim daysCount dnum
     *
     * @param daysCount celocisely pocet dni
     * @return nazvy souboru, ktere odpovidaji datum
     */
    fun createEnabledLogFileNames(daysCount: Int): Set<String>? {
        // A negative count yields null, which makes deleteOldLogFiles do nothing.
        if (daysCount < 0) {
            return null
        }
        val result: MutableSet<String> = HashSet()
        result.add(createFileName(today)) //zalesnim ten automaticky dnesni

        val cal = Calendar.getInstance()
        cal.timeInMillis = today.time

        // With daysCount 2 the set holds today's name plus those for one and two days back, three
        // names; with 0 it holds only today's.
        for (i in 1..daysCount) {
            cal.add(Calendar.DATE, -1)
            result.add(createFileName(cal.time))
        }

        return result
    }

    /**
     * Vymaze logovaci soubory
     *
     * @param daysCount pocet dnu
     */
    fun deleteOldLogFiles(daysCount: Int) {
        val logFileNames = createEnabledLogFileNames(daysCount)

        if (logFileNames == null) {
            return
        }

        //nejdrive si najdeme soubory z ostatnich dnu
        val filter = FilenameFilter { dir, name -> !logFileNames.contains(name) }
        // Listing and deletion run on a new thread so the caller does not wait on disk access.
        val removeThread = Thread {
            try {
                val actualFile = actualLogFile
                val files = actualFile!!.parentFile?.listFiles(filter)

                if (files == null || files.isEmpty()) {
                    return@Thread
                }

                for (f in files) {
                    Timber.d("Mazu soubor %s, %s", f.name, f.delete())
                }
            } catch (x: Exception) {
                Timber.e(x, "Chyba pri mazani logovanich souboru")
            }
        }
        removeThread.start()
    }
}
