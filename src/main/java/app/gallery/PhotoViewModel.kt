/*
 * Reads the file paths of all images in the device's external MediaStore, sorted by ID, and
 * exposes them through the images LiveData. loadPhoneImages fills phoneImages inside a coroutine
 * and then hands that same list to images.
 */
package app.gallery

import android.app.Application
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caltalio.krishe.rental.MyApplication
import kotlinx.coroutines.launch

class PhotoViewModel(application: Application):AndroidViewModel(application) {

    private val phoneImages = ArrayList<String>()

    val images = MutableLiveData<List<String>>()

    init {
        PhotoRepository()
    }

    /**
     * images is set only if the launched job has already finished by the time launch returns; if
     * it hasn't, observers get nothing from this call.
     */
    fun loadPhoneImages() {
        viewModelScope.launch {
                val projection = arrayOf(
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.Media._ID
                )

            val sortOrder = MediaStore.Images.Media._ID
            val cursor = getApplication<MyApplication>().contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null, null,
                sortOrder
            )
            phoneImages.clear()
            for (i in 0 until cursor?.count!!){
                cursor.moveToPosition(i)
                // DATA holds the file path stored for each image row.
                val path = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                // The list is cleared before the loop, so calling this again does not repeat paths.
                phoneImages.add(cursor.getString(path))
            }
            cursor.close()
            }.let {
                if (it.isCompleted) {
                    images.value = phoneImages
                }
            }

    }
}
