package com.caltalio.android.sdk.cointech.features.referral.adapters

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.databinding.RecyclerviewMultipleContactListItemSdkBinding
import com.caltalio.android.sdk.cointech.features.referral.data.local.ContactInfoModel

/**
 * Contacts with a tick each; when districts are asked for, a selected row shows a district field.
 */
class MultipleContactsListAdapter(
    private val listener: MultipleContactsClickListener,
    private val isDistrictAllowed: Boolean = false
) : RecyclerView.Adapter<MultipleContactsListAdapter.ContactViewHolder>() {

    interface MultipleContactsClickListener {
        fun onContactClicked(contactInfo: ContactInfoModel, position: Int)
    }

    private val contactList = ArrayList<ContactInfoModel>()

    inner class ContactViewHolder(val binding: RecyclerviewMultipleContactListItemSdkBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var districtWatcher: TextWatcher? = null

        fun bind(contactInfo: ContactInfoModel) {
            binding.tvContactName.text = contactInfo.name
            binding.tvContactNumber.text = contactInfo.mobileNo
            binding.cbSelect.isChecked = contactInfo.isSelected
            districtWatcher?.let { binding.etDistrict.removeTextChangedListener(it) }
            if (isDistrictAllowed && contactInfo.isSelected) {
                binding.etDistrict.visibility = View.VISIBLE
                binding.etDistrict.setText(contactInfo.district ?: "")
                if (contactInfo.district.isNullOrBlank()) binding.etDistrict.error = null
                districtWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        contactInfo.district = s?.toString()?.trim()
                    }
                }.also { binding.etDistrict.addTextChangedListener(it) }
            } else {
                binding.etDistrict.visibility = View.GONE
            }
            val click = View.OnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) listener.onContactClicked(contactList[position], position)
            }
            binding.root.setOnClickListener(click)
            binding.cbSelect.setOnClickListener(click)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder =
        ContactViewHolder(RecyclerviewMultipleContactListItemSdkBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) = holder.bind(contactList[position])

    override fun getItemCount(): Int = contactList.size

    fun getContactList(): ArrayList<ContactInfoModel> = contactList

    /** Appends a page of contacts, leaving out numbers already listed. */
    fun addContactList(list: List<ContactInfoModel>) {
        val start = contactList.size
        list.forEach { if (!contactList.contains(it)) contactList.add(it) }
        notifyItemRangeInserted(start, contactList.size - start)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearAndSetContactList(list: List<ContactInfoModel>) {
        contactList.clear()
        list.forEach { if (!contactList.contains(it)) contactList.add(it) }
        notifyDataSetChanged()
    }

    /** Ticks the listed contacts that are in [selected] (matched by id or number). */
    @SuppressLint("NotifyDataSetChanged")
    fun updateContactList(selected: List<ContactInfoModel>) {
        contactList.forEach { contact ->
            selected.firstOrNull { it == contact }?.let {
                contact.isSelected = true
                if (contact.district.isNullOrEmpty()) contact.district = it.district
            }
        }
        notifyDataSetChanged()
    }

    /** Adds a contact typed in by hand, already ticked, at the top. */
    fun addContactToList(contactInfo: ContactInfoModel) {
        contactInfo.isSelected = true
        contactList.add(0, contactInfo)
        notifyItemInserted(0)
    }

    fun contains(contactInfo: ContactInfoModel): Boolean = contactList.contains(contactInfo)

    /** True when another ticked row has the same id or number. */
    fun isAlreadySelected(contactInfo: ContactInfoModel): Boolean =
        contactList.any { it.isSelected && it !== contactInfo && it == contactInfo }

    /** Flips the tick of the row. */
    fun selectContact(contactInfo: ContactInfoModel, position: Int) {
        contactInfo.isSelected = !contactInfo.isSelected
        if (position in contactList.indices && contactList[position] !== contactInfo) {
            contactList[position].isSelected = contactInfo.isSelected
        }
        notifyItemChanged(position)
    }

    fun getTotalSelectedCount(): Int = contactList.count { it.isSelected }

    /** The position of the first ticked row without a district, or -1 (always -1 when no district is asked). */
    fun notContainsDistrict(): Int {
        if (!isDistrictAllowed) return -1
        return contactList.indexOfFirst { it.isSelected && it.district.isNullOrBlank() }
    }
}
