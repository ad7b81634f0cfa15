// Stand-in for RealmRecyclerViewAdapter (io.realm:android-adapters): a RecyclerView adapter over a
// Realm collection of the in-memory Realm stand-in, redrawn after each commit when autoUpdate is on; not the real library.
package io.realm

import androidx.recyclerview.widget.RecyclerView

abstract class RealmRecyclerViewAdapter<T : RealmModel, S : RecyclerView.ViewHolder> @JvmOverloads constructor(
    data: OrderedRealmCollection<T>?,
    private val hasAutoUpdates: Boolean,
    private val updateOnModification: Boolean = true
) : RecyclerView.Adapter<S>() {

    private var adapterData: OrderedRealmCollection<T>? = data
    private val listener = RealmChangeListener<RealmResults<T>> { notifyDataSetChanged() }

    val data: OrderedRealmCollection<T>? get() = adapterData

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (hasAutoUpdates && isDataValid()) addListener(adapterData!!)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (hasAutoUpdates && isDataValid()) removeListener(adapterData!!)
    }

    override fun getItemCount(): Int = if (isDataValid()) adapterData!!.size else 0

    open fun getItem(index: Int): T? {
        if (index < 0) throw IllegalArgumentException("Only indexes >= 0 are allowed. Input was: $index")
        // Like the library: asking past the end answers null instead of throwing.
        return if (isDataValid() && index < adapterData!!.size) adapterData!![index] else null
    }

    open fun updateData(data: OrderedRealmCollection<T>?) {
        if (hasAutoUpdates) {
            if (isDataValid()) removeListener(adapterData!!)
            if (data != null) addListener(data)
        }
        adapterData = data
        notifyDataSetChanged()
    }

    private fun addListener(data: OrderedRealmCollection<T>) {
        if (data is RealmResults<T>) data.addChangeListener(listener)
        else if (data is RealmList<T> && data.store != null) data.store!!.addListener(this, listener) { notifyDataSetChanged() }
    }

    private fun removeListener(data: OrderedRealmCollection<T>) {
        if (data is RealmResults<T>) data.removeChangeListener(listener)
        else if (data is RealmList<T>) data.store?.removeListener(this, listener)
    }

    private fun isDataValid(): Boolean = adapterData?.isValid() == true
}
