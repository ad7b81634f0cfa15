/*
 * Shows a dialog with three vertical lists of servicing history, all filled from one
 * ServicingDetails object: inspection and maintenance, cleaning, and replacement. onCreate
 * inflates the layout and binds the view fields through ButterKnife. bindServicingDetails must
 * therefore run only after the dialog has been created, for example after show(). Before that the
 * fields are still null and its !! calls throw. The OK button only dismisses the dialog.
 */
package com.caltalio.krishe.rental.features.servicing.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.caltalio.krishe.rental.features.servicing.ui.ServicingHistoryAdapter
import com.caltalio.krishe.rental.models.ServicingDetails
import com.krishe.rentalpartner.R

class ServicingInformationDialog(context: Context) : AlertDialog(context) {
    @JvmField
    @BindView(R.id.service_info_container)    var servicingInfoContainer: LinearLayout? = null

    @JvmField
    @BindView(R.id.recycler_maintainence)    var recyclerViewMaintainence: RecyclerView? = null

    @JvmField
    @BindView(R.id.recycler_cleaning)    var recyclerViewCleaning: RecyclerView? = null

    @JvmField
    @BindView(R.id.recycler_replacement)    var recyclerViewReplacement: RecyclerView? = null

    @JvmField
    @BindView(R.id.service_info_ok)    var buttonOk: Button? = null

    /**
     * All three lists in servicingDetails must be non-null. A null list throws at its !! before
     * any adapter is attached. Each list gets its own adapter and its own LinearLayoutManager, and
     * every adapter is built with the same false flag.
     */
    fun bindServicingDetails(servicingDetails: ServicingDetails) {
        val inspectionMaintainenceList = servicingDetails.inspection_maintainence
        val cleaningList = servicingDetails.cleaning
        val replacementList = servicingDetails.replacement

        val inspectionAdapter = ServicingHistoryAdapter(inspectionMaintainenceList!!, false)
        val cleaningAdapter = ServicingHistoryAdapter(cleaningList!!, false)
        val replacementAdapter = ServicingHistoryAdapter(replacementList!!, false)

        recyclerViewMaintainence!!.setLayoutManager(LinearLayoutManager(getContext()))
        recyclerViewMaintainence!!.setAdapter(inspectionAdapter)
        recyclerViewCleaning!!.setLayoutManager(LinearLayoutManager(getContext()))
        recyclerViewCleaning!!.setAdapter(cleaningAdapter)
        recyclerViewReplacement!!.setLayoutManager(LinearLayoutManager(getContext()))
        recyclerViewReplacement!!.setAdapter(replacementAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setContentView(R.layout.servicing_info)
        // Binding must follow setContentView, because the @BindView ids are looked up in the
        // content view that was just set.
        ButterKnife.bind(this)

        buttonOk!!.setOnClickListener { view: View? -> dismiss() }
    }
}
