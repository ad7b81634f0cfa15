/*
 * Shows a form for adding a new tractor implement or editing an existing one, and turns each
 * server status into a progress dialog, a toast or the form closing. The mode and the implement
 * come in through the constructor and are restored from saved state, and in edit mode the form is
 * prefilled from that implement. Save validates the inputs, builds a TractorImplement and hands it
 * to ImplementViewModel. The fragment then watches the view model's single status string to decide
 * what the UI does. Name suggestions and the type and model of a new implement also arrive from
 * that view model.
 */
package app.implement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.AddDealerDialogBinding
import app.remote2.AppConstants
import app.remote2.UiUtils
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import com.krishe.rentalpartner.R
import java.util.Locale

class ImplementDialogFragment(private var isAddMode: Boolean = true, private var implement: TractorImplement? = null) : DialogFragment() {
    private lateinit var binding: AddDealerDialogBinding
    private lateinit var viewModel: ImplementViewModel
    /**
     * Holds at most one progress dialog at a time; showAlert replaces it and dismissAlertDialog
     * closes it.
     */
    private var alertDialog: AlertDialog? = null

    private lateinit var suggestionAdapter: ArrayAdapter<String>

    /**
     * Filled from the first entry of implementModels and null until that data arrives; used only
     * for new implements, because edit mode copies type and model from the original.
     */
    private var implementType: String? = null
    private var implementModel: String? = null

