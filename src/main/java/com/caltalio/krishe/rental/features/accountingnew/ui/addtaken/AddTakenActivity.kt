/*
 * Collects a money entry (an amount, remarks, a date and an optional photo) and hands it to
 * AddReceivedViewModel to save. Every click goes through one listener that checks the amount and
 * calls addTransaction, opens a date picker that pushes the chosen date to the view model, or
 * starts photo selection after a camera permission check. Permission results and the photo
 * screen's result come back through the activity callbacks, and the photo URL they store is sent
 * with the next save. The view model's apiStatus drives a progress snackbar, an error toast, or
 * closing the screen on success.
 */
package com.caltalio.krishe.rental.features.accountingnew.ui.addtaken

import android.app.Activity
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

import app.accounting.addtaken.AddReceivedViewModel
import app.databinding.ActivityAddTakenBinding
import app.dialogs2.RationalPermissionDialog
import app.helpers.AvatarConfig
import app.helpers.DateFormatter
import app.helpers.PermissionHelper
import app.helpers.UiHelper
import app.permission.NotificationPermissionHelper
import app.remote.RequestState

import com.bumptech.glide.Glide
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.accountingnew.ui.addphoto.SelectImageActivity
import com.google.android.material.snackbar.Snackbar
import com.krishe.rentalpartner.R

import java.util.Calendar

import logging.Logger

class AddTakenActivity : BaseActivity() {

    private lateinit var binding: ActivityAddTakenBinding
    private lateinit var viewModel: AddReceivedViewModel
    /**
     * The progress snackbar that is showing now, if any, so that hideLoading can dismiss it later.
     */
    private var snackbar: Snackbar? = null

    /**
     * Holds the date last picked in the dialog and stays null until the user picks one.
     */
    private var calendar: Calendar? = null
    /**
     * Set only by onActivityResult when the photo screen returns a URL. Whatever value it holds is
     * sent with the entry on save.
     */
    private var imageUrl: String = ""


