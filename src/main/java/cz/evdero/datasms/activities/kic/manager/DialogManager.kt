/*
 * Shows error messages as one alert dialog at a time through the shared INSTANCE: showErrorDialog
 * keeps the dialog it shows, and the OK button or cancelling clears it via hideErrorDialog so a
 * later error can appear.
 */
package cz.evdero.datasms.activities.kic.manager

import android.content.Context
import androidx.appcompat.app.AlertDialog
import cz.evdero.datasms.R
import timber.log.Timber

/**
 *
 * Spravce pouzivanych dialogu modulu KIC
 *
 */
class DialogManager private constructor() {

    /**
     * Holds the one dialog on screen; while its window is still attached further error messages
     * are dropped.
     */
    private var mErrorDialog: AlertDialog? = null

    fun showErrorDialog(context: Context, error: String){
        // The test is whether the decor view is attached, so a dialog closed some other way,
        // without hideErrorDialog, no longer blocks new ones.
        if( mErrorDialog?.window?.decorView?.parent != null ){
            Timber.d("Error dialog je stale zobrazen")
            return
        }
        Timber.d("Zobrazuji error dialog: %s", error)
        mErrorDialog = AlertDialog.Builder(context)
                .setCancelable(true)
                .setTitle(R.string.dialog_title_error)
                .setMessage(error)
                .setPositiveButton(android.R.string.ok){ _, _ -> hideErrorDialog() }
                .setOnCancelListener { hideErrorDialog() }
                .show()
    }

    private fun hideErrorDialog(){
        if( mErrorDialog == null){
            return
        }
        try {
            Timber.d("Schovavam error dialog")
            mErrorDialog?.hide()
            mErrorDialog?.dismiss()
        }catch (e: Exception){
            Timber.e(e, "Chyba pri schovavani error dialogu")
        } finally {
            // The reference is cleared even when hide or dismiss throws, so one failure cannot
            // block later dialogs.
            mErrorDialog = null
        }
    }

    companion object {
        val INSTANCE = DialogManager()
    }
}
