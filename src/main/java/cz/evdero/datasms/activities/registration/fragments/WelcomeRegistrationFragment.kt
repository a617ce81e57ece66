/*
 * Shows the welcome page of the registration flow and decides whether the user may move past it.
 * onCreateView inflates the shared registration layout and fills in the welcome title and
 * description. onViewCreated fetches the view model that the host activity owns, so
 * checkConditionsAndGoNextPage can only run after the view exists. Advancing happens only when a
 * SIM card is detected; otherwise a blocking error dialog explains why.
 */
package cz.evdero.datasms.activities.registration.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.registration.RegistrationPageCaller
import cz.evdero.datasms.activities.registration.RegistrationViewModel
import cz.evdero.datasms.databinding.FragmentRegistrationBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class WelcomeRegistrationFragment : Hilt_WelcomeRegistrationFragment(), RegistrationPageCaller {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: RegistrationViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            FragmentRegistrationBinding.inflate(
                inflater, container, false
            )

        binding.registrationTextLayout.registrationTitle.setText(R.string.registration_title_welcome)
        binding.registrationTextLayout.registrationDesc.setText(R.string.registration_desc_welcome)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Scoping to requireActivity() gives every registration page and the activity the same
        // RegistrationViewModel instance, so gotoNextPage acts on shared flow state.
        mViewModel = ViewModelProvider(requireActivity()).get(RegistrationViewModel::class.java)
    }

    override fun checkConditionsAndGoNextPage() {
        if (mViewModel.isSimCardInserted()) {
            mViewModel.gotoNextPage()
        } else {
            Timber.d("V zarizeni neni zadna SIM karta.")

            AlertDialog.Builder(requireContext())
                .setTitle(R.string.dialog_title_error)
                .setMessage(
                    if (mViewModel.isAirplaneModeOn()) {
                        cz.evdero.datasms.core.R.string.airplane_mode_on
                    } else {
                        cz.evdero.datasms.core.R.string.missing_sim_card
                    }
                )
                .setPositiveButton(cz.evdero.datasms.core.R.string.protected_mode_fail_dialog_button) { dialog, _ ->
                    dialog.dismiss()
                }
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .show()
        }
    }
}
