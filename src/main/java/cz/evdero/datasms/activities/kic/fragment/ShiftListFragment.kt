/*
 * Shows the shift list and keeps it in step with the activity-scoped KICViewModel's UI state,
 * sending user actions back to it. onCreateView builds the binding, adapter and list wiring.
 * onViewCreated pushes each emitted shift list into the adapter. Server reloads go through the
 * view model with a callback that gets the views for progress, content and errors.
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
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import cz.evdero.datasms.activities.kic.KICViewModel
import cz.evdero.datasms.activities.kic.repository.callback.BaseKICRepositoryCallBack
import cz.evdero.datasms.activities.kic.repository.callback.DialogKICRepositoryCallback
import cz.evdero.datasms.adapters.ShiftAdapter
import cz.evdero.datasms.databinding.FragmentShiftListBinding
import cz.evdero.datasms.view.SimpleVisibilityContainer

import kotlinx.coroutines.launch

class ShiftListFragment : AbstractKicFragment() {

    private lateinit var mBinding: FragmentShiftListBinding

    /**
     * activityViewModels gives this fragment the same KICViewModel instance as its host activity.
     */
    internal val mViewModel: KICViewModel by activityViewModels()

    internal lateinit var mShiftAdapter: ShiftAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentShiftListBinding.inflate(layoutInflater, container, false)

        val layoutManager = LinearLayoutManager(requireActivity())
        val decoration = DividerItemDecoration(mBinding.shiftListRV.context, layoutManager.orientation)

        mShiftAdapter = ShiftAdapter()
        // Each state change is sent with the shift's id, and the third lambda argument is ignored.
        mShiftAdapter.onShiftStateChanged = { state, shiftModel, _ ->
            mViewModel.setShiftState(shiftModel.id, state, DialogKICRepositoryCallback(requireActivity(), SimpleVisibilityContainer(mBinding.shiftListRV)))
        }
        mBinding.shiftListRV.adapter = mShiftAdapter
        mBinding.shiftListRV.layoutManager = layoutManager
        mBinding.shiftListRV.addItemDecoration(decoration)
        mBinding.shiftListRefreshLayout.setOnRefreshListener {
            // For pull-to-refresh, the refresh layout itself is passed to the callback as the
            // progress view.
            mViewModel.loadShiftsFromServer(BaseKICRepositoryCallBack(requireActivity(), mBinding.shiftListRefreshLayout, SimpleVisibilityContainer(mBinding.shiftListRV), mBinding.shiftListErrorView))
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and is cancelled below that.
            // On returning it restarts and receives the current state again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.uiState.collect { state ->
                    mShiftAdapter.setShifts(state.shifts)
                }
            }
        }
    }

    override fun refresh() {
        super.refresh()
        // This reads the lateinit mBinding, so refresh() must not run before onCreateView. It
        // passes the separate progress view instead of the refresh layout.
        mViewModel.loadShiftsFromServer(BaseKICRepositoryCallBack(requireActivity(), mBinding.shiftListProgressView, SimpleVisibilityContainer(mBinding.shiftListRV), mBinding.shiftListErrorView))
    }
}
