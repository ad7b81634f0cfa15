package app.imageloading

import a1.f_2
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.esafirm.imagepicker.model.Image

class GlideImageLoader : ImageLoader {

    /**
     * FOLDER and GALLERY differ only in the drawable resource; both chained calls receive the same
     * one.
     */
    override fun loadImage(image: Image, imageView: ImageView, imageType: ImageType) {
        Glide.with(imageView.context)
                .load(image.c())
                .apply(f_2.p0(if (imageType == ImageType.FOLDER) n6.b_2.ef_folder_placeholder else n6.b_2.ef_image_placeholder)
                        .j(if (imageType == ImageType.FOLDER) n6.b_2.ef_folder_placeholder else n6.b_2.ef_image_placeholder))
                .transition(t0.c.l())
                .into(imageView)
    }
}
