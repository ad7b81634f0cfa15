package app.remote2

import android.content.Context
import android.content.SharedPreferences
import app.logging.Logger
import hh.a0_2
import hh.w_2
import ih.l_2
import ih.n_2
import zi.u_2
import zi.v_2
import java.io.File
import java.io.IOException
import java.net.URI

object BlobUploader {
    @JvmStatic
    fun uploadFile(context: Context, localPath: String?): u_2<String> {
        val pref: SharedPreferences = context
            .getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        // With no stored user id, uploads go under "-1/".
        val remotePath: String = pref.getInt("curr_usr_id", -1).toString() + "/"
        // The upload runs only when the returned single is subscribed, once per subscriber.
        return u_2.d<String> { emitter -> uploadToBlob(localPath, remotePath, emitter) }
    }

    // Uploads the file under the user's folder with a shared access signature and emits its blob path.
    private fun uploadToBlob(
        localPath: String?,
        remotePath: String,
        emitter: v_2<String>
    ) {
        Logger.logFormat("uploadFileToBlobViaSAS: localPath = %s", localPath)
        var blobClient: l_2? = null
        val file = File(localPath)
        if (!file.exists()) {
            Logger.logFormat("uploadFileToBlobViaSAS:%s", file.exists())
            emitter.onError(java.lang.Exception("File to upload doesn't exists!"))
            return
        }
        // The millisecond timestamp is the blob name, so two uploads by one user in the same
        // millisecond share a path.
        val targetPath =
            remotePath + System.currentTimeMillis()
        val uri = "https://blobstore.example/prod/$targetPath"
        try {
            val sas = w_2("YOUR_SAS_TOKEN")
            blobClient = n_2(URI.create(uri), sas)
            blobClient.n(file.path)
            Logger.logFormat(
                "uploadFileToBlobViaSAS: blobClient  " + blobClient.i().toURL()
            )
        } catch (e: a0_2) {

            if (!emitter.c()) {
                emitter.onError(e)
            }
            e.printStackTrace()
        } catch (e: IOException) {
            if (!emitter.c()) {
                emitter.onError(e)
            }
            e.printStackTrace()
        }
        // After a caught failure the emitter is already disposed, so success is emitted only when
        // no error was sent.
        if (!emitter.c()) {
            emitter.onSuccess("prod/$targetPath")
        }
    }
}
