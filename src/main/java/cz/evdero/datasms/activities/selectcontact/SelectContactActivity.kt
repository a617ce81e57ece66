/*
 * Lets the user pick a stored contact or type an email or phone number to start a chat. Contacts
 * from CoreContactViewModel fill MobileContactAdapter, and the search box filters them while
 * saving the typed text in searchText. The new-chat button turns that text into a MobileContact
 * whose type comes from the text's format. Both paths go through openChat, which asks
 * CoreMessageViewModel for a conversation, opens ChatActivity and finishes this screen. Two places
 * toggle the empty-result group: the full-list observer and the adapter's filter callback.
 */
package cz.evdero.datasms.activities.selectcontact

import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.Menu
import android.view.View
import android.widget.Filter
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import cz.evdero.datasms.R
import cz.evdero.datasms.activities.chat.ChatActivity
import cz.evdero.datasms.adapters.MobileContactAdapter
import cz.evdero.datasms.core.entity.MobileContact
import cz.evdero.datasms.core.entity.MobileContactType
import cz.evdero.datasms.core.viewmodel.CoreContactViewModel
import cz.evdero.datasms.core.viewmodel.CoreMessageViewModel
import cz.evdero.datasms.databinding.ActivitySelectContactBinding
import dagger.hilt.android.AndroidEntryPoint
import java.security.InvalidParameterException
import timber.log.Timber

@AndroidEntryPoint
class SelectContactActivity : Hilt_SelectContactActivity() {

    lateinit var mBinding: ActivitySelectContactBinding

    private lateinit var mContactViewModel: CoreContactViewModel
    private lateinit var mMessageViewModel: CoreMessageViewModel

    private lateinit var mContactAdapter: MobileContactAdapter
    private lateinit var mContactAdapterFilter: Filter

    /**
     * Stays null until the first query change; startChat reads it to build an ad-hoc contact.
     */
    var searchText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivitySelectContactBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mContactViewModel = ViewModelProvider(this).get(CoreContactViewModel::class.java)
        mMessageViewModel = ViewModelProvider(this).get(CoreMessageViewModel::class.java)

        // The rows inflate with this context: it carries the app theme, the application's does not.
        mContactAdapter = MobileContactAdapter(
            this,
        )
        mContactAdapter.onItemClick = { contact ->
            openChat(contact)
        }
        // Receives the number of rows left after filtering; zero shows the empty-result group.
        mContactAdapter.onItemsFiltered = {
            mBinding.selectContactEmptyResultGroup.visibility =
                if (it == 0) View.VISIBLE else View.GONE
        }
        // Taken once so every keystroke reuses the same Filter instance.
        mContactAdapterFilter = mContactAdapter.filter

        mBinding.selectContactList.setHasFixedSize(true)
        mBinding.selectContactList.layoutManager =
            LinearLayoutManager(this)
        mBinding.selectContactList.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        )
        mBinding.selectContactList.adapter = mContactAdapter

        // Each emission replaces the adapter's data, and an empty list shows the empty-result
        // group.
        mContactViewModel.getAllContacts().observe(this) {
            mBinding.selectContactEmptyResultGroup.visibility =
                if (it.isEmpty()) View.VISIBLE else View.GONE
            mContactAdapter.setData(it)
        }

        mBinding.selectContactNewChatBT.setOnClickListener {
            startChat()
        }
    }

    override fun getActivityTitle(): String {
        return getString(R.string.select_contact)
    }

    private fun openChat(contact: MobileContact) {
        // The observer runs on each emission of the returned LiveData. The first component of the
        // conversation is passed to ChatActivity as its id. finish() then takes this picker off
        // the back stack.
        mMessageViewModel.createConversation(contact).observe(this) { conversation ->
            val (conversationId) = conversation!!
            startActivity(ChatActivity.makeIntent(this, conversationId))
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)

        val searchItem = menu.findItem(R.id.search)
        val searchView = searchItem.actionView as SearchView
        searchView.queryHint = getString(R.string.search)

        val queryTextListener = object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView's default behaviour.
            override fun onQueryTextSubmit(s: String) = false

            override fun onQueryTextChange(newText: String): Boolean {
                searchText = newText

                // The button label echoes the current text, so it always names what the new-chat
                // button would open.
                mBinding.selectContactNewChatBT.text =
                    getString(R.string.start_chat_no_search_results, newText)
                mContactAdapterFilter.filter(newText)

                return false
            }
        }

        searchView.setOnQueryTextListener(queryTextListener)

        return true
    }

    private fun startChat() {
        try {
            // getContactType runs before either searchText!! is evaluated. It throws for null or
            // empty text, so the non-null assertions are reached only with real input. The same
            // text is passed for both string fields.
            openChat(MobileContact(getContactType(searchText), searchText!!, searchText!!))
        } catch (e: InvalidParameterException) {
            Timber.w(e, "Pokus o otevreni chatu s neexistujicim MobileContactType")
            Toast.makeText(this, R.string.invalid_contact, Toast.LENGTH_LONG).show()
        }
    }

    private fun getContactType(contact: String?): MobileContactType {
        return if (TextUtils.isEmpty(contact)) {
            throw InvalidParameterException("Field searchText je prazdny")
        } else if (Patterns.EMAIL_ADDRESS.matcher(contact).matches()) {
            MobileContactType.EMAIL
        } else if (Patterns.PHONE.matcher(contact).matches()) {
            MobileContactType.PHONE
        } else {
            throw InvalidParameterException("Field searchText neni validni email, ani telefoni cislo")
        }
    }
}
