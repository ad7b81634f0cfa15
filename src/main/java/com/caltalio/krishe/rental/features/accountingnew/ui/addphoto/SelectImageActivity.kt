package com.caltalio.krishe.rental.features.accountingnew.ui.addphoto

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.PhotoAdapter
import app.gallery.PhotoViewModel
import app.helpers.AvatarConfig
import com.caltalio.krishe.rental.base.BaseActivity
import com.krishe.rentalpartner.R
import java.io.File
import java.io.FileOutputStream

/**
 * Photo picker of the ledger forms: a photo from the camera (when camera_permission is set) or one
 * of the phone's pictures (when gallery_permission is set). The chosen file path is returned with
 * RESULT_OK in the extra "image_url".
 */
class SelectImageActivity : BaseActivity() {

    private lateinit var viewModel: PhotoViewModel
    private lateinit var photoAdapter: PhotoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cameraAllowed = intent.getBooleanExtra(AvatarConfig.cameraPermissionKey, false)
        val galleryAllowed = intent.getBooleanExtra(AvatarConfig.galleryPermissionKey, false)

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        val cameraButton = Button(this)
        cameraButton.id = R.id.btn_take_photo
        cameraButton.text = getString(R.string.take_photo)
        cameraButton.setOnClickListener { openCamera() }
        if (cameraAllowed) {
            root.addView(cameraButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val gallery = RecyclerView(this)
        gallery.id = R.id.rv_gallery
        gallery.layoutManager = GridLayoutManager(this, 3)
        photoAdapter = PhotoAdapter(this) { url -> returnImage(url) }
        gallery.adapter = photoAdapter
        root.addView(gallery, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)

        viewModel = ViewModelProvider(this)[PhotoViewModel::class.java]
        viewModel.images.observe(this) { photoAdapter.addList(it) }
        if (galleryAllowed) {
            viewModel.loadPhoneImages()
        }
    }

    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intent, REQUEST_CAMERA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
            val bitmap = data.extras?.get("data") as Bitmap? ?: return
            // The camera's picture is kept in the app's files so the form can load and upload it.
            val file = File(filesDir, "receipt_" + System.currentTimeMillis() + ".jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            returnImage(file.absolutePath)
        }
    }

    private fun returnImage(path: String) {
        val result = Intent()
        result.putExtra("image_url", path)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    companion object {
        private const val REQUEST_CAMERA = 31
    }
}
