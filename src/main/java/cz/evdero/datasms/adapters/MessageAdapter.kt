/*
 * Shows a chat conversation in which every row carries both an incoming and an outgoing bubble
 * layout, and only one of them is shown, chosen by the message type. updateData replaces the
 * message list and a per-message attachment count map, then redraws every row. Click listeners are
 * shared by all rows: onBindViewHolder stores the row position in each clickable view's tag, and
 * the listeners read it back to find the message and pass its ids to messageCallBack. A long press
 * on a row opens a context menu that either asks the callback to delete the message or copies its
 * text to the clipboard.
 */
package cz.evdero.datasms.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.util.Linkify
import android.view.ContextMenu
import android.view.ContextMenu.ContextMenuInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import cz.evdero.datasms.R
import cz.evdero.datasms.core.entity.Message
import cz.evdero.datasms.core.entity.MessageState
import cz.evdero.datasms.core.entity.MessageType
import cz.evdero.datasms.core.view.MessagesWithAttachmentsCountView
import cz.evdero.datasms.databinding.ItemChatBinding
import cz.evdero.datasms.utils.Utils
import cz.evdero.datasms.view.MessageStateIndicatorView
import me.saket.bettermovementmethod.BetterLinkMovementMethod

/**
 * mContext supplies the fallback text for empty messages, the clipboard service and the copy
 * toast.
 */
