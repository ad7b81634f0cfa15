/*
 * Shows a read-only breakdown of one onsite service's charges, taken from an OnsiteServiceCharge
 * passed as a Serializable extra under "service_charges". onCreate binds the views and sets the
 * action bar title from the service number. It then copies each charge field into its TextView. Up
 * and back both close the screen.
 */
package com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import butterknife.BindView
import butterknife.ButterKnife

import com.caltalio.krishe.rental.models.OnsiteServiceCharge
import com.krishe.rentalpartner.R

class ServiceChargeActivity : AppCompatActivity() {



    /**
     * Bound by ButterKnife.bind in onCreate; populateCharges must run after that call or these
     * lateinit fields throw.
     */
    @BindView(R.id.text_view_mos_job_details)
    lateinit var textViewJobDetails : TextView

    @BindView(R.id.text_view_mos_service_charge)
    lateinit var textViewServiceCharges : TextView

    @BindView(R.id.text_view_mos_oil_charges)
    lateinit var textViewOilCharges : TextView

    @BindView(R.id.text_view_mos_total_charges)
    lateinit var textViewTotalCharges : TextView

    @BindView(R.id.text_view_mos_actual_amount_received)
    lateinit var textViewActualAmountRecieved : TextView

    @BindView(R.id.text_view_mos_bal)
    lateinit var textViewBalance : TextView

    @BindView(R.id.text_view_mos_remark)
    lateinit var textViewRemark : TextView

    @BindView(R.id.text_view_mos_spares_charges)
    lateinit var textViewSparesCharges : TextView

    @BindView(R.id.text_view_mos_labour_charges)
    lateinit var textViewLabourCharges : TextView

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_charge)
        ButterKnife.bind(this)

        if(intent!=null){
            // The extra is cast straight to OnsiteServiceCharge; its serviceNo becomes the title
            // and the whole object fills the views.
            val serviceCharge = intent.getSerializableExtra("service_charges") as OnsiteServiceCharge
            showServiceNumberTitle(serviceCharge.serviceNo)
            populateCharges(serviceCharge)
        }else{
            showServiceNumberTitle("")
        }

    }
    /**
     * The title becomes the heading string followed by the number. Only an empty string keeps the
     * default title.
     */
    private fun showServiceNumberTitle(serviceNumber : String?){
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            if(serviceNumber != ""){
                title = getString(R.string.onsite_service_charge_heading) + serviceNumber
            }
        }
    }

    /**
     * Each field is shown as-is with no formatting or arithmetic. The total and balance come from
     * the object, not from summing the other charges here.
     */
    private fun populateCharges(charges : OnsiteServiceCharge?){
        charges?.run {
            textViewJobDetails.text = partDetail
            textViewServiceCharges.text = serviceCharges
            textViewOilCharges.text = oilCharges
            textViewTotalCharges.text = total
            textViewActualAmountRecieved.text = actualRecieved
            textViewBalance.text = balance
            textViewRemark.text = mechRemark
            textViewSparesCharges.text = spareCharges
            textViewLabourCharges.text = labourCharges
        }
    }

}
