/*
 * Shows a list of names as tappable rows. It reports the tapped name to a NameSelectListener,
 * together with the sendToSaveName flag fixed at construction.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.krishe.rentalpartner.R
import listeners.NameSelectListener
import logging.Logger

class NameListAdapter(private val arrayListWithNames: ArrayList<String>,
                      private val nameUpdateListener: NameSelectListener,
                      private val sendToSaveName: Boolean) :
        RecyclerView.Adapter<NameListAdapter.NameViewHolder>() {


    /**
     * The holder's adapter position is read at click time, so the name sent matches the row as it
     * is currently placed, not the position captured at bind.
     */
    private fun handleItemClick(holder: NameViewHolder, it: View) {
        Logger.log("Sent name on CLick %s", arrayListWithNames[holder.adapterPosition])
        //setting the name that is selected
        nameUpdateListener.onNameSelected(arrayListWithNames[holder.adapterPosition], sendToSaveName)
    }

    /**
     * A new click listener is attached on every bind, replacing the one from the holder's previous
     * row.
     */
    override fun onBindViewHolder(holder: NameViewHolder, position: Int) {
        //setting data on the view
        holder.nameView.text = arrayListWithNames[holder.adapterPosition]

        /**
         * Set click listener to pass on the selected name
         */

        holder.layout.setOnClickListener { handleItemClick(holder, it) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.make_model_row, parent, false)
        return NameViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayListWithNames.size
    }

    /**
     * The name text and row container are looked up once per inflated row, so binds do not repeat
     * findViewById.
     */
    class NameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.make_or_model_name)
        val layout: LinearLayout = itemView.findViewById(R.id.list_item_container)


    }

}
