/*
 * A progress dialog the user cannot cancel, showing a string resource as its message; hide both
 * hides and dismisses it.
 */
package cz.evdero.datasms.view

import android.app.ProgressDialog
import android.content.Context

class ProgressDialogView(context: Context) : ProgressDialog(context), ViewVisibility {

    init {
        setCancelable(false)
    }

    override fun show(text: Int) {
        setMessage(context.getString(text))
        super.show()
    }

    override fun hide() {
        super.hide()
        dismiss()
    }
}
