/*
 * Runs a registration wizard whose pages sit in a ViewPager2 with swiping turned off, so the page
 * shown follows only the state that RegistrationViewModel publishes. Each state emission fills the
 * adapter's page list on the first call, moves the pager and its indicator to the current page,
 * and relabels the next button. The same emission also swaps the next button for a progress
 * overlay while work is running and raises a retry-or-quit dialog on error. The next button lets
 * the current page fragment decide whether to advance when it implements RegistrationPageCaller,
 * and otherwise asks the view model to advance. A language picker and an about screen are reached
 * from extra buttons.
 */
package cz.evdero.datasms.activities.registration

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.about.AboutActivity
import cz.evdero.datasms.activities.registration.fragments.CheckIdentityRegistrationFragment
import cz.evdero.datasms.activities.registration.fragments.ConnectionSettingsRegistrationFragment
import cz.evdero.datasms.activities.registration.fragments.FinishRegistrationFragment
import cz.evdero.datasms.activities.registration.fragments.ProtectedSettingsRegistrationFragment
import cz.evdero.datasms.activities.registration.fragments.WelcomeRegistrationFragment
import cz.evdero.datasms.databinding.ActivityRegistrationBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedList
import timber.log.Timber

@AndroidEntryPoint
class RegistrationActivity : Hilt_RegistrationActivity() {
    /**
     * The state can emit again while the error flag is still true, so this flag stops a second
     * dialog from stacking on top of the first. The dialog's dismiss listener clears it.
     */
    private var mErrorDialogShowed = false
    private lateinit var mPageAdapter: RegistrationStatePagerAdapter
    lateinit var mBinding: ActivityRegistrationBinding
    lateinit var mViewModel: RegistrationViewModel

    /**
     * Maps page keys to fresh fragment instances. Pager positions index directly into the page
     * list.
     */
    class RegistrationStatePagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        private val pages: MutableList<RegistrationPageKey> = LinkedList()

        // Pages are filled only once; later updates are ignored
        fun setPages(newPages: List<RegistrationPageKey>?) {
            // A null or empty input leaves the adapter with zero items, so a later call can still
            // fill it.
            if (pages.isEmpty() && !newPages.isNullOrEmpty()) {
                pages.addAll(LinkedList(newPages))
                notifyDataSetChanged()
            }
        }

        override fun createFragment(position: Int): Fragment {
            // The else branch can only be PAGE_WELCOME, the one enum value not listed.
            val key = pages[position]
            return when (key) {
                RegistrationPageKey.PAGE_PROTECTED_SETTINGS -> ProtectedSettingsRegistrationFragment()
                RegistrationPageKey.PAGE_CONNECTION_SETTINGS -> ConnectionSettingsRegistrationFragment()
                RegistrationPageKey.PAGE_CHECK_IDENTITY -> CheckIdentityRegistrationFragment()
                RegistrationPageKey.PAGE_FINISH -> FinishRegistrationFragment()
                else -> WelcomeRegistrationFragment()
            }
        }

