/*
 * Lists conversations, each row showing the name, a preview of the last message, an unread marker,
 * a delivery state icon and a time. A tap on a row passes its conversation to onConversationClick.
 * updateData replaces the contents and redraws everything, and getItem reads the entry at a
 * position. Every row's look comes from the last-message fields of
 * ConversationWithLastMessageView.
 */
package cz.evdero.datasms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.evdero.datasms.R
import cz.evdero.datasms.core.entity.MessageState
import cz.evdero.datasms.core.view.ConversationWithLastMessageView
import cz.evdero.datasms.databinding.ItemConversationBinding
import cz.evdero.datasms.utils.Utils

class ConversationAdapter(private val mContext: Context): RecyclerView.Adapter<ConversationAdapter.ConversationViewHolder>() {
    /**
     * Owned list that updateData clears and refills, so the adapter holds its own copy of the
     * elements instead of the caller's list.
     */
    private val mConversations = mutableListOf<ConversationWithLastMessageView>()

    /**
     * Read at tap time; while null, row taps are ignored.
     */
    var onConversationClick : ((ConversationWithLastMessageView) -> Unit)? = null

    inner class ConversationViewHolder(val binding: ItemConversationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ConversationWithLastMessageView) {
            binding.root.setOnClickListener { onConversationClick?.invoke(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val binding = ItemConversationBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ConversationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val conversation = mConversations[position]
        holder.binding.apply {
            this.fromLabel.text = conversation.conversationName
            // The unread dot shows only while the last message is not read.
            this.unreadIndicator.visibility = if (conversation.lastMessageReaded) View.GONE else View.VISIBLE

            // A null or empty last message shows the new_message string instead of a blank
            // preview.
            this.messageLabel.text = if(conversation.lastMessageMessage.isNullOrEmpty()) mContext.getText(R.string.new_message) else conversation.lastMessageMessage
            this.messageLabel.setTextColor(if (conversation.lastMessageReaded) mContext.resources.getColor(R.color.colorTextReadMessage) else mContext.resources.getColor(R.color.colorTextUnreadMessage))

            this.messageStateIndicator.setMessageState(conversation.lastMessageState)
            // The state icon is hidden for DELIVERED and SENT and shown for any other MessageState
            // value.
            this.messageStateIndicator.visibility = if (conversation.lastMessageState != MessageState.DELIVERED && conversation.lastMessageState != MessageState.SENT) View.VISIBLE else View.GONE

            // lastMessageInsertedTime must be non-null here, or binding the row throws a
            // NullPointerException.
            this.timeLabel.text = Utils.textTimestampConversation(conversation.lastMessageInsertedTime!!)
        }

        holder.bind(conversation)
    }

    override fun getItemCount(): Int {
        return mConversations.size
    }

    fun updateData(conversations : List<ConversationWithLastMessageView>) {
        mConversations.clear()
        mConversations.addAll(conversations)
        // Every row is rebound, since no per-item difference is computed.
        notifyDataSetChanged()
    }

    /**
     * Positions outside 0 until itemCount throw IndexOutOfBoundsException.
     */
    fun getItem(position: Int) : ConversationWithLastMessageView {
        return mConversations[position]
    }
}