    /**
     * Each text change passes the current amount text to UiHelper.setAmountVisibility along with
     * hintText. initView makes the same call once, so the hint starts out in step with the field.
     */
    private val amountWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            val amount = charSequence.toString()
            UiHelper.setAmountVisibility(amount, binding.hintText)
        }
        override fun afterTextChanged(editable: Editable?) {}
    }

    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            onDateSet(view, year, month, dayOfMonth)
        }

    /**
     * The callback from RationalPermissionDialog. It always dismisses the dialog. Only on success
     * does it ask for the three permissions, and their answer arrives in
     * onRequestPermissionsResult under the same request code.
     */
    private val permissionDialogListener: (DialogInterface, Boolean) -> Unit = { dialog, success ->
        dialog.dismiss()

        if (success) {
            ActivityCompat.requestPermissions(
                /* activity = */ this@AddTakenActivity,
                /* permissions = */ arrayOf(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    NotificationPermissionHelper.getImagePermission()
                ),
                /* requestCode = */  AvatarConfig.version
            )
        }
    }

    private fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Calendar.getInstance starts at the current moment, and only year, month and day are
        // replaced. The time of day therefore stays the current one, which is why the full
        // timestamp below carries a real time. Month is zero-based, so month 2 from the picker is
        // March.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        this.calendar = calendar

        val dateText = DateFormatter.formatTime(calendar.timeInMillis, "dd MMM yyyy")
        // Shows the date in the field as "dd MMM yyyy", while the view model gets "yyyy-MM-dd"
        // and, separately, "yyyy-MM-dd HH:mm:ss".
        binding.locationInput.setText(dateText, false)


        val requireTransactionDate = DateFormatter.formatTime(calendar.timeInMillis, "yyyy-MM-dd")
        viewModel.updateTransactionDate(requireTransactionDate)

        val transactionTs = this.calendar?.timeInMillis?.let {
            DateFormatter.formatTime(it, "yyyy-MM-dd HH:mm:ss", true)
        }
        transactionTs?.let { viewModel.updateTransactionTs(it) }


    }

    private fun observeApiStatus() {
        viewModel.apiStatus.observe(this) { state-> handleApiStatus(state) }
    }

    /**
     * A null state or any state not listed falls to the empty else branch and changes nothing.
     * UNSUCCESSFUL only removes the progress snackbar, without a message.
     */
    private fun handleApiStatus(state: RequestState?) {
        when (state) {
            RequestState.PROGRESS -> showLoading(state.label)
            RequestState.SUCCESSFUL -> {
                hideLoading()
                // After a save succeeds, the screen closes as though the user pressed back.
                onBackPressed()
            }
            RequestState.UNSUCCESSFUL -> {
                hideLoading()
            }

            RequestState.ERROR -> {
                hideLoading()
                Toast.makeText(this@AddTakenActivity, state.label, Toast.LENGTH_SHORT).show()
            }

            else -> {}
        }
    }

    private val clickListener = View.OnClickListener { it -> onClick(it)}

    private fun onClick(v: View) {
        when (v.id) {
            R.id.btn_add_entry -> {
                // The amount is read from phoneInput and the remarks from nameInput. Both are
                // trimmed, so " 250 " is read as "250", which becomes 250.
                val amount = binding.phoneInput.text.toString().trim()
                val remarks = binding.nameInput.text.toString().trim()

                // An empty amount puts an error on the field, moves focus there and returns before
                // anything is saved. Remarks may be empty.
                if (amount.isEmpty()) {
                    binding.phoneInput.error = getString(R.string.enter_amount)
                    binding.phoneInput.requestFocus()
                    return
                }

                // Text that is not a plain integer within Int range puts the same error on the
                // amount field.
                val amountValue = amount.toIntOrNull()
                if (amountValue == null) {
                    binding.phoneInput.error = getString(R.string.enter_amount)
                    binding.phoneInput.requestFocus()
                    return
                }
                // The amount has passed both checks here. The image URL is whatever the last photo
                // result stored.
                viewModel.addTransaction(
                    amount = amountValue,
                    description = remarks,
                    imageUrl = imageUrl
                )
            }

            R.id.btn_cancel -> onBackPressed()
            R.id.act_date -> showDatePicker()
            R.id.ll_add_photo -> {
                Logger.debug("ll_add_photo clicked in taken! ")
                // If hasAllPermissions reports CAMERA, the selector opens right away with both
                // camera and gallery allowed. If it does not, the rationale dialog comes first.
                if (PermissionHelper.hasAllPermissions(this, android.Manifest.permission.CAMERA)) {
                    openImageSelector(cameraPermission = true, galleryPermission = true)
                } else {
                    val message = getString(R.string.camera_storage_permission)
                    val drawable =
                        ContextCompat.getDrawable(this, R.drawable.ic_baseline_photo_camera_24)

                    RationalPermissionDialog(
                        this,
                        message,
                        drawable,
                        permissionDialogListener
                    ).show()
                }
            }
        }
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // The dialog opens on today's date and reports the user's choice through dateSetListener
        // to onDateSet.
        val datePickerDialog =
            DatePickerDialog(this@AddTakenActivity, dateSetListener, year, month, day)
        // Setting maxDate to now stops the user from picking a future date.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    /**
     * Registers the click and text listeners, fills the date field with today's date, and starts
     * watching apiStatus. onCreate must assign binding and viewModel before calling this method.
     */
    private fun initView() {
        binding.saveButton.setOnClickListener(clickListener)
        binding.cancelButton.setOnClickListener(clickListener)
        binding.formLayout.setOnClickListener(clickListener)
        binding.locationInput.setOnClickListener(clickListener)
        binding.phoneInput.addTextChangedListener(amountWatcher)
        binding.locationInput.setText(DateFormatter.formatNow("dd MMM yyyy"), false)
        observeApiStatus()

        val amount = binding.phoneInput.text.toString()
        UiHelper.setAmountVisibility(amount, binding.hintText)
    }



    private fun openImageSelector(
        cameraPermission: Boolean,
        galleryPermission: Boolean
    ) {
        Logger.info("todo : start SelectImageActivity")
        // The two flags tell SelectImageActivity which sources it may use. The result comes back
        // to onActivityResult.
        val intent = Intent(this@AddTakenActivity, SelectImageActivity::class.java)
        intent.putExtra(AvatarConfig.cameraPermissionKey, cameraPermission)
        intent.putExtra(AvatarConfig.galleryPermissionKey, galleryPermission)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, AvatarConfig.version)
    }



    // Hides the soft keyboard on any touch while a view has focus.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only a focused view owns a window token for hiding the keyboard, so nothing happens when
        // no view has focus.
        if (currentFocus != null) {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        // The event is always passed on, so taps still reach their views after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev)
    }

    override fun showLoading(message: String) {
        // Any snackbar already shown is dismissed first, so at most one progress snackbar is on
        // screen and the field points to the newest one.
        hideLoading()
        val coordinatorLayout: View = findViewById(android.R.id.content)
        snackbar = UiHelper.showProgressSnackbar(coordinatorLayout, this, message)
        snackbar?.show()
    }

    override fun hideLoading() {
        snackbar?.let {
            if (it.isShown) {
                it.dismiss()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // requestCode is not checked. Any OK result that carries an "image_url" extra sets the
        // photo.
        if (resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra("image_url")) {
            imageUrl = intent.getStringExtra("image_url").toString()
            Glide.with(this)
                .load(imageUrl)
                .into(binding.iconImage)

            // errorText is set to the "added" string to show that a photo has been attached.
            binding.errorText.text = getString(R.string.added)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_taken)
        viewModel = ViewModelProvider(this)[AddReceivedViewModel::class.java]
        // viewModel.channelId is only overwritten when the starting intent carries the extra.
        val channelId = intent.getStringExtra("intent_channel_id")

        channelId?.let {
            viewModel.channelId = it
        }

        initView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Results for other request codes are ignored here after being passed to super.
        if (requestCode != AvatarConfig.version) return

        // An empty grantResults array means no answer came back for the request. In that case only
        // a toast is shown.
        if (grantResults.isNotEmpty()) {
            // The checks fall through in order. If every permission is granted, both sources open.
            // If not, camera-only is tried when CAMERA is reported, then gallery-only when the
            // storage and image permissions are reported. When none of these hold,
            // PermissionHelper.handlePermissionResult handles the result with the add-photo
            // message.
            val cameraGranted = PermissionHelper.allGranted(grantResults)
            if (cameraGranted) {
                openImageSelector(cameraPermission = true, galleryPermission = true)
            } else {
                val shouldShowCameraRequest = PermissionHelper.hasAllPermissions(this@AddTakenActivity, android.Manifest.permission.CAMERA)
                if (shouldShowCameraRequest) {
                    openImageSelector(cameraPermission = true, galleryPermission = false)
                } else {
                    val shouldShowAddPhotoRequest = PermissionHelper.hasAllPermissions(
                        this@AddTakenActivity,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        NotificationPermissionHelper.getImagePermission()
                    )

                    if (shouldShowAddPhotoRequest) {
                        openImageSelector(cameraPermission = false, galleryPermission = true)
                    } else {
                        val message = getString(R.string.add_photo_permission)
                        PermissionHelper.handlePermissionResult(
                            this,
                            grantResults,
                            message,
                            R.drawable.ic_baseline_photo_camera_24
                        )
                    }
                }
            }
        } else {
            val toastMessage = getString(R.string.camera_permission_toast)
            Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
