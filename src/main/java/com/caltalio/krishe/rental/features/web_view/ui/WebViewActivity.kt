/*
 * Shows a web page whose address comes from the launching intent, with JavaScript enabled, and
 * finishes with RESULT_OK once the page navigates to a form-submission address. The chrome client
 * grants a page's permission requests only to an origin with the same scheme, host and port as the
 * opened URL. For file uploads it opens a chooser that combines image picking and camera capture.
 * fileCallback and cameraPhotoPath carry one pending upload from onShowFileChooser to
 * onActivityResult, which turns the result into the Uri array the page receives. The WebViewClient
 * drives the progress bar and replaces the page with an offline message on main-frame errors.
 */
package com.caltalio.krishe.rental.features.web_view.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.core.net.toUri
import androidx.core.view.isVisible

import com.caltalio.krishe.rental.base.BaseActivity
import com.krishe.rentalpartner.R

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class WebViewActivity : BaseActivity() {
    private lateinit var webView : WebView
    private lateinit var progressBar : ProgressBar
    /**
     * Holds the WebView's upload callback until it is answered, either by onActivityResult or with
     * null when a newer chooser opens first.
     */
    var fileCallback: ValueCallback<Array<Uri>> ?= null
    private var openUrl : String ?= null
    /**
     * The "file:"-prefixed path of the temp image the camera was asked to write, used when the
     * result arrives without an intent.
     */
    var cameraPhotoPath: String? = null
    /**
     * The code the chooser is launched with; onActivityResult ignores results for any other code.
     */
    var requestCode = 1

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The parameter shadows the field, so "this." is needed to compare against the stored
        // code.
        if (requestCode != this.requestCode) return
        // Stays null on cancel or when no data is returned, and a null value tells the page that
        // no file was chosen.
        var results : Array<Uri> ?= null
        //Check if response is positive
        if (resultCode == Activity.RESULT_OK) {
            // A null intent is taken to mean the camera wrote to the EXTRA_OUTPUT file, so the
            // saved path is parsed back into a file Uri.
            if (intent == null) {
                //Capture Photo if no image available
                if (cameraPhotoPath != null) {
                    results = arrayOf<Uri>(cameraPhotoPath!!.toUri())
                }
            } else {
                // An image picked from the gallery comes back as the intent's data string.
                val dataString = intent.dataString
                if (dataString != null) {
                    results = arrayOf(dataString.toUri())
                }
            }
        }
        // Does nothing if no chooser is pending, since fileCallback is set only in onShowFileChooser.
        fileCallback?.onReceiveValue(results)
        fileCallback = null
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        webView = findViewById(R.id.webview)
        progressBar = findViewById(R.id.progress_bar)
        // The launcher must supply this extra, because loadUrl below unwraps it with !! and throws
        // if it is absent.
        openUrl = intent?.getStringExtra("WebViewActivity.open_url")
        webView.run {
            settings.javaScriptEnabled = true
            // The label is required because inside run the receiver is the WebView, so an
            // unqualified webViewClient would name the WebView's own property.
            webViewClient = this@WebViewActivity.webViewClient
            webChromeClient = object : WebChromeClient() {
                override fun onPermissionRequest(request: PermissionRequest) {
                    // Below LOLLIPOP the request is neither granted nor denied.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
                    if (isOpenedOrigin(request.origin)) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                }

                private fun isOpenedOrigin(origin: Uri?): Boolean {
                    val pageUri = openUrl?.toUri() ?: return false
                    // A page URL without a host never matches, so every request is then denied.
                    if (origin == null || pageUri.host.isNullOrEmpty()) return false
                    return origin.scheme.equals(pageUri.scheme, ignoreCase = true)
                            && origin.host.equals(pageUri.host, ignoreCase = true)
                            && origin.port == pageUri.port
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Answering an older pending callback with null cancels it before the new one
                    // replaces it.
                    if (fileCallback != null) {
                        fileCallback!!.onReceiveValue(null)
                    }
                    fileCallback = filePathCallback
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // The output file is created only when some app can handle the capture intent.
                    if (takePictureIntent.resolveActivity(packageManager) != null) { // Create the File where the photo should go
                        var photoFile: File? = null
                        try {
                            photoFile = createImageFile()
                            takePictureIntent.putExtra("PhotoPath", cameraPhotoPath)
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                        // Continue only if the File was successfully created
                        if (photoFile != null) {
                            // The "file:" prefix lets onActivityResult parse the string straight
                            // back into a file Uri.
                            cameraPhotoPath = "file:" + photoFile.absolutePath
                            val temp:Uri = Uri.fromFile(photoFile)
                            takePictureIntent.putExtra(
                                MediaStore.EXTRA_OUTPUT,
                                temp
                            )
                        }
                    }
                    // The chooser's main option picks openable image content, and the camera
                    // intent is offered beside it through EXTRA_INITIAL_INTENTS.
                    val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                    contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                    contentSelectionIntent.type = "image/*"
                    val intentArray = arrayOf(takePictureIntent)
                    val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                    chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser")
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
                    startActivityForResult(chooserIntent, requestCode)
                    // Returning true commits the app to answering filePathCallback later.
                    return true
                }

                @Throws(IOException::class)private fun createImageFile(): File {
                    // A per-second timestamp plus createTempFile's generated suffix keeps file
                    // names distinct. An IOException from an unwritable directory is caught by the
                    // caller, which then sets no EXTRA_OUTPUT.
                    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                    val imageFileName = "JPEG_" + timeStamp + "_"
                    val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    return File.createTempFile(imageFileName, ".jpg", storageDir)
                }
            }
            loadUrl(openUrl!!)
        }
    }

    /**
     * Built when the activity is constructed, but its callbacks use progressBar and webView, which
     * are assigned only in onCreate.
     */
    private val webViewClient = object : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            // Hides the bar after each load, so that it matches the show in onPageStarted.
            progressBar.isVisible = false
        }

        // Links are not followed inside the web view
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return true
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            // Only a main-frame failure replaces the page with this offline message.
            if (request.isForMainFrame) {
                webView.loadData(
                    "<html><body><h1>Error! Connect to the internet and try again</h1></body></html>",
                    "text/html", "UTF-8"
                )
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Reaching the submit address ends the activity with an empty RESULT_OK intent, which
            // is how the caller learns that the form was sent.
            if (url?.contains("submit.jotform.com/submit") == true) {
                progressBar.isVisible = false
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            // Any other page start shows the bar until onPageFinished hides it.
            progressBar.isVisible = true
        }

    }
}
