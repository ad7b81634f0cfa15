/*
 * Shows an edit form for a transaction that arrives inside a serialized PeopleActivity extra.
 * onCreate reads the intent extras and hands the transaction and channel reference to a
 * TransactionViewModel. initView then wires the click listeners and text watchers, which push each
 * field edit into that view model. The view model's results LiveData drives the progress snackbar
 * and the toasts, and closes the screen on success. Adding a photo goes through a permission
 * check, then a rationale dialog and a permission request, and ends with the picked image URL
 * arriving in onActivityResult.
 */
package com.caltalio.krishe.rental.features.accountingnew.ui.editactivity

import android.Manifest
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction
import com.google.android.material.snackbar.Snackbar
import com.krishe.rentalpartner.R
import app.accounting2.TransactionViewModel
import app.databinding.TransactionFormBinding
import app.dialogs2.DeleteConfirmationDialog
import app.dialogs2.RationalPermissionDialog
import app.helpers.AvatarConfig
import app.helpers.PermissionHelper
import app.helpers.UiHelper
import app.people.model.PeopleActivity
import app.permission.NotificationPermissionHelper
import app.remote.RequestState
import java.util.Calendar

/**
 * The lateinit fields binding, viewModel, peopleActivity and transaction are all assigned in
 * onCreate before initView runs, and every other method relies on them being set.
 */
class EditPeopleActivity : BaseActivity() {

    private lateinit var binding  : TransactionFormBinding
    private lateinit var transaction: Transaction
    private lateinit var peopleActivity: PeopleActivity
    private lateinit var channelId : String
    private lateinit var viewModel: TransactionViewModel
    /**
     * Holds the current progress snackbar between showLoading and hideLoading; it stays null until
     * the first showLoading call.
     */
    private var snackbar: Snackbar? = null

    private fun initView() {

        // For a transaction whose workType is patch_tagging, the footer is hidden, so any action
        // placed in it cannot be reached.
        if(transaction.workType == "patch_tagging"){
            binding.footer.visibility = View.GONE
        }

        peopleActivity.activityId
        binding.container.setOnClickListener(clickListener)
        binding.primaryButton.setOnClickListener(clickListener)
        binding.secondaryButton.setOnClickListener(clickListener)
        binding.autoCompleteField.setOnClickListener(clickListener)
        binding.footer.setOnClickListener(clickListener)
        binding.secondEdit.addTextChangedListener(descriptionWatcher)
        binding.firstEdit.addTextChangedListener(amountWatcher)
        // The hint is set once from the amount already bound from the transaction; after that the
        // amount watcher keeps it in step on each edit.
        UiHelper.setAmountVisibility(binding.firstEdit.text.toString(),binding.tvAmountHint)
        observeResults()
    }

    private val amountWatcher = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val amount = s.toString()
            // The hint visibility is updated before validation, so it follows every keystroke,
            // including text that is then rejected.
            UiHelper.setAmountVisibility(amount, binding.tvAmountHint)
            // Text that is not a plain integer within Int range puts an error on the amount field
            // and is not passed on; save refuses it below.
            if (amount.isNotEmpty() && amount.toIntOrNull() == null) {
                binding.firstEdit.error = getString(R.string.enter_amount)
                return
            }
            // An empty field is passed on as an empty string, so clearing the amount also clears
            // it in the view model.
            viewModel.updateAmount(amount)
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private val descriptionWatcher = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Surrounding whitespace is dropped before storing; for example, "  rent due " is
            // stored as "rent due".
            viewModel.updateComments(s.toString().trim())
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private fun observeResults() {
        // The activity is the lifecycle owner, so results only reach onStateChanged while the
        // screen is active.
        viewModel.results.observe(this) { response: RequestState? ->
            onStateChanged(response)
        }
    }

    // The transaction is only removed when the dialog was confirmed, not cancelled
    private val deleteCallback: (DialogInterface, Boolean) -> Unit = { dialog: DialogInterface, isCanceled: Boolean ->
            if (isCanceled) {
                dialog.dismiss()
            } else {
                dialog.dismiss()
                viewModel.save()
            }
    }

