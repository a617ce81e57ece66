/*
 * Shows the incident list in a RecyclerView and reloads it through the activity-scoped
 * KICViewModel on every resume and on pull-to-refresh. Each load passes a
 * BaseKICRepositoryCallBack built from the progress, list and error views, while the adapter's
 * rows are replaced only from uiState emissions collected while the view is started. Tapping a
 * card opens the incident detail activity with the view model's serverUrl. The call and message
 * buttons are wired by an extension that the detail screen can reuse: they report results through
 * a dialog callback and run the given refresh after a success.
 */
package cz.evdero.datasms.activities.kic.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import cz.evdero.datasms.R
import cz.evdero.datasms.activities.kic.IncidentDetailActivity
import cz.evdero.datasms.activities.kic.KICViewModel
import cz.evdero.datasms.activities.kic.repository.callback.BaseKICRepositoryCallBack
import cz.evdero.datasms.activities.kic.repository.callback.DialogKICRepositoryCallback
import cz.evdero.datasms.adapters.IncidentAdapter
import cz.evdero.datasms.databinding.FragmentIncidentListBinding
import cz.evdero.datasms.model.IncidentModel
import cz.evdero.datasms.view.SimpleVisibilityContainer
import cz.evdero.datasms.view.ToastView

import kotlinx.coroutines.launch

import timber.log.Timber

class IncidentListFragment : AbstractKicFragment() {

    /**
     * Assigned in onCreateView, and refresh() reads it, so refresh must not run before the view
     * exists; onResume always comes after onCreateView.
     */
    private lateinit var mBinding: FragmentIncidentListBinding
    lateinit var mIncidentAdapter: IncidentAdapter
    /**
     * activityViewModels gives the instance owned by the host activity, so serverUrl and uiState
     * are shared with the activity and its other fragments.
     */
    private val mViewModel: KICViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentIncidentListBinding.inflate(layoutInflater, container, false)

        val layoutManager = LinearLayoutManager(requireActivity())
        // The divider uses the layout manager's orientation, which is vertical by default, so
        // lines appear between rows.
        val decorator =
            DividerItemDecoration(mBinding.incidentListRV.context, layoutManager.orientation)

        mIncidentAdapter = IncidentAdapter()
        // it is the tapped incident; the detail screen also gets the view model's serverUrl under
        // the "server_url" extra.
        mIncidentAdapter.onIncidentClick = { Timber.d("Oteviram detail incidentu: %s", it)
            val intent = IncidentDetailActivity.createIntent(requireActivity(), it)
            intent.putExtra("server_url", mViewModel.serverUrl)
            startActivity(intent)
        }

        // The card's call and message buttons; a success refreshes the activity, so the list shows
        // the incident's new state.
        mIncidentAdapter.setReporterActions(requireActivity(), mViewModel) { callActivityRefresh() }

        mBinding.incidentListRV.adapter = mIncidentAdapter
        mBinding.incidentListRV.layoutManager = layoutManager
        mBinding.incidentListRV.addItemDecoration(decorator)

        // A pull reloads with the refresh layout as the progress view, so the spinner the user
        // pulled is the one the callback controls, unlike refresh(), which uses the separate
        // progress view.
        mBinding.incidentListRefreshLayout.setOnRefreshListener {
            callActivityRefresh()
            mViewModel.loadIncidentsFromServer(
                BaseKICRepositoryCallBack(
                    requireActivity(),
                    mBinding.incidentListRefreshLayout,
                    SimpleVisibilityContainer(
                        mBinding.incidentListRV
                    ),
                    mBinding.incidentListErrorView
                )
            )
        }

        return mBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle on the view's lifecycle stops collecting when the view stops and
        // starts again at STARTED, so the adapter is never updated while the view is stopped.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.uiState.collect {
                    // Each emitted state replaces the adapter's whole list with its incidents.
                    mIncidentAdapter.setIncidents(it.incidents)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Always load data every time entering Incident List's onResume()
        refresh()
    }

    /** Loads the incidents; an activity refresh, as after a call or a message, runs it too. */
    override fun refresh() {
        super.refresh()
        // The callback shows the progress view while the load runs, then shows either the list
        // container or the error view.
        mViewModel.loadIncidentsFromServer(
            BaseKICRepositoryCallBack(
                requireActivity(),
                mBinding.incidentListProgressView,
                SimpleVisibilityContainer(
                    mBinding.incidentListRV
                ),
                mBinding.incidentListErrorView
            )
        )
    }
}

/**
 * Joins an incident card's call and message buttons to [viewModel], in the list and in the incident
 * detail; [refresh] runs after a successful call or sent message.
 */
internal fun IncidentAdapter.setReporterActions(activity: FragmentActivity, viewModel: KICViewModel, refresh: () -> Unit) {
    // A successful call triggers a refresh so the list reflects the changed
    // incident. Failures are left to the dialog callback.
    onCallButtonClick = {
        viewModel.call(it, object : DialogKICRepositoryCallback(
            activity, ToastView(activity)
        ) {
            // super runs first so the dialog callback handles the result message before the screen
            // reloads.
            override fun onSuccess(message: Int) {
                super.onSuccess(message)
                refresh()
            }
        })
    }
    // The message button only opens the compose dialog; nothing is sent until Send is pressed.
    onSMSButtonClick = {
        showWriteSMSDialog(activity, viewModel, it, refresh)
    }
}

private fun showWriteSMSDialog(activity: FragmentActivity, viewModel: KICViewModel, model: IncidentModel, refresh: () -> Unit) {
    // The text is read only when Send is pressed, not when the dialog is built.
    var et = EditText(activity)
    et.setLayoutParams(LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT))
    // Because the dialog is not cancelable, only its buttons close it; Cancel just dismisses it
    // and sends nothing.
    AlertDialog.Builder(activity)
        .setTitle(R.string.new_message)
        .setView(et)
        .setCancelable(false)
        .setPositiveButton(R.string.button_title_send_short) { d, w ->
            sendMessageToReporter(activity, viewModel, model, et.text.toString(), refresh)
        }
        .setNegativeButton(android.R.string.cancel) { d, w -> d.dismiss() }
        .show()
}

private fun sendMessageToReporter(activity: FragmentActivity, viewModel: KICViewModel, model: IncidentModel, message: String, refresh: () -> Unit) {
    // Sends the typed text for this incident; the callback below reports the result and refreshes
    // on success.
    viewModel.sendMessage(
        model,
        message,
        object : DialogKICRepositoryCallback(activity, ToastView(activity)) {
            // After a sent message the screen is refreshed, as after a call.
            override fun onSuccess(stringId: Int) {
                super.onSuccess(stringId)
                refresh()
            }
        })
}
