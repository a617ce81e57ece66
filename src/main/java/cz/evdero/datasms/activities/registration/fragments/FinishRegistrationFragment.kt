/*
 * Shows the final page of the registration wizard with its title and description. Continuing from
 * it leaves the wizard for DashboardActivity instead of moving to another page.
 */
package cz.evdero.datasms.activities.registration.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.dashboard.DashboardActivity
import cz.evdero.datasms.activities.registration.RegistrationPageCaller
import cz.evdero.datasms.activities.registration.RegistrationViewModel
import cz.evdero.datasms.databinding.FragmentRegistrationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FinishRegistrationFragment: Hilt_FinishRegistrationFragment(), RegistrationPageCaller {

    lateinit var mViewModel: RegistrationViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentBinding = FragmentRegistrationBinding.inflate(inflater, container,false)

        fragmentBinding.registrationTextLayout.registrationTitle.setText(R.string.registration_title_finish)
        fragmentBinding.registrationTextLayout.registrationDesc.setText(R.string.registration_desc_finish)

        return fragmentBinding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Gets the same activity-scoped view model that the other registration pages share.
        mViewModel = ViewModelProvider(requireActivity())[RegistrationViewModel::class.java]

    }

    override fun checkConditionsAndGoNextPage() {
        // Starts the dashboard first, then finishes the hosting activity, so pressing Back from
        // the dashboard does not return to the registration flow.
        startActivity(Intent(requireActivity(), DashboardActivity::class.java))
        requireActivity().finish()
    }
}
