/*
 * Sets up the KIC screen by reading a server URL from the launching intent, trimming it and
 * closing at once if it is null or blank. Otherwise it passes the URL to the view model before
 * wiring clicks, and a tap on the bulk settings label opens ShiftListActivity with the same
 * trimmed URL.
 */
package cz.evdero.datasms.activities.kic

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import cz.evdero.datasms.R
import cz.evdero.datasms.databinding.ActivityKicBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class KICActivity : Hilt_KICActivity() {

	val viewmodel : KICViewModel by viewModels()

	override fun onCreate(savedInstanceState : Bundle?) {
		super.onCreate(savedInstanceState)
		val binding = ActivityKicBinding.inflate(
			layoutInflater
		)
		setContentView(binding.root)
		setDisplayHomeAsUpEnabled()

		val url = intent.getStringExtra(SERVER_URL)?.trim()

		// Bez adresy serveru nelze aktivitu použít
		if(url.isNullOrEmpty()) {
			Timber.e("Neni vyplenena URL adresa")
			finish()
			return
		}
		viewmodel.init(url)

		binding.kicBulkSettingsLabel.setOnClickListener {
			val intent = Intent(
				this,
				ShiftListActivity::class.java
			)
			intent.putExtra(
				SERVER_URL,
				url
			)
			startActivity(intent)
		}
	}

	override fun getActivityTitle() : String? {
		// An "activityTitle" intent extra overrides the title, and its absence falls back to the
		// kic_label string.
		return intent.getStringExtra("activityTitle") ?: getString(R.string.kic_label)
	}

	companion object {
		/**
		 * This single key is read from the incoming intent and also written into the intent sent
		 * to ShiftListActivity.
		 */
		const val SERVER_URL = "server_url"
	}
}
