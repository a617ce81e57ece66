package cz.evdero.datasms.activities.kic

import cz.evdero.datasms.activities.BaseActivity

/**
 * Base of the KIC screens. It is the Refreshable host of their fragments: a refresh reloads every
 * hosted fragment, and it runs on every resume, so the fragments load their data when shown.
 */
abstract class AbstractKICActivity : BaseActivity(), Refreshable {

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun refresh() {
        // Only fragments that implement Refreshable are reloaded. Any other fragments in the
        // manager are skipped.
        supportFragmentManager.fragments.filterIsInstance<Refreshable>().forEach { it.refresh() }
    }

    protected fun setDisplayHomeAsUpEnabled() = displayHomeAsUpEnabled()
}