    // A form the system rebuilds (rotation, process restore) takes its mode and implement back from the saved state.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { isAddMode = it.getBoolean("is_add_mode"); implement = it.getSerializable("implement") as TractorImplement? }
    }

    /**
     * Writes under the same keys that onCreate reads, so a rebuilt dialog keeps its mode and the
     * implement being edited.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_add_mode", isAddMode)
        outState.putSerializable("implement", implement)
    }

    private fun dismissAlertDialog() {
        alertDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    private fun observeViewModel() {
        viewModel.status.observe(viewLifecycleOwner) { status ->
            val statusText = status.lowercase(Locale.getDefault())
            // Branches are tested in order on lowercase substrings, so a message containing both
            // "success" and "error" counts as success, and "Updating..." and "updating..." both
            // show the progress dialog.
            when {
                statusText.contains("success") -> {
                    dismissAlertDialog()
                    // Only add or update results close the form; any other success message just
                    // clears the progress dialog. The availability toggle's "successfully updated"
                    // also contains "updated", so it closes the form too.
                    if (statusText.contains("added") || statusText.contains("updated")) {
                        Toast.makeText(requireContext(), status, Toast.LENGTH_SHORT).show()
                        this@ImplementDialogFragment.dismiss()
                    }
                }
                // This is the view model's starting value, so nothing is shown when the observer
                // first attaches.
                statusText.contains("init") -> return@observe

                statusText.contains("loading") || statusText.contains("adding") || statusText.contains("updating") -> {
                    showAlert(status)
                }
                // Any error, including a failed type or model lookup, closes the whole form after
                // showing the message.
                statusText.contains("error") -> {
                    dismissAlertDialog()
                    Toast.makeText(requireContext(), status, Toast.LENGTH_SHORT).show()
                    this@ImplementDialogFragment.dismiss()
                }
                else -> {
                    // A message with no known keyword, such as a plain server message from a
                    // lookup, is shown as a toast and the form stays open.
                    Toast.makeText(requireContext(), status, Toast.LENGTH_SHORT).show()
                    dismissAlertDialog()
                }
            }
        }
        // Each call starts a new request. The list is appended to the adapter, so a null or empty
        // result leaves the suggestions unchanged.
        viewModel.loadDealerImplementTypes().observe(viewLifecycleOwner) { types ->
            if (types != null && types.size > 0) {
                suggestionAdapter.addAll(types)
                suggestionAdapter.notifyDataSetChanged()
            }
        }
        viewModel.implementModels.observe(viewLifecycleOwner) {
            // The first key and its first model are taken as the type and model of a new
            // implement.
            if (it.keys.size > 0) {
                // The keys come from a HashMap, so "first" means first in its iteration order, not
                // in server order. Indexing the list at 0 relies on the view model dropping keys
                // whose list is empty.
                val availableTypes = it.keys.toTypedArray()
                implementType = availableTypes[0]
                implementModel = it[availableTypes[0]]!![0]
            }
        }
    }

    /**
     * Closes any existing progress dialog first, so a new status message never leaves an older
     * dialog on screen with no reference to it.
     */
    private fun showAlert(message: String) {
        dismissAlertDialog()
        alertDialog = UiUtils.createProgressDialog(message, requireContext())
        alertDialog!!.show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (getDialog()!!.window == null) return
        // Makes the dialog full width with wrapped height and stops back presses and outside taps
        // from cancelling it.
        getDialog()?.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        getDialog()?.setCancelable(false)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        binding = AddDealerDialogBinding.inflate(inflater, parent, false)
        binding.lifecycleOwner = this
        binding.setFragment(this)
        // Passes the mode to the layout's enabled variable.
        binding.setEnabled(isAddMode)
        // Scoped to this fragment, so the view model and its pending requests last as long as this
        // dialog, across configuration changes, and are cleared when it goes.
        viewModel = ViewModelProvider(this).get(ImplementViewModel::class.java)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before observeViewModel runs at the end of this method, because the type
        // observer adds to this adapter.
        suggestionAdapter = ArrayAdapter(requireContext(), R.layout.item_simple_text)
        binding.dealerNameInput.threshold = 0
        binding.dealerNameInput.setAdapter(suggestionAdapter)
        binding.saveButton.setOnClickListener {
            // The rates are read from fields named nameInput (per acre), emailInput (per hour) and
            // phoneInput (per day), and the edit-mode prefill below uses the same mapping.
            val implementName = binding.dealerNameInput.text.toString()
            val perAcre = binding.nameInput.text.toString()
            val perHour = binding.emailInput.text.toString()
            val perDay = binding.phoneInput.text.toString()
            // Checks run in order and stop at the first failure: a name, then at least one of the
            // three rates, then one of the two category radio buttons.
            if (implementName.isEmpty()) {
                Toast.makeText(requireContext(), "Check all fields before adding", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else if (perDay.isEmpty() && perHour.isEmpty() && perAcre.isEmpty()) {
                Toast.makeText(requireContext(), "Please enter at least one rate", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else if (!binding.radioOne.isChecked && !binding.radioTwo.isChecked) {
                Toast.makeText(requireContext(), "Please select the implement category", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }else{
                val newImplement = TractorImplement()
                newImplement.apply {
                    name = implementName
                    type = implementType
                    model = implementModel
                    userId = AppConstants.selectedIndex
                    // An empty rate becomes null; for example, per acre "" and per hour "250" give
                    // pricePerAcre null and pricePerHour 250.
                    pricePerAcre = if (perAcre.isEmpty()) null else perAcre.toInt()
                    pricePerHour = if (perHour.isEmpty()) null else perHour.toInt()
                    pricePerDay = if (perDay.isEmpty()) null else perDay.toInt()
                    isAvailable = binding.statusSwitch.isChecked

                    // radioTwo is checked first, so it wins if both are checked. The chosen string
                    // resource is also the value compared when prefilling in edit mode.
                    if (binding.radioTwo.isChecked) {
                        category = getString(R.string.category_krish_e)
                    } else if (binding.radioOne.isChecked) {
                        category = getString(R.string.category_dealer)
                    }
                }

                // Add sends the form as built. Edit overrides id, type and model with the
                // original's, so only name, rates, availability, category and userId come from the
                // form.
                if (isAddMode) {
                    viewModel.addImplement(newImplement)
                } else {
                    newImplement.apply {
                        // Edit mode requires a non-null implement, since its id, type and model are
                        // copied into the new object.
                        id = implement!!.id
                        type = implement!!.type
                        model = implement!!.model
                    }
                    viewModel.updateImplement(newImplement)
                }
            }
        }
        if (!isAddMode) {
            implement!!.apply {
                binding.dealerNameInput.setText(name)
                // A null isAvailable is treated as inactive.
                binding.statusSwitch.isChecked = isAvailable == true
                binding.titleText.text = getString(if (isAvailable == true) R.string.active else R.string.inactive)
                if (pricePerAcre != null) {
                    // The format only yields the number's own text, such as "250".
                    binding.nameInput.setText(String.format(Locale.ENGLISH, "%s", pricePerAcre.toString()))
                }
                if (pricePerDay != null) {
                    binding.phoneInput.setText(String.format(Locale.ENGLISH, "%s", pricePerDay.toString()))
                }
                if (pricePerHour != null) {
                    binding.emailInput.setText(String.format(Locale.ENGLISH, "%s", pricePerHour.toString()))
                }

                // A category matching neither resource string leaves both radio buttons unchecked,
                // so Save will then ask for a category.
                if (category != null && category == getString(R.string.category_krish_e)) {
                    binding.radioTwo.isChecked = true
                }
                if (category != null && category == getString(R.string.category_dealer)) {
                    binding.radioOne.isChecked = true
                }
            }
        }
        // Registered after the prefill, so setting isChecked above does not fire it. In edit mode
        // every toggle sends the availability change at once, apart from Save, using the implement
        // as it was passed in.
        binding.statusSwitch.setOnCheckedChangeListener { button, isChecked ->
            binding.titleText.text = getString(if (isChecked) R.string.active else R.string.inactive)
            if (!isAddMode) viewModel.updateAvailability(implement, isChecked)
        }
        // Called last because its observers use suggestionAdapter and the view lifecycle owner,
        // which both exist by this point.
        observeViewModel()
    }

}
