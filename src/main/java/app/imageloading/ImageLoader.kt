/*
 * Contract for drawing a picker Image into an ImageView, with ImageType choosing the placeholder
 * style.
 */
package app.imageloading

import android.widget.ImageView
import com.esafirm.imagepicker.model.Image

interface ImageLoader {
    fun loadImage(image: Image, imageView: ImageView, imageType: ImageType)
}
