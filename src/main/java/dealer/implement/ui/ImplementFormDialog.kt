/*
 * A dialog form either adds a dealer implement or edits the one passed in, chosen by isAddMode. On
 * submit it checks the fields, builds a DealerImplement and passes it to ImplementViewModel's add
 * or update call. In edit mode the availability switch also sends its own update at once. Every
 * outcome comes back as one status string, which observeViewModel turns into a progress dialog, a
 * toast or the form closing, by the keywords the string contains. Implement types for the type
 * field are fetched when the view is created and appended to the adapter.
 */
package dealer.implement.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.ImplementFormBinding
import app.remote2.UiUtils
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerImplement
import com.krishe.rentalpartner.R
import java.util.Locale

class ImplementFormDialog(private var isAddMode:Boolean = true, private var implement: DealerImplement? = null) : DialogFragment() {
    private lateinit var binding: ImplementFormBinding
    private lateinit var viewModel: ImplementViewModel
    private lateinit var typeAdapter: ArrayAdapter<String>

    /**
     * The single progress dialog on screen, or null; showMessageDialog replaces it and
     * dismissAlert hides it.
     */
    private var alertDialog: AlertDialog? = null

    // A form the system rebuilds (rotation, process restore) takes its mode and implement back from the saved state.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { isAddMode = it.getBoolean("is_add_mode"); implement = it.getSerializable("implement") as DealerImplement? }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_add_mode", isAddMode)
        // putSerializable here and the cast on restore require DealerImplement to be Serializable;
        // in add mode a null implement is stored and read back as null.
        outState.putSerializable("implement", implement)
    }

    /**
     * Does nothing when no progress dialog exists or it is already hidden.
     */
    private fun dismissAlert() {
        alertDialog?.let {
            if (it.isShowing)
                it.dismiss()
        }
    }


    private fun observeViewModel(){

        // The status text decides what is shown, by the keywords it contains
        viewModel.statusMessage.observe(viewLifecycleOwner, Observer {
            val msg = it.lowercase(Locale.getDefault())
            // A success text with neither keyword, such as a reply to the type lookup, only clears
            // the progress dialog. Texts with "added" or "updated", sent after an add, an edit or
            // an availability toggle, also close the form.
            if (msg.contains("success")){
                dismissAlert()
                if (msg.contains("added") || msg.contains("updated")){
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    dismiss()
                }
            }else if (msg.contains("init")){}
            else if (msg.contains("loading") || msg.contains("adding") || msg.contains("updating"))
                // Reached by in-flight texts such as "Adding implement..." or "Updating...",
                // because the success check runs first; the initial "init" value falls into the
                // empty branch above.
                showMessageDialog(it)
            else if (msg.contains("error")){
                // Any error closes the whole form, not just the progress dialog.
                dismissAlert()
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                dismiss()
            }
            else{
                // Other texts, such as an unsuccessful server reply, show as a toast and leave the
                // form open for another try.
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                dismissAlert()
            }
        })

        // Each call starts a fresh request, so a request goes out each time the view is created. A
        // null or empty list leaves the adapter as it is.
        viewModel.getImplementTypes().observe(viewLifecycleOwner, Observer {
            if (it != null && it.size > 0) {
                typeAdapter.addAll(it)
                typeAdapter.notifyDataSetChanged()
            }
        })
    }




    private fun showMessageDialog(message: String) {
        // Closing the previous dialog first keeps successive in-flight messages from stacking.
        dismissAlert()
        alertDialog = UiUtils.createProgressDialog(message, requireContext())
        alertDialog!!.show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window is widened to full width and made non-cancelable, so the form closes only
        // through its own dismiss calls.
        val ljust = if (dialog!!.window == null) false else true
        if (ljust) {
            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog!!.setCancelable(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ImplementFormBinding.inflate(inflater, container, false)
        // The layout's bound variables (fragment, isAddMode, viewModel) are set before the root is
        // returned.
        binding.lifecycleOwner = this
        binding.fragment = this
        binding.isAddMode = isAddMode

        // Scoped to this fragment, the view model and its last status outlive a rotation, and a
        // new observer receives that last status at once.
        viewModel = ViewModelProvider(this).get(ImplementViewModel::class.java)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Suggestions are drawn with item_simple_text; the list starts empty and is filled when
        // the types arrive.
        typeAdapter = ArrayAdapter(requireContext(),R.layout.item_simple_text)
        binding.typeInput.threshold = 0
        binding.typeInput.setAdapter(typeAdapter)
        binding.submitButton.setOnClickListener(View.OnClickListener {
            val pickedType = binding.typeInput.text.toString()
            val acreStr = binding.acreInput.text.toString()
            val hoursStr = binding.hourInput.text.toString()
            val daysStr = binding.dayInput.text.toString()
            // Checks run in order and stop at the first failure: the type, then at least one rate,
            // then a category.
            if (pickedType.isEmpty()){
                Toast.makeText(requireContext(), "Check all fields before adding", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }

            if (daysStr.isEmpty() && hoursStr.isEmpty() && acreStr.isEmpty()){
                Toast.makeText(requireContext(), "Please enter at least one rate", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            if(!binding.dealerCategory.isChecked && !binding.krishECategory.isChecked){
                Toast.makeText(requireContext(), "Please select the implement category", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            val implement = DealerImplement().apply {
                implementType = pickedType
                // An empty field becomes null, and "250" becomes 250.
                pricePerAcre = if (acreStr.isEmpty()) null else acreStr.toInt()
                pricePerHour = if (hoursStr.isEmpty()) null else hoursStr.toInt()
                pricePerDay = if (daysStr.isEmpty()) null else daysStr.toInt()
                isAvailable = binding.availabilitySwitch.isChecked
                // If both boxes are checked, category_krish_e wins; the check above ensures at
                // least one is checked.
                if (binding.krishECategory.isChecked)
                    category = getString(R.string.category_krish_e)
                else if (binding.dealerCategory.isChecked)
                    category = getString(R.string.category_dealer)
            }
            // The last filled rate wins: acre over hour over day
            if (daysStr.isNotEmpty()){
                // With day 500 and hour 80 filled and acre blank, price ends as 80 with unit
                // "hour".
                implement.price = daysStr.toInt()
                implement.priceUnit = "day"
            }
            if (hoursStr.isNotEmpty()){
                implement.price = hoursStr.toInt()
                implement.priceUnit = "hour"
            }
            if (acreStr.isNotEmpty()){
                implement.price = acreStr.toInt()
                implement.priceUnit = "acre"
            }
            if (isAddMode){
                viewModel.addImplement(implement)
            }else{
                // Edit mode copies the original id so the update targets the same record; with
                // isAddMode false, implement has to be non-null.
                implement.id = this.implement!!.id

                viewModel.updateImplement(implement)

            }
        })

        // Prefill runs before the switch listener is attached below, so setting isChecked here
        // sends no availability update.
        if (!isAddMode){
            val implement = this.implement!!
            binding.typeInput.setText(implement.implementType)
            binding.availabilitySwitch.isChecked = implement.isAvailable
            if (implement.pricePerAcre != null)
                // Null rates leave their field blank.
                binding.acreInput.setText(String.format(Locale.ENGLISH, "%s", implement.pricePerAcre))
            if (implement.pricePerDay != null)
                binding.dayInput.setText(String.format(Locale.ENGLISH, "%s", implement.pricePerDay))
            if (implement.pricePerHour != null)
                binding.hourInput.setText(String.format(Locale.ENGLISH, "%s", implement.pricePerHour))
            // Compared with the same string resources written on submit, so a stored category
            // ticks a box only if it matches one of them exactly.
            if (implement.category == getString(R.string.category_krish_e)){
                binding.krishECategory.isChecked = true
            }
            if (implement.category == getString(R.string.category_dealer)){
                binding.dealerCategory.isChecked = true
            }
        }

        // In edit mode each toggle sends the stored implement with the new availability at once,
        // apart from Submit; the "Successfully updated" reply also closes the form.
        binding.availabilitySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isAddMode)
                viewModel.updateAvailability(implement, isChecked)
        }

        // Called last so that typeAdapter is initialised before any types arrive.
        observeViewModel()
    }
}
