package com.caltalio.krishe.rental.features.select_contact.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contacts.ContactListAdapter
import app.remote2.PhoneUtils
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.models.ContactInfo
import com.krishe.rentalpartner.R

/**
 * Picks a person for the ledger: typed in (name and number) or chosen from the phone book.
 * The pick is returned with result code 88 and the extra "contact_details" (ContactInfo).
 */
class SelectContactActivity : BaseActivity(), ContactListAdapter.OnContactClickListener {

    private lateinit var adapter: ContactListAdapter
    private val phoneContacts = ArrayList<ContactInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_contact)

        adapter = ContactListAdapter(this)
        val contactList = findViewById<RecyclerView>(R.id.rc_contact_list)
        contactList.layoutManager = LinearLayoutManager(this)
        contactList.adapter = adapter

        findViewById<View>(R.id.btn_farmer_contact).setOnClickListener { onTypedContactSubmitted() }
        findViewById<View>(R.id.btn_new_farmer).setOnClickListener { showTypedEntry() }
        findViewById<View>(R.id.btn_add_from_phonebook).setOnClickListener { onPhonebookClick() }
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterContacts(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun showTypedEntry() {
        findViewById<View>(R.id.enterContactNumberLayout).visibility = View.VISIBLE
        findViewById<View>(R.id.contactFromPhonebookLayout).visibility = View.GONE
        findViewById<EditText>(R.id.et_name).requestFocus()
    }

    private fun onTypedContactSubmitted() {
        val nameInput = findViewById<EditText>(R.id.et_name)
        val phoneInput = findViewById<EditText>(R.id.et_phone)
        val name = nameInput.text.toString().trim()
        val phone = PhoneUtils.stripCountryCode(phoneInput.text.toString().trim())
        if (name.isEmpty()) {
            nameInput.error = getString(R.string.error_empty)
            nameInput.requestFocus()
            return
        }
        if (phone.length != 10 || !phone.all { it.isDigit() }) {
            phoneInput.error = getString(R.string.enter_valid_number)
            phoneInput.requestFocus()
            return
        }
        returnContact(ContactInfo(phone, name, phone))
    }

    private fun onPhonebookClick() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadPhoneContacts()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), REQUEST_CONTACTS)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CONTACTS) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadPhoneContacts()
            } else {
                Toast.makeText(this, getString(R.string.contacts_permission_needed), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun loadPhoneContacts() {
        phoneContacts.clear()
        val cursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ),
            null, null,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )
        cursor?.use {
            while (it.moveToNext()) {
                val id = it.getString(0) ?: ""
                val name = it.getString(1) ?: ""
                val number = PhoneUtils.stripCountryCode((it.getString(2) ?: "").replace(" ", "").replace("-", ""))
                phoneContacts.add(ContactInfo(id, name, number))
            }
        }
        findViewById<View>(R.id.contactFromPhonebookLayout).visibility = View.VISIBLE
        findViewById<View>(R.id.enterContactNumberLayout).visibility = View.GONE
        adapter.clearAndSetContactList(phoneContacts)
    }

    private fun filterContacts(query: String) {
        val filtered = ArrayList<ContactInfo>()
        for (contact in phoneContacts) {
            if (contact.name.contains(query, true) || contact.mobileNo.contains(query)) {
                filtered.add(contact)
            }
        }
        adapter.clearAndSetContactList(filtered)
    }

    override fun onContactClick(contact: ContactInfo) {
        returnContact(contact)
    }

    private fun returnContact(contact: ContactInfo) {
        val data = Intent()
        data.putExtra("contact_details", contact)
        setResult(RESULT_CONTACT_PICKED, data)
        finish()
    }

    companion object {
        /** The result code AccountingMainActivity reads for a picked contact. */
        const val RESULT_CONTACT_PICKED = 88
        private const val REQUEST_CONTACTS = 21
    }
}
