/*
 * Shows a business card of a chosen type filled with details and services passed in by the
 * launching intent, and offers editing, sharing and saving of that card. onCreate sets the layout
 * binding, reads the intent extras into the lateinit fields and then wires the views, so the
 * fields must be filled before any handler runs. Sharing and saving each inflate and bind a fresh
 * card, wrap it with a support bar and capture it as an image. Saving first needs write-storage
 * permission, and a granted permission request resumes the save from onRequestPermissionsResult.
 */
package com.caltalio.krishe.rental.features.businessCards

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ToolbarBinding
import app.helpers.WhatsAppShareHelper
import app.remote2.AnalyticsLogger
import app.remote2.ImageSaver
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.businessCards.data.models.BusinessCardDetails
import com.caltalio.krishe.rental.models.ServiceItem
import com.krishe.rentalpartner.R
import businesscard.BusinessCardViews

class BusinessCardViewActivity : BaseActivity() {

    lateinit var binding: ToolbarBinding
    lateinit var businessCardDetails: BusinessCardDetails
    lateinit var businessCardType: String
    lateinit var serviceList: ArrayList<ServiceItem>
    /**
     * Sent with the permission request and matched again when the result arrives, so other
     * requests are ignored.
     */
    private val permissionRequestCode = 204

    fun getDataFromIntent() {
        // A missing type extra becomes the text "null" through toString rather than a null value.
        businessCardType = intent.getStringExtra("business_card_type").toString()
        // A missing or mistyped details extra makes this cast throw, and a missing service list
        // makes the next line throw, so the screen cannot open without both.
        businessCardDetails = intent.getSerializableExtra("business_card_details_args") as BusinessCardDetails
        serviceList = intent.getParcelableArrayListExtra("business_card_service_list_args")!!
    }


    fun initViews() {
        val cardView: View? = BusinessCardViews.inflateCardLayoutByType(this, businessCardType)

        // Add inflated card layout to the header area
        binding.headerLayout.addView(cardView)

        // Bind data to the card view
        if (cardView != null) {
            BusinessCardViews.bindCard(cardView, businessCardDetails, serviceList)
        }

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }


        binding.confirmButton.setOnClickListener {
            AnalyticsLogger.logEventWithUserId(this, "business_card_create_edit_btn_click")

            // Passes the same three extras under the same keys, so the editor reads them as this
            // screen does.
            val i = Intent(this, EditBusinessCardActivity::class.java)
            i.putExtra("business_card_details_args", businessCardDetails)
            i.putExtra("business_card_type", businessCardType)
            i.putParcelableArrayListExtra("business_card_service_list_args", serviceList)
            startActivity(i)
            // Closes this screen so it does not stay under the editor on the back stack.
            finish()
        }

        binding.bottomBar.setOnClickListener {
            AnalyticsLogger.logEventWithUserId(this, "business_card_create_wap_download_btn_click")
        }

        binding.actionBar.setOnClickListener {
            AnalyticsLogger.logEventWithUserId(this, "business_card_create_wap_share_btn_click")
            // The captured card is a new, detached inflation rather than the one shown in the
            // header.
            val cardView = BusinessCardViews.inflateCardLayoutByType(this, businessCardType)

            // Bind data
            if (cardView != null) {
                BusinessCardViews.bindCard(cardView, businessCardDetails, serviceList)
            }

            // Throws if the type gave no layout, because the wrap needs a card view.
            val viewToCapture: View = BusinessCardViews.wrapWithSupportBar(cardView!!)

            WhatsAppShareHelper.shareScreenshot(this, viewToCapture, "")
        }

        binding.bottomBar.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // No save happens here; on a grant, onRequestPermissionsResult calls
                // saveCardToGallery.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    permissionRequestCode
                )
            } else {
                saveCardToGallery()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before initViews, which uses binding for every view it wires.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_business_card_view)

        getDataFromIntent()
        initViews()

    }


    private fun saveCardToGallery() {
        val cardView = BusinessCardViews.inflateCardLayoutByType(this, businessCardType)

        // Bind data
        if (cardView != null) {
            BusinessCardViews.bindCard(cardView, businessCardDetails, serviceList)
        }

        val viewToCapture: View = BusinessCardViews.wrapWithSupportBar(cardView!!)

        // A null capture throws at the bitmap!! below, inside the try, so it ends as a toast with
        // the exception message.
        val bitmap = WhatsAppShareHelper.captureView(viewToCapture)
        try {
            val isSaved = ImageSaver.saveBitmap(
                this,
                bitmap!!,
                "${businessCardDetails.cardVariantId}${System.currentTimeMillis()}"
            )
            if (isSaved) {
                Toast.makeText(this, "Saved successfully in gallery", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == permissionRequestCode) {
            // The results array can be empty when the request is interrupted, so its size is
            // checked before index 0 is read.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveCardToGallery()
            } else {
                Toast.makeText(this, "Storage Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object

}
