/*
 * Writes a bitmap as a PNG into a DCIM subfolder named after the app_name string, and reports
 * whether compression succeeded. On Android Q and later it inserts a MediaStore image row with a
 * relative path and streams into it. On older versions it writes a file directly under the public
 * DCIM directory. Errors opening the target are not caught and reach the caller.
 */
package app.remote2

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.krishe.rentalpartner.R
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

object ImageSaver {
    fun saveBitmap(context: Context, bitmap: Bitmap, name: String): Boolean {
        val saved: Boolean
        val OS: OutputStream
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver: ContentResolver = context.getContentResolver()
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/" + context.getString(R.string.app_name))
            // The !! turns a null insert result into a NullPointerException. Here name is used as
            // the display name, while the pre-Q branch appends .png itself.
            val imageUri: Uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)!!
            OS = resolver.openOutputStream(imageUri)!!
        } else {
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .toString() + File.separator + context.getString(R.string.app_name)
            val file = File(imagesDir)
            if (!file.exists()) {
                file.mkdir()
            }
            val image = File(imagesDir, "$name.png")
            OS = FileOutputStream(image)
        }
        // PNG is lossless, so the compressor ignores the quality value of 100.
        saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, OS);
        OS.flush();
        OS.close();
        return saved
    }
}
