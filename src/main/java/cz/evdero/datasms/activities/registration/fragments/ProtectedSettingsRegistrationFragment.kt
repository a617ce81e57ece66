/*
 * Shows the protected-settings page of the wizard. On continue, a dialog asks whether to open the
 * phone's power settings. Either button moves the wizard on by one page, so the choice never
 * blocks registration. Only the positive button first opens the settings through the view model's
 * PhonePowerUseCase.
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

@AndroidEntryPoint
class ProtectedSettingsRegistrationFragment: Hilt_ProtectedSettingsRegistrationFragment(), RegistrationPageCaller {

    lateinit var mViewModel: RegistrationViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val  fragmentBinding= FragmentRegistrationBinding.inflate(inflater, container, false)

        fragmentBinding.registrationTextLayout.registrationTitle.setText(R.string.registration_title_protected_settings)
        fragmentBinding.registrationTextLayout.registrationDesc.setText(R.string.registration_desc_protected_settings)

        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModel = ViewModelProvider(requireActivity())[RegistrationViewModel::class.java]
    }

    override fun checkConditionsAndGoNextPage() {

        // Closing the dialog with Back or a tap outside calls neither listener, so the wizard
        // stays on this page until a button is chosen.
        AlertDialog.Builder(requireContext())
            .setTitle(getString(cz.evdero.datasms.core.R.string.protected_mode_dialog_title))
            .setMessage(getString(cz.evdero.datasms.core.R.string.protected_mode_dialog_body_text))
            .setPositiveButton(getString(cz.evdero.datasms.core.R.string.protected_mode_dialog_button)){
                // Settings open before gotoNextPage, so when the user comes back the wizard
                // already shows the following page.
                dialog, _ -> mViewModel.openSpecialPowerSettings(requireContext())
                mViewModel.gotoNextPage()
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) {
                // Cancel skips the power settings but still advances one page.
                _,_ -> mViewModel.gotoNextPage()
            }.show()
    }

}
