package cz.evdero.datasms.activities.invitation

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model of the launcher screen. The screen keeps no state of its own: where it leads is read
 * from the core view models.
 */
@HiltViewModel
class InvitationViewModel @Inject constructor() : ViewModel()
