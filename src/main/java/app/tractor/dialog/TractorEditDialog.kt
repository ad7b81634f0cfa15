/*
 * Bottom sheet for creating or editing a RentalTractor. The make dropdown lists the keys of
 * listAndModel, and the model dropdown lists that make's models. The host Context must implement
 * SaveListener, which is checked in onAttach. On save, the sheet checks the name, writes the
 * inputs back into the tractor and passes it to onTractorSaved. After recreation, onCreate
 * restores the tractor and the map from the state that onSaveInstanceState stored as JSON and as a
 * Serializable.
 */
package app.tractor.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.Toast
import app.databinding.DialogModifyTractorBinding
import app.remote2.AppConstants
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.krishe.rentalpartner.R
import json.JsonParser
import java.util.Locale

/**
 * The constructor values are used only on first creation, because a recreated sheet gets them back
 * in onCreate instead.
 */
class TractorEditDialog(
    private var tractor: RentalTractor? = null,
    private var listAndModel: HashMap<String, ArrayList<String>> = hashMapOf()
) : BottomSheetDialogFragment() {

    /**
     * Set in onAttach and used with !! on save.
     */
    private var listener: SaveListener? = null
    private lateinit var binding: DialogModifyTractorBinding

    // A sheet the system rebuilds (rotation, process restore) takes its tractor and makes back from the saved state.
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { tractor = JsonParser().fromJson(it.getString("tractor"), RentalTractor::class.java); listAndModel = it.getSerializable("list_and_model") as HashMap<String, ArrayList<String>> }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onCreate.
        outState.putString("tractor", JsonParser().toJson(tractor))
        outState.putSerializable("list_and_model", listAndModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement SaveListener fails here at attach, with a message naming
        // the context, rather than later when saving.
        listener =
            try {
                context as SaveListener
            } catch (e: ClassCastException) {

                throw ClassCastException("$context must implement delete and submit click listeners")
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DialogModifyTractorBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // The binding receives the fragment itself, not the RentalTractor; editable comes from
        // AppConstants.showTutorial.
        binding.tractor = this
        binding.editable = AppConstants.showTutorial

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Index 0 in this array is the default make below, and its order is the HashMap's
        // iteration order. An empty map makes tractorType[0] throw for a new tractor.
        val tractorType = listAndModel.keys.toTypedArray()


        binding.typeDropdown.setAdapter(
            ArrayAdapter(
                requireContext(), android.R.layout.simple_spinner_dropdown_item,
                tractorType
            )
        )

        // Choosing a make swaps in that make's model list and selects its first model. For
        // example, picking a make whose models are [A, B] shows A. An empty model list throws
        // here.
        binding.typeDropdown.onItemClickListener =
            OnItemClickListener { parent, view, position, id ->

                val modelList = listAndModel.get(tractorType[position])!!

                binding.modelDropdown.setAdapter(
                    ArrayAdapter(
                        requireContext(), android.R.layout.simple_list_item_1,
                        modelList
                    )
                )

                // Passing false to setText stops the AutoCompleteTextView from filtering its list
                // while it takes the text.
                binding.modelDropdown.setText(modelList[0],false)

            }

        // A new tractor starts with the first make and that make's first model.
        if (tractor == null) {
            tractor = RentalTractor()
            tractor!!.make = tractorType[0]
            tractor!!.model = listAndModel.get(tractorType[0])!![0]

            binding.modelDropdown.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.item_spinner_new, listAndModel.get(tractorType[0])!!
                )
            )

            binding.typeDropdown.setText(tractorType[0], false)
            binding.modelDropdown.setText(listAndModel.get(tractorType[0])!![0],false)


        } else {
            // An existing tractor whose make is not a key in listAndModel makes this !! throw.
            binding.modelDropdown.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.item_spinner_new, listAndModel.get(tractor!!.make)!!
                )
            )

            binding.modelDropdown.setText(tractor!!.model, false)

            binding.typeDropdown.setText(tractor!!.make, false)
            // Binding names differ from their content: priceInput holds the name, nameInput the
            // per-acre price, codeInput the per-day price and yearInput the per-hour price.
            binding.priceInput.setText(tractor!!.name)

            // A null price leaves its field empty, and saving turns an empty field back into null.
            if (tractor!!.price_per_acre != null) {
                binding.nameInput.setText(
                    String.format(
                        Locale.ENGLISH,
                        "%s",
                        tractor!!.price_per_acre
                    )
                )
            }

            if (tractor!!.price_per_day != null) {
                binding.codeInput.setText(
                    String.format(
                        Locale.ENGLISH,
                        "%s",
                        tractor!!.price_per_day
                    )
                )
            }

            if (tractor!!.price_per_hour != null) {
                binding.yearInput.setText(
                    String.format(
                        Locale.ENGLISH,
                        "%s",
                        tractor!!.price_per_hour
                    )
                )
            }
        }


        binding.saveButton.setOnClickListener {

            // Not null here, since onViewCreated always assigns a tractor.
            val tractorToSave = tractor!!
            val name = binding.priceInput.text.toString()
            val price_per_acre_Str = binding.nameInput.text.toString()
            val price_per_hour_Str = binding.yearInput.text.toString()
            val price_per_day_Str = binding.codeInput.text.toString()

            // The name is the only required field; the prices may stay blank.
            if (name.isEmpty()) {
                Toast.makeText(requireContext(), "Name is required!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            dismiss()

            tractorToSave.name = name
            tractorToSave.make = binding.typeDropdown.text.toString()
            tractorToSave.model = binding.modelDropdown.text.toString()
            // Text that parseInt rejects, such as "12.5", throws NumberFormatException after the
            // sheet has already been dismissed.
            tractorToSave.price_per_acre =
                if (price_per_acre_Str.isEmpty()) null else Integer.parseInt(
                    price_per_acre_Str
                )
            tractorToSave.price_per_hour =
                if (price_per_hour_Str.isEmpty()) null else Integer.parseInt(
                    price_per_hour_Str
                )
            tractorToSave.price_per_day =
                if (price_per_day_Str.isEmpty()) null else Integer.parseInt(
                    price_per_day_Str
                )


            // The listener gets the same RentalTractor object that was edited in place, which is
            // the instance passed to the constructor unless the sheet was restored from saved
            // state.
            listener!!.onTractorSaved(tractorToSave)
        }
    }

    /**
     * Implemented by the host Context, which receives the edited or new tractor.
     */
    interface SaveListener {
        fun onTractorSaved(tractor: RentalTractor?)
    }
}
