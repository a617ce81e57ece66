/*
 * Builds a multi-line text of the device's OS version, API level, model, brand and other
 * android.os.Build fields.
 */
package cz.evdero.datasms.core.tools

import android.os.Build

import kotlin.jvm.JvmStatic

object PhoneUtils {

    @JvmStatic
    fun getDeviceDetails(): String {
            // Returned as it is if building the report throws, because the catch block swallows
            // the exception.
            var details = "nepodarilo se ziskat udaje o zarizeni"
            try {
                // The raw string keeps its leading line break and indentation, since no trimIndent
                // is applied.
                details = """
             OS Version: ${System.getProperty("os.version")}(${Build.VERSION.INCREMENTAL})
             OS API Level: ${Build.VERSION.SDK_INT}
             Device: ${Build.DEVICE}
             Model (and Product): ${Build.MODEL} (${Build.PRODUCT})
             RELEASE: ${Build.VERSION.RELEASE}
             BRAND: ${Build.BRAND}
             DISPLAY: ${Build.DISPLAY}
             UNKNOWN: unknown
             HARDWARE: ${Build.HARDWARE}
             Build ID: ${Build.ID}
             MANUFACTURER: ${Build.MANUFACTURER}
             USER: ${Build.USER}
             HOST: ${Build.HOST}
            """
            } catch (ex: Exception) {
            }

            return details
    }
}
