/*
 * Collects an amount, remark, transaction date and optional receipt image, then hands them to
 * ActivityViewModel.addExpense. onCreate binds the layout, takes the channel id from the intent
 * and calls initView, which wires the click listeners and starts observing apiStatus. The date
 * picker writes the chosen day into the view model's transactionDate and transactionTs. The photo
 * button goes through a camera permission check, then SelectImageActivity, whose returned
 * image_url is kept in imageUrl and sent with the entry. The request state drives a progress
 * snackbar, closes the screen on success and shows a toast on error.
 */
package com.caltalio.krishe.rental.features.accountingnew.ui.addgiven

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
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
import com.caltalio.krishe.rental.features.accountingnew.ui.addphoto.SelectImageActivity
import com.google.android.material.snackbar.Snackbar
import com.krishe.rentalpartner.R
import app.helpers.AvatarConfig
import app.helpers.DateFormatter
import app.helpers.PermissionHelper
import app.helpers.UiHelper
import app.databinding.AddGivenBinding
import app.remote.RequestState
import app.accounting.ActivityViewModel
import app.dialogs2.RationalPermissionDialog
import java.util.Calendar

class AddGivenActivity : BaseActivity() {

    private lateinit var binding: AddGivenBinding
    private lateinit var viewModel: ActivityViewModel

    private var loadingSnackbar: Snackbar? = null
    private var selectedDate: Calendar? = null
    /**
     * Set only in onActivityResult from the image_url extra; addExpense receives it whether or not
     * a photo was picked.
     */
    private var imageUrl = ""

