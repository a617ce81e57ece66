/*
 * Answers ApplicationManager's questions by delegating to UISettings, SimManager and
 * AirplaneModeLocalDataSource, and tracks foreground state from lifecycle callbacks. Creating the
 * instance asks ProviderInstaller to update the security provider. Assigning lastIncomingMessage
 * notifies the listeners registered through addPropertyChangeListener, with this manager as event
 * source. isAppForeground changes only if the instance has been added as an observer to a
 * Lifecycle.
 */
package cz.evdero.datasms.core.managers

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller

import cz.evdero.datasms.core.data.datasource.local.AirplaneModeLocalDataSource
import cz.evdero.datasms.core.tools.UISettings
import cz.evdero.datasms.data.model.IncomingMessage

import dagger.hilt.android.qualifiers.ApplicationContext

import java.beans.PropertyChangeListener
import java.beans.PropertyChangeSupport
import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class ApplicationManagerImpl @Inject constructor(
    @ApplicationContext context: Context,
    private val mSettings: UISettings,
    private val mSimManager: SimManager,
    private val airplaneModeLocalDataSource: AirplaneModeLocalDataSource
) : ApplicationManager {

    /**
     * Holds the registered listeners; events fired through it carry this manager as source.
     */
    private val mChangeSupport: PropertyChangeSupport = PropertyChangeSupport(this)
    /**
     * Written only by the resume and pause callbacks; false until the first ON_RESUME arrives.
     */
    override var isAppForeground = false
        private set

    init {
        installNewerSecurityIfNeeded(context)
    }

    /**
     * ON_RESUME sets the flag and ON_PAUSE clears it, so it reflects the most recent of those two
     * events.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResumed() {
        isAppForeground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onActivityPaused() {
        isAppForeground = false
    }

    /**
     * Zajisti aktualniho poskytovatele zabezpeceni (SSL) pres ProviderInstaller
     */
    private fun installNewerSecurityIfNeeded(context: Context) {
        // Both Play Services failures are logged and swallowed, so construction continues with the
        // existing provider.
        try {
            ProviderInstaller.installIfNeeded(context)
        } catch (x: GooglePlayServicesRepairableException) {
            Timber.e(x, "ProviderInstaller.installIfNeeded error")
        } catch (x: GooglePlayServicesNotAvailableException) {
            Timber.e(x, "ProviderInstaller.installIfNeeded error")
        }
    }

    override fun addPropertyChangeListener(listener: PropertyChangeListener?) {
        mChangeSupport.addPropertyChangeListener(listener)
    }

    override fun removePropertyChangeListener(listener: PropertyChangeListener?) {
        mChangeSupport.removePropertyChangeListener(listener)
    }

    override var lastIncomingMessage: IncomingMessage? = null
        set(value) {
            field = value
            // Passing null as the old value makes PropertyChangeSupport fire on every assignment,
            // even when the same message is set again.
            mChangeSupport.firePropertyChange(
                "prop_name_incomming_message",
                null,
                value
            )
        }

    override val notificationActivityReceiver: Class<*>
        get() {
            // Throws if the settings define no receiver class.
            return mSettings.notificationActivityReceiver!!
        }

    override val notificationActivityReceiverConversationIdKey: String?
        get() {
            return mSettings.notificationActivityReceiverConversationIdKey
        }

    override val attachmentsPath: File
        get() {
            // A missing attachment directory fails with IllegalStateException instead of yielding
            // null.
            return mSettings.attachmentPath
                ?: throw IllegalStateException("Neni definovan adresar kam se maji prilohy ukladat")
        }

    override val notificationIcon: Int
        get() {
            return mSettings.notificationIconDrawableId
        }

    override val isShowIncomingMessageNotification: Boolean
        get() {
            return mSettings.isShowIncomingMessageNotification
        }

    override val isNotificationBadgeEnabled: Boolean
        get() {
            return mSettings.isNotificationBadgeEnabled
        }

    override val isSimCardInserted: Boolean
        get() {
            // Inverts the SIM manager's empty flag.
            return !mSimManager.isSimEmpty
        }

    override val isSimChanged: Boolean
        get() {
            return mSimManager.isSavedSimCardsChanged()
        }

    override val isAirplaneModeOn: Boolean
        get() {
            return airplaneModeLocalDataSource.isAirplaneModeOn()
        }
}
