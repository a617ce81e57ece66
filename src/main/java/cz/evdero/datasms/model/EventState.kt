/*
 * Maps each event processing state to a color resource.
 */
package cz.evdero.datasms.model

import cz.evdero.datasms.R

/**
 * color is an R.color resource id, not an ARGB value.
 */
enum class EventState(@JvmField val color: Int) {

    OK(R.color.colorKicEventStateOk),

    ERROR(R.color.colorKicEventStateError),

    WAITING(R.color.colorKicEventStateWaiting),

    PROCESSING(R.color.colorKicEventStateProcessing)
}
