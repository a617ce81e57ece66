/*
 * Lists phone contacts sorted by name and lets a search query narrow them down. setData loads the
 * full list. The Filter then matches the query against that full list in performFiltering, and
 * publishResults swaps in the matches, refreshes the list and reports how many there are through
 * onItemsFiltered. Binding, item count and clicks all read filteredContacts, so positions always
 * refer to the rows currently shown.
 */
package cz.evdero.datasms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import cz.evdero.datasms.core.entity.MobileContact
import cz.evdero.datasms.databinding.ItemContactBinding
import timber.log.Timber
import java.util.LinkedList
import java.util.Locale

class MobileContactAdapter(
    private val mContext: Context
) :
    RecyclerView.Adapter<MobileContactAdapter.MobileContactViewHolder>(),
    Filterable {
    /**
     * Full contact set, kept sorted by name; filtering reads it but never changes it.
     */
    private val mobileContacts: MutableList<MobileContact> = ArrayList()
    private var filteredContacts: MutableList<MobileContact> =
        ArrayList()
    /**
     * Gets the contact under the tapped row, taken from the filtered list.
     */
    var onItemClick: ((MobileContact) -> Unit)? = null
    /**
     * Gets the number of matches after each filter pass.
     */
    var onItemsFiltered: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MobileContactViewHolder {
        val binding = ItemContactBinding.inflate(
            LayoutInflater.from(mContext),
            parent,
            false
        )
        return MobileContactViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: MobileContactViewHolder,
        position: Int
    ) {
        val contact = filteredContacts[position]
        holder.binding.nameLabel.text = contact.name
        holder.binding.contactLabel.text = contact.contact
    }

    override fun getItemCount(): Int {
        return filteredContacts.size
    }

    fun setData(contacts: List<MobileContact>) {
        mobileContacts.clear()
        // sortedBy uses plain string order, which is case-sensitive, so "Zoe" sorts before "adam".
        mobileContacts.addAll(contacts.sortedBy { it.name })
        // After this, filteredContacts refers to the same list object as mobileContacts until a
        // filter result is published.
        filteredContacts = mobileContacts
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return contactFilter
    }

    private val contactFilter = MobileContactFilter()

    inner class MobileContactFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val charString = constraint.toString()
            // The query and both compared fields are lowercased with the same default locale, so
            // the match ignores case.
            val lowerCaseQuery = charString.lowercase(Locale.getDefault())
            val filteredList: MutableList<MobileContact?> = java.util.ArrayList()
            // An empty query matches every contact.
            if (lowerCaseQuery.isEmpty()) {
                filteredList.addAll(mobileContacts)
            } else {
                for (mobileContact in mobileContacts) {
                    // This is a substring match on the number or the name; for example, "77"
                    // matches "+420 777 123" and "ann" matches "Joanna".
                    if (mobileContact.contact.lowercase(Locale.getDefault())
                            .contains(lowerCaseQuery) || mobileContact.name.lowercase(Locale.getDefault())
                            .contains(lowerCaseQuery)
                    ) {
                        filteredList.add(mobileContact)
                    }
                }
            }
            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        override fun publishResults(
            constraint: CharSequence,
            results: FilterResults
        ) {
            // results.values is wrapped in a one-element list, so the outer loop runs once and the
            // inner loop walks the matched contacts.
            val contactList = listOf(results.values)
            // A new list replaces the old one, so the master list is never changed.
            filteredContacts = LinkedList()
            for (list in contactList) {
                for (contact in list as List<*>) {
                    try {
                        filteredContacts.add(contact as MobileContact)
                    } catch (npe: NullPointerException) {
                        Timber.w("Nastala chyba: $npe")
                    }
                }
            }
            notifyDataSetChanged()
            onItemsFiltered?.invoke(filteredContacts.size)
        }
    }

    inner class MobileContactViewHolder(val binding: ItemContactBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { view: View? ->
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(filteredContacts[position])
                }
            }
        }
    }
}
