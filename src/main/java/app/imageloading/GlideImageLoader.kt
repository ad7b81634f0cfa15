/*
 * Loads a picker Image's file path into an ImageView through Glide with a cross-fade. For FOLDER
 * entries it shows the folder placeholder while loading and on error; every other type gets the
 * image placeholder.
 */
package app.imageloading

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.esafirm.imagepicker.model.Image

class GlideImageLoader : ImageLoader {

    override fun loadImage(image: Image, imageView: ImageView, imageType: ImageType) {
        Glide.with(imageView.context)
                .load(image.path)
                .apply(RequestOptions.placeholderOf(if (imageType == ImageType.FOLDER) com.esafirm.imagepicker.R.drawable.ef_folder_placeholder else com.esafirm.imagepicker.R.drawable.ef_image_placeholder)
                        .error(if (imageType == ImageType.FOLDER) com.esafirm.imagepicker.R.drawable.ef_folder_placeholder else com.esafirm.imagepicker.R.drawable.ef_image_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
    }
}
