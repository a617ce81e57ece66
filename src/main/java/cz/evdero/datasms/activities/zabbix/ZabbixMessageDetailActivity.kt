/*
 * Shows one Zabbix message, chosen by the id stored in the intent extra. The screen observes that
 * message through ZabbixViewModel.getData and keeps the latest value for the two buttons.
 * Acknowledge asks for an optional note and then sends an acknowledge request. Close sends a close
 * request at once. Both buttons stay enabled only while a message is loaded.
 */
package cz.evdero.datasms.activities.zabbix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import cz.evdero.datasms.R
import cz.evdero.datasms.databinding.ActivityZabbixMessageDetailBinding
import cz.evdero.datasms.utils.Utils
import cz.evdero.datasms.zabbix.entity.ZabbixMessage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZabbixMessageDetailActivity : Hilt_ZabbixMessageDetailActivity() {

    /**
     * Holds the latest observed message for the button handlers. While it is null, the handlers
     * send nothing.
     */
    private var mMessage: ZabbixMessage? = null
    private lateinit var mViewModel: ZabbixViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityZabbixMessageDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        displayHomeAsUpEnabled()

        // id zpravy - tzn. naplni ViewModel
        val id = intent.getLongExtra(EXTRA_ENTITY_ID, -1)
        mViewModel = ViewModelProvider(this)[ZabbixViewModel::class.java]

        // Lets a long message scroll inside its TextView.
        binding.zabbixMessageTV.movementMethod = ScrollingMovementMethod()
        binding.zabbixAcknowledgeBtn.setOnClickListener { showNoteDialog() }
        binding.zabbixCloseBtn.setOnClickListener { sendCloseMessage() }

        // observe dat
        mViewModel.getData(id).observe(this) {
            // A null state is ignored, so the buttons keep their previous enabled state.
            if (it == null) return@observe

            mMessage = it.message
            binding.zabbixAcknowledgeBtn.isEnabled = mMessage != null
            binding.zabbixCloseBtn.isEnabled = mMessage != null

            // The local copy gives a non-null value for the rest of the block.
            val message = mMessage ?: return@observe

            binding.zabbixTimeTV.text = Utils.textTimestampConversation(message.sysInsDate!!.time)
            binding.zabbixMessageTV.text = message.message
        }
    }

    /**
     * The screen closes whether or not a request was sent.
     */
    private fun sendCloseMessage() {
        mMessage?.let {
            mViewModel.sendCloseMessage(it)
        }
        finish()
    }

    /**
     * The note field is built in code and fills the dialog's content area.
     */
    private fun showNoteDialog() {
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        val input = EditText(this)

        input.setHint(R.string.zabbix_question_acknowledge_note)
        input.layoutParams = params
        AlertDialog.Builder(this)
            .setTitle(R.string.zabbix_question_acknowledge_title)
            .setView(input)
            .setCancelable(true)
            .setPositiveButton(R.string.zabbix_button_ok) { _, _ ->
                mMessage?.let {
                    // The raw text goes to the view model, which turns an empty note into null.
                    mViewModel.sendAcknowledgeMessage(it, input.text.toString())
                }
                // The screen closes only after OK. Cancel only dismisses the dialog, so the user
                // stays on the detail.
                finish()
            }
            .setNegativeButton(R.string.zabbix_button_storno) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun getActivityTitle(): String = getString(R.string.zabbix_detail_label)

    companion object {

        // The same key is written by createIntent and read in onCreate.
        const val EXTRA_ENTITY_ID = "ZabbixMessageDetailActivity.entityId"

        /**
         * Volani pro detail aktivity
         * @param context Context
         */
        fun createIntent(context: Context, message: ZabbixMessage): Intent {
            // Only the database id travels in the intent, not the whole message.
            val intent = Intent(context, ZabbixMessageDetailActivity::class.java)
            intent.putExtra(ZabbixMessageDetailActivity.EXTRA_ENTITY_ID, message.id)
            return intent
        }
    }
}
