/*
 * Shows or hides a group of views together, ignoring the text argument.
 */
package cz.evdero.datasms.view

import android.view.View
import java.lang.ref.WeakReference

class SimpleVisibilityContainer(vararg views: View) : ViewVisibility {

    /**
     * Weak references, so views already garbage-collected are skipped rather than kept alive by
     * this container.
     */
    private val mViews = mutableListOf<WeakReference<View>>()

    init {
        for (v in views) {
            mViews.add(WeakReference(v))
        }
    }

    override fun show(text: Int) {
        setVisibility(View.VISIBLE)
    }

    override fun hide() {
        // INVISIBLE, not GONE, so hidden views still take their layout space.
        setVisibility(View.INVISIBLE)
    }

    private fun setVisibility(visibility: Int) {
        for (ref in mViews) {
            if (ref.get() == null) {
                continue
            }
            ref.get()!!.visibility = visibility
        }
    }
}
