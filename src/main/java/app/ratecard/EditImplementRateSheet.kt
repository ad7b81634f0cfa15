/*
 * Lets the user add, update or remove the rate for one implement in a bottom sheet. newInstance
 * packs the id, name, update flag, stored rate, image URL and optional rate type into arguments,
 * onViewCreated reads them back, and initViews fills the views and wires the handlers. The rate is
 * shown after AreaConverter.convertFromStandard and sent back after convertToStandard, together
 * with "acre" or "hour" from the selected radio. Results go to the host activity through
 * EditCardListener, and each path closes the sheet.
 */
package app.ratecard

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.Toast
import app.databinding.EditRateCardSheetBinding
import app.remote2.ImageLoader
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.krishe.rentalpartner.R
import logging.Logger
import app.settings2.AreaConverter
import java.text.DecimalFormat
import java.util.Locale

class EditImplementRateSheet : BottomSheetDialogFragment() {

    companion object Factory {
        fun newInstance(implId: Int, implementName: String, isForUpdate: Boolean, rate: Long, imgUrl: String?, rateType: String?): EditImplementRateSheet {
            return EditImplementRateSheet().apply {
                arguments = Bundle().apply {
                    putInt("implement_id", implId)
                    putBoolean("is_for_update", isForUpdate)
                    putString("implement_name", implementName)
                    putLong("rate_per_acre", rate)
                    putString("imp_img_url", imgUrl)
                    // The rate type key is written only when non-null; when it is missing,
                    // onViewCreated falls back to "rate_per_type".
                    rateType?.let { putString("rate_per_type", it) }
                }
            }
        }
    }

    lateinit var binding: EditRateCardSheetBinding
    private var implementId: Int? = null
    private var implementName: String? = null
    private var isForUpdate: Boolean? = false
    private var ratePerAcre: Long = 0L
    private var rateType: String = "acre"
    private var imageUrl: String? = null
    private var listener: EditCardListener? = null

    override fun onAttach(context: Context) {
        // The cast throws ClassCastException if the host activity does not implement
        // EditCardListener, so the sheet can only be shown from such an activity.
        listener = (activity as EditCardListener)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EditRateCardSheetBinding.inflate(inflater)
        dialog?.apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments are read here rather than in onCreate, so these fields are unset until the
        // view exists, and initViews must run after this block.
        arguments?.let {
            implementId = it.getInt("implement_id")
            isForUpdate = it.getBoolean("is_for_update")
            implementName = it.getString("implement_name")
            imageUrl = it.getString("imp_img_url")
            ratePerAcre = it.getLong("rate_per_acre") ?: 0
            // A missing rate type becomes "rate_per_type", which matches neither "acre" nor "hour"
            // in initViews, so no radio starts checked and submitting shows the "Please select
            // rate type" toast until the user picks one.
            rateType = it.getString("rate_per_type") ?: "rate_per_type"
        }
        initViews()
    }


    fun initViews() {
        if (isForUpdate == true) {
            binding.hintText.visibility = View.VISIBLE
            binding.saveButton.text = getString(R.string.save)
        } else {
            binding.hintText.visibility = View.GONE
            binding.saveButton.text = getString(R.string.add)
        }
        binding.fixedRadio.setOnCheckedChangeListener(::onHourChecked)
        binding.percentRadio.setOnCheckedChangeListener(::onAreaChecked)
        ImageLoader.loadUrl(binding.ivIcon, imageUrl)
        // The stored rate goes through convertFromStandard and is truncated with toLong, so a
        // converted value such as 1234.9 shows as 1234.
        binding.etAmount.etExpense.setText(String.format("%d", AreaConverter.convertFromStandard(requireContext(), ratePerAcre.toDouble()).toLong()))
        binding.rateLabel.text = "per ${getAreaUnit()}"
        binding.errorText.text =
            getString(
                R.string.enter_your_rate_for_implement,
                implementName
            )
        binding.etAmount.etExpense.inputType = InputType.TYPE_CLASS_NUMBER
        binding.etAmount.etExpense.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.saveButton.setOnClickListener(::onSubmitClicked)
        binding.hintText.setOnClickListener(::onRemoveClicked)
        binding.titleText.setOnClickListener(::onCancelClicked)

        // Checking a radio here fires the listeners registered above, so the label set earlier is
        // replaced by the label for the stored type.
        if (rateType == "acre") {
            binding.percentRadio.isChecked = true
        } else if (rateType == "hour") {
            binding.fixedRadio.isChecked = true
        }
    }


