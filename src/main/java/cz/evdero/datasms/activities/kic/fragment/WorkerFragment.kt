/*
 * Shows a worker's name, email and phone taken from the UI state of a view model shared with the
 * host activity, and asks that view model to reload the worker on refresh. The view observes the
 * state, and refresh hands over a callback holding the progress view, the three fields and the
 * error view.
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
import cz.evdero.datasms.activities.kic.KICViewModel
import cz.evdero.datasms.activities.kic.repository.callback.BaseKICRepositoryCallBack
import cz.evdero.datasms.databinding.FragmentWorkerBinding
import cz.evdero.datasms.view.SimpleVisibilityContainer
import kotlinx.coroutines.launch
import timber.log.Timber

class WorkerFragment: AbstractKicFragment() {

    private lateinit var mBinding: FragmentWorkerBinding
    /**
     * Scoped to the activity, so this fragment sees the same instance and state as the activity.
     */
    private val mViewModel: KICViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentWorkerBinding.inflate(layoutInflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, and restarts each time it
            // returns there.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.uiState.collect {
                    // A null worker skips the emission, so the fields keep their previous text.
                    val worker = it.worker ?: return@collect

                    Timber.d("Pracovnik %s", worker)
                    mBinding.shiftWorkerName.text = worker.name
                    mBinding.shiftWorkerEmail.text = worker.email
                    mBinding.shiftWorkerPhone.text = worker.phone
                }
            }
        }
    }

    /**
     * Reads mBinding, so it must not run before onCreateView has inflated it.
     */
    override fun refresh() {
        mViewModel.loadWorkerFromServer(
            BaseKICRepositoryCallBack(
                requireActivity(),
                mBinding.shiftWorkerProgressView,
                SimpleVisibilityContainer(mBinding.shiftWorkerName, mBinding.shiftWorkerEmail, mBinding.shiftWorkerPhone),
                mBinding.shiftWorkerErrorView
            )
        )
    }
}
