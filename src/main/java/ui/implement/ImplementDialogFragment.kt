/*
 * Edits an existing tractor implement or creates a new one inside a dialog. onCreate reads the
 * add/edit flag and the implement JSON from the arguments that newInstance packs. onCreateView and
 * onViewCreated then build the binding, the view model, the two spinners, the save button and the
 * availability switch. Type-to-model lists arrive from the view model's LiveData into
 * populateSpinners, and the type spinner's listener reloads the model list whenever the type
 * changes. Status strings from the view model go through handleStatus, which shows or closes a
 * progress dialog, shows toasts, and closes the fragment once an add or update succeeds.
 */
package ui.implement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.DialogAddImplementBinding
import app.remote2.AppConstants
import app.remote2.UiUtils
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import com.krishe.rentalpartner.R
import json.JsonParser
import java.util.Locale

class ImplementDialogFragment : DialogFragment() {
    private lateinit var binding: DialogAddImplementBinding
    private lateinit var viewModel: TractorImplementViewModel
    private lateinit var typeAdapter: ArrayAdapter<String>
    private lateinit var modelAdapter: ArrayAdapter<String>
    /**
     * Progress dialog made by UiUtils, separate from the fragment's own dialog returned by
     * getDialog(); only one is kept, and showErrorDialog dismisses the old one before replacing
     * it.
     */
    private var dialog: AlertDialog? = null
    private var isAddMode = false
    private var implement: TractorImplement? = null
    /**
     * Maps each implement type to its model names. Its keys are exactly the type adapter's
     * entries, because populateSpinners sets both together.
     */
    private var implementMap: HashMap<String, List<String>> = hashMapOf()


    /**
     * Acts only on the progress dialog and does nothing when none exists or it is already hidden.
     */
    private fun dismissDialog() {
        if (dialog != null && dialog?.isShowing!!)
            dialog?.dismiss()
    }


    /**
     * Stretches the dialog window to full width with height wrapping its content, and turns off
     * cancelling so only the code below can close the fragment.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (getDialog()!!.window != null) {
            getDialog()!!.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
            getDialog()!!.setCancelable(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAddImplementBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.item = this
        // isAddMode is already read here because onCreate runs before onCreateView.
        binding.enabled = isAddMode
        binding.active = AppConstants.showTutorial
        // The view model is scoped to this fragment, so its LiveData outlives view recreation
        // within the fragment.
        viewModel = ViewModelProvider(this).get(TractorImplementViewModel::class.java)
        binding.category = viewModel

        return binding.root

    }

    /**
     * The edit-mode code below dereferences implement, so this fragment expects the arguments put
     * in by newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            isAddMode = bundle.getBoolean("isAddMode")
            val stringData: String? = bundle.getString("implementJsonString")
            implement = JsonParser().fromJson(stringData, TractorImplement::class.java)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        modelAdapter =
            ArrayAdapter(requireContext(), R.layout.item_simple_text)
        binding.unitSpinner.adapter = modelAdapter

        typeAdapter =
            ArrayAdapter(requireContext(), R.layout.item_simple_text)
        binding.typeSpinner.adapter = typeAdapter
        // This also fires after populateSpinners calls setSelection, so the model list and its
        // selection are rebuilt from implementMap each time a type is chosen.
        binding.typeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                modelAdapter.clear()
                modelAdapter.addAll(implementMap[binding.typeSpinner.selectedItem as String]!!)
                modelAdapter.notifyDataSetChanged()
                // In edit mode the stored model is selected when the stored type is chosen;
                // otherwise the model resets to the first entry of the new type, so a model
                // from the previous type is never left selected.
                if (!isAddMode) {
                    // getPosition returns -1 when the stored model is not in the new list, which
                    // also falls back to the first entry.
                    val storedIndex =
                        if (implement!!.type == binding.typeSpinner.selectedItem) modelAdapter.getPosition(implement!!.model) else -1
                    binding.unitSpinner.setSelection(if (storedIndex >= 0) storedIndex else 0)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.saveButton.setOnClickListener { button: View -> onSaveClicked(button) }

        // Edit mode pre-fills the form. pricePerDay goes into noteInput and pricePerHour into
        // phoneInput, and onSaveClicked reads them back through the same fields. A null price
        // leaves its field empty.
        if (!isAddMode) {
            binding.nameInput.setText(implement!!.name)
            // A null isAvailable leaves the switch unchecked.
            binding.enabledSwitch.isChecked = implement!!.isAvailable == true
            if (implement!!.pricePerAcre != null)
                binding.priceInput.setText(
                    String.format(
                        Locale.ENGLISH,
                        "%s", implement!!.pricePerAcre
                    )
                )
            if (implement!!.pricePerDay != null)
                binding.noteInput.setText(
                    String.format(
                        Locale.ENGLISH,
                        "%s",
                        implement!!.pricePerDay
                    )
                )
            if (implement!!.pricePerHour != null)
                binding.phoneInput.setText(
                    String.format(
                        Locale.ENGLISH,
                        "%s",
                        implement!!.pricePerHour
                    )
                )
        }

        // The listener is attached after the switch is pre-filled, so setting isChecked above does
        // not send an availability update.
        binding.enabledSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            onAvailabilityChanged(
                compoundButton,
                isChecked
            )
        }
        observeViewModel()
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * are registered again with the next view.
     */
    private fun observeViewModel() {
        viewModel.statusMessage.observe(viewLifecycleOwner) { message ->
            handleStatus(message)
        }
        viewModel.getImplementModels().observe(viewLifecycleOwner) { modelList ->
            populateSpinners(modelList)
        }
    }

