/*
 * Keeps registration state as the boolean key "REGISTRATION_COMPLETED" in SimpleLocalDataSource.
 * It decides whether a new registration is needed by combining that flag with SIM-card and
 * URL-version change checks. Completing a registration also stores the URL version and the current
 * SIM cards, which those checks read.
 */
package cz.evdero.datasms.core.managers

import cz.evdero.datasms.core.data.datasource.local.AirplaneModeLocalDataSource
import cz.evdero.datasms.data.datasource.SimpleLocalDataSource
import cz.evdero.datasms.data.datasource.UrlLocalDataSource
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class RegistrationManagerImpl @Inject constructor(
    private val mSimManager: SimManager, private val urlLocalDataSource: UrlLocalDataSource,
    private val mRepositoryManager: SimpleLocalDataSource,
    private val airplaneModeLocalDataSource: AirplaneModeLocalDataSource
) : RegistrationManager {

    override fun setRegistrationCompleted() {
        Timber.d("set registration completed")
        mRepositoryManager.setValue(
            "REGISTRATION_COMPLETED",
            true
        )
        // Completion also saves the current URL version and SIM cards through the same sources
        // that isUrlAddressChanged and isSavedSimCardsChanged query.
        urlLocalDataSource.updateVersion()
        mSimManager.saveSimCards()
    }

    override fun setRegistrationNotCompleted() {
        Timber.d("set registration NOT completed")
        // The key is deleted rather than set to false, so reads fall back to the default false.
        mRepositoryManager.deleteValue("REGISTRATION_COMPLETED")
    }

    override val isNeedRegistration: Boolean
        get() {
            Timber.d("isNeedRegistration...")
            val isUrlAddressChanged = isUrlAddressChanged
            // In airplane mode the SIM check is skipped and counted as unchanged. For example,
            // with the flag true, airplane mode on and no new URL version, the result is false
            // even if the SIMs differ.
            val isSavedSimCardsChanged: Boolean = when {
                isAirplaneModeOn -> false
                else -> isSavedSimCardsChanged
            }
            // A false or missing flag alone makes registration needed, whatever the SIM and URL
            // checks return.
            val isNeedRegistration = !isRegistrationCompleted || isSavedSimCardsChanged || isUrlAddressChanged
            Timber.d("isNeedRegistration=%s, isSavedSimCardsChanged=%s, isUrlAddressChanged=%s",
                isNeedRegistration,
                isSavedSimCardsChanged,
                isUrlAddressChanged
            )
            return isNeedRegistration
        }

    val isSavedSimCardsChanged: Boolean
        get() = mSimManager.isSavedSimCardsChanged()

    val isUrlAddressChanged: Boolean
        get() = urlLocalDataSource.isNewVersionAvailable()

    override val isRegistrationCompleted: Boolean
        get() = mRepositoryManager.getValueAsBoolean(
            "REGISTRATION_COMPLETED",
            false
        )

    override val isNoSimCard: Boolean
        get() = mSimManager.isSimEmpty

    override val isAirplaneModeOn: Boolean
        get() = airplaneModeLocalDataSource.isAirplaneModeOn()
}
