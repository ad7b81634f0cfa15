/*
 * Shows the user's business cards in a horizontally snapping pager inside a bottom sheet, and lets
 * them open, edit, save or share the card on screen. onCreate takes both view models from the
 * activity scope, and onViewCreated then runs initViews before initObserver. initObserver starts a
 * services load, and each services result stores the list and triggers a business-card load whose
 * result fills the adapter. selectedPosition is the shared state between the pager and the save
 * and share actions. Saving needs storage permission first, so it may finish later in
 * onRequestPermissionsResult.
 */
package app.cards

import app.helpers.WhatsAppShareHelper
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.features.businessCards.BusinessCardViewActivity
import com.caltalio.krishe.rental.features.businessCards.BusinessCardViewModel
import com.caltalio.krishe.rental.features.businessCards.EditBusinessCardActivity
import com.caltalio.krishe.rental.features.businessCards.GalleryBusinessCardActivity
import com.caltalio.krishe.rental.features.businessCards.data.models.BusinessCardDetails
import com.caltalio.krishe.rental.features.businessCards.data.models.BusinessCardType
import com.caltalio.krishe.rental.models.ServiceItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.krishe.rentalpartner.R
import resource.Resource
import app.databinding.BottomSheetBusinessCardNavigationBinding
import app.ui.adapters.BusinessCardAdapter
import businesscard.BusinessCardViews
import app.remote2.AnalyticsLogger
import app.remote2.AppConstants
import app.remote2.UiUtils
import app.remote2.ImageSaver
import app.rental.tagfarm.TagFarmViewModel

class BusinessCardFragment : BottomSheetDialogFragment() {

    /**
     * Request code that onRequestPermissionsResult matches so that a save held up by the
     * permission dialog can resume.
     */
    private val storagePermissionRequest = 204

    lateinit var binding: BottomSheetBusinessCardNavigationBinding
    private var loadingDialog: AlertDialog? = null

    /**
     * Created in initViews; save and share read from it with !!, which works because their click
     * listeners are also set in initViews.
     */
    var adapter: BusinessCardAdapter? = null
        private set
    /**
     * Null until the first services result arrives; it is passed to card binding and as an extra
     * to the edit and view activities.
     */
    var services: ArrayList<ServiceItem>? = null
        private set
    private var viewModel: BusinessCardViewModel? = null
    private var listViewModel: TagFarmViewModel? = null
    /**
     * Updated by the snap helper on a fling and when scrolling settles, so it is the index of the
     * card the pager has settled on.
     */
    var selectedPosition: Int = 0

