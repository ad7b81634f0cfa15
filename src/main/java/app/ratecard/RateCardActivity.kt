package app.ratecard

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ContentListBinding
import app.rates.RateCardViewModel
import app.rental.tagfarm.TagFarmViewModel
import app.remote2.AppConstants
import app.remote2.UserPreferences
import app.servicelist.ServiceAdapter
import app.settings2.AreaConverter
import app.settings2.ServiceRemovalListener
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.models.ServiceItem
import com.krishe.rentalpartner.R

/**
 * Rate card screen: the user's implements with a rate (tap to edit or remove it) and those without
 * one (tap to add it). The rate is entered in EditImplementRateSheet, which reports back through
 * EditCardListener; the onboarding ActionDialog is shown until it has been closed once.
 */
class RateCardActivity : BaseActivity(), EditImplementRateSheet.EditCardListener,
    ServiceAdapter.OnServiceClickListener, ActionDialog.ActionDialogListener {

    private lateinit var binding: ContentListBinding
    private lateinit var viewModel: RateCardViewModel
    private lateinit var editAdapter: ServiceAdapter
    private lateinit var addAdapter: ServiceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_rate_card)
        viewModel = ViewModelProvider(this)[RateCardViewModel::class.java]
        val unit = AreaConverter.getAreaUnitName(this)
        editAdapter = ServiceAdapter(this, unit)
        addAdapter = ServiceAdapter(this, unit)
        // rv_edit_rate_cards lists the implements with a rate, rv_add_rate_cards those without.
        binding.secondaryList.adapter = editAdapter
        binding.primaryList.adapter = addAdapter
        viewModel.getRateCards().observe(this) { showRateCards() }
        // The user's implements and their rates, as the farm-tagging sheet and the business cards load them.
        val services = ViewModelProvider(this)[TagFarmViewModel::class.java]
        services.getServices().observe(this) { list -> list?.let { viewModel.setRateCards(it) } }
        services.loadServices(AppConstants.selectedIndex.toString())
        if (UserPreferences.getInstance(this).getString("rate_card_onboarding_1", null) != "dontshow") {
            ActionDialog().apply { setListener(this@RateCardActivity) }
                .show(supportFragmentManager, ActionDialog::class.java.name)
        }
    }

    private fun showRateCards() {
        val withRate = viewModel.getItemsWithRate()
        val withoutRate = viewModel.getItemsWithoutRate()
        editAdapter.setServiceList(withRate)
        addAdapter.setServiceList(withoutRate)
        binding.footerLayout.visibility = if (withRate.isEmpty()) View.GONE else View.VISIBLE
        binding.headerLayout.visibility = if (withoutRate.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onItemClick(serviceItem: ServiceItem, position: Int) {
        val rate = serviceItem.rate?.toDoubleOrNull()
        EditImplementRateSheet.newInstance(
            serviceItem.implementId, serviceItem.serviceName, rate != null,
            rate?.toLong() ?: 0L, serviceItem.imageUrl, serviceItem.rateType
        ).show(supportFragmentManager, EditImplementRateSheet::class.java.name)
    }

    override fun onAdd(implId: Int, rateInAcre: Double, rateType: String) {
        viewModel.updateRate(implId, rateInAcre, AppConstants.selectedIndex.toLong(), rateType)
    }

    override fun onUpdate(implId: Int, rateInAcre: Double, rateType: String) {
        viewModel.updateRate(implId, rateInAcre, AppConstants.selectedIndex.toLong(), rateType)
    }

    override fun onDelete(implId: Int) {
        viewModel.clearRate(implId, AppConstants.selectedIndex.toLong())
    }

    override fun onCancel() {
    }

    override fun onConfirm() {
        ServiceRemovalListener.markRateCardDismissed(this)
    }

    override fun onDismiss() {
        ServiceRemovalListener.markRateCardDismissed(this)
    }
}