    private val dateListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
        onDateSet(view, year, month, dayOfMonth)
    }

    private fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, as in Calendar, and they are passed on unchanged in
        // day, month, year order.
        viewModel.updateDate(dayOfMonth, month, year)
        // The field shows the view model's own formatting of the stored date; the false argument
        // stops the autocomplete dropdown from filtering or opening.
        binding.autoCompleteField.setText(viewModel.getFormattedDate(), false)
    }

    private val permissionCallback: ((DialogInterface, Boolean)->Unit) = { dialog, flag ->
        when {
            flag -> {
                dialog.dismiss()
                // The request code AvatarConfig.version is the same value that
                // onRequestPermissionsResult matches, which routes the outcome to
                // PermissionHelper.
                ActivityCompat.requestPermissions(this,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        NotificationPermissionHelper.getImagePermission()
                    ), AvatarConfig.version
                )
            }
            else -> {
                dialog.dismiss()
            }
        }

    }

    private fun onViewClicked(view: View?) {
        // Dispatch depends only on the view id, so a clicked view whose id matches none of these
        // cases does nothing.
        when (view?.id) {
            R.id.btn_cancel -> onBackPressed()
            // The save request is sent only if the amount is empty or parses as an Int. For
            // example, "250" submits, while "12a" or "2147483648" (one past Int.MAX_VALUE) make
            // the click do nothing.
            R.id.btn_save -> if (binding.firstEdit.text.toString().let { it.isEmpty() || it.toIntOrNull() != null }) viewModel.submit()
            R.id.tv_delete_transaction -> {
                val message = resources.getString(R.string.are_you_sure_you_want_to_delete_the_transaction)
                val deleteConfirmationDialog = DeleteConfirmationDialog(this,deleteCallback,message)
                deleteConfirmationDialog.show()
            }
            R.id.act_date -> {
                showDatePicker()
            }
            R.id.ll_add_photo -> {
                // The check covers the camera and the image permission, the same pair that the
                // request in permissionCallback asks for; the request list is what the system
                // prompts for.
                if (PermissionHelper.hasAllPermissions(this,
                        Manifest.permission.CAMERA,
                        NotificationPermissionHelper.getImagePermission()
                    )){
                    PermissionHelper.openImagePicker(
                        this,
                        true,
                        true
                    )
                }else {
                    val rationalPermissionDialog = RationalPermissionDialog(this,
                        getString(R.string.camera_storage_permission),
                        ContextCompat.getDrawable(this,
                            R.drawable.ic_baseline_photo_camera_24),permissionCallback)
                    rationalPermissionDialog.show()
                }
            }
        }
    }

    private fun onStateChanged(response: RequestState?) {
        // UNSUCCESSFUL and ERROR show a short toast and keep the form open. SUCCESSFUL shows a
        // long toast and leaves the screen. PROGRESS shows the snackbar with the state's label,
        // and null or any other state is ignored.
        when (response) {
            RequestState.UNSUCCESSFUL, RequestState.ERROR -> {
                hideLoading()
                Toast.makeText(this, response.label, Toast.LENGTH_SHORT).show()
            }
            RequestState.SUCCESSFUL -> {
                hideLoading()
                Toast.makeText(this, response.label, Toast.LENGTH_LONG).show()
                onBackPressed()
            }
            RequestState.PROGRESS -> showLoading(response.label)
            else -> {}
        }
    }

    private val clickListener = View.OnClickListener { view: View? ->
        onViewClicked(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_people)
        // The view model must exist before the extras are read, because the channel id is written
        // straight into viewModel.reference.
        viewModel = ViewModelProvider(this)[TransactionViewModel::class.java]

        if (intent.hasExtra("transaction")) {
            peopleActivity = intent.getSerializableExtra("transaction") as PeopleActivity
        }
        if (intent.hasExtra("intent_channel_id")){
            channelId = intent.getStringExtra("intent_channel_id")?:""
            viewModel.reference = channelId
        }

        // The PeopleActivity extra must carry a non-null transaction, or the !! throws. The
        // transaction is bound to the layout and shared with the view model before initView reads
        // it.
        transaction = peopleActivity.transaction!!
        binding.transaction = transaction
        viewModel.transaction = transaction
        // The view model's description is filled with the activity id, not with the comment text
        // that the description watcher sends through updateComments.
        viewModel.description = peopleActivity.activityId
        initView()
    }

    private fun showDatePicker() {
        // The picker opens on today's date, and maxDate set to the current time stops future dates
        // from being chosen.
        val newCalendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            this,
            dateListener,
            newCalendar[Calendar.YEAR],
            newCalendar[Calendar.MONTH],
            newCalendar[Calendar.DAY_OF_MONTH]
        )
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode){
            AvatarConfig.version -> {
                PermissionHelper.handlePermissionResult(this,grantResults,getString(R.string.add_photo_permission),R.drawable.ic_baseline_photo_camera_24)
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent):Boolean{
        currentFocus?.let {
            // This runs for every touch, including taps on a text field, so the keyboard is hidden
            // before the event is passed on.
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result that carries an image_url extra is used; cancelled or other results
        // leave the form unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (data.hasExtra("image_url")) {
                val imageUrl = "${data.getStringExtra("image_url")}"
                transaction.imageUrl = imageUrl
                // The URL is stored on the shared transaction before Glide loads it into the icon,
                // so a later save in the view model sees the new image.
                Glide.with(this).load(transaction.imageUrl).into(binding.icon)
                binding.title.text = getString(R.string.added)
                viewModel.enabled = true
            }
        }
    }

    override fun showLoading(message: String) {
        // Any earlier snackbar is dismissed first, so only one progress snackbar is ever shown and
        // held in the field.
        hideLoading()
        snackbar = UiHelper.showProgressSnackbar(
            findViewById(android.R.id.content),
            this,
            message
        )
        snackbar?.show()
    }

    override fun hideLoading() {
        // The snackbar is dismissed only if it is shown, so a hide call with nothing
        // showing does nothing.
        if(snackbar!=null){
            if (snackbar?.isShown == true) {
                snackbar?.dismiss()
            }
        }
    }
}
