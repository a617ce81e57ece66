/*
 * Shows a string resource in a cancelable alert dialog with an OK button, and tears the dialog
 * down on OK or on an explicit hide, logging any failure.
 */
package cz.evdero.datasms.view

import android.content.Context
import androidx.appcompat.app.AlertDialog
import timber.log.Timber

class ErrorDialogView(private val mContext: Context) : ViewVisibility {

    private var mDialog: AlertDialog? = null


    override fun show(text: Int) {
        mDialog = AlertDialog.Builder(mContext)
            .setCancelable(true)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                hide()
            }
            .show()
    }

    override fun hide() {
        mDialog?.run {
            try {
                // Inside run this calls the dialog's own hide, not this class's hide.
                hide()
                mDialog!!.dismiss()
            } catch (e: Exception) {
                Timber.e(e, "Chyba pri schovavani error dialogu")
            } finally {
                mDialog = null
            }
        }
    }
}
