/*
 * Shows attachments in a RecyclerView, one row per AttachmentData with its name, and passes a
 * tapped row's attachment to onAttachmentClicked. Rows are inflated in onCreateViewHolder and
 * filled in onBindViewHolder, which sets the name and then calls the holder's bind to attach the
 * click listener. setAttachments swaps in a whole new list and redraws every row.
 */
package cz.evdero.datasms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.evdero.datasms.activities.attachment.AttachmentData
import cz.evdero.datasms.databinding.ItemAttachmentBinding

class AttachmentAdapter(private val mContext: Context) : RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    /**
     * The callback is read when a tap happens, not when the row is bound, so setting it after rows
     * exist still works; while null, taps do nothing.
     */
    var onAttachmentClicked: ((AttachmentData) -> Unit)? = null
    private var mAttachments: List<AttachmentData> = emptyList()

    inner class AttachmentViewHolder(val binding: ItemAttachmentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(attachment: AttachmentData) {
            // The listener is replaced on every bind, so a recycled row reports the attachment it
            // shows now, not the one it first held.
            binding.root.setOnClickListener { onAttachmentClicked?.invoke(attachment) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding = ItemAttachmentBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return AttachmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val attachment = mAttachments[position]
        holder.binding.attachmentName.text = attachment.attachmentName
        holder.bind(attachment)
    }

    override fun getItemCount(): Int {
        return mAttachments.size
    }

    fun setAttachments(attachments: List<AttachmentData>) {
        // The given list is stored as is, and notifyDataSetChanged rebinds all rows because no
        // per-item difference is computed.
        mAttachments = attachments
        notifyDataSetChanged()
    }

}
