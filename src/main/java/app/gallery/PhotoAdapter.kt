/*
 * Binds a list of image URLs to RecyclerView rows, loads each URL into its row's image view with
 * Glide, and passes the URL of a tapped row to the constructor callback. Data arrives only through
 * addList, so the item count stays zero until then.
 */
package app.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SelectImageItemBinding
import com.bumptech.glide.Glide

class PhotoAdapter(
    context: Context,
    private val onImageClickListener: (url:String) -> Unit
):RecyclerView.Adapter<PhotoAdapter.ImageViewHolder>() {
    private var imageUrls: List<String> = arrayListOf()
    
    /**
     * Keeps the caller's list itself, not a copy, and redraws every row because no per-item change
     * is reported.
     */
    fun addList(imageList:List<String>)
    {
        imageUrls = imageList
        notifyDataSetChanged()
    }

    class ImageViewHolder(val binding: SelectImageItemBinding):RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = SelectImageItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val url = imageUrls.get(position)
        Glide.with(holder.binding.imageView)
            .load(url)
            .into(holder.binding.imageView)
        // The listener is set again on every bind, so a recycled row reports the URL it now shows.
        holder.binding.root.setOnClickListener {
            handleImageClick(url, it)
        }
    }

    private fun handleImageClick(url:String,view:View?)
    {
        onImageClickListener(url)
    }

    override fun getItemCount(): Int {
        return imageUrls.size
    }

}
