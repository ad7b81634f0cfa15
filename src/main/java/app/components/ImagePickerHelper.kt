/*
 * Reads the picked images from a result intent, returning null for a null intent or a missing
 * extra.
 */
package app.components

import android.content.Intent
import com.esafirm.imagepicker.model.Image

object ImagePickerHelper {
    fun getSelectedImages(data: Intent?): List<Image>? {
        return when (data) {
            null -> null
            else -> data.getParcelableArrayListExtra("selectedImages")
        }
    }

}
