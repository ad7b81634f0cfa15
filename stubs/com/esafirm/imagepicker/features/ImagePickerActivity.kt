// Stand-in for the esafirm image picker (com.esafirm.imagepicker): a plain picker screen over MediaStore and the camera; not the real library.
// Result: RESULT_OK with the picked images as a parcelable array list under "selectedImages".
package com.esafirm.imagepicker.features

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.esafirm.imagepicker.model.Image
import java.io.File
import java.io.FileOutputStream

const val EXTRA_SELECTED_IMAGES = "selectedImages"
private const val EXTRA_CONFIG = "ImagePickerConfig"
private const val REQUEST_CAMERA = 2000

/** The intent that opens the picker with [config]. */
fun createImagePickerIntent(context: Context, config: ImagePickerConfig): Intent =
    Intent(context, ImagePickerActivity::class.java).putExtra(EXTRA_CONFIG, config)

class ImagePickerActivity : Activity() {
    private lateinit var config: ImagePickerConfig
    /** The images on the device (MediaStore), newest first. */
    val images = ArrayList<Image>()
    val selected = ArrayList<Image>()

    override fun onCreate(savedInstanceState: Bundle?) {
        config = intent.getParcelableExtra(EXTRA_CONFIG) ?: ImagePickerConfig()
        if (config.theme != 0) setTheme(config.theme)
        super.onCreate(savedInstanceState)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply { text = config.imageTitle ?: config.folderTitle ?: "" })
        if (config.isShowCamera || config.returnMode == ReturnMode.CAMERA_ONLY) {
            root.addView(Button(this).apply { text = "Camera"; setOnClickListener { openCamera() } })
        }
        loadImages()
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, images.map { it.name })
        list.setOnItemClickListener { _, _, position, _ -> onImageClicked(images[position]) }
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        if (config.mode == ImagePickerMode.MULTIPLE) {
            root.addView(Button(this).apply { text = config.doneButtonText ?: "Done"; setOnClickListener { finishPicking() } })
        }
        setContentView(root)
        setResult(RESULT_CANCELED)
    }

    private fun loadImages() {
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA)
        try {
            contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { c ->
                while (c.moveToNext()) {
                    images.add(Image(c.getLong(0), c.getString(1) ?: "", c.getString(2) ?: ""))
                }
            }
        } catch (e: SecurityException) {
            // no storage permission: only the camera is offered
        }
    }

    /** As a tap on the image. */
    fun onImageClicked(image: Image) {
        if (config.mode == ImagePickerMode.SINGLE) {
            selected.clear()
            selected.add(image)
            finishPicking()
        } else if (selected.contains(image)) {
            selected.remove(image)
        } else if (selected.size < config.limit) {
            selected.add(image)
        }
    }

    fun finishPicking() {
        setResult(RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_SELECTED_IMAGES, ArrayList(selected)))
        finish()
    }

    private fun openCamera() {
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CAMERA) return
        val bitmap = if (resultCode == RESULT_OK) data?.extras?.get("data") as? Bitmap else null
        if (bitmap == null) {
            if (config.returnMode == ReturnMode.CAMERA_ONLY) finish()
            return
        }
        val file = File(cacheDir, "IMG_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val image = Image(0, file.name, file.absolutePath)
        if (config.returnMode == ReturnMode.CAMERA_ONLY || config.returnMode == ReturnMode.ALL || config.mode == ImagePickerMode.SINGLE) {
            selected.clear()
            selected.add(image)
            finishPicking()
        } else {
            images.add(0, image)
            selected.add(image)
        }
    }
}
