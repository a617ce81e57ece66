/*
 * Shows a list of EventModel rows, each with a direction arrow, a short date, a tinted state icon,
 * the contact and the message text. setEvents replaces the whole list and redraws it. The holder's
 * private helpers turn missing values into defaults: no state gives the OK color, no message gives
 * a placeholder string, and no contact name gives the bare contact.
 */
package cz.evdero.datasms.adapters

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cz.evdero.datasms.R
import cz.evdero.datasms.databinding.ItemEventBinding
import cz.evdero.datasms.model.EventDirection
import cz.evdero.datasms.model.EventModel
import cz.evdero.datasms.model.EventState

import java.text.SimpleDateFormat
import java.util.Locale

class EventAdapter() : RecyclerView.Adapter<EventAdapter.EventViewHolder>() {

    private val dataset = mutableListOf<EventModel>()
    /**
     * One formatter is shared by all rows, and its pattern has no year: 5 March at 14:07 shows as
     * "05.03. 14:07".
     */
    private val formatter = SimpleDateFormat("dd.MM. HH:mm", Locale.getDefault())

    inner class EventViewHolder(private val binding: ItemEventBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: EventModel) {
            binding.eventDirectionTV.setImageDrawable(getDirectionImage(model.direction))
            binding.eventDateTV.text = formatter.format(model.time)
            // SRC_IN keeps the icon's shape and replaces its color with the state color.
            binding.eventStateTV.setColorFilter(ContextCompat.getColor(binding.root.context, getStateColor(model.state)), PorterDuff.Mode.SRC_IN)
            binding.eventContactTV.text = getContact(model)
            binding.eventMessageTV.text = getMessage(model.message)
        }

        private fun getStateColor(state: EventState?) : Int {
            // A null state falls back to colorKicEventStateOk; otherwise the state's own color
            // resource id is used.
            return state?.color ?: R.color.colorKicEventStateOk
        }

        private fun getMessage(message: String?) : String {
            // A null or empty message shows the kic_message_nodata string.
            return if(message.isNullOrEmpty()) binding.root.context.getString(R.string.kic_message_nodata) else message
        }

        private fun getContact(model: EventModel) : String {
            val builder = StringBuilder()
            // With a name the text reads like "Office (123456)", and with a null or empty name
            // just "123456".
            if(model.contactName.isNullOrEmpty())
                builder.append(model.contact) else builder.append(model.contactName).append(" (").append(model.contact).append(")")
            return builder.toString()
        }

        private fun getDirectionImage(direction: EventDirection?) : Drawable {
            // Any direction but IN, null included, shows the outgoing arrow; the !! expects the
            // drawable resource to load.
            return ContextCompat.getDrawable(binding.root.context, if(direction == EventDirection.IN) R.drawable.ic_arrow_in else R.drawable.ic_arrow_out)!!
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        return EventViewHolder(ItemEventBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bind(dataset[position])
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    fun setEvents(events: List<EventModel>) {
        dataset.clear()
        dataset.addAll(events)
        notifyDataSetChanged()
    }
}
