/*
 * Shared show and hide contract; show takes a string resource id, not text.
 */
package cz.evdero.datasms.view

import androidx.annotation.StringRes

interface ViewVisibility {
    fun show(@StringRes  text: Int)
    fun hide()
}
