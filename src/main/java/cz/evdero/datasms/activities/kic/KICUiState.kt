/*
 * Immutable snapshot of the KIC screen's data, where every field defaults to null or an empty
 * list, so KICUiState() holds no worker, shifts, shift state, incidents or events.
 */
package cz.evdero.datasms.activities.kic

import cz.evdero.datasms.model.EventModel
import cz.evdero.datasms.model.IncidentModel
import cz.evdero.datasms.model.ShiftModel
import cz.evdero.datasms.model.ShiftState
import cz.evdero.datasms.model.WorkerModel

data class KICUiState(
	val worker: WorkerModel? = null,
	val shifts: List<ShiftModel> = emptyList(),
	val shiftsCommonState: ShiftState? = null,
	val incidents: List<IncidentModel> = emptyList(),
	val incidentEvents: List<EventModel> = emptyList()
)
