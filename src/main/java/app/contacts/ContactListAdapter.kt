/*
 * Shows ContactInfo rows in a RecyclerView, backed by a private list that the adapter owns. The
 * replace, append and pin methods each change that list and then call notifyDataSetChanged, so
 * every visible row is bound again. onBindViewHolder fills each row with the name, the number and
 * the initials, and sends taps to the listener given at construction.
 */
package app.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContactListItemBinding
import app.remote2.PhoneUtils
import com.caltalio.krishe.rental.models.ContactInfo

class ContactListAdapter(val listener: OnContactClickListener) : RecyclerView.Adapter<ContactListAdapter.ContactViewHolder>() {

    private val contacts:ArrayList<ContactInfo> = ArrayList<ContactInfo>()

    interface OnContactClickListener {
        fun onContactClick(contact: ContactInfo)
    }

    fun clearAndSetContactList(contactList:ArrayList<ContactInfo>){
        contacts.clear()
        contacts.addAll(contactList)
        notifyDataSetChanged()
    }

    fun getContactList():ArrayList<ContactInfo>{
        // Returns the live backing list, not a copy, so changes made through it are not followed
        // by any notify call.
        return this.contacts
    }

    fun addContactList(contactList:ArrayList<ContactInfo>){
        contacts.addAll(contactList)
        notifyDataSetChanged()
    }

    //method for pining to the top of the list
    fun updateContactList(contactList:ArrayList<ContactInfo>){
        // removeAll matches items by ContactInfo equality, and the given items are then inserted
        // at the front in their own order. For example, [A,B,C,D] pinned with [C,E] becomes
        // [C,E,A,B,D].
        contacts.removeAll(contactList)

        var i = 0
        for(user in contactList){
            contacts.add(i, user)
            i++
        }
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
       holder.bind(contacts[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = ContactListItemBinding.inflate(LayoutInflater.from(parent.context))
        return ContactViewHolder(binding)
    }

    inner class ContactViewHolder(private val binding: ContactListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(contactInfo: ContactInfo, position: Int){
            binding.nameText.text = contactInfo.name
            binding.phoneText.text = contactInfo.mobileNo
            binding.roleText.text = PhoneUtils.getInitials(contactInfo.name)

            // The click listener is set again on every bind, so a recycled holder reports the
            // contact it now shows.
            binding.rootLayout.setOnClickListener { view ->
                onItemClick(this@ContactListAdapter, contactInfo, view)
            }
        }

        //upon clicking the item
        private fun onItemClick(adapter: ContactListAdapter, contactInfo: ContactInfo, view: View) {
            val listener = adapter.listener
            listener.onContactClick(contactInfo)
        }
    }


    override fun getItemCount(): Int = contacts.size
}
