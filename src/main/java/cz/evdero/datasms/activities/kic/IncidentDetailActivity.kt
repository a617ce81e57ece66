package cz.evdero.datasms.activities.kic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.kic.fragment.EventListFragment
import cz.evdero.datasms.activities.kic.fragment.setReporterActions
import cz.evdero.datasms.adapters.IncidentAdapter
import cz.evdero.datasms.databinding.ActivityIncidentDetailBinding
import cz.evdero.datasms.model.IncidentModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * Detail of one incident: its card, as in the incident list, above the list of its events.
 */
@AndroidEntryPoint
class IncidentDetailActivity : Hilt_IncidentDetailActivity() {

    private val viewmodel: KICViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityIncidentDetailBinding.inflate(layoutInflater)
        // Because of the trim, a URL of only spaces counts as missing.
        val url = intent.getStringExtra(KICActivity.SERVER_URL)?.trim()
        // Read through IntentCompat so the typed lookup also works on older platform versions.
        val incident = IntentCompat.getSerializableExtra(intent, EXTRA_INCIDENT, IncidentModel::class.java)
        // Without the server URL or the incident there is nothing to show.
        if (url.isNullOrEmpty() || incident == null) {
            Timber.e("Neni vyplenena URL adresa nebo incident")
            // Finishes before setContentView, so the screen is never shown without its data.
            finish()
            return
        }
        // The view model gets its URL before the card actions below can use it.
        viewmodel.init(url)
        setContentView(binding.root)
        setDisplayHomeAsUpEnabled()

        // The card is bound by the list's own view holder, with the list's call and message actions;
        // a success reloads the events.
        IncidentAdapter().apply { setReporterActions(this@IncidentDetailActivity, viewmodel, ::refresh) }
            .IncidentViewHolder(binding.incidentDetail).bind(incident)

        // The events are loaded by the refresh on resume.
        if (savedInstanceState == null) {
            // Only on first creation. After a recreation the fragment manager restores the
            // fragment, and replacing it again would make a fresh copy.
            supportFragmentManager.beginTransaction()
                .replace(R.id.incidentEvents, EventListFragment.newInstance(incident.id))
                .commit()
        }
    }

    override fun getActivityTitle(): String = getString(R.string.kic_incident_detail)

    companion object {
        private const val EXTRA_INCIDENT = "incident"

        // The incident travels as a Serializable extra under EXTRA_INCIDENT, which onCreate reads
        // back.
        fun createIntent(activity: Activity, incident: IncidentModel): Intent =
            Intent(activity, IncidentDetailActivity::class.java).putExtra(EXTRA_INCIDENT, incident)
    }
}
