/*
 * Shows the identity-check page of the registration wizard. When asked to continue, it starts
 * client registration through the activity-scoped RegistrationViewModel instead of changing the
 * page itself. The page advances only when the view model's callback reports success. On error it
 * stays and the error flag is set, so the user can try again from here.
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
import cz.evdero.datasms.databinding.FragmentRegistrationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CheckIdentityRegistrationFragment: Hilt_CheckIdentityRegistrationFragment(), RegistrationPageCaller {

    lateinit var mViewModel: RegistrationViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentBinding: FragmentRegistrationBinding = FragmentRegistrationBinding.inflate(inflater,container, false)

        fragmentBinding.registrationTextLayout.registrationTitle.setText(R.string.registration_title_check_identity)
        fragmentBinding.registrationTextLayout.registrationDesc.setText(R.string.registration_desc_check_identity)

        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so every page shares one view model and its state.
        // checkConditionsAndGoNextPage needs this field set first, or the lateinit access throws.
        mViewModel = ViewModelProvider(requireActivity())[RegistrationViewModel::class.java]
    }

    override fun checkConditionsAndGoNextPage() {
       mViewModel.registerClient(requireActivity())
    }
}
