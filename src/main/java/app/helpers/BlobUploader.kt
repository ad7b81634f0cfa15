/*
 * Uploads a local file to cloud blob storage and reports the stored blob's relative path through
 * an RxJava Single. uploadFile wraps the work in Single.create, so nothing runs until something
 * subscribes, and the upload then runs on the subscribing thread. uploadToBlob checks that the
 * file exists, builds the blob name from the remote prefix and the file name, and uploads with a
 * shared-access-signature credential. Before each signal to the emitter it checks whether the
 * emitter has been disposed.
 */
package app.helpers

import android.util.Log
import com.microsoft.azure.storage.StorageCredentialsSharedAccessSignature
import com.microsoft.azure.storage.StorageException
import com.microsoft.azure.storage.blob.CloudBlockBlob
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.URI

object BlobUploader {

    /**
     * The default prefix is the preference default value followed by a slash, so a file "a.jpg" is
     * stored under that value plus "/a.jpg".
     */
    fun uploadFile(localPath: String, remotePath: String = UserPreferences.getDefaultValue() + "/"): Single<String> {
        return Single.create { emitter ->
            uploadToBlob(localPath, remotePath, emitter)
        }
    }

    private fun uploadToBlob(localPath: String, remotePath: String, emitter: SingleEmitter<String>) {
        Log.d(
            "TAG",
            "uploadFileToBlobViaSAS: "
        )

        val file = File(localPath)
        if (!file.exists()){

            Log.d(
                "TAG",
                "uploadFileToBlobViaSAS: " + !file.exists()
            )
            // When the file is missing the emitter is signalled with an error.
            if(!emitter.isDisposed())
                emitter.onError(IOException("File not found: " + localPath))
            return
        }
        // An empty remotePath puts the blob under just the file name. Otherwise remotePath is
        // prepended unchanged, so it must carry its own trailing slash: "docs/" plus "a.pdf" gives
        // "docs/a.pdf".
        val blobName = if (remotePath == "") file.name
                        else remotePath + file.name
        val iconName = "https://blobstore.example/prod/" + blobName
        try {
            val credential = StorageCredentialsSharedAccessSignature("?sv=2020-04-08&si=mobile-apps-upload&sr=c&sig=SAS_SIGNATURE_PLACEHOLDER")
            val blobClient =
                CloudBlockBlob(URI.create(iconName), credential)
            val stream = FileInputStream(file)
            blobClient.uploadFromFile(file.path)
            Log.d(
                "TAG",
                "uploadFileToBlobViaSAS: blobClient " + blobClient.getUri().toURL()
            )
        } catch (e: StorageException) {
            if(!emitter.isDisposed())
                emitter.onError(e);
            e.printStackTrace()
        } catch (e: IOException) {
            if(!emitter.isDisposed())
                emitter.onError(e);
            e.printStackTrace()
        }
        if(!emitter.isDisposed())
            // The success value is the blob name prefixed with "prod/", the same segment used in
            // the upload URL.
            emitter.onSuccess("prod/" + blobName)
    }
}
