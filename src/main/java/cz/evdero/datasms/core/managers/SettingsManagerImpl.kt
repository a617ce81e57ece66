/*
 * Implements settings on two stores: the language position goes through SimpleLocalDataSource
 * while the locale itself is applied by LocaleManager, and the message lifetime is kept by enum
 * name in the default shared preferences.
 */
package cz.evdero.datasms.core.managers

import android.content.Context

import androidx.preference.PreferenceManager

import cz.evdero.datasms.core.models.MessageLifetime
import cz.evdero.datasms.data.datasource.SimpleLocalDataSource

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class SettingsManagerImpl @Inject constructor(
  @ApplicationContext private val mContext: Context,
  private val mRepositoryManager: SimpleLocalDataSource
) : SettingsManager {

  companion object {

    private const val PREF_MESSAGE_INTERVAL = "pref_message_lifetime"
    private const val PREF_MESSAGE_INTERVAL_DEF = "UNLIMITED"

    /**
     * Pozice vychoziho jazyka "System"
     */
    private const val SYSTEM_VALUE_POSITION = 0
  }

  /**
   * Starts from the stored position, or 0 ("System") when nothing is stored, so the no-change
   * check in setLanguage also works after a restart.
   */
  override var mLastSetLanguagePosition =
    mRepositoryManager.getValueAsInt(SettingsManager.PREF_LANGUAGE_POSITION, SYSTEM_VALUE_POSITION)
    private set

  /**
   * Zjisti zda je mozne nastavit jazyk
   *
   * @return false, pokud nedoslo ke zmene jazyka
   */
  override fun setLanguage(language: String, position: Int): Boolean {
    // The && pairs bind before ||: it returns false when both the requested and the last position
    // are 0, or when the locale already equals language and the position is unchanged; e.g.
    // position 2 after last 0 goes on.
    if (position == SYSTEM_VALUE_POSITION && mLastSetLanguagePosition == SYSTEM_VALUE_POSITION
      || LocaleManager.getLocale(mContext) == language && mLastSetLanguagePosition == position
    ) {
      return false
    }
    Timber.d("Zmena nastaveni jazyka: %s", language)
    mLastSetLanguagePosition = position
    LocaleManager.setLocale(mContext, language)
    mRepositoryManager.setValue(
      SettingsManager.PREF_LANGUAGE_POSITION,
      position
    )
    return true
  }

  /**
   * Current language
   */
  override fun getLanguage(): String? {
    return LocaleManager.getLocale(mContext)
  }

  /**
   * valueOf throws IllegalArgumentException if the stored text matches no MessageLifetime
   * constant.
   */
  override fun getMessageLifetime(): MessageLifetime? {
    return MessageLifetime.valueOf(
      PreferenceManager.getDefaultSharedPreferences(mContext)
        .getString(PREF_MESSAGE_INTERVAL, PREF_MESSAGE_INTERVAL_DEF)!!
    )
  }

  override fun setMessageLifetime(messageLifetime: MessageLifetime?) {
    // A null argument stores the "UNLIMITED" default instead of clearing the key.
    val lifetime = messageLifetime ?: MessageLifetime.valueOf(PREF_MESSAGE_INTERVAL_DEF)
    PreferenceManager.getDefaultSharedPreferences(mContext)
      .edit()
      .putString(PREF_MESSAGE_INTERVAL, lifetime.name)
      .apply()
  }
}
