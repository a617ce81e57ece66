/*
 * Shows a string resource as a long toast; hide does nothing, since a shown toast is not tracked.
 */
package cz.evdero.datasms.view

import android.content.Context
import android.widget.Toast

class ToastView(private val mContext: Context) : ViewVisibility {

    override fun show(text: Int) {
        Toast.makeText(mContext, text, Toast.LENGTH_LONG).show()
    }

    override fun hide() {
    }
}
