/*
 * Hosts the settings screen: it inflates its layout, puts a new SettingsFragment into the
 * R.id.settings container, and watches the restartActivity flag of a SettingsViewModel that the
 * fragment reaches through the same activity scope. When the fragment reports a language change,
 * the flag turns true and the activity recreates itself.
 */
package cz.evdero.datasms.activities.settings

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cz.evdero.datasms.R
import cz.evdero.datasms.databinding.ActivitySettingsBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    // View model activity
    lateinit var mViewModel: SettingsViewModel

    override fun getActivityTitle(): String {
        return getString(R.string.settings_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewBinding, nastavení obsahu pomocí viewBindingu
        val binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Nahrazení fragmentu fragmentem na conteineru
        supportFragmentManager.beginTransaction().replace(R.id.settings, SettingsFragment()).commit()


        // Inicializace view modelů
        mViewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)

        // Pokud byl požadavek na restart aktivity, tak se restartuje
        val restartActivityRequest = mViewModel.restartActivity
        restartActivityRequest.observe(this) { needRestart ->
            if (needRestart) {
                recreate()
                // The view model outlives recreate(), and LiveData hands its latest value to the
                // new instance's observer, so leaving the flag true would recreate the activity
                // again and again.
                mViewModel.restartActivity.value = false
                Timber.d("Aktivita restartována")
            }
        }
    }


}
