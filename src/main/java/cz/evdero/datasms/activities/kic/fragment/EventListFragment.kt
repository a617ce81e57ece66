/*
 * Shows the events of one incident as a list, using a view model shared with the host activity.
 * The incident ID is read from the arguments in onCreate and passed to the view model's server
 * load, both on pull-to-refresh and in refresh. Results come back through the view model's UI
 * state, which is turned into either the list or a no-data message. The binding and adapter set up
 * in onCreateView must exist before either path runs.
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
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.kic.KICViewModel
import cz.evdero.datasms.activities.kic.repository.callback.BaseKICRepositoryCallBack
import cz.evdero.datasms.adapters.EventAdapter
import cz.evdero.datasms.databinding.FragmentEventListBinding
import cz.evdero.datasms.view.SimpleVisibilityContainer
import kotlinx.coroutines.launch

class EventListFragment : AbstractKicFragment() {

    companion object {
        private const val ARG_INCIDENT_ID = "incidentID"

        /**
         * Keeps the ID in the arguments bundle so it survives fragment recreation.
         */
        fun newInstance(incidentId: Long): EventListFragment {
            return EventListFragment().apply {
                arguments = Bundle().apply { putLong(ARG_INCIDENT_ID, incidentId) }
            }
        }
    }

    /**
     * Stays 0 when there are no arguments or no ID key, because getLong falls back to 0.
     */
    private var mIncidentId: Long = 0
    private lateinit var mBinding: FragmentEventListBinding
    private lateinit var mEventAdapter: EventAdapter
    /**
     * Every fragment of the host activity gets the same KICViewModel instance, so the uiState
     * collected here is shared with them.
     */
    private val mViewModel: KICViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mIncidentId = it.getLong(ARG_INCIDENT_ID, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentEventListBinding.inflate(layoutInflater, container, false)

        val layoutManager = LinearLayoutManager(requireActivity())
        val dividerItemDecoration = DividerItemDecoration(mBinding.eventListRV.context, layoutManager.orientation)

        mEventAdapter = EventAdapter()
        mBinding.eventListRV.apply {
            adapter = mEventAdapter
            this.layoutManager = layoutManager
            addItemDecoration(dividerItemDecoration)
        }

        // Pull-to-refresh passes the refresh layout to the callback as its indicator, while
        // refresh() passes the progress view.
        mBinding.eventListRefreshLayout.setOnRefreshListener {
            mViewModel.loadIncidentEventsFromServer(
                mIncidentId,
                BaseKICRepositoryCallBack(
                    requireActivity(),
                    mBinding.eventListRefreshLayout,
                    SimpleVisibilityContainer(mBinding.eventListRV),
                    mBinding.eventListErrorView,
                ))
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes when it returns to
            // STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.uiState.collect {
                    // An empty list shows the no-data message but leaves the adapter's earlier
                    // events in place.
                    if (it.incidentEvents.isEmpty()) {
                        mBinding.eventListErrorView.show(R.string.kic_no_data)
                    } else {
                        mBinding.eventListErrorView.hide()
                        mEventAdapter.setEvents(it.incidentEvents)
                    }
                }
            }
        }
    }

    override fun refresh() {
        super.refresh()

        mViewModel.loadIncidentEventsFromServer(
            mIncidentId,
            BaseKICRepositoryCallBack(
                requireActivity(),
                mBinding.eventListProgressView,
                SimpleVisibilityContainer(mBinding.eventListRV),
                mBinding.eventListErrorView,
            ))
    }
}
