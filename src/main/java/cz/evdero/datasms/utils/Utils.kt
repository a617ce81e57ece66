package cz.evdero.datasms.utils

import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Calendar
import java.util.Date

class Utils private constructor() {
    init {
        // Throwing here keeps the class from being instantiated even via reflection; all members
        // live in the companion object.
        throw IllegalStateException("Utility class")
    }

    companion object {
        /**
         * Hides keyboard
         *
         * @param activity Activity
         */
        fun hideKeyboard(activity: AppCompatActivity) {
            //Find the currently focused view, so we can grab the correct window token from it.
            val view = activity.currentFocus

            // Without a focused view there is no window token, so only the soft input mode is
            // changed.
            if(view != null){
                val imm = activity.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hide keyboard
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }

            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }

        /**
         * Return a string of formatted date and time from the timestamp
         *
         * @param timestamp The timestamp to format
         * @return Return a string of formatted date and time from the timestamp
         */
        fun textTimestampMessage(timestamp: Long): String {
            val dateTime = Calendar.getInstance()
            dateTime.time = Date(timestamp)

            val now = Calendar.getInstance()

            var text = String.format("%02d:%02d", dateTime.get(Calendar.HOUR_OF_DAY), dateTime.get(Calendar.MINUTE))
            // Both the day of year and the year are compared, because the same day of year in
            // another year is a different date.
            if (dateTime.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR) || dateTime.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
                // Example: a message from the fifth of March in an earlier year at 9:07 gives
                // "5.3. 09:07 2023"-style text, with the year after the time; Calendar months are
                // zero-based, hence +1.
                text = dateTime.get(Calendar.DAY_OF_MONTH).toString() + "." + (dateTime.get(Calendar.MONTH) + 1) + ". " + text
                if (now.get(Calendar.YEAR) != dateTime.get(Calendar.YEAR)) {
                    text += " " + dateTime.get(Calendar.YEAR)
                }
            }

            return text
        }

        /**
         * Return a string of formatted date and time from the timestamp
         *
         * @param timestamp The timestamp to format
         * @return Return a string of formatted date and time from the timestamp
         */
        @JvmStatic
        fun textTimestampConversation(timestamp: Long): String {
            val dateTime = Calendar.getInstance()
            dateTime.time = Date(timestamp)

            val now = Calendar.getInstance()

            var text = String.format("%02d:%02d", dateTime.get(Calendar.HOUR_OF_DAY), dateTime.get(Calendar.MINUTE))

            if (dateTime.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR) || dateTime.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
                // Unlike the message format, the time is dropped for other days, so an older
                // conversation shows only "5.3." with the year appended when it differs.
                text = dateTime.get(Calendar.DAY_OF_MONTH).toString() + "." + (dateTime.get(Calendar.MONTH) + 1) + "."
                if (now.get(Calendar.YEAR) != dateTime.get(Calendar.YEAR)) {
                    text += " " + dateTime.get(Calendar.YEAR)
                }
            }

            return text
        }

        fun convertStreamToString(input: InputStream): String? {

            val reader = BufferedReader(InputStreamReader(input))
            val sb = StringBuilder()
            var line: String? = null

            try {
                // The lambda assigns and returns the line in one expression, so the loop ends at
                // the null that marks end of stream.
                while ({ line = reader.readLine(); line }() != null) {
                    sb.append(line).append("\n")
                }
                // The stream is closed only on success; on an exception null is returned and the
                // stream is left open.
                input.close()
            } catch (e:Exception) {
                return null
            }

            return sb.toString()
        }

        @JvmStatic
        fun compareDate(id1: Long, id2: Long, dateIid1: Date?, dateIid2: Date?): Int {
            if (dateIid1 == null && dateIid2 == null) {
                return id2.compareTo(id1)
            } else if (dateIid1 == null) {
                return 1
            } else if (dateIid2 == null) {
                return -1
            }else{
                return dateIid2.compareTo(dateIid1)
            }
        }

    }

}
