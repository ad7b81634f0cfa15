/*
 * Shows a dialog listing names in a vertical RecyclerView, titled as a make list or a model list
 * depending on a flag. The public constructor stores the items, the mode flag and the two
 * listeners. onCreate then binds the views, sets the title and builds the list, so anything that
 * touches views has to wait for onCreate. Row picks go to NameSelectListener through
 * NameListAdapter, the sync button calls SyncListener, and callers can show or hide a progress
 * frame while a sync runs.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import listeners.NameSelectListener
import listeners.SyncListener
import logging.Logger
import app.ui.NameListAdapter
import com.krishe.rentalpartner.R

/**
 * The primary constructor is protected, so outside code builds the dialog through the secondary
 * constructor, which supplies the items and listeners.
 */
class MakeModelSelectDialog protected constructor(context: Context):
    AlertDialog(context, android.R.style.Theme_DeviceDefault_Dialog) {

    private var syncButton: ImageButton? = null
    private var cancelButton: Button? = null
    private var titleView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var dialogFrame: FrameLayout? = null

    private var adapter: NameListAdapter? = null
    private var makeMode = false
    var items: ArrayList<String>? = null

    private var updateCallback: NameSelectListener? = null
    private var syncListener: SyncListener? = null

    constructor(context: Context,
                items: ArrayList<String>?,
                makeMode: Boolean,
                syncListener: SyncListener?,
                updateCallback: NameSelectListener?
    ): this(context){
        this.items = items
        this.makeMode = makeMode
        this.syncListener = syncListener
        this.updateCallback = updateCallback
    }

    //Events region
    private fun onSyncClicked(view: View){
        // Throws if the dialog was built without a sync listener, since onCreate always wires this
        // handler to the sync button.
        syncListener!!.onSync()
    }

    private fun onCancelClicked(view: View){
        dismiss()
    }
    //endregion

    private fun updateTitle(){
        if (makeMode)
            titleView!!.text = context.resources.getString(R.string.dialog_make_title)
        else
            titleView!!.text = context.resources.getString(R.string.dialog_model_title)
    }

    /**
     * Both progress methods use dialogFrame, which is only assigned in onCreate, so calling either
     * before the dialog is created throws.
     */
    fun showProgress(){
        dialogFrame!!.visibility = View.VISIBLE
    }

    fun hideProgress(){
        dialogFrame!!.visibility = View.GONE
    }

    fun setupList(){
        if (updateCallback == null)
            Logger.logWarning("Updates call back is null")
        else
            Logger.logInfo("Updates callback is not null")


        // Without both items and a callback, the RecyclerView gets no adapter and stays empty; the
        // log lines above record which case occurred.
        if (items != null && updateCallback != null){
            adapter = NameListAdapter(items!!, updateCallback!!, makeMode)
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            recyclerView!!.layoutManager = layoutManager
            recyclerView!!.adapter = adapter
        }
    }

    //region Lifecycle events
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_make)
        findViewById<View>(R.id.dialog_container)
        syncButton = findViewById(R.id.sync_make_model)
        titleView = findViewById(R.id.dialog_title)
        dialogFrame = findViewById(R.id.effects_frame_dialog)


        cancelButton = findViewById(R.id.cancel_dialog)
        recyclerView = findViewById(R.id.recyclerViewList)

        syncButton!!.setOnClickListener(this::onSyncClicked)
        cancelButton!!.setOnClickListener(this::onCancelClicked)

        updateTitle()
        setupList()

    }
    //endregion

}
