/*
 * Lists incidents, each row showing the contact, shift name, message and time on a background
 * picked by the contact's state. A row has three tap targets: the whole row, an SMS button and a
 * call button, each passing the row's IncidentModel to its own callback. setIncidents replaces the
 * list and redraws every row.
 */
package cz.evdero.datasms.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.evdero.datasms.R
import cz.evdero.datasms.databinding.ItemIncidentBinding
import cz.evdero.datasms.model.EventState
import cz.evdero.datasms.model.IncidentModel

import java.text.SimpleDateFormat
import java.util.Locale

class IncidentAdapter: RecyclerView.Adapter<IncidentAdapter.IncidentViewHolder>() {

    private val dataset = mutableListOf<IncidentModel>()
    /**
     * Shared by all rows, and the pattern has no year: "05.03. 14:07" for 5 March at 14:07.
     */
    private val mDateFormatter = SimpleDateFormat("dd.MM. HH:mm", Locale.getDefault())

    /**
     * These three callbacks are read at tap time; any left null makes its target do nothing.
     */
    var onIncidentClick: ((model: IncidentModel) -> Unit)? = null
    var onSMSButtonClick: ((model: IncidentModel) -> Unit)? = null
    var onCallButtonClick: ((model: IncidentModel) -> Unit)? = null

    inner class IncidentViewHolder(private val binding: ItemIncidentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: IncidentModel) {
            // contactState supplies a color resource id, which is turned into the actual color
            // here.
            binding.incidentLayout.setBackgroundColor(binding.root.resources.getColor(model.contactState.backgroundColor))
            binding.incidentContactTV.text = getContact(model)
            binding.incidentShiftTV.text = model.shiftName
            binding.incidentMessageTV.text = model.message
            binding.incidentDateTV.text = mDateFormatter.format(model.time)

            // When the last event is ERROR, the contact and message text use the unread color; any
            // other value uses the read color.
            val textColor = binding.root.resources.getColor(if (model.lastEventState == EventState.ERROR) R.color.colorTextUnreadMessage else R.color.colorTextReadMessage)
            binding.incidentContactTV.setTextColor(textColor)
            binding.incidentMessageTV.setTextColor(textColor)

            // Listeners are set again on each bind so a recycled row reports the incident it shows
            // now.
            binding.root.setOnClickListener { onIncidentClick?.invoke(model) }
            binding.incidentSmsButton.setOnClickListener { onSMSButtonClick?.invoke(model) }
            binding.incidentPhoneButton.setOnClickListener { onCallButtonClick?.invoke(model) }
        }

        private fun getContact(model: IncidentModel) : String {
            val stringBuilder = StringBuilder()
            // With a name the text reads like "Office (123456)"; with an empty name just "123456".
            if(model.contactName.isNotEmpty())
                stringBuilder.append(model.contactName).append(" (").append(model.contact).append(")")
            else
                stringBuilder.append(model.contact)
            return stringBuilder.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncidentViewHolder {
        return IncidentViewHolder(ItemIncidentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: IncidentViewHolder, position: Int) {
        holder.bind(dataset[position])
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    fun setIncidents(incidents: List<IncidentModel>) {
        dataset.clear()
        dataset.addAll(incidents)
        // Every row is rebound, since no per-item difference is computed.
        notifyDataSetChanged()
    }
}