class MessageAdapter(private val mContext: Context) :
    RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {
    /**
     * Indexed by adapter position; replaced as a whole by updateData and never changed in place.
     */
    private var messages: List<Message> = listOf()
    /**
     * Keyed by Message.id; a message with no entry counts as having zero attachments.
     */
    private var messageAttachmentsCount: Map<Long, Int> = HashMap()
    /**
     * While this is null, message clicks, attachment clicks and delete do nothing, but copy still
     * works.
     */
    var messageCallBack: MessageCallBack? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val binding = ItemChatBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MessageViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: MessageViewHolder,
        position: Int
    ) {
        val message = messages[position]
        // insertedTime must be set, otherwise the non-null assertion throws when the row is bound.
        val messageTime = Utils.textTimestampMessage(message.insertedTime!!)
        // For example, if id 42 has no map entry, the count is 0 and hasAttachments is false, so
        // both attachment views are hidden.
        val attachmentsCount = messageAttachmentsCount[message.id] ?: 0
        val hasAttachments = attachmentsCount > 0
        // Every other type, including a null type, is drawn with the outgoing layout.
        if (message.messageType == MessageType.INCOMING) {
            holder.sendWrapper.visibility = View.GONE
            holder.receiveWrapper.visibility = View.VISIBLE
            // Tags are rewritten on every bind because holders are recycled, so a view's tag
            // always holds the position it was last bound to.
            holder.receiveMessageContentWrapper.tag = position
            holder.receiveMessageContentWrapper.setOnClickListener(messageClickListener)
            val state =
                holder.receiveWrapper.findViewById<MessageStateIndicatorView>(R.id.receiveMessageState)
            val text =
                holder.receiveWrapper.findViewById<TextView>(R.id.receiveMessageText)
            val timestamp =
                holder.receiveWrapper.findViewById<TextView>(R.id.receiveMessageTime)
            // Incoming attachments are offered only once the message is delivered
            val incomingHasAttachments =
                hasAttachments && (message.messageState == MessageState.DELIVERED)
            val atIcon =
                holder.receiveWrapper.findViewById<ImageView>(R.id.receiveMessageAttachmentIcon)
            atIcon.visibility =
                if (incomingHasAttachments) View.VISIBLE else View.GONE
            atIcon.tag = position
            atIcon.setOnClickListener(attachmentClickListener)
            val atText =
                holder.receiveWrapper.findViewById<TextView>(R.id.receiveMessageAttachmentText)
            atText.visibility =
                if (incomingHasAttachments) View.VISIBLE else View.GONE
            atText.tag = position
            atText.setOnClickListener(attachmentClickListener)

            state.setMessageState(message.messageState)
            // A null or empty body shows the new_message string instead of a blank bubble.
            text.text =
                if (message.message.isNullOrEmpty()) mContext.getText(R.string.new_message) else message.message
            text.tag = position
            text.setOnClickListener(messageClickListener)
            timestamp.text = messageTime
            // Linkify runs after the text is set because it adds link spans to the current text;
            // the row is bound again with fresh text, so the links match that text.
            BetterLinkMovementMethod.linkify(Linkify.ALL, text)
        } else {
            holder.sendWrapper.visibility = View.VISIBLE
            holder.receiveWrapper.visibility = View.GONE
            holder.sendMessageContentWrapper.tag = position
            holder.sendMessageContentWrapper.setOnClickListener(messageClickListener)
            val state =
                holder.sendWrapper.findViewById<MessageStateIndicatorView>(R.id.sendMessageState)
            val text =
                holder.sendWrapper.findViewById<TextView>(R.id.sendMessageText)
            val timestamp =
                holder.sendWrapper.findViewById<TextView>(R.id.sendMessageTime)
            // Unlike incoming rows, outgoing attachments are shown whenever the count is above
            // zero, whatever the message state.
            val atIcon =
                holder.sendWrapper.findViewById<ImageView>(R.id.sendMessageAttachmentIcon)
            atIcon.visibility =
                if (hasAttachments) View.VISIBLE else View.GONE
            atIcon.tag = position
            atIcon.setOnClickListener(attachmentClickListener)
            val atText =
                holder.sendWrapper.findViewById<TextView>(R.id.sendMessageAttachmentText)
            atText.visibility =
                if (hasAttachments) View.VISIBLE else View.GONE
            atText.tag = position
            atText.setOnClickListener(attachmentClickListener)

            state.setMessageState(message.messageState)
            text.text =
                if (message.message.isNullOrEmpty()) mContext.getText(R.string.new_message) else message.message
            text.tag = position
            text.setOnClickListener(messageClickListener)
            timestamp.text = messageTime
            BetterLinkMovementMethod.linkify(Linkify.ALL, text)
        }
    }

    /**
     * The tag is read at click time, so the message comes from the current list at the position
     * stored during the last bind.
     */
    private val messageClickListener = View.OnClickListener { v ->
        val message = messages[v.tag as Int]
        if (messageCallBack != null) {
            messageCallBack!!.onMessageClick(
                message.id,
                message.messageId,
                message.messageState
            )
        }
    }
    private val attachmentClickListener = View.OnClickListener { v ->
        val message = messages[v.tag as Int]
        if (messageCallBack != null) {
            messageCallBack!!.onAttachmentClick(message.id)
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * A null list is ignored and the old rows stay; if two entries share a message id, associate
     * keeps the count of the last one.
     */
    fun updateData(msgList: List<MessagesWithAttachmentsCountView>?) {
        if (msgList != null) {
            messages = msgList.map { it.message }
            messageAttachmentsCount = msgList.associate { it.message.id to it.attachmentsCount }
            notifyDataSetChanged()
        }
    }

    /**
     * Inner so the menu and its actions can read messages, messageCallBack and mContext.
     */
    inner class MessageViewHolder(binding: ItemChatBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val receiveWrapper = binding.receiveMessageLayout.root
        val receiveMessageContentWrapper =
            binding.receiveMessageLayout.receiveMessageContentWrapper
        val sendWrapper = binding.sendMessageLayout.root
        val sendMessageContentWrapper =
            binding.sendMessageLayout.sendMessageContentWrapper

        init {
            // The position is read when the menu is created, and the message at that position is
            // kept so the item actions act on the row the menu was opened for.
            binding.root.setOnCreateContextMenuListener { menu: ContextMenu, v: View, menuInfo: ContextMenuInfo? ->
                val position = bindingAdapterPosition

                // NO_POSITION means the row is not bound to an item right now, so the menu gets no
                // items.
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnCreateContextMenuListener
                }
                val menuMessage = messages[position]
                val messageDelete = menu.add(R.string.message_context_menu_delete)
                messageDelete.setOnMenuItemClickListener {
                    if (messageCallBack != null) {
                        messageCallBack!!.onDeleteMessageClick(
                            menuMessage.id
                        )
                    }
                    true
                }
                // Copy goes straight to the system clipboard under the label "text" and does not
                // use the callback.
                val messageCopy = menu.add(R.string.message_context_menu_copy)
                messageCopy.setOnMenuItemClickListener {
                    val clipboard =
                        mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("text", menuMessage.message)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(mContext, R.string.copy_toast, Toast.LENGTH_SHORT).show()
                    true
                }
            }
        }
    }

    /**
     * Implemented by the screen showing the list; it gets the database id and, for clicks, also
     * the message's messageId and state.
     */
    interface MessageCallBack {
        fun onDeleteMessageClick(msgId: Long)
        fun onMessageClick(
            id: Long,
            messageId: String?,
            messageState: MessageState?
        )

        fun onAttachmentClick(msgId: Long)
    }
}
