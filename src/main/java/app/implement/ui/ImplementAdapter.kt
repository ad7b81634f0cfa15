/*
 * Shows one editable row per AddImplementRequestItem and writes each pick or keystroke straight
 * back into that item, so the list passed in becomes the form's result. Rows stay unbound until
 * setImplementMap supplies the type-to-models map. After that, each bind fills one dropdown with
 * the types and the other with a type's models, and attaches four text watchers tied to the row's
 * position. Picking a type swaps the model list and resets the item's model to that type's first
 * entry.
 */
package app.implement.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddressFormBinding
import logging.Logger
import com.caltalio.krishe.rental.features.implement.data.remote.requests.AddImplementRequestItem
import com.krishe.rentalpartner.R

class ImplementAdapter constructor(val implementItems: List<AddImplementRequestItem>) : RecyclerView.Adapter<ImplementAdapter.ViewHolder>() {
    /**
     * Maps each implement type to its model names and is null until setImplementMap is called.
     * bind reads index 0 of the key array and of a model list, so it needs a non-empty map whose
     * lists are non-empty.
     */
    private var implementMap: HashMap<String, List<String>>? = null
    /**
     * Taken from the parent in onCreateViewHolder, so it is only set once a holder exists; the
     * dropdown adapters are built with it through !!.
     */
    private var context: Context? = null
    override fun getItemCount() = implementItems.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_add_tractor, parent, false)
        return ViewHolder(binding as AddressFormBinding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Binding is skipped while no map has arrived; rows are drawn again once setImplementMap
        // calls notifyDataSetChanged.
        if (implementMap != null) viewHolder.bind(position)
    }

    fun setImplementMap(implementMap: java.util.HashMap<String, List<String>>) {
        this.implementMap = implementMap
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: AddressFormBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept so the next bind of this holder can detach them, since each watcher writes to the
         * fixed position it was created with.
         */
        private var nameWatcher: TextWatcher? = null
        private var pricePerDayWatcher: TextWatcher? = null
        private var pricePerHourWatcher: TextWatcher? = null
        private var pricePerAcreWatcher: TextWatcher? = null

        private fun onTypeSelected(types: Array<String>, position: Int, adapterView: AdapterView<*>?, view: View?, pos: Int, id: Long) {
            // pos indexes the types array captured at bind. With a list such as ["A","B"], the
            // field shows "A" and the item's model becomes "A" until another model is picked.
            val models = implementMap!![types[pos]]
            binding.stateInput.setText(models!![0])
            binding.stateInput.setAdapter(ArrayAdapter(context!!, android.R.layout.simple_list_item_1, models))
            implementItems[position].type = types[pos]
            implementItems[position].model = models[0]
        }

        private fun onModelSelected(position: Int, adapterView: AdapterView<*>?, view: View?, positionIn: Int, id: Long) {
            // Reads the field text rather than the clicked index, because the dropdown has already
            // put the chosen entry into the field when this listener runs.
            implementItems[position].model = binding.stateInput.text.toString()
        }

        /**
         * The watchers of the previous position are removed before new ones are added, so typing
         * only writes into the item at this position.
         */
        fun bind(position: Int) {
            Logger.info("in bind")
            // Key order comes from the HashMap and is not sorted. It fixes what cityInput lists
            // and which type's models stateInput starts with (types[0]).
            val types = implementMap!!.keys.toTypedArray()
            binding.stateLayout.hint = "Implement Type"
            binding.cityLayout.hint = "Implement Name"
            binding.cityInput.setAdapter(ArrayAdapter(context!!, android.R.layout.simple_spinner_dropdown_item, types))
            binding.stateInput.setAdapter(ArrayAdapter(context!!, R.layout.item_spinner_new, implementMap!![types[0]]!!))
            // Both listeners capture this bind's position, so a selection updates only the item at
            // that index.
            binding.cityInput.onItemClickListener = AdapterView.OnItemClickListener { adapterView: AdapterView<*>?, view: View?, i: Int, l: Long -> onTypeSelected(types, position, adapterView, view, i, l) }
            binding.stateInput.onItemClickListener = AdapterView.OnItemClickListener { adapterView: AdapterView<*>?, view: View?, i: Int, l: Long -> onModelSelected(position, adapterView, view, i, l) }
            nameWatcher?.let { binding.nameInput.removeTextChangedListener(it) }
            pricePerDayWatcher?.let { binding.emailInput.removeTextChangedListener(it) }
            pricePerHourWatcher?.let { binding.addressInput.removeTextChangedListener(it) }
            pricePerAcreWatcher?.let { binding.phoneInput.removeTextChangedListener(it) }
            // Field mapping: nameInput sets name, emailInput pricePerDay, addressInput
            // pricePerHour and phoneInput pricePerAcre.
            nameWatcher = NameWatcher(this@ImplementAdapter, position).also { binding.nameInput.addTextChangedListener(it) }
            pricePerDayWatcher = PricePerDayWatcher(this@ImplementAdapter, position).also { binding.emailInput.addTextChangedListener(it) }
            pricePerHourWatcher = PricePerHourWatcher(this@ImplementAdapter, position).also { binding.addressInput.addTextChangedListener(it) }
            pricePerAcreWatcher = PricePerAcreWatcher(this@ImplementAdapter, position).also { binding.phoneInput.addTextChangedListener(it) }
        }

        inner class NameWatcher(private val adapter: ImplementAdapter, private val position: Int) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Stores the full text on every change; unlike the price watchers, an empty field
                // stores an empty string, not null.
                adapter.implementItems[position].name = s.toString()
            }

            override fun afterTextChanged(s: Editable) {}

        }

        inner class PricePerDayWatcher(private val adapter: ImplementAdapter, private val position: Int) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // An empty field clears the price to null; text that is not a whole number, such
                // as "12.5" or a value above Int.MAX_VALUE, also leaves the price null.
                if (s.isNotEmpty()) adapter.implementItems[position].pricePerDay = s.toString().toIntOrNull() else adapter.implementItems[position].pricePerDay = null
            }

            override fun afterTextChanged(s: Editable) {}

        }

        inner class PricePerHourWatcher(private val adapter: ImplementAdapter, private val position: Int) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Same rule as the per-day watcher: "40" stores 40, while "" or "4.5" stores null.
                if (s.isNotEmpty()) adapter.implementItems[position].pricePerHour = s.toString().toIntOrNull() else adapter.implementItems[position].pricePerHour = null
            }

            override fun afterTextChanged(s: Editable) {}

        }

        inner class PricePerAcreWatcher(private val adapter: ImplementAdapter, private val position: Int) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Same parsing for the per-acre price: "250" stores 250 and "abc" stores null.
                if (s.isNotEmpty()) adapter.implementItems[position].pricePerAcre = s.toString().toIntOrNull() else adapter.implementItems[position].pricePerAcre = null
            }

            override fun afterTextChanged(s: Editable) {}

        }

    }
}
