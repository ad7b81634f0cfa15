/*
 * Saves an image stream to a uniquely named temporary file and returns the file's path.
 */
package com.caltalio.krishe.rental.Utilities

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object TempImageFiles {
    /** Copies the stream into a new temporary file and returns the file's path. */
    @JvmStatic
    @Throws(IOException::class)
    fun saveStreamToTempFile(stream: InputStream, ext: String?): String {
        // The prefix is img_ plus the current millis, and a null ext gives the default .tmp
        // suffix. use closes the output file, but the input stream is left open for the caller to
        // close.
        val temp = File.createTempFile("img_" + System.currentTimeMillis(), ext)
        FileOutputStream(temp).use { out ->
            val buf = ByteArray(1024)
            var len: Int
            while ((stream.read(buf).also { len = it }) > 0) {
                out.write(buf, 0, len)
            }
        }
        return temp.path
    }
}
