/*
 * Declares the contract for reading and changing the app language and the message lifetime
 * setting.
 */
package cz.evdero.datasms.core.managers

import cz.evdero.datasms.core.models.MessageLifetime

interface SettingsManager {

  fun setLanguage(language: String, position: Int): Boolean

  fun getLanguage(): String?

  fun getMessageLifetime(): MessageLifetime?

  fun setMessageLifetime(messageLifetime: MessageLifetime?)

  companion object {

    // Storage key shared with implementations for the chosen language position.
    const val PREF_LANGUAGE_POSITION = "pref_language_position"
  }

  val mLastSetLanguagePosition: Int
}
