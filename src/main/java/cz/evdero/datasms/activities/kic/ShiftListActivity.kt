/*
 * Opens the shift list screen for a server URL taken from the intent. It initialises the
 * activity-scoped KICViewModel with that URL, then shows the layout.
 */
package cz.evdero.datasms.activities.kic

import android.os.Bundle
import androidx.activity.viewModels
import cz.evdero.datasms.R
import cz.evdero.datasms.databinding.ActivityShiftListBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class ShiftListActivity : Hilt_ShiftListActivity() {

    private val viewmodel: KICViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityShiftListBinding.inflate(layoutInflater)
        // Surrounding whitespace is trimmed first, so a missing, empty or blank URL finishes the
        // activity before init runs and before any content is set.
        val url = intent.getStringExtra("server_url")?.trim()
        if (url.isNullOrEmpty()) {
            Timber.e("Neni vyplenena URL adresa")
            finish()
            return
        }

        viewmodel.init(url)
        setContentView(binding.root)
        setDisplayHomeAsUpEnabled()
    }

    override fun getActivityTitle(): String {
        return getString(R.string.kic_bulks_settings)
    }
}
