/*
 * Lets the user pick people to refer, either by ticking contacts read from the device phonebook or
 * by typing a name and number by hand, and sends every ticked entry to ReferAndEarnViewModel as
 * one referral submission. Phonebook rows are queried on an IO thread in pages of 80, optionally
 * filtered by display name. They feed the first adapter, while hand-entered contacts go to a
 * second adapter. The shared offset field drives paging: scroll-to-bottom reads advance it, and
 * any change of search text resets it to zero. Every new tick is checked against both adapters and
 * the referrals already submitted. A successful submit returns the launch intent as the result, in
 * some cases only after a reward dialog closes.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.activities

import android.database.Cursor
import android.os.Bundle
import android.os.SystemClock
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.ActivitySelectMultipleContactSdkBinding
import com.caltalio.android.sdk.cointech.features.BaseActivity
import com.caltalio.android.sdk.cointech.features.data.vo.ApiStatus
import com.caltalio.android.sdk.cointech.features.referral.adapters.MultipleContactsListAdapter
import com.caltalio.android.sdk.cointech.features.referral.data.local.ContactInfoModel
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralHistoryModel
import com.caltalio.android.sdk.cointech.features.referral.ui.dialogs.ContactPermissionDialogFragment
import com.caltalio.android.sdk.cointech.features.referral.ui.dialogs.LoadingProgressDialogFragment
import com.caltalio.android.sdk.cointech.features.referral.ui.viewModels.ReferAndEarnViewModel
import com.caltalio.android.sdk.cointech.features.referral.utils.MultipleContactsUtils
import com.caltalio.android.sdk.cointech.features.referral.utils.ReferAndEarnViewUtils
import com.caltalio.android.sdk.cointech.features.rewards.ui.RewardDialogFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.properties.Delegates

class SelectMultipleContactsActivity : BaseActivity(), ContactPermissionDialogFragment.OnContactPermissionListener,
    MultipleContactsListAdapter.MultipleContactsClickListener {

    /**
     * Read from the launch intent in getDataFromIntent and defaulting to -1 when the extra is
     * absent; the notNull delegate throws if it is read before that assignment. Its JVM getter is
     * named getReferringUserId.
     */
    @get:JvmName("getReferringUserId")
    private var userId: Int by Delegates.notNull()
    /**
     * Filled the same way as userId, and passed together with it to submitReferrals.
     */
    private var referralId: Int by Delegates.notNull()
    private lateinit var currentLanguage: String
    /**
     * Referrals the caller already submitted, used only to refuse ticking a contact a second time;
     * if the extra is missing, getDataFromIntent calls finish instead of assigning it.
     */
    private lateinit var submittedReferrals: java.util.ArrayList<ReferralHistoryModel>
    private var isDistrictAllowed: Boolean = false
    /**
     * elapsedRealtime of the last submit tap that was acted on, used to drop repeat taps within
     * 1000 ms.
     */
    private var lastClickTime: Long = 0
    /**
     * Shown while the view model reports PROGRESS; contact loading uses the separate
     * progressDialog instead.
     */
    lateinit var loadingProgressDialog: LoadingProgressDialogFragment
    lateinit var binding: ActivitySelectMultipleContactSdkBinding
    private val contactPermissionDialog by lazy {
        // After a rebuild (rotation, process restore) the note still shown is the one the fragment manager restored.
        supportFragmentManager.findFragmentByTag(SelectMultipleContactsActivity::class.java.name) as? ContactPermissionDialogFragment
            ?: ContactPermissionDialogFragment(this)
    }
    /**
     * Passed to requestPermission and matched again in onRequestPermissionsResult, so both must
     * keep using this field.
     */
    private val CONTACT_PERMISSION_REQUEST_CODE = 91
    var adapter: MultipleContactsListAdapter? = null
    var addedContactsAdapter: MultipleContactsListAdapter? = null
    /**
     * Phonebook contacts ticked through onContactClicked; after each list replacement they are
     * applied again with updateContactList, so ticks survive a new search or a search reset.
     */
    val selectedReferrals = arrayListOf<ContactInfoModel>()
    /**
     * Row offset for the next phonebook page; getAllContacts advances it by 80 per paging read,
     * and search text changes set it back to 0 before querying.
     */
    private var offset = 0
    /**
     * The dialog currently opened by showLoading, replaced on each call after the previous one is
     * dismissed.
     */
    private var progressDialog: AlertDialog? = null
    val viewModel: ReferAndEarnViewModel by viewModels()

    /**
     * getDataFromIntent must follow setContentView because it writes into etName and etPhone, and
     * must precede initViews because the adapters and district field read isDistrictAllowed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_multiple_contact_sdk)
        initToolbar()
        getDataFromIntent()
        initViews()
        initObserver()
    }

    /**
     * finish only schedules closing, so when an extra is missing onCreate still goes on through
     * initViews and initObserver. isDistrictAllowed is read before the referrals extra, so it
     * keeps its value even if that extra is absent.
     */
    private fun getDataFromIntent() {
        val name = intent.getStringExtra("name")
        val phone = intent.getStringExtra("phone")
        name?.let {
            binding.etName.setText(it)
        }
        phone?.let {
            binding.etPhone.setText(it)
        }
        userId = intent.getIntExtra(KEY_USER_ID, -1)
        referralId = intent.getIntExtra(KEY_REFERRAL_ID, -1)
        try {
            currentLanguage = intent.getStringExtra(CURRENT_LANGUAGE_KEY)!!
            isDistrictAllowed = intent.getBooleanExtra(KEY_IS_DISTRICT_ALLOWED, false)
            submittedReferrals = intent.getParcelableArrayListExtra(KEY_SUBMITTED_REFERRALS)!!
        } catch (e: Exception) {
            finish()
        }
    }

    /**
     * PROGRESS opens the API dialog and every other known status closes it; ERROR always shows its
     * message, UNSUCCESSFUL only when the message is not empty.
     */
    private fun initObserver() {
        viewModel.apiStatus.observe(this) { status ->
            when (status) {
                ApiStatus.SUCCESSFUL -> {
                    hideProgress()
                }
                ApiStatus.ERROR -> {
                    Toast.makeText(this, status.message, LENGTH_LONG).show()
                    hideProgress()
                }
                ApiStatus.UNSUCCESSFUL -> {
                    if (status.message.isNotEmpty())
                        Toast.makeText(this, status.message, LENGTH_LONG).show()
                    hideProgress()
                }
                ApiStatus.PROGRESS -> {
                    showProgress()
                }
                else -> {}
            }
        }
        // On success the activity returns a result and closes; on failure it only shows the
        // message and stays open, so the user can change the selection and submit again.
        viewModel.referralSubmitResponse.observe(this) {
            if (it.status) {
                // The launch intent itself is returned as the result, so every extra it arrived
                // with goes back to the caller alongside this flag.
                intent.putExtra(KEY_REFERRAL_SUBMITTED_FLAG, true)
                if(it.isGame){
                    // For game rewards, setResult and finish wait until the dialog calls onUpdate.
                    RewardDialogFragment.getInstance(it.gameId, object : RewardDialogFragment.RewardDialogListener {
                        override fun onUpdate() {
                            setResult(CONTACT_SELECTION_REQUEST_CODE, intent)
                            finish()
                        }
                    }).show(supportFragmentManager,SelectMultipleContactsActivity::class.java.name)
                } else {
                    setResult(CONTACT_SELECTION_REQUEST_CODE,intent)
                    finish()
                }
            } else {
                Toast.makeText(this, it.message, LENGTH_SHORT).show()
            }
        }
    }

    private fun initToolbar() {
        title = getString(R.string.referral_add_new_references)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The phonebook adapter reports taps to this activity, while the hand-entered adapter uses
     * addedContactAdapterClickCallBack, which keeps no selectedReferrals bookkeeping.
     */
    private fun initViews() {
        loadingProgressDialog = LoadingProgressDialogFragment()
        adapter = MultipleContactsListAdapter(this, isDistrictAllowed = isDistrictAllowed)
        addedContactsAdapter = MultipleContactsListAdapter(addedContactAdapterClickCallBack, isDistrictAllowed = isDistrictAllowed)
        binding.rcContactList.adapter = adapter
        binding.rcAddedContactList.adapter = addedContactsAdapter
        binding.btnAddFromPhonebook.setOnClickListener {
            contactPermissionDialog.show(supportFragmentManager, SelectMultipleContactsActivity::class.java.name)
        }
        // With permission already granted the first page loads here; onResume, which runs after
        // onCreate, also reads a page from offset 0 and appends it with addContactList.
        if (ReferAndEarnViewUtils.permissionGiven(this)) {
            binding.btnAddFromPhonebook.visibility = GONE
            binding.contactFromPhonebookLayout.visibility = VISIBLE
            loadContacts(false) {
                adapter?.addContactList(it)
            }
        } else {
            binding.contactFromPhonebookLayout.visibility = GONE
            binding.llEnterContact.visibility = VISIBLE
        }
        if (isDistrictAllowed) {
            binding.tilDistrict.visibility = VISIBLE
        } else {
            binding.tilDistrict.visibility = GONE
        }
        // The checks run in order and stop at the first failure: blank name, blank phone, special
        // characters in the name, then digits-only with length 10. For example, "98765 43210"
        // fails because of the space, and "9876543210" passes.
        binding.btnFarmerContact.setOnClickListener {
            val name = binding.etName.text.toString()
            val phone = binding.etPhone.text.toString()
            val district = binding.etDistrict.text.toString()
            if (name.isBlank()) {
                binding.etName.error = "Contact name is required"
                return@setOnClickListener
            } else if (phone.isBlank()) {
                binding.etPhone.error = "Phone number is required"
                return@setOnClickListener
            }
            else if(MultipleContactsUtils.containsAnySpecialChars(name.trim()))
            {
                binding.etName.error = "Enter valid name"
                return@setOnClickListener
            }
            else if (!TextUtils.isDigitsOnly(phone) || phone.length != 10) {
                binding.etPhone.error = "Enter valid phone number"
                return@setOnClickListener
            }

            // District is required and validated only when districts are allowed; otherwise its
            // text is ignored.
            if(isDistrictAllowed && (district.isEmpty() || MultipleContactsUtils.containsAnySpecialChars(district.trim()))){
                binding.etDistrict.error = "Enter valid district"
                return@setOnClickListener
            }
            // The new entry starts already ticked, and its id is a random whole number from 0 to
            // 99 held as a string; district is null unless districts are allowed.
            val model =
                ContactInfoModel(
                    id = (Math.random() * 100).toInt().toString(),
                    name = name,
                    mobileNo = phone,
                    isSelected = true,
                    district = district.takeIf { isDistrictAllowed }
                )
            // The new entry is refused if it is already in the hand-entered list, already ticked
            // in the phonebook list, or already among the submitted referrals; an error toast is
            // shown and nothing is added.
            if (addedContactsAdapter?.contains(model) == true
                || adapter?.isAlreadySelected(model) == true
                || contactContainsInSubmittedReferrals(model)
            ) {
                val title = getString(R.string.referral_submit_error_title)
                val subTitle = getString(R.string.referral_submit_error_sub_title)
                ReferAndEarnViewUtils.errorToast(this, title, subTitle)
                return@setOnClickListener

            }

            addedContactsAdapter?.addContactToList(model)
            if (binding.llAddedContactList.visibility == GONE)
                binding.llAddedContactList.visibility = VISIBLE

            // Because the model is already selected and position is -1, onContactClicked changes
            // neither adapter nor selectedReferrals and only refreshes the submit button and its
            // count.
            onContactClicked(model, -1)
        }
        binding.nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                // on scroll change we are checking when users scroll as bottom.
                if (v.getChildAt(v.childCount - 1) != null) {
                    // Bottom is reached when scrollY covers the child height minus the viewport,
                    // for example 3000 - 1000 = 2000, and only while scrolling down.
                    if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                        // Reached the bottom: load the next page of contacts once the last item is fully shown.
                        val lastPosition =
                            (binding.rcContactList.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                        // With 80 items loaded, the next page is fetched only once index 79 is
                        // completely visible; the search text decides whether the page is
                        // filtered.
                        if (lastPosition + 1 == adapter?.getContactList()?.size) {
                            if (binding.etSearch.text?.isNotEmpty() == true) {
                                if (ReferAndEarnViewUtils.permissionGiven(this)) {
                                    searchContacts(
                                        false,
                                        binding.etSearch.text.toString().trim()
                                    ) {
                                        adapter?.addContactList(it)
                                    }
                                }
                            } else {
                                if (ReferAndEarnViewUtils.permissionGiven(this)) {
                                    loadContacts(false) {
                                        adapter?.addContactList(it)
                                    }
                                }
                            }
                        }
                    }
                }
            })
        // Reveals the hand-entry form, which stays hidden when contact permission is granted.
        binding.btnNewFarmer.setOnClickListener {
            binding.llEnterContact.visibility = VISIBLE
            binding.btnNewFarmer.visibility = GONE
        }

        // Each text change restarts from offset 0 and replaces the list with the new first page,
        // then reapplies phonebook ticks from selectedReferrals.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Emptiness is tested before trimming, so text of only spaces searches for an
                // empty string, and LIKE '%%' then matches every name.
                if (s != null && s.toString().isNotEmpty()) {
                    offset = 0
                    searchContacts(
                        false,
                        s.toString().trim()
                    ) {
                        adapter?.clearAndSetContactList(it)
                        adapter?.updateContactList(selectedReferrals)
                    }
                } else {
                    offset = 0
                    loadContacts(false) {
                        adapter?.clearAndSetContactList(it)
                        adapter?.updateContactList(selectedReferrals)
                    }
                }
            }

        })
        // Runs the same reload as the text watcher when the keyboard's done key is pressed, hiding
        // the keyboard first; other actions return false so default handling continues.
        binding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ReferAndEarnViewUtils.hideKeyboard(binding.etSearch)
                if (binding.etSearch.text.toString().isNotEmpty()) {
                    offset = 0
                    searchContacts(
                        false,
                        binding.etSearch.text.toString().trim()
                    ) {
                        adapter?.clearAndSetContactList(it)
                        adapter?.updateContactList(selectedReferrals)
                    }
                } else {
                    offset = 0
                    loadContacts(false) {
                        adapter?.clearAndSetContactList(it)
                        adapter?.updateContactList(selectedReferrals)
                    }
                }
                return@setOnEditorActionListener true
            }
            false
        }
        binding.tilSearch.setEndIconOnClickListener {
            ReferAndEarnViewUtils.hideKeyboard(binding.etSearch)
        }

        // Taps at 5000 ms and 5600 ms: the second one is ignored because less than 1000 ms has
        // passed since the first.
        binding.btnSubmit.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            // A district result other than -1 blocks submission, and the phonebook list is checked
            // before the hand-entered one; a null adapter gives null, which is also not -1.
            val addedMissingDistrict = addedContactsAdapter?.notContainsDistrict()
            val missingDistrict = adapter?.notContainsDistrict()
            if (missingDistrict != -1) {
                Toast.makeText(this, "Please enter district", LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (addedMissingDistrict != -1) {
                Toast.makeText(this, "Please enter district", LENGTH_SHORT).show()
                return@setOnClickListener
            }
            adapter?.notifyDataSetChanged()
            addedContactsAdapter?.notifyDataSetChanged()
            // Phonebook ticks and hand-entered ticks go in one request; the answer comes back
            // through apiStatus and referralSubmitResponse.
            viewModel.submitReferrals(userId, referralId, getAllReferralContacts())
        }
    }

    /**
     * Shows the loading dialog, runs getAllContacts on an IO thread and delivers the list on the
     * main thread, where the dialog is closed before updateAdapter receives it. With
     * isCallFromResume true, it reads from offset 0 and leaves offset unchanged.
     */
    private fun loadContacts(isCallFromResume: Boolean, updateAdapter: (ArrayList<ContactInfoModel>) -> Unit) {
        showLoading("Loading")
        Observable.fromCallable {
            getAllContacts(isCallFromResume)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                hideLoading()
            }
            .subscribe { it: ArrayList<ContactInfoModel>? ->
                it?.let { list ->
                    updateAdapter(list)
                }

            }
    }

    /**
     * Works the same way as loadContacts but filters by display name and shows no loading dialog.
     */
    private fun searchContacts(
        isCallFromResume: Boolean,
        name: String,
        updateAdapter: (ArrayList<ContactInfoModel>) -> Unit
    ) {
        Observable.fromCallable {
            getAllContacts(isCallFromResume, name)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
            }
            .subscribe { it: ArrayList<ContactInfoModel>? ->
                it?.let { list ->
                    updateAdapter(list)
                }

            }
        // The query is still running in the background here, so this logs the offset before the
        // current page has advanced it.
        Log.d("Offset", offset.toString())
    }

    // Pages through contacts 80 at a time; a reload from onResume starts again at the first page.
    private fun getAllContacts(isCallFromResume: Boolean, searchQuery: String? = null): ArrayList<ContactInfoModel> {
        // Runs synchronously and queries the contacts provider, so callers run it on an IO thread.
        val list = ArrayList<ContactInfoModel>()
        val cr = contentResolver
        // The search text is bound as an argument and wrapped in wildcards, so it matches anywhere
        // in the display name, and % or _ inside it act as LIKE wildcards. The sort string carries
        // LIMIT and OFFSET; offset 160, for example, reads rows 161 to 240.
        val cur: Cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null,
            if (searchQuery != null) ContactsContract.Contacts.DISPLAY_NAME + " LIKE '%' || ? || '%'" else null,
            if (searchQuery != null) arrayOf(searchQuery) else null,
            ContactsContract.Contacts.DISPLAY_NAME + " ASC LIMIT 80 OFFSET ${if (isCallFromResume) 0 else offset}"
        )!!
        if (cur.count > 0) {
            while (cur.moveToNext()) {
                var model = ContactInfoModel()
                val id = cur.getString(
                    cur.getColumnIndex(ContactsContract.Contacts._ID)
                )
                val name = cur.getString(
                    cur.getColumnIndex(
                        ContactsContract.Contacts.DISPLAY_NAME
                    )
                )

                val hasPhoneNumber = cur.getString(
                    cur.getColumnIndex(
                        ContactsContract.Contacts.HAS_PHONE_NUMBER
                    )
                )
                // Only contacts flagged as having a phone number are looked up, and only their
                // first phone row is used.
                if (hasPhoneNumber.toInt() > 0) {
                    model.id = id
                    model.name = name
                    val pCur = cr.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        arrayOf(id), null
                    )!!
                    if (pCur.moveToNext()) {
                        val phoneNum = pCur.getString(
                            pCur.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.NUMBER
                            )
                        )
                        // The number is stored after cleaning, and any contact whose cleaned
                        // number is not 10 characters long is dropped, so a page of 80 rows can
                        // yield fewer than 80 items.
                        val phone = MultipleContactsUtils.cleanContactNumber(phoneNum)

                        model.mobileNo = phone

                    }
                    if (model.mobileNo.length == 10) {
                        list.add(model)
                    }
                    pCur.close()
                }
            }
            // The offset moves forward by 80 for every paging call that read any rows, even when
            // every contact on the page was filtered out, so the next bottom scroll asks for the
            // following 80 rows. Resume reloads never move it.
            if (!isCallFromResume) {
                if (cur.count > 0) {
                    offset += 80
                }
            }
        }

        // The returned list may be empty, and callers hand it to the adapter either way.
        cur.close()
        return list
    }

    /**
     * Shows the no-internet overlay while disconnected and hides it once connected.
     */
    override fun networkStateChanged(isConnected: Boolean) {
        if (isConnected) {
            binding.noInternetLayoutSdk.root.visibility = GONE
        } else {
            binding.noInternetLayoutSdk.root.visibility = VISIBLE
        }
    }

    /**
     * Closes the previous dialog first so only the newest one is held in progressDialog.
     */
    override fun showLoading(message: String) {
        hideLoading()
        progressDialog = ReferAndEarnViewUtils.getAlertDialogWithProgressBar(message, this)
        progressDialog?.show()
    }

    override fun hideLoading() {
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Closes without calling setResult.
     */
    fun onCancelClicked(view: View) {
        finish()
    }

    /**
     * isSelected is the state before this tap: a ticked contact is unticked and removed from
     * selectedReferrals, while an unticked one is checked against submitted referrals and both
     * adapters, and any match refuses the tick. Position -1 comes from the hand-entry path and
     * skips the phonebook adapter and selectedReferrals.
     */
    override fun onContactClicked(contactInfo: ContactInfoModel, position: Int) {
        if (contactInfo.isSelected) {
            if (position != -1) {
                adapter?.selectContact(contactInfo, position)
                selectedReferrals.remove(contactInfo)
            }
            handleSubmitButtonVisibility()
        } else {
            if (contactContainsInSubmittedReferrals(contactInfo)
                || addedContactsAdapter?.isAlreadySelected(contactInfo) == true
                || adapter?.isAlreadySelected(contactInfo) == true
            ) {
                val title = getString(R.string.referral_submit_error_title)
                val subTitle = getString(R.string.referral_submit_error_sub_title)
                ReferAndEarnViewUtils.errorToast(this, title, subTitle)
            } else {
                if (position != -1) {
                    adapter?.selectContact(contactInfo, position)
                    selectedReferrals.add(contactInfo)
                }
                handleSubmitButtonVisibility()
            }
        }
    }

    /**
     * The user's answer arrives in onRequestPermissionsResult with this request code.
     */
    override fun onGrantPermissionClicked() {
        ReferAndEarnViewUtils.requestPermission(this, CONTACT_PERMISSION_REQUEST_CODE)
    }

    override fun onNotNowClicked() {
        contactPermissionDialog.dismiss()
    }

    /**
     * Rechecks the permission state directly instead of reading grantResults, then either shows
     * the phonebook list with its first page or shows the button that opens the permission note
     * again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CONTACT_PERMISSION_REQUEST_CODE) {
            if (ReferAndEarnViewUtils.permissionGiven(this)) {
                binding.btnAddFromPhonebook.visibility = GONE
                binding.contactFromPhonebookLayout.visibility = VISIBLE
                contactPermissionDialog.dismiss()
                loadContacts(false) {
                    adapter?.addContactList(it)
                }
            } else {
                binding.btnAddFromPhonebook.visibility = VISIBLE
                binding.contactFromPhonebookLayout.visibility = GONE
            }
        }
    }

    /**
     * Reloads through the resume path, so offset 0 is read and appended without moving offset;
     * without permission, the phonebook button is offered instead.
     */
    override fun onResume() {
        super.onResume()
        if (ReferAndEarnViewUtils.permissionGiven(this)) {
            binding.btnAddFromPhonebook.visibility = GONE
            binding.contactFromPhonebookLayout.visibility = VISIBLE
            if (binding.etSearch.text?.isNotEmpty() == true) {
                searchContacts(
                    true,
                    binding.etSearch.text.toString().trim()
                ) {
                    // Resume reloads read from offset 0 and use addContactList instead of
                    // clearing, so pages already loaded and the ticks on them are kept, for
                    // example after returning from the contacts app.
                    adapter?.addContactList(it)
                }
            } else {
                loadContacts(true) {
                    adapter?.addContactList(it)
                }
            }
        } else {
            binding.btnAddFromPhonebook.visibility = VISIBLE
            binding.contactFromPhonebookLayout.visibility = GONE
        }
    }

    /**
     * The up arrow closes the screen without a result, and the item still reaches the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles taps in the hand-entered list; the duplicate check covers submitted referrals and
     * phonebook ticks but not this list itself.
     */
    val addedContactAdapterClickCallBack = object : MultipleContactsListAdapter.MultipleContactsClickListener {
        override fun onContactClicked(contactInfo: ContactInfoModel, position: Int) {
            if (contactInfo.isSelected) {
                if (position != -1)
                    addedContactsAdapter?.selectContact(contactInfo,position)
                handleSubmitButtonVisibility()
            } else {
                if (contactContainsInSubmittedReferrals(contactInfo) || adapter?.isAlreadySelected(contactInfo) == true) {
                    val title = getString(R.string.referral_submit_error_title)
                    val subTitle = getString(R.string.referral_submit_error_sub_title)
                    ReferAndEarnViewUtils.errorToast(this@SelectMultipleContactsActivity, title, subTitle)
                } else {
                    if (position != -1)
                        addedContactsAdapter?.selectContact(contactInfo,position)
                    handleSubmitButtonVisibility()
                }
            }
        }
    }

    /**
     * Phonebook ticks come first, followed by hand-entered ticks, in each adapter's order.
     */
    fun getAllReferralContacts(): ArrayList<ContactInfoModel> {
        val allContacts = arrayListOf<ContactInfoModel>()
        allContacts.addAll(adapter?.getContactList()?.filter { it.isSelected } as ArrayList<ContactInfoModel>)
        allContacts.addAll(addedContactsAdapter?.getContactList()?.filter { it.isSelected } as ArrayList<ContactInfoModel>)
        return allContacts
    }

    /**
     * Called after every tick change so the button and counter follow the combined count of both
     * lists.
     */
    fun handleSubmitButtonVisibility() {
        if (getTotalCountSelectedContacts() > 0) {
            enableSubmitButton()
        } else {
            disableSubmitButton()
        }
    }


    /**
     * Also writes the current combined count into tvCount.
     */
    fun enableSubmitButton() {
        binding.btnSubmit.background = getDrawable(R.drawable.bg_orange_gradient)
        binding.btnSubmit.isEnabled = true
        binding.tvCount.visibility = VISIBLE
        binding.tvCount.text = getTotalCountSelectedContacts().toString()
    }

    fun disableSubmitButton() {
        binding.btnSubmit.background = getDrawable(R.drawable.bg_disable_gradient)
        binding.btnSubmit.isEnabled = false
        binding.tvCount.visibility = GONE
    }

    /**
     * Adds both adapters' counts, for example 3 phonebook ticks plus 2 hand-entered gives 5.
     */
    fun getTotalCountSelectedContacts(): Int {
        return adapter?.getTotalSelectedCount()?.plus(addedContactsAdapter?.getTotalSelectedCount()!!)!!
    }

    /**
     * Compares with equals against each submitted referral, returns at the first match, and gives
     * false when the list is empty.
     */
    fun contactContainsInSubmittedReferrals(contactInfo: ContactInfoModel): Boolean {
        submittedReferrals.forEach {
            if (contactInfo.equals(it))
                return true
        }
        return false
    }

    /**
     * Closes any contact-loading dialog first so only one progress dialog is visible at a time.
     */
    fun showProgress() {
        hideLoading()
        LoadingProgressDialogFragment.showDialog(loadingProgressDialog, supportFragmentManager)
    }

    fun hideProgress() {
        LoadingProgressDialogFragment.hideDialog(loadingProgressDialog)
    }

    /**
     * Intent extra keys shared with the screens that start this activity and read its result.
     */
    companion object {
        const val CONTACT_KEY = "contact_details"
        const val KEY_USER_ID = "user_id"
        const val KEY_REFERRAL_ID = "referral_id"
        const val CURRENT_LANGUAGE_KEY = "current_lang"
        const val KEY_SUBMITTED_REFERRALS = "submitted_referrals"
        const val KEY_IS_DISTRICT_ALLOWED = "is_district_allowed"
        /**
         * Key of the submitted flag in the returned intent; its own key, so the referral list
         * extra stays in the intent beside it.
         */
        const val KEY_REFERRAL_SUBMITTED_FLAG = "referral_submitted_flag"
        /**
         * Used as the result code in setResult, not as a request code.
         */
        const val CONTACT_SELECTION_REQUEST_CODE = 112
    }
}