        override fun getItemCount(): Int {
            return pages.size
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityRegistrationBinding.inflate(
            layoutInflater
        )
        val view = mBinding.root
        setContentView(view)
        // ViewModelProvider keeps the view model across recreation, so recreate() after a language
        // change does not lose wizard state.
        mViewModel = ViewModelProvider(this)[RegistrationViewModel::class.java]
        mPageAdapter = RegistrationStatePagerAdapter(this)
        mBinding.registrationPager.setAdapter(mPageAdapter)
        // With swiping disabled, the visible page changes only through setCurrentItem below.
        mBinding.registrationPager.setUserInputEnabled(false)
        val state = mViewModel.getRegistrationUIState()
        state.observe(this) { registrationUIState: RegistrationUiState ->
            mPageAdapter.setPages(registrationUIState.registrationPages)
            // With the pages from toList(false), [WELCOME, PROTECTED_SETTINGS, CHECK_IDENTITY,
            // FINISH], an actualPage of CHECK_IDENTITY gives position 2.
            val position = registrationUIState.registrationPages.indexOf(registrationUIState.actualPage)
            mBinding.registrationPager.setCurrentItem(position)
            // The count comes from the adapter, so it reflects the first non-empty page list even
            // if later states carry another.
            mBinding.registrationPagerIndicator.setCount(mPageAdapter.itemCount)
            mBinding.registrationPagerIndicator.setSelected(position)
            mBinding.registrationNextButton.setText(getButtonTitle(registrationUIState.actualPage))
            // Hiding the next button while in progress keeps it from being pressed again during
            // registration.
            switchToWaitingState(registrationUIState.isRegistrationInProgress)
            if (registrationUIState.isRegistrationError && !mErrorDialogShowed) {
                mErrorDialogShowed = true
                AlertDialog.Builder(this)
                    .setTitle(R.string.chyba_registrace)
                    .setMessage(R.string.chyba_registrace_text)
                    .setPositiveButton(R.string.opakovat) { dialog: DialogInterface, _: Int ->
                        Timber.d("stisknuto tlacitko opakovat")
                        dialog.dismiss()
                        // The dialog is already dismissed, and its dismiss listener clears the
                        // flag, so a renewed error can raise a new dialog.
                        mViewModel.registerClient(this)
                    }.setNegativeButton(R.string.button_title_finish) { dialog: DialogInterface, _: Int ->
                        Timber.d("stisknuto tlacitko ukoncit aplikaci")
                        dialog.dismiss()
                        finish()
                    }.setIcon(android.R.drawable.ic_dialog_alert)
                    .setOnDismissListener { mErrorDialogShowed = false }
                    .show()
            }
        }
        mBinding.registrationLanguageButton.setOnClickListener { onSelectLanguageButtonClick() }
        mBinding.registrationAboutAppButton.setOnClickListener { onOpenAboutAppButtonClick() }
        mBinding.registrationNextButton.setOnClickListener { onNextButtonClick() }
    }

    override fun getActivityTitle(): String = getString(R.string.app_name)

    /**
     * For example, PAGE_CHECK_IDENTITY gives the check-identity label, while null or any page
     * other than FINISH and CHECK_IDENTITY gives the generic next label.
     */
    private fun getButtonTitle(currentPageKey: RegistrationPageKey?): String {
        return when (currentPageKey) {
            RegistrationPageKey.PAGE_FINISH -> getString(R.string.registration_finish)
            RegistrationPageKey.PAGE_CHECK_IDENTITY -> getString(R.string.registration_check_identity)
            else -> getString(R.string.registration_next)
        }
    }

    private fun onNextButtonClick() {
        // getItemId is not overridden, so the item id equals the position and the tag for position
        // 2 is "f2".
        val position = mBinding.registrationPager.currentItem
        // FragmentStateAdapter tags its fragments as "f" + item id
        val fragment = supportFragmentManager.findFragmentByTag("f$position")
        // A page that implements the interface validates its own input and advances only when that
        // input passes; any other page advances at once.
        if (fragment is RegistrationPageCaller) {
            fragment.checkConditionsAndGoNextPage()
        } else {
            mViewModel.gotoNextPage()
        }
    }

    private fun switchToWaitingState(enabled: Boolean) {
        // INVISIBLE rather than GONE keeps both views' layout space, so the screen does not shift
        // when they swap.
        mBinding.registrationProgressLayout.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
        mBinding.registrationNextButton.visibility = if (enabled) View.INVISIBLE else View.VISIBLE
    }

    private fun onSelectLanguageButtonClick() {
        val languages = resources.getStringArray(cz.evdero.datasms.core.R.array.settings_preference_language_entries)
        AlertDialog.Builder(this)
            .setTitle(R.string.select_language)
            .setSingleChoiceItems(languages, mViewModel.getLanguagePosition() ) { dialog: DialogInterface, position: Int ->
                dialog.dismiss()
                // The entries and entry-values arrays are read as parallel, so the clicked label's
                // position selects its language tag.
                val tag = resources.getStringArray(cz.evdero.datasms.core.R.array.settings_preference_language_entry_values)[position]
                // The activity is rebuilt only when setLanguage returns true, which reloads its
                // resources. Otherwise the current screen is kept.
                if (mViewModel.setLanguage(tag, position)) {
                    recreate()
                }
            }.setNegativeButton(android.R.string.cancel) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .show()
    }

    private fun onOpenAboutAppButtonClick() {
        // AboutActivity opens on top, and this activity stays in the back stack.
        val intent = Intent(this, AboutActivity::class.java)
        startActivity(intent)
    }
}
