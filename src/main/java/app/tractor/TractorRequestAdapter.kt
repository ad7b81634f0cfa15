/*
 * Shows an editable list of tractor entries and writes what the user types or picks straight back
 * into the AddTractorRequestItem objects in items. Each row gets a manufacturer dropdown filled
 * from the keys of the maker-to-models map and a model dropdown filled from the chosen maker's
 * list; picking a maker resets the model to that maker's first entry. Four text watchers copy the
 * name and the per-day, per-hour and per-acre prices into the item at the row's position. Rows get
 * these dropdowns and watchers only after setModelsByMaker supplies a non-null map.
 */
package app.tractor

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddressFormBinding
import com.caltalio.krishe.rental.features.modify_tractor.data.remote.requests.AddTractorRequestItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.krishe.rentalpartner.R

class TractorRequestAdapter(tractorRequestItemList: List<AddTractorRequestItem>) :
    RecyclerView.Adapter<TractorRequestAdapter.TractorViewHolder>() {
    /**
     * The row views edit these objects in place, so they hold the form's current values.
     */
    val items: List<AddTractorRequestItem> = tractorRequestItemList
    /**
     * Null until setModelsByMaker is called; while null, bind attaches neither dropdowns nor
     * watchers.
     */
    private var modelsByMaker: java.util.HashMap<String, ArrayList<String>>? = null
    /**
     * Taken from the parent in onCreateViewHolder and used by bind to build ArrayAdapters.
     */
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TractorViewHolder {
        context = parent.context
        return TractorViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_add_tractor, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: TractorViewHolder, position: Int) {
        val model = items[position]
        // The map is read at bind time, so rows bound before setModelsByMaker stay without
        // dropdowns until rebound.
        holder.bind(model, position, modelsByMaker)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setModelsByMaker(modelsByMaker: HashMap<String, ArrayList<String>>?) {
        this.modelsByMaker = modelsByMaker
        // Rebinds every row so each picks up the dropdowns and watchers.
        notifyDataSetChanged()
    }

    inner class TractorViewHolder(private val binding: AddressFormBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The watchers attached by the last bind, kept so the next bind can detach them from the
         * same fields.
         */
        private var nameWatcher: TextWatcher? = null
        private var dayWatcher: TextWatcher? = null
        private var hourWatcher: TextWatcher? = null
        private var acreWatcher: TextWatcher? = null

        fun bind(item: AddTractorRequestItem?, position: Int, map: HashMap<String, ArrayList<String>>?) {
            // The row number shown is one-based; executePendingBindings applies it right away
            // instead of on the next frame.
            binding.setSelectedPosition(position + 1)
            binding.executePendingBindings()
            nameWatcher?.let { binding.nameInput.removeTextChangedListener(it) }
            dayWatcher?.let { binding.emailInput.removeTextChangedListener(it) }
            hourWatcher?.let { binding.addressInput.removeTextChangedListener(it) }
            acreWatcher?.let { binding.phoneInput.removeTextChangedListener(it) }
            nameWatcher = null
            dayWatcher = null
            hourWatcher = null
            acreWatcher = null
            if (map != null) {
                val keys = map.keys
                // Dropdown positions index this array, whose order is the HashMap's iteration
                // order; an empty map throws below at manufacturer[0].
                val manufacturer = keys.toTypedArray()
                binding.cityInput
                    .setAdapter(ArrayAdapter(context!!, android.R.layout.simple_spinner_dropdown_item, manufacturer))
                // Before any choice, the model dropdown lists the models of whichever maker comes
                // first in that array.
                binding.stateInput
                    .setAdapter(ArrayAdapter(
                        context!!, R.layout.item_spinner_new, map[manufacturer[0]]!!
                    ))
                binding.cityInput.onItemClickListener = object : AdapterView.OnItemClickListener {
                    override fun onItemClick(
                        parent: AdapterView<*>?,
                        view: View?,
                        pos: Int,
                        id: Long
                    ) {
                        // Example: picking the second maker stores manufacturer[1] and the first
                        // model in its list, and shows that model in the field; a maker with an
                        // empty list throws at [0].
                        val modelList = map[manufacturer[pos]]
                        val first = modelList!![0]
                        // position is the one captured when this row was bound.
                        items[position].manufacturer = manufacturer[pos]
                        items[position].model = first
                        binding.stateInput.setText(first)
                        binding.stateInput
                            .setAdapter(ArrayAdapter(
                                context!!, android.R.layout.simple_list_item_1,
                                modelList
                            ))
                    }
                }
                binding.stateInput.onItemClickListener = object : AdapterView.OnItemClickListener {
                    override fun onItemClick(
                        parent: AdapterView<*>?,
                        view: View?,
                        pos: Int,
                        id: Long
                    ) {
                        // Reads the model back from the field's text, which the dropdown has set
                        // to the chosen entry.
                        items[position].model = binding.stateInput.text.toString()
                    }
                }
                // Watchers from the previous bind are removed above, so each row only updates
                // the item at its current position.
                nameWatcher = NameTextWatcher(this@TractorRequestAdapter, position)
                    .also { binding.nameInput.addTextChangedListener(it) }
                dayWatcher = PricePerDayTextWatcher(this@TractorRequestAdapter, position)
                    .also { binding.emailInput.addTextChangedListener(it) }
                hourWatcher = PricePerHourTextWatcher(this@TractorRequestAdapter, position)
                    .also { binding.addressInput.addTextChangedListener(it) }
                acreWatcher = PricePerAcreTextWatcher(this@TractorRequestAdapter, position)
                    .also { binding.phoneInput.addTextChangedListener(it) }
            }
        }
    }

    /**
     * Each watcher keeps the adapter and a fixed index into items, and only onTextChanged does
     * work.
     */
    private class NameTextWatcher(val adapter: TractorRequestAdapter, val position: Int) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Any exception, such as an index beyond items, is reported to Crashlytics and the
            // change is dropped.
            try {
                adapter.items[position].name = charSequence.toString()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        override fun afterTextChanged(editable: Editable) {
        }
    }
    /**
     * Attached to emailInput in bind, this one fills pricePerDay.
     */
    private class PricePerDayTextWatcher(val adapter: TractorRequestAdapter, val position: Int) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Empty text clears the price to null. Non-numeric or out-of-range text, such as "12a"
            // or "9999999999", also sets it to null.
            if (charSequence.length > 0) {
                adapter.items[position].pricePerDay = charSequence.toString().toIntOrNull()
            } else {
                adapter.items[position].pricePerDay = null
            }
        }

        override fun afterTextChanged(editable: Editable) {
        }
    }

    /**
     * Attached to addressInput in bind, fills pricePerHour.
     */
    private class PricePerHourTextWatcher(
        val adapter: TractorRequestAdapter,
        val position: Int
    ) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Empty text clears the price to null. Non-numeric text also sets it to null.
            if (charSequence.length > 0) {
                adapter.items[position].pricePerHour = charSequence.toString().toIntOrNull()
            } else {
                adapter.items[position].pricePerHour = null
            }
        }

        override fun afterTextChanged(editable: Editable) {
        }
    }

    /**
     * Attached to phoneInput in bind, fills pricePerAcre.
     */
    private class PricePerAcreTextWatcher(
        val adapter: TractorRequestAdapter,
        val position: Int
    ) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Empty text clears the price to null. Non-numeric text also sets it to null.
            if (charSequence.length > 0) {
                adapter.items[position].pricePerAcre = charSequence.toString().toIntOrNull()
            } else {
                adapter.items[position].pricePerAcre = null
            }
        }

        override fun afterTextChanged(editable: Editable) {
        }
    }
}
