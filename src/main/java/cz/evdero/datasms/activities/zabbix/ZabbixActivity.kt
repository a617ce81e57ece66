/*
 * Shows every stored Zabbix message in a vertical list with dividers, using the list state from
 * ZabbixViewModel.data. Tapping a message marks it as read and opens its detail screen. An empty
 * list also switches on the no-data text.
 */
package cz.evdero.datasms.activities.zabbix

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.evdero.datasms.R
import cz.evdero.datasms.adapters.ZabbixMessageAdapter
import cz.evdero.datasms.databinding.ActivityZabbixBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class ZabbixActivity : Hilt_ZabbixActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityZabbixBinding.inflate(layoutInflater)
        setContentView(binding.root)

        displayHomeAsUpEnabled()

        val model = ViewModelProvider(this)[ZabbixViewModel::class.java]

        // inicializace Recycler view
        val adapter = ZabbixMessageAdapter().apply {
            // The message is marked read before the detail opens. The detail screen gets only the
            // id and loads the message itself.
            onMessageClick = {
                Timber.d("Klik na zpravu %s", it)
                model.setMessageReaded(it.id)
                startActivity(ZabbixMessageDetailActivity.createIntent(this@ZabbixActivity, it))
            }
        }

        binding.zabbixRV.adapter = adapter
        binding.zabbixRV.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.zabbixRV.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // observe data
        model.data.observe(this) {
            adapter.setData(it.data)
            // zabbixErrorTV.show gets whether the list is empty, together with the no-data string,
            // on every new list state.
            binding.zabbixErrorTV.show(it.data.isEmpty(), R.string.zabbix_no_data)
        }
    }

    /**
     * The caller may set the title through the "activityTitle" extra. Without it, the default
     * label is used.
     */
    override fun getActivityTitle(): String = intent.getStringExtra("activityTitle") ?: getString(R.string.zabbix_label)
}