    /**
     * Branch order matters. "success" is matched without regard to case and checked first, "init"
     * is ignored, and the progress words are matched with exact case. Any other text is treated as
     * a failure: it is toasted and the progress dialog is closed.
     */
    private fun handleStatus(status: String) {
        when {
            status.lowercase(Locale.getDefault()).contains("success") -> {
                dismissDialog()
                // Only success messages that mention "added" or "updated" close the fragment; any
                // other success just closes the progress dialog.
                if (status.contains("added") || status.contains("updated")) {
                    Toast.makeText(requireContext(), status, Toast.LENGTH_SHORT).show()
                    this.dismiss()
                }
            }

            status.contains("init") -> {
            }

            status.contains("Loading") || status.contains("Adding") || status.contains("updating") -> {
                showErrorDialog(status)
            }

            else -> {
                Toast.makeText(requireContext(), status, Toast.LENGTH_SHORT).show()
                dismissDialog()
            }
        }
    }

    /**
     * Type order follows the HashMap's iteration order. In edit mode the stored type's position
     * and the position of its model are recorded, and the model index stays 0 if the model is
     * missing. Example: keys [A, B] with stored type B and model m2 at index 1 give type index 1,
     * model index 1, and B's models in the adapter.
     */
    private fun populateSpinners(tractorImplementMap: HashMap<String, List<String>>) {
        implementMap = tractorImplementMap
        typeAdapter.clear()
        modelAdapter.clear()
        if (tractorImplementMap.keys.size > 0) {
            var setTractor = false
            var index = 0
            var impTypeIndex = 0
            var impModelIndex = 0
            for (impType in tractorImplementMap.keys.toTypedArray()) {
                typeAdapter.add(impType)
                if (!isAddMode && implement!!.type == impType) {
                    val modelsOfTheTractor: List<String> =
                        tractorImplementMap[impType]!!
                    for (i in modelsOfTheTractor.indices) {
                        if (modelsOfTheTractor[i] == implement!!.model) {
                            impModelIndex = i
                            break
                        }
                    }
                    impTypeIndex = index
                    setTractor = true
                    // Clearing is needed because the first iteration may already have loaded the
                    // first type's models when that type was not the stored one.
                    modelAdapter.clear()
                    modelAdapter.addAll(modelsOfTheTractor)
                }
                // Only the stored type's models, or else the first type's, are preloaded; the type spinner's listener reloads them
                if (!setTractor && index == 0) {
                    modelAdapter.addAll(tractorImplementMap[impType]!!)
                }
                index++
            }
            modelAdapter.notifyDataSetChanged()
            typeAdapter.notifyDataSetChanged()
            // Selecting the type triggers the listener, which reloads the models and applies the
            // model selection again.
            binding.typeSpinner.setSelection(impTypeIndex)
            binding.unitSpinner.setSelection(impModelIndex)
        }
    }

    /**
     * Returns silently while either spinner has no selection, such as before the model lists
     * arrive. A new TractorImplement is built from the form, so only the fields set below come
     * from this dialog.
     */
    private fun onSaveClicked(view: View) {
        val nameText: String = binding.nameInput.text.toString()
        val typeText: String = binding.typeSpinner.selectedItem as String? ?: return
        val modelText: String = binding.unitSpinner.selectedItem as String? ?: return
        val priceText: String = binding.priceInput.text.toString()
        val phoneText: String = binding.phoneInput.text.toString()
        val noteText: String = binding.noteInput.text.toString()

        // The toast shows when any of the three fields is empty; only with all three filled does
        // saving go ahead.
        if (nameText.isEmpty() || typeText.isEmpty() || modelText.isEmpty())
            Toast.makeText(requireContext(), "Check all fields before adding", Toast.LENGTH_SHORT)
                .show()
        else {
            val newImplement = TractorImplement()
            newImplement.name = nameText
            newImplement.type = typeText
            newImplement.model = modelText
            newImplement.userId = AppConstants.selectedIndex
            // A non-empty price is parsed with toInt, so it must be a whole number in the form
            // "150".
            newImplement.pricePerAcre = if (priceText.isEmpty()) null else priceText.toInt()
            newImplement.pricePerHour = if (phoneText.isEmpty()) null else phoneText.toInt()
            newImplement.pricePerDay = if (noteText.isEmpty()) null else noteText.toInt()
            if (isAddMode)
                viewModel.addImplement(newImplement)
            else {
                // Copying the stored id makes the update target the same record that was opened.
                newImplement.id = implement!!.id
                viewModel.updateImplement(newImplement)
            }
        }
    }

    /**
     * Sends the stored implement with only its model replaced, so unsaved edits to the name or
     * prices are not included.
     */
    private fun onAvailabilityChanged(button: CompoundButton, isChecked: Boolean) {
        // The currently selected model is written into the stored implement before its
        // availability is sent; before the models have loaded the stored model stays.
        val newModel: String? = binding.unitSpinner.selectedItem as String? ?: implement!!.model
        implement!!.model = newModel
        viewModel.updateAvailability(implement!!, isChecked)
    }

    /**
     * Despite its name, this shows UiUtils' progress dialog with the given status text, replacing
     * any dialog already showing.
     */
    private fun showErrorDialog(message: String) {
        dismissDialog()
        dialog = UiUtils.createProgressDialog(message, requireContext())
        if (dialog != null)
            dialog!!.show()
    }

    /**
     * Builds the fragment with its arguments in a Bundle so they are restored if the fragment is
     * recreated. The keys must match those read in onCreate.
     */
    companion object Factory {
        fun newInstance(
            isAddMode: Boolean,
            implement: TractorImplement
        ): ImplementDialogFragment {
            val dialog = ImplementDialogFragment()
            val args = Bundle()
            args.putBoolean("isAddMode", isAddMode)
            args.putString("implementJsonString", JsonParser().toJson(implement))
            dialog.setArguments(args)
            return dialog
        }
    }
}
