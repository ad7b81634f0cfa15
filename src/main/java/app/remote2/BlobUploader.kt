/*
 * Uploads a local file to Azure blob storage as a block blob and reports the stored path through
 * an RxJava Single. uploadFile picks the user's folder from SharedPreferences and defers the work
 * into Single.create. Nothing is uploaded until a subscriber arrives, and the upload then runs on
 * the subscribing thread. uploadToBlob checks the file, performs the transfer and completes the
 * emitter with either an error or the path.
 */
package app.remote2

import android.content.Context
import android.content.SharedPreferences
import logging.Logger
import com.microsoft.azure.storage.StorageCredentialsSharedAccessSignature
import com.microsoft.azure.storage.StorageException
import com.microsoft.azure.storage.blob.CloudBlob
import com.microsoft.azure.storage.blob.CloudBlockBlob
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.io.File
import java.io.IOException
import java.net.URI

object BlobUploader {
    @JvmStatic
    fun uploadFile(context: Context, localPath: String?): Single<String> {
        val pref: SharedPreferences = context
            .getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        // With no stored id the default -1 applies and the folder becomes "-1/"; a stored id of 42
        // gives "42/".
        val remotePath: String = pref.getInt("curr_usr_id", -1).toString() + "/"
        return Single.create<String> { emitter -> uploadToBlob(localPath, remotePath, emitter) }
    }

    // Uploads the file under the user's folder with a shared access signature and emits its blob path.
    private fun uploadToBlob(
        localPath: String?,
        remotePath: String,
        emitter: SingleEmitter<String>
    ) {
        Logger.logFormat("uploadFileToBlobViaSAS: localPath = %s", localPath)
        var blobClient: CloudBlob? = null
        val file = File(localPath)
        if (!file.exists()) {
            Logger.logFormat("uploadFileToBlobViaSAS:%s", file.exists())
            emitter.onError(java.lang.Exception("File to upload doesn't exists!"))
            return
        }
        // The blob name is the folder plus the current epoch milliseconds, with no file name or
        // extension. Two uploads for one user in the same millisecond therefore get the same name.
        val targetPath =
            remotePath + System.currentTimeMillis()
        val uri = "https://blobstore.example/prod/$targetPath"
        try {
            val sas = StorageCredentialsSharedAccessSignature("YOUR_SAS_TOKEN")
            blobClient = CloudBlockBlob(URI.create(uri), sas)
            // This call blocks until the whole file has been sent or the transfer fails.
            blobClient.uploadFromFile(file.path)
            Logger.logFormat(
                "uploadFileToBlobViaSAS: blobClient  " + blobClient.uri.toURL()
            )
        } catch (e: StorageException) {

            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
            e.printStackTrace()
        } catch (e: IOException) {
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
            e.printStackTrace()
        }
        if (!emitter.isDisposed) {
            // Emits the path under the prod prefix, the same relative path the upload URI was
            // built from, not the full URL.
            emitter.onSuccess("prod/$targetPath")
        }
    }
}
