/*
 * Groups device and app integrity checks with a JSON helper. isTrustedSignature hashes each
 * signing certificate of the running package and compares it against a fixed set of known digests.
 * isDeviceRooted combines three independent root indicators. No state is kept, and
 * isTrustedSignature and canRunSuCommand turn exceptions into false rather than throwing.
 */
package app.remote2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import logging.Logger
import com.google.gson.GsonBuilder

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.security.MessageDigest

object SecurityChecks {
    @JvmStatic
    fun isTrustedSignature(context: Context): Boolean {
        try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            val signatures = packageInfo.signatures
            for (signature in signatures) {

                // The digest is SHA-1 over the certificate bytes. Base64.DEFAULT ends its output
                // with a newline, which is why each expected value below ends in \n.
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                val currentSignature = android.util.Base64.encodeToString(md.digest(), Base64.DEFAULT)
                Logger.log(md.toString())
                Logger.log(currentSignature)

                //compare signatures
                if (currentSignature == "TOfC4HUmzMV1eprfBJ2g8yrHScE=\n"
                    || currentSignature == "O2su4cUGjhcnB1oOfXFvNEq15pM=\n"
                    || currentSignature == "pZeQ95/PHdlrbWWYtoEh2a7YjHk=\n"
                    || currentSignature == "uNywKzti3KaFexkqrfJ0uCEKRoI=\n"
                    || currentSignature == "TBQLvl6LE0jVEoC4cFmbNhcwvk4=\n") {
                    return true
                }

            }
        } catch (e: Exception) {
            // Any failure, such as the package lookup throwing, falls through to return false, as
            // does a package with no matching certificate.
            e.printStackTrace()
        }

        return false
    }

    @JvmStatic
    fun toJson(o: Any?): String {
        // Nulls are written as JSON null instead of being dropped, the output is indented, and a
        // new Gson is built on every call.
        return GsonBuilder().setPrettyPrinting().serializeNulls().create().toJson(o)
    }

    @JvmStatic
    val isDeviceRooted: Boolean
        get() = hasTestKeys() || hasSuBinary() || canRunSuCommand()

    private fun hasTestKeys(): Boolean {
        val buildTags = Build.TAGS
        return buildTags != null && buildTags.contains("test-keys")
    }

    private fun hasSuBinary(): Boolean {
        val paths = arrayOf("/system/app/Superuser.apk",
            "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su",
            "/data/local/su", "/su/bin/su")
        for (path in paths) {
            if (File(path).exists()) return true
        }
        return false
    }

    private fun canRunSuCommand(): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val `in` = BufferedReader(InputStreamReader(process.inputStream))
            // Any output line from which counts as su being present. Only the first line is read,
            // and the code does not wait for the process to exit.
            `in`.readLine() != null
        } catch (t: Throwable) {
            // A missing which binary or any other error counts as not rooted, and the finally
            // block destroys the process either way.
            false
        } finally {
            process?.destroy()
        }
    }
}
