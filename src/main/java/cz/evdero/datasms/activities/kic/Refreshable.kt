/*
 * Declares a single refresh operation; each implementer decides what refreshing means.
 */
package cz.evdero.datasms.activities.kic

interface Refreshable {
    fun refresh()
}