    private fun onHourChecked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            var string = getString(R.string.per_hour).lowercase(Locale.getDefault())
            binding.rateLabel.text = string
        }
    }


    private fun onAreaChecked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding.rateLabel.text = "per ${getAreaUnit()}"
        }
    }


    private fun onSubmitClicked(v: View) {
        // An empty field is ignored with no message.
        if (binding.etAmount.etExpense.text.length > 0) {
            // Parsing with Locale.ENGLISH fixes how the number is read whatever the device locale;
            // the field accepts digits only.
            val amtString = DecimalFormat.getInstance(Locale.ENGLISH).parse(binding.etAmount.etExpense.text.toString())?.toDouble()
            try {
                val amount = AreaConverter.convertToStandard(requireContext(), amtString!!).toDouble()

                // The rate type is checked before the amount, so with no radio selected the toast
                // appears and the method returns even if the amount is out of range.
                val selectedRate = if (binding.percentRadio.isChecked) "acre" else if (binding.fixedRadio.isChecked) "hour" else {
                    Toast.makeText(requireContext(), "Please select rate type", Toast.LENGTH_SHORT).show()
                    return
                }
                // The range applies to the converted amount, not to what was typed: a value that
                // converts to 0 or to more than 100000 sets an error on the field and keeps the
                // sheet open.
                if (amount > 0 && amount <= 100000) {
                    if (isForUpdate == true) {
                        listener?.onUpdate(implementId!!, amount, selectedRate)
                    } else {
                        listener?.onAdd(implementId!!, amount, selectedRate)
                    }
                    dismiss()
                } else {
                    binding.etAmount.etExpense.error = "Enter value greater than 0 or less than or equal to 100000"
                }
            } catch (e: Exception) {
                // Any exception from the conversion or the listener call is only logged, and the
                // sheet stays open.
                Logger.d(e)
            }
        }
    }


    /**
     * Reachable only while the hint is visible, that is in update mode; the host is told to
     * delete, then the sheet closes.
     */
    private fun onRemoveClicked(v: View) {
        listener?.onDelete(implementId!!)
        dismiss()
    }

    /**
     * The title text doubles as the cancel control; the host is told before the sheet closes.
     */
    private fun onCancelClicked(v: View) {
        listener?.onCancel()
        dismiss()
    }

    interface EditCardListener {
        fun onDelete(implId: Int)
        fun onUpdate(implId: Int, rateInAcre: Double, rateType: String)
        fun onAdd(implId: Int, rateInAcre: Double, rateType: String)
        fun onCancel()
    }

    /**
     * Reads "key_unit_of_area" from the default shared preferences and maps Bigha, Guntha,
     * Hectare, Biswa, Kathha, Kila and Rai to their lower-cased string resources. Any other value,
     * including the "Acres" default used when the key is unset, is lower-cased as it stands, so
     * the label reads "per acres".
     */
    fun getAreaUnit(): String {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        return if (sharedPreferences.getString("key_unit_of_area", "Acres") == "Bigha") {
            getString(R.string.bigha_area).lowercase(Locale.ROOT)
        } else if (sharedPreferences.getString("key_unit_of_area", "Acres") == "Guntha") {
            getString(R.string.guntha_area).lowercase(Locale.ROOT)
        } else if (sharedPreferences.getString("key_unit_of_area", "Acres") == "Hectare") {
            getString(R.string.hectare_area).lowercase(Locale.ROOT)
        } else if (sharedPreferences.getString("key_unit_of_area", "Acres") == "Biswa") {
            getString(R.string.biswa_area).lowercase(Locale.ROOT)
        } else if (sharedPreferences.getString("key_unit_of_area", "Acres") == "Kathha") {
            getString(R.string.kathha_area).lowercase(Locale.ROOT)
        }else if (sharedPreferences.getString("key_unit_of_area", "Acres") == "Kila") {
            getString(R.string.kila_area).lowercase(Locale.ROOT)
        }else if (sharedPreferences.getString("key_unit_of_area", "Acres") == "Rai") {
            getString(R.string.rai_area).lowercase(Locale.ROOT)
        } else {
            sharedPreferences.getString("key_unit_of_area", "Acres")?.lowercase(Locale.ROOT)
                ?: getString(R.string.acre_area).lowercase(Locale.ROOT)

        }

    }

}
