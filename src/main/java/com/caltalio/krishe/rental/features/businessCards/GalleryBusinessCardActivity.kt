/*
 * Shows a gallery of business cards in two lists and opens an editor or a viewer screen for a
 * tapped card. On every resume the services for AppConstants.selectedIndex are reloaded. Each
 * services result is stored and handed to cardAdapter, and only then are the business cards
 * requested. A successful card result fills cardAdapter and removes the same cards from
 * serviceAdapter. Whether serviceAdapter still holds cards then decides the orientation of
 * secondaryList and whether headerList is shown.
 */
package com.caltalio.krishe.rental.features.businessCards

import app.ui.adapters.BusinessCardAdapter
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.features.businessCards.data.models.BusinessCardDetails
import com.caltalio.krishe.rental.features.businessCards.data.models.BusinessCardType
import com.caltalio.krishe.rental.models.ServiceItem
import com.krishe.rentalpartner.R
import resource.Resource.ResourceStatus
import app.databinding.ExpenseListBinding
import app.remote2.AnalyticsLogger
import app.remote2.AppConstants
import app.remote2.UiUtils
import utils.pxToDp
import app.rental.tagfarm.TagFarmViewModel

/**
 * The activity is itself the listener for serviceAdapter, the primaryList rows. cardAdapter has
 * its own listener object, so taps on the two lists lead to different screens.
 */
class GalleryBusinessCardActivity : GalleryBusinessCardActivityBase(), BusinessCardAdapter.BusinessCardListener {

	var cardAdapter: BusinessCardAdapter? = null
		private set
	private var serviceAdapter: BusinessCardAdapter? = null

	val cardViewModel by viewModels<BusinessCardViewModel>()
	val serviceViewModel by viewModels<TagFarmViewModel>()

	private var loadingDialog: AlertDialog? = null
	private var binding: ExpenseListBinding? = null
	/**
	 * This stays null until the services observer first fires, and it is passed as an extra in
	 * every intent this class starts.
	 */
	var serviceList: ArrayList<ServiceItem>? = null
		private set

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// binding must be assigned before initViews and initObserver, because both reach the
		// lists, footer and header through it.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_create_business_cards)
		initToolbar()
		initViews()
		// This runs after initViews because the observers write into the adapters and
		// loadingDialog created there.
		initObserver()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			onBackPressed()
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onResume() {
		super.onResume()
		// This also runs on return from the editor or viewer. The services observer then calls
		// loadBusinessCards, so both lists are refetched.
		serviceViewModel.loadServices(AppConstants.selectedIndex.toString())
	}

	/**
	 * Used by serviceAdapter rows: it opens the editor with the type and services only, without
	 * card details.
	 */
	override fun onEditCard(
		businessCardType: BusinessCardType?,
		businessCardDetails: BusinessCardDetails
	) {
		val intent = Intent(this, EditBusinessCardActivity::class.java)
		intent.putExtra("business_card_type", businessCardType!!.type)
		intent.putParcelableArrayListExtra("business_card_service_list_args", serviceList)
		startActivity(intent)
	}

	/**
	 * Unlike onEditCard, this logs the create event and also passes the tapped card's details to
	 * the editor.
	 */
	override fun onCardClicked(
		businessCardType: BusinessCardType?,
		businessCardDetails: BusinessCardDetails
	) {
		AnalyticsLogger.logEventWithUserId(this, "business_card_create_click")
		val intent = Intent(this, EditBusinessCardActivity::class.java)
		intent.putExtra("business_card_type", businessCardType!!.type)
		intent.putParcelableArrayListExtra("business_card_service_list_args", serviceList)
		intent.putExtra("business_card_details_args", businessCardDetails)
		startActivity(intent)
	}

	fun initToolbar() {
		if (supportActionBar != null) {
			supportActionBar?.title = getString(R.string.gallery)
			supportActionBar?.setDisplayHomeAsUpEnabled(true)
			supportActionBar?.setDisplayShowHomeEnabled(true)
		}
	}