    /**
     * With permission already granted this saves at once; otherwise it only asks, and the save
     * runs from onRequestPermissionsResult.
     */
    private fun onSaveClick(view: View) {

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                storagePermissionRequest
            )
        } else {
            saveCardToGallery()
        }

    }

    private fun onShareClick(view: View) {
        // Builds an off-screen copy of the selected card (layout for its type, bound to the card
        // and services, then wrapped with the support bar) rather than capturing the on-screen
        // pager item.
        val businessCard = adapter!!.businessCards[selectedPosition]

        // The card must resolve to a type; the !! throws otherwise.
        val type = BusinessCardType.getBusinessCardType(businessCard)!!

        var cardView = BusinessCardViews.inflateCardLayout(requireContext(), type)
        cardView?.run { BusinessCardViews.bindCard(this, businessCard, services) }

        // A null from inflateCardLayout makes the !! throw here, because the bind step above was
        // skipped by the safe call.
        cardView = BusinessCardViews.wrapWithSupportBar(cardView!!)
        WhatsAppShareHelper.shareScreenshot(
            requireContext(), cardView,"")
    }

    private fun onGalleryClick(view: View) {

        AnalyticsLogger.logEventWithUserId(requireActivity(),"my_business_card_gallery_click")

        startActivity(Intent(requireContext(), GalleryBusinessCardActivity::class.java))

    }

    /**
     * Maps a load status onto the loading dialog and the list. SUCCESS with null data shows the
     * header and leaves the adapter unchanged; ERROR hides the dialog and toasts the message.
     */
    private fun handleResourceState(response: Resource<ArrayList<BusinessCardDetails>>) {

        when (response.status) {

            Resource.ResourceStatus.SUCCESS -> {
                loadingDialog?.hide()

                // An empty list hides the header and leaves the adapter as it is
                if (response.data!=null && response.data?.isEmpty() == true)
                    binding.topLL.gone()
                else {
                    binding.topLL.visible()
                    response.data?.run { adapter?.businessCards = this }
                }
            }

            Resource.ResourceStatus.ERROR -> {
                loadingDialog?.hide()
                Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
            }

            Resource.ResourceStatus.LOADING -> {
                loadingDialog?.show()
            }
            else -> {

            }
        }
    }

    /**
     * Services must be set before cards load, so every services emission triggers a fresh card
     * load for AppConstants.selectedIndex.
     */
    private fun handleServices(response: ArrayList<ServiceItem>?) {
        // Setting services
        this.services = response
        adapter?.serviceList = response
        // Loading business cards
        viewModel?.loadBusinessCards(AppConstants.selectedIndex)
    }

    /**
     * Observers are bound to the fragment's own lifecycle (this), not to the view lifecycle.
     */
    fun initObserver() {
        // Observing API Results
        listViewModel?.run {
            loadServices(AppConstants.selectedIndex.toString())
        }
        viewModel?.businessCards?.observe(this, ::handleResourceState)
        listViewModel?.getServices()?.observe(this, ::handleServices)
    }

    fun initViews() {

        // Creating the Adapter
        adapter = BusinessCardAdapter(object : BusinessCardAdapter.BusinessCardListener {
            // Passes the type key, the card and the services list as extras; a null card type
            // throws at the !!.
            override fun onEditCard(
                businessCardType: BusinessCardType?,
                businessCardDetails: BusinessCardDetails
            ) {
                val intent: Intent = Intent(requireContext(), EditBusinessCardActivity::class.java)
                intent.putExtra("business_card_type", businessCardType!!.type)
                intent.putExtra("business_card_details_args", businessCardDetails)
                intent.putParcelableArrayListExtra("business_card_service_list_args", services)
                startActivity(intent)
            }

            override fun onCardClicked(
                businessCardType: BusinessCardType?,
                businessCardDetails: BusinessCardDetails
            ) {

                AnalyticsLogger.logEventWithUserId(requireActivity(),"my_business_card_click")

                val intent: Intent =
                    Intent(requireContext(), BusinessCardViewActivity::class.java)
                intent.putExtra("business_card_details_args", businessCardDetails)
                intent.putExtra("business_card_type", businessCardType!!.type)
                intent.putParcelableArrayListExtra("business_card_service_list_args", services)
                startActivity(intent)
            }

        }, true)
        binding.recyclerView.adapter = adapter

        binding.pagerIndicator.attachToRecyclerView(binding.recyclerView)

        // SnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling listener,
        // so it is cleared first.
        binding.recyclerView.onFlingListener = null
        // Records the snap target of each fling; NO_POSITION results are skipped, so the last good
        // index stays.
        val snapHelper = object :PagerSnapHelper(){
            override fun findTargetSnapPosition(
                layoutManager: RecyclerView.LayoutManager,
                velocityX: Int,
                velocityY: Int
            ): Int {
                return super.findTargetSnapPosition(layoutManager, velocityX, velocityY).also {
                    if (it != RecyclerView.NO_POSITION) selectedPosition=it
                }
            }
        }
        snapHelper.attachToRecyclerView(binding.recyclerView)
        // Covers releases that are too slow to fling. For example, dragging card 0 halfway toward
        // card 1 and letting go makes the helper snap to card 1 without calling
        // findTargetSnapPosition, and at idle selectedPosition becomes 1.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lm = recyclerView.layoutManager ?: return
                    val snapView = snapHelper.findSnapView(lm) ?: return
                    val position = lm.getPosition(snapView)
                    if (position != RecyclerView.NO_POSITION) selectedPosition = position
                }
            }
        })



        // Creating the Loading Dialog
        loadingDialog = UiUtils.createProgressDialog(getString(R.string.label_loading), requireContext())

        // Setting up click listeners
        binding.titleText.setOnClickListener(this::onGalleryClick)
        // Save and share act on the card at selectedPosition.
        binding.firstContainer.setOnClickListener(this::onSaveClick)
        binding.secondContainer.setOnClickListener(this::onShareClick)

    }

    /**
     * Activity-scoped view models are shared with the hosting activity and any other fragment that
     * uses the same scope.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting up view models
        listViewModel = ViewModelProvider(requireActivity()).get(TagFarmViewModel::class.java)
        viewModel = ViewModelProvider(requireActivity()).get(BusinessCardViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Views and observers are set up in onViewCreated.
        binding = BottomSheetBusinessCardNavigationBinding.inflate(inflater)
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        // An empty grantResults array, which comes with a cancelled request, is treated as a
        // denial.
        if(storagePermissionRequest==requestCode){
            if(grantResults.isNotEmpty() && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                saveCardToGallery()
            }else{
                Toast.makeText(requireContext(),"Storage Permission Denied",Toast.LENGTH_SHORT).show()

            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Reloads services whenever the sheet resumes; when the services LiveData emits again,
     * handleServices also reloads the cards, so the list picks up changes made in the edit screen.
     */
    override fun onResume() {
        super.onResume()
        // Loading up the services list
        listViewModel?.run { loadServices(AppConstants.selectedIndex.toString()) }
    }

    /**
     * initViews runs first because it creates the adapter and loading dialog that the observer
     * callbacks update through null-safe calls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creating and binding views
        initViews()
        initObserver()

        AnalyticsLogger.logEventWithUserId(requireActivity(),"my_business_card_popup_loaded")
    }

    /**
     * Rebuilds the selected card the same way onShareClick does, then captures it as a bitmap. The
     * file name is the card variant id followed by the current millis with no separator, so id 7
     * at millis 1234 gives "71234".
     */
    fun saveCardToGallery() {

        val businessCard = adapter!!.businessCards[selectedPosition]

        val type = BusinessCardType.getBusinessCardType(businessCard)!!

        var cardView = BusinessCardViews.inflateCardLayout(requireContext(), type)
        cardView?.run { BusinessCardViews.bindCard(this, businessCard, services) }

        cardView = BusinessCardViews.wrapWithSupportBar(cardView!!)

        val bitmap=WhatsAppShareHelper.captureView(cardView)

        try {

            // The bitmap !! sits inside the try, so a null capture ends as the caught exception's
            // toast, and a false return gives the generic failure toast.
            val success=ImageSaver.saveBitmap(requireContext(),bitmap!!,businessCard.cardVariantId.toString()+System.currentTimeMillis())

            if (success) Toast.makeText(requireContext(),"Saved successfully in gallery", Toast.LENGTH_SHORT).show()
            else Toast.makeText(requireContext(),"Something went wrong", Toast.LENGTH_SHORT).show()

        }catch (ex:Exception){
            Toast.makeText(requireContext(),ex.message, Toast.LENGTH_SHORT).show()
        }
    }
}
