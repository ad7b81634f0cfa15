/*
 * Lists the user's tractors in the switch tractor panel. The constructor parses the tractor array
 * once, from the JSON string stored under "tractor_arr". Each row shows the name, make and model,
 * an image, and a check mark for the tractor whose device_pk equals AppConstants.defaultSpanCount.
 * Taps go to the ImplementClickListener together with the row's adapter position.
 */
package com.caltalio.krishe.rental.features.home.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.google.gson.Gson
import com.krishe.rentalpartner.R
import app.remote2.AppConstants
import listeners.ImplementClickListener

class SwitchTractorPanelAdapter(context: Context, private val recyclerViewClickListener: ImplementClickListener) : RecyclerView.Adapter<SwitchTractorPanelAdapter.SwitchTractorPanelViewHolder>() {
    /**
     * Null until loadTractors parses a stored array; the private setter keeps loadTractors the
     * only writer.
     */
    var tractors: Array<RentalTractor>? = null
        private set

    init {
        loadTractors(context)
    }

    private fun loadTractors(context: Context) {
        val sharedPreferences = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        // A missing preference yields the empty default and leaves tractors null, and the !! in
        // getItemCount and onBindViewHolder then throws.
        val temp: String? = sharedPreferences.getString("tractor_arr", "")
        if (temp != "") {
            val gson = Gson()
            tractors = gson.fromJson(temp, Array<RentalTractor>::class.java)
        }
    }


    /**
     * The view fields stay null until ButterKnife.bind runs in init. Clicks report
     * adapterPosition, which is RecyclerView.NO_POSITION when the row is no longer bound.
     */
    class SwitchTractorPanelViewHolder(itemView: View, private val recyclerViewClickListener: ImplementClickListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        @JvmField
        @BindView(R.id.tractor_model_image)
        var tractorModelImage: ImageView? = null

        @JvmField
        @BindView(R.id.tractor_name)
        var tractorName: TextView? = null

        @JvmField
        @BindView(R.id.tractor_make_model)
        var tractorMakeModel: TextView? = null

        @JvmField
        @BindView(R.id.checked_done)
        var checkedDone: LottieAnimationView? = null

        init {

            itemView.setOnClickListener(this)
            ButterKnife.bind(this, itemView)
        }

        override fun onClick(v: View) {

            recyclerViewClickListener.onItemClick(v, adapterPosition)
        }
    }

    override fun onBindViewHolder(holder: SwitchTractorPanelViewHolder, position: Int) {
        // Requires loaded tractors and a non-null simha_tractor for every row, or the !! throws.
        val tractor = tractors!![position]


        val simhaTractor = tractor.simha_tractor!!


        // The currently selected tractor is shown as checked
        if (simhaTractor.device_pk == AppConstants.defaultSpanCount) {
            // Progress 1 shows the check animation's end frame and 0 shows its start, so rebinding
            // a recycled row resets it.
            holder.checkedDone!!.setProgress(1f)
        } else holder.checkedDone!!.setProgress(0f)
        holder.tractorName!!.text = tractor.name


        // An empty or missing image URL falls back to a bundled drawable chosen by model and make.
        // Otherwise Glide loads the URL, and an exception from starting the load is only printed.
        if (tractor.simha_tractor?.tractor_img_url.isNullOrEmpty()) {
            holder.tractorModelImage!!.setImageResource(HomeActivity.getTractorImageRes(tractor.model, tractor.make))
        } else {
            try {
                Glide.with(holder.tractorModelImage!!.context).load(tractor.simha_tractor?.tractor_img_url).into(holder.tractorModelImage!!)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val text =
            "${tractor.make} ${tractor.model}"
        holder.tractorMakeModel!!.text = text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchTractorPanelViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.row_switch_tractor_panel, parent, false)
        return SwitchTractorPanelViewHolder(view, recyclerViewClickListener)
    }

    override fun getItemCount(): Int {
        return tractors!!.size
    }

    /**
     * The item id is simply the position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
