/*
 * Maps each contact state to a color resource used as its background.
 */
package cz.evdero.datasms.model

import cz.evdero.datasms.R

/**
 * backgroundColor holds an R.color resource id, not a color value, so it must be resolved through
 * resources before drawing.
 */
enum class ContactState(@JvmField val backgroundColor: Int) {

    CONTACTED(R.color.colorBackgroundKicContactStateContacted),
    NOT_CONTACTED(R.color.colorBackgroundKicContactStateNotContacted),
    WAITING(R.color.colorBackgroundKicContactStateWaiting),
    ERROR(R.color.colorBackgroundKicContactStateError)
}
