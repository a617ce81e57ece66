/*
 * Holds settings logic that outlives the activity: it reads and writes the app language through
 * SettingsManager, forwards the protected-app request to PhonePowerUseCase, and exposes
 * restartActivity, which starts false and is set true only when SettingsManager.setLanguage
 * returns true.
 */
package cz.evdero.datasms.activities.settings

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.evdero.datasms.activities.usecase.PhonePowerUseCase
import cz.evdero.datasms.core.managers.SettingsManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val mSettingsManager: SettingsManager,
    private val mPhonePowerUseCase: PhonePowerUseCase): ViewModel() {

    // Příkaz pro restart aktivity nastavení
    val restartActivity = MutableLiveData(false)


    // Vrací číslo uložené v preferencích o vybraném jazyku aplikace
    fun getLanguagePosition() =
        mSettingsManager.mLastSetLanguagePosition

    // Povolení chráněných aplikací
    fun enableSpecialPowerSettings(context: Context) {
        mPhonePowerUseCase.openSettings(context)
    }

    fun setLanguage(language: String, position: Int, activity: Activity) {
        if (mSettingsManager.setLanguage(language, position)) {
            Timber.d("Restart aktivity")
            // Acitvita se restartuje
            restartActivity.postValue(true)
            Timber.d("Na spinneru byl zvolen jazyk %s", language)
        }
    }
}
