/*
 * Exposes a swipe-refresh layout's refresh spinner through the show and hide contract: show turns
 * the spinner on and ignores its text, hide turns it off.
 */
package cz.evdero.datasms.view

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ProgressSwipeView : SwipeRefreshLayout, ViewVisibility {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    override fun show(text: Int) {
        isRefreshing = true
    }

    override fun hide() {
        isRefreshing = false
    }
}
