/*
 * Shows the about screen with the app version and a send-log button, and mirrors the view model's
 * log-sending state onto that button, a progress indicator and an error toast. A click disables
 * the button at once and asks the view model to zip and share the logs. The view model then
 * publishes states that re-enable the button once sending ends.
 */
package cz.evdero.datasms.activities.about

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import cz.evdero.datasms.R
import cz.evdero.datasms.databinding.ActivityAboutBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity() {

    private lateinit var mViewModel: AboutViewModel
    private lateinit var mBinding: ActivityAboutBinding

    override fun getActivityTitle() = getString(R.string.action_bar_about_icon)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mBinding.aboutVersion.text =
            String.format(getString(R.string.version), "8.0.35.13870_studentagency")
        mBinding.aboutSendLog.setOnClickListener { onSendLogButtonClick() }

        // mViewModel must be set before the observer is registered, and before any click reaches
        // onSendLogButtonClick, which dereferences it.
        mViewModel = ViewModelProvider(this)[AboutViewModel::class.java]

        mViewModel.uiState.observe(this) { uiState ->
            mBinding.aboutSendLog.visibility =
                if (uiState.isLogFileSendingEnabled) View.VISIBLE else View.GONE
            // Enabled depends only on isLogFileSending, so the button comes back when sending
            // ends, whether it succeeded or failed.
            mBinding.aboutSendLog.isEnabled = !uiState.isLogFileSending

            if (uiState.isLogFileSending) {
                mBinding.aboutSendProgress.show()
            } else {
                mBinding.aboutSendProgress.hide()
            }

            // The toast appears on every emission while the error flag stays true; the view model
            // clears that flag only when a new send starts.
            if (uiState.isLogFileSendingError) {
                Toast.makeText(
                    this,
                    getString(R.string.error_sending_log_files),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    private fun onSendLogButtonClick() {
        // Disabling here blocks a second tap before the view model's posted state arrives.
        mBinding.aboutSendLog.isEnabled = false

        mViewModel.shareLogFile(this)
    }
}
