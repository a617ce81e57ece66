/*
 * Bundles the worker, shift, incident and event data of one response.
 */
package cz.evdero.datasms.model

/**
 * Every field starts null, so a part that is never set stays null rather than becoming an empty
 * list, and readers must check each one.
 */
class KICResponse {
    @JvmField var worker: WorkerModel? = null
    @JvmField var shifts: List<ShiftModel>? = null
    @JvmField var incidents: List<IncidentModel>? = null
    @JvmField var events: List<EventModel>? = null

    override fun toString(): String {
        return "KICResponse{" +
                "worker=" + worker +
                ", shifts=" + shifts +
                ", incidents=" + incidents +
                ", events=" + events +
                '}'.toString()
    }
}
