package cz.evdero.datasms.activities.kic.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import cz.evdero.datasms.activities.kic.Refreshable

/**
 * Fragment, ktery ma implementovany {@link Refreshable#refresh} pro nacteni dat dle potreby,
 * a k dane aktivite, do ktere fragment patří se dostane pomoci {@link #mActivityRefresh}
 */
abstract class AbstractKicFragment : Fragment(), Refreshable {

    /**
     * Instance pro callback na aktivitu (zobrazeni progress bar apod.)
     */
    private var mActivityRefresh: Refreshable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host activity that implements Refreshable is kept; otherwise callActivityRefresh
        // does nothing.
        if (context is Refreshable) {
            mActivityRefresh = context
        }
    }

    /**
     * Empty by default; subclasses override it to load their own data.
     */
    override fun refresh() {
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped on detach so the fragment keeps no reference to an activity it no longer belongs
        // to.
        mActivityRefresh = null
    }

    /**
     * Zavolam Refresh aktivity, do ktere patri prave zobrazeny fragment
     */
    protected fun callActivityRefresh() {
        mActivityRefresh?.refresh()
    }
}
