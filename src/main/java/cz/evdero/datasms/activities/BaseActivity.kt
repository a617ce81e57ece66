/*
 * Base for the app's activities: each one gets a locale-wrapped context, a fixed orientation, a
 * window flag that blocks screenshots and its own core view model. While the activity is resumed,
 * it listens to the view model for incoming-message changes. When a message reports that the app
 * is not registered, it shows a dialog that cannot be dismissed and leads to the registration
 * screen. Touches that arrive while another window covers this one are swallowed and raise a
 * warning dialog, with only one shown at a time. Subclasses supply the title and may turn on the
 * up button, which acts as back.
 */
package cz.evdero.datasms.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.MotionEvent
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.registration.RegistrationActivity
import cz.evdero.datasms.core.managers.LocaleManager
import cz.evdero.datasms.core.viewmodel.CoreDataSMSViewModel
import cz.evdero.datasms.data.model.IncomingMessage
import cz.evdero.datasms.data.model.Type
import dagger.hilt.android.AndroidEntryPoint
import java.beans.PropertyChangeListener
import timber.log.Timber

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    /**
     * Stops obscured-touch dialogs from stacking up: it is set when a dialog is shown and cleared
     * only by that dialog's OK button.
     */
    private var isObscuredAlertShown: Boolean = false
    private lateinit var mCoreViewModel: CoreDataSMSViewModel
    /**
     * The same instance must be passed to both add in onResume and remove in onPause, or the view
     * model keeps a stale listener.
     */
    private lateinit var mLastIncomingMessageListener: PropertyChangeListener

    /**
     * Read once in onCreate to set the window title.
     */
    protected abstract fun getActivityTitle(): String?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getActivityTitle()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        // ViewModelProvider(this) scopes the view model to this activity, and it is initialized
        // with the activity itself.
        mCoreViewModel = ViewModelProvider(this).get(CoreDataSMSViewModel::class.java)
        mCoreViewModel.init(this)

        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowHomeEnabled(false)
        }

        // Built here but registered only in onResume, so messages that arrive while the activity
        // is paused are not handled.
        mLastIncomingMessageListener = PropertyChangeListener { evt ->
            if ("prop_name_incomming_message" != evt.propertyName) {
                return@PropertyChangeListener
            }
            // newValue is cast without a check, so this property must always carry an
            // IncomingMessage.
            val lastIncomingMessage = (evt.newValue as IncomingMessage)
            val type = lastIncomingMessage.type
            // RegistrationActivity is excluded so the registration wizard never prompts the user
            // to open itself.
            if (type == Type.NOT_REGISTERED && this !is RegistrationActivity) {
                Timber.w("Prisla zprava ze aplikace neni zaregistrovana. Zobrazuji registracniho pruvodce.")
                showApplicationNotRegisteredDialog()
            }
        }
    }

    /**
     * onCreate turns the up button off, so a subclass calls this afterwards to show it.
     */
    protected fun displayHomeAsUpEnabled() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.setLocaleToContext(newBase))
    }

    override fun onResume() {
        super.onResume()
        // A language change made while this activity was in the background only shows up after the
        // activity is recreated: its own configuration still has the language it was created with.
        if (resources.configuration.locales[0].language != LocaleManager.getLocale(this)) {
            // The listener is still added below during this call; recreation passes through
            // onPause, which removes it again.
            recreate()
        }
        mCoreViewModel.addPropertyChangeListener(mLastIncomingMessageListener)
    }

    override fun onPause() {
        super.onPause()
        mCoreViewModel.removePropertyChangeListener(mLastIncomingMessageListener)
    }

    /**
     * These checks read the view model, so they need onCreate to have run; before that the
     * lateinit field throws.
     */
    fun isSimCardInserted(): Boolean {
        return mCoreViewModel.isSimCardInserted
    }

    fun isAirplaneModeOn(): Boolean {
        return mCoreViewModel.isAirplaneModeOn
    }

    fun isSimChanged(): Boolean = mCoreViewModel.isSimChanged

    fun getCorePermissions(): Array<String> {
        return mCoreViewModel.getCorePermissions()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Obscured touches go to onTouchEvent before any view can handle them.
        if (event.flags and MotionEvent.FLAG_WINDOW_IS_OBSCURED == MotionEvent.FLAG_WINDOW_IS_OBSCURED) {
            // onTouchEvent returns false for obscured events, so the event never reaches any child
            // view.
            return onTouchEvent(event)
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Masks event.flags: if FLAG_WINDOW_IS_OBSCURED is set, the masked value equals the flag
        // and the event is swallowed; if it is clear, the mask gives 0 and normal handling runs.
        return if (event.flags and MotionEvent.FLAG_WINDOW_IS_OBSCURED == MotionEvent.FLAG_WINDOW_IS_OBSCURED) {
            if (!isObscuredAlertShown) {
                isObscuredAlertShown = true
                showObscuredDialog()
            }
            false
        } else {
            super.onTouchEvent(event)
        }
    }

    /**
     * Show dialog if the application is not registered and prompts the user to go to the
     * registration wizard
     */
    private fun showApplicationNotRegisteredDialog() {
        // Posting to the main looper lets this be called from any thread while the dialog is built
        // and shown on the UI thread.
        Handler(Looper.getMainLooper()).post {
            AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(cz.evdero.datasms.core.R.string.error_not_registered_title)
                .setMessage(cz.evdero.datasms.core.R.string.error_not_registered_msg)
                .setPositiveButton(android.R.string.ok) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    // finish runs before startActivity, so this activity leaves the back stack and
                    // pressing back in registration does not return here.
                    finish()
                    startActivity(Intent(this, RegistrationActivity::class.java))
                }
                .show()
        }
    }

    private fun showObscuredDialog() {
        AlertDialog.Builder(this)
            .setCancelable(false) // do not allow to clear this Dialog, until user click on Ok button
            .setTitle(getString(R.string.overlay_alert_title))
            .setMessage(getString(R.string.overlay_alter_message))
            .setPositiveButton(getString(R.string.overlay_alter_button)) { dialog, _ ->
                dialog.dismiss()
                // Clearing the flag lets a later obscured touch show the dialog again.
                isObscuredAlertShown = false
            }
            .show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The action-bar home button behaves like the back button.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