	fun initViews() {
		// For secondaryList, edit opens the editor with the card's details, while a plain tap
		// opens BusinessCardViewActivity instead.
		cardAdapter = BusinessCardAdapter(object : BusinessCardAdapter.BusinessCardListener {
			override fun onEditCard(
				businessCardType: BusinessCardType?,
				businessCardDetails: BusinessCardDetails
			) {
				AnalyticsLogger.logEventWithUserId(
					this@GalleryBusinessCardActivity,
					"business_card_create_edit_btn_click"
				)
				val intent = Intent(this@GalleryBusinessCardActivity, EditBusinessCardActivity::class.java)
				intent.putExtra("business_card_type", businessCardType!!.type)
				intent.putExtra("business_card_details_args", businessCardDetails)
				intent.putParcelableArrayListExtra(
					"business_card_service_list_args",
					serviceList
				)
				startActivity(intent)
			}

			override fun onCardClicked(
				businessCardType: BusinessCardType?,
				businessCardDetails: BusinessCardDetails
			) {

				val intent = Intent(this@GalleryBusinessCardActivity, BusinessCardViewActivity::class.java)
				intent.putExtra("business_card_details_args", businessCardDetails)
				intent.putExtra("business_card_type", businessCardType!!.type)
				intent.putParcelableArrayListExtra(
					"business_card_service_list_args",
					serviceList
				)
				startActivity(intent)
			}
		}, true)
		serviceAdapter = BusinessCardAdapter(this)
		binding?.primaryList?.adapter = serviceAdapter
		binding?.secondaryList?.adapter = cardAdapter

		loadingDialog = UiUtils.createProgressDialog(getString(R.string.label_loading), this)
	}


	fun initObserver() {

		cardViewModel.businessCards.observe(this) { resource ->
			when (resource.status) {
				ResourceStatus.SUCCESS -> {
					loadingDialog?.hide()
					// On an empty result the footer is hidden and the handler returns early, so
					// cardAdapter keeps its earlier cards and the layout is left unchanged.
					if (resource.data != null && resource.data?.isEmpty() == true) {
						binding?.footerLayout?.gone()
						return@observe
					}
					binding?.footerLayout?.visible()
					resource.data?.let { cardAdapter?.businessCards = it }

					// Whatever remains in serviceAdapter after removing the loaded cards decides
					// the branch below.
					serviceAdapter?.removeCards(resource.data!!)

					// For example, if every card in serviceAdapter came back in the result, it
					// ends up empty. secondaryList then turns vertical with pxToDp(8) on both
					// sides and headerList is hidden; otherwise it is horizontal with pxToDp(30)
					// on the right. Both casts need secondaryList to already have a
					// LinearLayoutManager.
					if (serviceAdapter != null && serviceAdapter?.businessCards != null && serviceAdapter?.businessCards!!.isEmpty()) {
						(binding?.secondaryList?.layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.VERTICAL

						binding?.secondaryList?.setPadding(
							pxToDp(8),
							0,
							pxToDp(8),
							0
						)
						binding?.headerList?.gone()
					} else {
						(binding?.secondaryList?.layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL

						binding?.secondaryList?.setPadding(
							pxToDp(8),
							0,
							pxToDp(30),
							0
						)
						binding?.headerList?.visible()
					}
				}

				ResourceStatus.ERROR -> {
					loadingDialog?.hide()
					// The dialog is hidden first, so a failed load does not leave the progress
					// dialog showing.
					Toast.makeText(this, resource.message, Toast.LENGTH_SHORT).show()
				}

				ResourceStatus.LOADING -> {
					loadingDialog?.show()
				}

				else -> {};
			}
		}

		// The order matters: serviceList and cardAdapter.serviceList are set before cards are
		// requested, so card rows and later intents carry the current services.
		serviceViewModel.getServices().observe(this) { serviceList ->
			this@GalleryBusinessCardActivity.serviceList = serviceList
			cardAdapter?.serviceList = serviceList
			cardViewModel.loadBusinessCards(AppConstants.selectedIndex)
		}
	}
}
