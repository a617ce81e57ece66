/*
 * Provides three buttons that set one state for every shift through the activity-scoped
 * KICViewModel, and shows the common state back. Each click goes through setShiftsState to the
 * view model with a dialog callback. While the view is started, every uiState emission passes
 * shiftsCommonState to setShiftState, which enables or disables the buttons and recolors the
 * layout. refresh reloads shifts from the server and shows the progress bar. mBinding is assigned
 * in onCreateView, so refresh and setShiftState need the view to exist first.
 */
package cz.evdero.datasms.activities.kic.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.kic.KICViewModel
import cz.evdero.datasms.activities.kic.repository.callback.BaseKICRepositoryCallBack
import cz.evdero.datasms.activities.kic.repository.callback.DialogKICRepositoryCallback
import cz.evdero.datasms.databinding.FragmentBulkSettingsBinding
import cz.evdero.datasms.model.ShiftState
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Fragment, ktery zpristupnuje moznost nastaveni jednoho stavu pro vsechny smeny (Start, Pause, Stop)
 */
class BulkSettingsFragment : AbstractKicFragment() {

    private lateinit var mBinding: FragmentBulkSettingsBinding

    /**
     * activityViewModels scopes this instance to the host activity, so other fragments of that
     * activity see the same shift state.
     */
    internal val mViewModel: KICViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentBulkSettingsBinding.inflate(layoutInflater, container, false)
        mBinding.bulkSettingsStart.setOnClickListener { setShiftsState(ShiftState.START) }
        mBinding.bulkSettingsPause.setOnClickListener { setShiftsState(ShiftState.PAUSE) }
        mBinding.bulkSettingsStop.setOnClickListener { setShiftsState(ShiftState.FINISH) }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registrace stavu pro tento globalni stav smen
        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes on return, so
            // emissions only update the binding while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.uiState.collect { uiState ->
                    setShiftState(uiState.shiftsCommonState)
                }
            }
        }
    }

    override fun refresh() {
        super.refresh()

        // mBinding is lateinit, so calling refresh before onCreateView throws
        // UninitializedPropertyAccessException.
        mViewModel.loadShiftsFromServer(
            BaseKICRepositoryCallBack(
                requireActivity(),
                mBinding.bulkSettingsProgressBar,
                null,
                null,
                false
            )
        )
    }

    /**
     * Nastavim novy stav pro vsechny smeny
     */
    private fun setShiftsState(state: ShiftState) {
        Timber.d("Nastavuji novy stav pro vsechny smeny: %s", state)
        mViewModel.setShiftsState(state, DialogKICRepositoryCallback(requireActivity()))
    }

    /**
     * Zobrazim v nastaveni posledni stav smen
     */
    internal fun setShiftState(state: ShiftState?) {
        Timber.d("Aktualni stav smen: %s", state)
        val backgroundStartStopPause: Int
        val isStart: Boolean
        val isStop: Boolean
        val isPause: Boolean
        // The button matching the current state is disabled. For START, Start is off and Pause and
        // Stop are on. For PAUSE, only Pause is off. For FINISH, isPause copies isStop, so both
        // are off and only Start stays on. For null, all three are on.
        when (state) {
            ShiftState.START -> {
                backgroundStartStopPause = R.color.colorBackgroundShiftStateStart
                isStart = false
                isStop = true
                isPause = isStop
            }

            ShiftState.PAUSE -> {
                backgroundStartStopPause = R.color.colorBackgroundShiftStatePause
                isStart = true
                isStop = true
                isPause = false
            }

            ShiftState.FINISH -> {
                backgroundStartStopPause = R.color.colorBackgroundShiftStateFinish
                isStart = true
                isStop = false
                isPause = isStop
            }

            null -> {
                backgroundStartStopPause = R.color.colorBackgroundShiftStateUnknown
                isStart = true
                isStop = true
                isPause = isStart
            }
        }
        mBinding.bulkSettingsStart.isEnabled = isStart
        mBinding.bulkSettingsPause.isEnabled = isPause
        mBinding.bulkSettingsStop.isEnabled = isStop
        // Zmenim barvu pozadi dle stavu
        mBinding.bulkSettingsLayout.setBackgroundColor(
            requireActivity().resources.getColor(backgroundStartStopPause)
        )
    }
}
