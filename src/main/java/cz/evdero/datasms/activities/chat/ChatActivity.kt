package cz.evdero.datasms.activities.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import cz.evdero.datasms.R
import cz.evdero.datasms.core.R as CoreR
import cz.evdero.datasms.activities.attachment.AttachmentActivity
import cz.evdero.datasms.activities.attachment.AttachmentViewModel
import cz.evdero.datasms.adapters.MessageAdapter
import cz.evdero.datasms.core.entity.Attachment
import cz.evdero.datasms.core.entity.MessageState
import cz.evdero.datasms.core.viewmodel.CoreMessageViewModel
import cz.evdero.datasms.databinding.ActivityChatBinding
import cz.evdero.datasms.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import timber.log.Timber

@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity(), MessageAdapter.MessageCallBack {

    override fun getActivityTitle() = getString(R.string.conversation_title)

    private lateinit var mMessageViewModel : CoreMessageViewModel
    private lateinit var mChatViewModel : ChatViewModel
    private lateinit var mAttachmentViewModel : AttachmentViewModel
    private lateinit var mMessagesAdapter: MessageAdapter

    lateinit var mBinding : ActivityChatBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        //Inicializace viewodelu (propojeni aktivity a viewoddelu)
        mAttachmentViewModel = ViewModelProvider(this).get(AttachmentViewModel::class.java)
        mChatViewModel = ViewModelProvider(this).get(ChatViewModel::class.java)
        mMessageViewModel = ViewModelProvider(this).get(CoreMessageViewModel::class.java)


        //Načtení identifikátoru konverzace z parametrů aktivity
        val conversationId = intent.getStringExtra(KEY_CONVERSATION_ID)!!

        //Inicializace konverzace
        mChatViewModel.init(conversationId)

        val layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL, false)

        // With reverseLayout, adapter position 0 is drawn at the bottom of the list, so
        // scrollToFirstMessage scrolling to position 0 moves to the bottom edge rather than the
        // top.
        layoutManager.reverseLayout = true
        // stackFromEnd keeps a short list anchored to the bottom, next to the input, instead of
        // leaving empty space there.
        layoutManager.stackFromEnd = true

        //Instance MessageAdapteru
        mMessagesAdapter =  MessageAdapter(this)
        mBinding.chatItemsLayout.adapter = mMessagesAdapter
        mBinding.chatItemsLayout.isLongClickable = true
        mBinding.chatItemsLayout.layoutManager = layoutManager

        //Kontextove menu na ui view
        registerForContextMenu(mBinding.chatItemsLayout)

        //Skrytí klávesnice při načtení nové aktivity
        Utils.hideKeyboard(this)

        //Schovani notifikace na stavový řádek
        mMessageViewModel.hideNotificationForConversation(mChatViewModel.conversationId)

        //Získání instance konverzace a nastavení nazvu aktivity
        val conversation = mMessageViewModel.getConversation(mChatViewModel.conversationId)
        conversation.observe(this) { safeConversation ->
            safeConversation?.let {
                title = it.conversationName
            }
        }

        //Získání aktuálních zpráv konverzace a přiřazení ke konkrétímu adapteru
        val messages = mMessageViewModel.getMessagesInConversation(mChatViewModel.conversationId)
        // Every update of the message list reloads the adapter and tries to scroll, so new
        // messages come into view unless scrolling was turned off.
        messages.observe(this, { messages ->
            // The DAO lists the messages oldest first; the reversed layout draws position 0 at the
            // bottom, next to the input, where the newest belongs.
            mMessagesAdapter.updateData(messages.asReversed())
            scrollToFirstMessage()
        })

        //TODO tady by se melo doresit zobrazeni nebo skryti odesilani zpravy a priloh
        //eventuelne vyhodit chybovou hlasku
        mBinding.chatAttachmentsGroup.visibility = if (mMessageViewModel.canSendAttachments()) View.VISIBLE else View.GONE
        mBinding.chatAttachmentsGroup.visibility = if (mMessageViewModel.canCreateConversations()) View.VISIBLE else View.GONE


        // Nastaveni listeneru
        mBinding.chatButtonSend.setOnClickListener { onSendMessageButtonClick(it)  }
        mBinding.chatButtonAttachments.setOnClickListener { onChatButtonAttachmentsClick(it)}

        //remove all attachment in pending state, when activity starts
        mAttachmentViewModel.clearData()
    }

    private fun showAttachment(attachment: Attachment) {
        // An attachment with no file path, or with no preview intent, ends in the error toast.
        val intent = attachment.filePath?.let { mAttachmentViewModel.createInternalAttachmentPreviewIntent(it) }
        if (intent != null) {
            startActivity(intent)
        } else {
            Toast.makeText(this, getString(R.string.error_open_attachment), Toast.LENGTH_SHORT).show()
        }
    }

    private fun scrollToFirstMessage() {
        // Scrolling stops after a message is deleted, so the list does not jump while the user is
        // removing items; nothing in this class turns it back on.
        if (mChatViewModel.isScrollingEnabled) {
            mBinding.chatItemsLayout.scrollToPosition(0)
        }
    }

    private fun onSendMessageButtonClick(view: View) {
        //Telefon neobsahuje SIM kartu (nebo je AirPlane mode)
        if (!isSimCardInserted()) {
            AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_error)
                .setMessage(if (isAirplaneModeOn()) CoreR.string.airplane_mode_on else CoreR.string.missing_sim_card)
                .setPositiveButton(
                    CoreR.string.protected_mode_fail_dialog_button
                ) { dialog, _ -> dialog.dismiss() }
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .show()

            // Returning here keeps the typed text and pending attachments, so the user can send
            // again once a SIM card is available.
            return
        }

        // The pending attachments are read before the attachment data is cleared below, and this
        // list is what gets passed to sendMessage.
        val attachments = mAttachmentViewModel.getAttachmentsUri()

        val messageToSend = getMessageToSend(attachments)
        // Null means the input is empty after trimming and there are no attachments; the input and
        // pending attachments are left as they are.
        if (messageToSend == null) {
            //TODO dokoncit mechanizmus zobrazeni chybove hlasky uzivateli, pokud se ma odeslat prazdna zprava
            return
        }

        //Clear temp data
        mBinding.chatInput.setText(null)
        mAttachmentViewModel.clearData()
        refreshAttachmentsCount()

        Timber.d("Odesilam zpravu %s", messageToSend)
        val sendMessageStatus = mMessageViewModel.sendMessage(
            mChatViewModel.conversationId,
            messageToSend,
            attachments
        )

        sendMessageStatus.observe(this, { sendMessageStatus ->
            sendMessageStatus?.let {
                Timber.d("SendMessageStatus: %s", it)
            }
        })



    }

    /**
     * A body of only spaces trims to empty and counts as no text. For example, "  " with 2
     * attachments returns the plural resource for 2, so a message with only attachments still has
     * a body.
     */
    private fun getMessageToSend(attachments: List<Uri>?) : String? {
        //Kontrola přítomnosti textu v chatové zprávě
        val messageBody = mBinding.chatInput.text.toString().trim()
        if (messageBody.isNotEmpty()) {
            return messageBody
        }

        //Kontrola přítomnosti příloh k chatové zprávě
        if (!attachments.isNullOrEmpty()) {
            // The smart cast to a non-null list is valid here because isNullOrEmpty returned
            // false.
            return resources.getQuantityString(R.plurals.messageWithAttachments, attachments.size)
        }

        return null
    }


    override fun onResume() {
        super.onResume()
        // The callback is only set while the activity is resumed and is cleared in onPause, so
        // clicks in the list only reach the activity while it is in the foreground.
        mMessagesAdapter.messageCallBack = this
        // The count is refreshed on return from AttachmentActivity, where attachments may have
        // been added or removed.
        refreshAttachmentsCount()
    }

    private fun refreshAttachmentsCount() {
        //Nastaveni poctu priloh
        val attachmentsCount = mAttachmentViewModel.getAttachmentsCount()
        // The badge is hidden when there are no pending attachments.
        mBinding.chatButtonAttachmentsCount.visibility = if (attachmentsCount > 0) View.VISIBLE else View.GONE
        //Hack pri velkem poctu polozek vezme cely text, pri malem prida okoli mezery
        mBinding.chatButtonAttachmentsCount.text = if (attachmentsCount > 9)
            attachmentsCount.toString() else String.format(Locale.getDefault(), " %d ", attachmentsCount)

    }

    override fun onPause() {
        super.onPause()
        mMessagesAdapter.messageCallBack = null
    }

    override fun onMessageClick(id: Long, messageId: String?, state: MessageState?) {
        Timber.d("Uzivatel klepnul na text zpravy %s - %s se stavem %s", id, messageId, state!!.name)

        // Only failed sends and failed or partial deliveries offer a retry action. Every other
        // state is only logged.
        when (state) {
            MessageState.SEND_ERROR -> {
                //error sending message: nabidka opakovaneho odeslani zpravy
                Timber.d("Nastala chyba pri odesilani zpravy")
                AlertDialog.Builder(this)
                    .setMessage(R.string.error_message_sent)
                    .setCancelable(true)
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss()}
                    .setPositiveButton(R.string.yes) { _, _ ->

                        val sendMessageStatus = mMessageViewModel.sendMessage(id)
                        sendMessageStatus.observe(this, { sendMessageStatus ->
                            sendMessageStatus?.let {
                                Timber.d("SendMessageStatus: %s", it)
                            }
                        })

                    }.show()
            }
            MessageState.DELIVERY_ERROR, MessageState.PARTLY_DELIVERED -> {
                //error downloading message: doplneni moznosti stahnout zpravu doruceno se stavem "delivery error"
                Timber.d("Nastala chyba pri stahovani zpravy")
                AlertDialog.Builder(this)
                    .setMessage(R.string.error_message_delivery)
                    .setCancelable(true)
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss()}
                    .setPositiveButton(R.string.yes) { _, _ ->
                        mMessageViewModel.deliverMessage(messageId)
                    }.show()
            }
            else -> Timber.d("Pro tento stav neni definovana zadna akce")
        }
    }

    /**
     * Uzivatel kliknul na buttonu s prilohami
     */
    private fun onChatButtonAttachmentsClick(button: View) {
        //Otevření aktivity s přílohami
        val attachmentActivityIntent = Intent(this, AttachmentActivity::class.java)
        startActivity(attachmentActivityIntent)
    }

    /**
     * Uzivatel kliknul na ikonu obsahujici prilohy u zpravy
     */
    override fun onAttachmentClick(messageId: Long) {
        Timber.d("Zobrazeni seznamu priloh zaznamu %s", messageId)

        val attachmentsData = mMessageViewModel.getAttachments(messageId)
        // A new observer is registered on every click and is removed after its first emission.
        attachmentsData.observe(this) { attachments ->
            attachmentsData.removeObservers(this)
            val displayedValues = attachments.map { it.fileName }.toTypedArray()

            //Jedina priloha se otevre rovnou, jinak se nabidne vyber
            when (attachments.size) {
                // A single attachment opens at once. Any other count, including zero, shows a
                // picker built from the file names.
                1 -> showAttachment(attachments[0])
                else -> {
                    val alertDialogBuilder = AlertDialog.Builder(this)
                    alertDialogBuilder.setTitle(R.string.dialog_attachment)
                    alertDialogBuilder.setCancelable(true)
                    alertDialogBuilder.setItems(displayedValues) { _, index ->
                        showAttachment(attachments[index])
                    }
                    alertDialogBuilder.setNegativeButton(android.R.string.cancel)
                    { dialog, _ -> dialog.dismiss() }

                    alertDialogBuilder.show()
                }
            }
        }
    }

    //Uzivatel klikl v popup menu na jednotlive zpravy na smazani
    override fun onDeleteMessageClick(messageId: Long) {
        Timber.d("Odstraneni zaznamu %s", messageId)

        //Vypnuti automatickeho skrolovani na posledni zpravu
        mChatViewModel.disableScrolling()

        //Požádej o smazání zpravy
        mMessageViewModel.deleteMessage(messageId)

    }

    companion object {

        /**
         * The activity reads this extra with !! in onCreate, so start it with makeIntent or
         * otherwise always supply the conversation id.
         */
        const val KEY_CONVERSATION_ID = "conversation_id"

        @JvmStatic
        fun makeIntent(activity: Activity, conversationId: String): Intent {
            return Intent(activity, ChatActivity::class.java).also {
                it.putExtra(KEY_CONVERSATION_ID, conversationId)
            }
        }
    }
}
