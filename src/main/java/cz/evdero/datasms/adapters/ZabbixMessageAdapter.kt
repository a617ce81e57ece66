/*
 * Lists messages with their text and a formatted insert time, and passes a tapped message to
 * onMessageClick. setData replaces the whole list and redraws every row. onBindViewHolder stores
 * the message in its holder, so the click listener, set up once per holder, reports whichever
 * message was last bound to that row.
 */
package cz.evdero.datasms.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.evdero.datasms.databinding.ItemZabbixMessageBinding
import cz.evdero.datasms.utils.Utils
import cz.evdero.datasms.zabbix.entity.ZabbixMessage
import java.util.LinkedList

class ZabbixMessageAdapter : RecyclerView.Adapter<ZabbixMessageAdapter.ZabbixMessageViewHolder>() {

    private val dataSet = LinkedList<ZabbixMessage>()

    var onMessageClick: ((message: ZabbixMessage) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZabbixMessageAdapter.ZabbixMessageViewHolder {
        val binding = ItemZabbixMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ZabbixMessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ZabbixMessageAdapter.ZabbixMessageViewHolder, position: Int) {
        val message = dataSet[position]
        holder.message = message
        holder.binding.messageLabel.text = message.message
        // Unread messages are drawn bold and read ones in the normal style.
        holder.binding.messageLabel.setTypeface(null, if (message.messageReaded) Typeface.NORMAL else Typeface.BOLD)
        // sysInsDate must be non-null, or binding the row throws.
        holder.binding.timeLabel.text = Utils.textTimestampConversation(message.sysInsDate!!.time)
    }

    fun setData(data: List<ZabbixMessage>) {
        dataSet.clear()
        dataSet.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataSet.size

    inner class ZabbixMessageViewHolder(val binding: ItemZabbixMessageBinding) : RecyclerView.ViewHolder(binding.root) {

        lateinit var message: ZabbixMessage

        init {
            binding.root.setOnClickListener {
                // Without a listener a tap is ignored.
                if (onMessageClick != null) {
                    onMessageClick!!(message)
                }
            }
        }
    }

}
