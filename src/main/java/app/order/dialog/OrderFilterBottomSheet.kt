/*
 * Lets the user pick one order filter in a full-screen bottom sheet and reports it to the host
 * activity when Apply is tapped. The pick lives in selectedFilter. The constructor seeds it, saved
 * state restores it, and each tap on an option replaces it. Every change is also pushed into the
 * binding's filterOption so the layout can mark the chosen option. The host must implement
 * OrderFilterListener, because onAttach casts the context to it and the Apply handler calls it
 * without a null check.
 */
package app.order.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.OrderFilterBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OrderFilterBottomSheet(private var selectedFilter: OrderFilterType = OrderFilterType.ALL_ORDERS) : BottomSheetDialogFragment() {
    /**
     * Values are saved as Serializable under "selected_filter", and enums serialize by constant
     * name, so renaming a constant stops a sheet saved under the old name from restoring.
     */
    enum class OrderFilterType {
        ALL_ORDERS,
        COMPLETED_ORDERS,
        IN_COMPLETED_ORDERS,
        PENDING_ORDERS,
        DATE_RANGE
    }

    interface OrderFilterListener {
        fun onFilterApplied(selectedFilter: OrderFilterType?)
    }

    private var listener: OrderFilterListener? = null

    // A sheet the system rebuilds (rotation, process restore) takes the pick back from the saved state.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { selectedFilter = it.getSerializable("selected_filter") as OrderFilterType }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("selected_filter", selectedFilter)
    }

    /**
     * Keeps the field and the layout in step; the field is what Apply reports and what
     * onSaveInstanceState stores.
     */
    private fun selectFilter(filterType: OrderFilterType) {
        selectedFilter = filterType
        binding!!.filterOption = filterType
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the dialog window to match the parent in both width and height, so the sheet covers
        // the screen.
        val window = dialog!!.window
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Fails at attach time with a ClassCastException when the host context does not
            // implement OrderFilterListener.
            listener = context as OrderFilterListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement delete and submit click listeners")
        }
    }

    private var binding: OrderFilterBinding? = null
    override fun onCreateView(inflater: LayoutInflater,
                              parent: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = OrderFilterBinding.inflate(inflater, parent, false)
        // onCreateView runs after onCreate, so a pick restored from saved state reaches the layout
        // here; the filter variable gives the layout this fragment.
        binding!!.filterOption = selectedFilter
        binding!!.filter = this
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each option has an icon and a label that set the same filter: search and start give
        // ALL_ORDERS, calendar and end give COMPLETED_ORDERS, sort and status give
        // IN_COMPLETED_ORDERS, clear and type give DATE_RANGE, close and region give
        // PENDING_ORDERS.
        binding!!.iconSearch.setOnClickListener { v: View? ->
            selectFilter(OrderFilterType.ALL_ORDERS)
        }
        binding!!.labelStart.setOnClickListener { v: View? ->
            selectFilter(OrderFilterType.ALL_ORDERS)
        }
        binding!!.iconCalendar.setOnClickListener { v: View? ->
            selectFilter(OrderFilterType.COMPLETED_ORDERS)
        }
        binding!!.labelEnd.setOnClickListener { v: View? ->
            selectFilter(OrderFilterType.COMPLETED_ORDERS)
        }
        binding!!.iconSort.setOnClickListener { v: View? ->
            selectFilter(OrderFilterType.IN_COMPLETED_ORDERS)
        }
        binding!!.labelStatus.setOnClickListener { v: View? ->
            selectFilter(OrderFilterType.IN_COMPLETED_ORDERS)
        }
        binding!!.iconClear.setOnClickListener { v: View? ->
            selectFilter(OrderFilterType.DATE_RANGE)
        }
        binding!!.labelType.setOnClickListener { v: View? ->
            selectFilter(OrderFilterType.DATE_RANGE)
        }
        binding!!.iconClose.setOnClickListener { v: View? ->
            selectFilter(OrderFilterType.PENDING_ORDERS)
        }
        binding!!.labelRegion.setOnClickListener { v: View? ->
            selectFilter(OrderFilterType.PENDING_ORDERS)
        }
        binding!!.applyButton.setOnClickListener { v: View? ->
            dismiss()
            listener!!.onFilterApplied(selectedFilter)
        }
    }
}
