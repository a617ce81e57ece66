/*
 * Builds the preference screen from two XML resources and connects two preferences to the shared
 * SettingsViewModel. The language preference shows the current language as its summary; tapping it
 * opens a single-choice dialog whose chosen index picks a value from a parallel array, which the
 * view model stores and may answer with an activity restart. The protected-app preference passes
 * its click to the view model, which opens a system settings screen.
 */
package cz.evdero.datasms.activities.settings

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import cz.evdero.datasms.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    private var mLanguagePref: Preference? = null

    //ViewModel activity
    var mViewModel: SettingsViewModel? = null

    /**
     * Parallel arrays: index i names the same language in both, so the dialog index, the stored
     * position and the summary lookup all rely on the two resources keeping the same order and
     * length.
     */
    private var mLanguagesNames: Array<String> = arrayOf()
    private var mLanguagesValues: Array<String> = arrayOf()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey)
        addPreferencesFromResource(cz.evdero.datasms.core.R.xml.preference_message_lifetime)

        // Taken from the activity's scope so it is the same instance the activity observes; it
        // must be set before refreshLanguagePref runs below, because that method dereferences it
        // with !!.
        mViewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)

        // Získání seznamu jazyků
        mLanguagesNames = resources.getStringArray(cz.evdero.datasms.core.R.array.settings_preference_language_entries)
        mLanguagesValues = resources.getStringArray(cz.evdero.datasms.core.R.array.settings_preference_language_entry_values)
        mLanguagePref = findPreference("pref_app_language")
        refreshLanguagePref()

        // Tlačítko otevřít nastavení telefonu pro povolení chráněných aplikací
        val pref = findPreference<Preference>("pref_protected_app")
        pref?.setOnPreferenceClickListener {
            mViewModel!!.enableSpecialPowerSettings(requireContext())
            true
        }
    }

    // Obsluha stisku preferencí ve fragmentu
    override fun onPreferenceTreeClick(preference: Preference): Boolean {

        // Kliknutí na preferenci jazyka mobilu
        if ("pref_app_language".equals(preference.key, true)) {
            AlertDialog.Builder(requireActivity())
                .setTitle(R.string.settings_preference_language_title)
                .setSingleChoiceItems(cz.evdero.datasms.core.R.array.settings_preference_language_entries, mViewModel!!.getLanguagePosition()) {
                    dialog, i ->
                        //Změna jazyka a případný restart aktivity. Záleží zda byl jiný
                        mViewModel!!.setLanguage(mLanguagesValues[i], i, requireActivity())
                        refreshLanguagePref()
                        dialog.dismiss()
                }
                .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()

            // Returning true consumes the click, so the default handling in super is skipped for
            // this key.
            return true
        }

        return super.onPreferenceTreeClick(preference)
    }

    private fun refreshLanguagePref() {
        mLanguagePref?.let {
            // Throws if the stored position falls outside the names array.
            it.summary = mLanguagesNames[mViewModel!!.getLanguagePosition()]
        }
    }

    fun restartFragment() {
        parentFragmentManager.beginTransaction().replace(id, SettingsFragment(), tag).commit()
    }
}