    // Hides the soft keyboard whenever the screen is touched while a view has focus
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (currentFocus != null) {
            val imm: InputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Only onTextChanged acts: on each edit it passes the full current text to
     * UiHelper.setAmountVisibility for tvAmountHint; initView makes the same call once for the
     * starting text.
     */
    private inner class AmountTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            UiHelper.setAmountVisibility(s.toString(), binding.tvAmountHint)
        }
    }

    private val amountWatcher = AmountTextWatcher()

    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            onDateSet(view, year, monthOfYear, dayOfMonth)
        }

    /**
     * Calendar.getInstance starts at the current moment and only year, month and day are replaced,
     * so the time of day stays the current clock time. DatePicker months are zero-based like
     * Calendar.MONTH, so March arrives as 2 and is passed through unchanged.
     */
    private fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)

        selectedDate = calendar
        binding.actDate.setText(
            DateFormatter.formatTime(
                calendar.timeInMillis,
                "dd MMM yyyy",
                false
            ),
            false
        )
        // The view model field is written only when formatTime returns a non-null string;
        // otherwise the earlier value stays.
        DateFormatter.formatTime(calendar.timeInMillis, "yyyy-MM-dd", false)?.let {
            viewModel.transactionDate = it
        }
        // selectedDate was assigned just above, so this block runs; transactionTs gets the picked
        // day together with the current time of day.
        selectedDate?.let {
            DateFormatter.formatTime(
                it.timeInMillis,
                "yyyy-MM-dd HH:mm:ss",
                true
            )?.let { viewModel.transactionTs = it }
        }
    }

    private fun observeApiStatus() {
        viewModel.apiStatus.observe(this) { state -> handleApiStatus(state) }
    }

    /**
     * PROGRESS shows a snackbar with the state's label. SUCCESSFUL hides it and leaves the screen.
     * UNSUCCESSFUL only hides it. ERROR hides it and toasts the label. Null and any other state do
     * nothing.
     */
    private fun handleApiStatus(state: RequestState?) {
        when (state) {
            RequestState.PROGRESS -> showLoading(state.label)

            RequestState.SUCCESSFUL -> {
                hideLoading()
                onBackPressed()
            }

            RequestState.UNSUCCESSFUL -> {
                hideLoading()
            }

            RequestState.ERROR -> {
                hideLoading()
                Toast.makeText(this, state.label, Toast.LENGTH_SHORT).show()
            }

            else -> {}
        }
    }

    private fun handleClick(view: View) {
        when (view.id) {
            R.id.btn_cancel -> {
                onBackPressed()
            }

            R.id.act_date -> {
                showDatePicker()
            }

            R.id.btn_add_entry -> {
                val amount = binding.actAmount.text.toString().trim()
                val remark = binding.actRemark.text.toString().trim()
                // An empty amount blocks submission; the remark may be empty and is sent trimmed.
                if (amount.isEmpty()) {
                    binding.actAmount.error = getString(R.string.enter_amount)
                    binding.actAmount.requestFocus()
                    return
                }
                // The amount is sent as a whole number; text that is not a plain integer within
                // Int range puts the same error on the amount field.
                val amountValue = amount.toIntOrNull()
                if (amountValue == null) {
                    binding.actAmount.error = getString(R.string.enter_amount)
                    binding.actAmount.requestFocus()
                    return
                }
                viewModel.addExpense(amountValue, remark, imageUrl)
            }

            // If camera permission is already held, the picker opens with both sources enabled.
            // Otherwise a rationale dialog is shown, and its answer goes to permissionCallback.
            R.id.ll_add_photo -> {
                if (PermissionHelper.hasAllPermissions(this, Manifest.permission.CAMERA)) {
                    openImagePicker(true, true)
                } else {
                    RationalPermissionDialog(
                        this,
                        getString(R.string.camera_storage_permission),
                        ContextCompat.getDrawable(this, R.drawable.ic_baseline_photo_camera_24),
                        permissionCallback
                    ).show()
                }
            }
        }
    }

    /**
     * Continue requests camera and storage permissions using AvatarConfig.version as the request
     * code, the same code startActivityForResult uses. The answer arrives in
     * onRequestPermissionsResult. Any other choice only closes the dialog.
     */
    private val permissionCallback = { dialog: DialogInterface, continueClicked: Boolean ->
        when {
            continueClicked -> {
                dialog.dismiss()
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    AvatarConfig.version
                )
            }

            else -> {
                dialog.dismiss()
            }
        }
    }

    /**
     * The dialog always opens on today rather than on the previously chosen day, and maxDate
     * blocks future days.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(this, dateSetListener, year, month, day)
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    private val clickListener = View.OnClickListener { handleClick(it) }

    /**
     * One listener serves all four views and branches on view id in handleClick. The field shows
     * today's date until a day is picked. This needs binding and viewModel to be set, which is why
     * onCreate calls it last.
     */
    private fun initView() {
        binding.btnCancel.setOnClickListener(clickListener)
        binding.btnAddEntry.setOnClickListener(clickListener)
        binding.llAddPhoto.setOnClickListener(clickListener)
        binding.actDate.setOnClickListener(clickListener)
        binding.actAmount.addTextChangedListener(amountWatcher)

        binding.actDate.setText(DateFormatter.formatNow("dd MMM yyyy"), false)
        observeApiStatus()

        UiHelper.setAmountVisibility(binding.actAmount.text.toString(), binding.tvAmountHint)
    }

    /**
     * The two flags tell SelectImageActivity which image sources to offer.
     */
    private fun openImagePicker(cameraPermission: Boolean, storagePermission: Boolean) {
        val intent = Intent(this, SelectImageActivity::class.java)
        intent.putExtra(AvatarConfig.cameraPermissionKey, cameraPermission)
        intent.putExtra(AvatarConfig.galleryPermissionKey, storagePermission)
        startActivityForResult(intent, AvatarConfig.version)
    }

    /**
     * requestCode is not checked, so any OK result carrying image_url replaces imageUrl, loads the
     * preview with Glide and marks the receipt as added.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("image_url")) {
                imageUrl = data.getStringExtra("image_url").toString()
                Glide.with(this)
                    .load(imageUrl)
                    .into(binding.imgPreview)
                binding.tvReceiptAddStatus.text = getString(R.string.added)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only answers to the request made in permissionCallback are handled. An empty result
        // array shows the add-photo permission toast instead.
        if (requestCode == AvatarConfig.version) {
            if (grantResults.size != 0) {
                // Two results: both permissions were requested; otherwise offer only what is available
                if (grantResults.size == 2) {
                    // Indices follow the request order: 0 is CAMERA and 1 is
                    // WRITE_EXTERNAL_STORAGE. If camera is granted and storage denied, this opens
                    // the picker with (true, false).
                    openImagePicker(
                        grantResults[0] == PackageManager.PERMISSION_GRANTED,
                        grantResults[1] == PackageManager.PERMISSION_GRANTED
                    )
                } else {
                    // For any other result count, a camera grant gives camera only; otherwise the
                    // picker opens with gallery only.
                    when {
                        PermissionHelper.hasAllPermissions(this, Manifest.permission.CAMERA) -> {
                            openImagePicker(true, false)
                            return
                        }

                        else -> {
                            openImagePicker(false, true)
                            return
                        }
                    }
                }
            } else {
                Toast.makeText(this, getString(R.string.add_photo_permission), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * binding and viewModel must be assigned before initView uses them. The channel id is
     * overwritten only when the intent carries it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_given)
        viewModel = ViewModelProvider(this)[ActivityViewModel::class.java]

        intent.getStringExtra("intent_channel_id")?.let {
            viewModel.channelId = it
        }
        initView()
    }

    /**
     * Any snackbar already showing is dismissed first, so a new PROGRESS state replaces the old
     * message instead of stacking a second one.
     */
    override fun showLoading(message: String) {
        hideLoading()
        loadingSnackbar = UiHelper.showProgressSnackbar(
            findViewById(android.R.id.content),
            this,
            message
        )
        loadingSnackbar?.show()
    }

    override fun hideLoading() {
        // Dismisses only a snackbar that is currently showing; with none created, the safe call
        // makes this a no-op.
        if (loadingSnackbar?.isShown == true) {
            loadingSnackbar?.dismiss()
        }
    }
}
