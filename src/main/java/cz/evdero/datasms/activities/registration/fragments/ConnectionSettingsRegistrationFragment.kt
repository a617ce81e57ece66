/*
 * Lets the user see and edit the server URL and reference id used by registration. Both fields are
 * filled from the view model's stored values once the view exists. Continuing writes the edited
 * text back to the view model and then moves the wizard one page on.
 */
package cz.evdero.datasms.activities.registration.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.registration.RegistrationPageCaller
import cz.evdero.datasms.activities.registration.RegistrationViewModel
import cz.evdero.datasms.databinding.FragmentRegistrationUrlBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConnectionSettingsRegistrationFragment: Hilt_ConnectionSettingsRegistrationFragment(), RegistrationPageCaller {

    lateinit var mViewModel: RegistrationViewModel
    lateinit var mBinding: FragmentRegistrationUrlBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentRegistrationUrlBinding.inflate(inflater,container, false)

        mBinding.registrationTextLayout.registrationTitle.setText(R.string.registration_title_connection_settings)
        mBinding.registrationTextLayout.registrationDesc.setText(R.string.registration_desc_connection_settings)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModel = ViewModelProvider(requireActivity())[RegistrationViewModel::class.java]
        // Filled in onViewCreated rather than onCreateView because the view model is only obtained
        // here.
        mBinding.registrationServerUrl.setText(mViewModel.getServerUrl())
        mBinding.registrationRefId.setText(mViewModel.getServerRefId())
    }


    override fun checkConditionsAndGoNextPage() {
        // Stores whatever text the fields hold, empty strings included, with no checks. The save
        // comes before gotoNextPage, so later pages and registration read the new values.
        mViewModel.setServerUrl(
            mBinding.registrationServerUrl.text.toString(),
            mBinding.registrationRefId.text.toString()
        )

        mViewModel.gotoNextPage()
    }
}
