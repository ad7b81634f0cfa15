/*
 * Shows a tractor's farm patches in two lists, tagged and untagged, fed by PatchTaggingViewModel.
 * onCreate reads the tractor id, the user id and any correction updates, then loadTrips picks a
 * data source. The sources are patches by correction-update ids, trips cached in the companion's
 * mySelectedTrips, a single day from AppConstants.lastShownDate or the calendar picker, or paged
 * windows that walk back from the newest campaign day as the scroll view reaches its bottom. Each
 * apiResponse is split by its tagged flag into taggedTrips and unTagTrips, pushed to the two
 * adapters and copied into mySelectedTrips, which outlives the activity and is cleared on back
 * press. Each stateLiveData success reruns loadTrips.
 */
package com.caltalio.krishe.rental.features.all_trips.ui

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.DatePicker
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.all_trips.data.remote.responses.toModel
import com.caltalio.krishe.rental.features.all_trips.data.vo.TagUnTagTripsInfo
import com.caltalio.krishe.rental.features.home.data.remote.responses.CorrectionDetails
import com.caltalio.krishe.rental.features.home.data.remote.responses.CorrectionUpdates
import com.caltalio.krishe.rental.features.trips.ui.TripsActivity
import com.google.android.material.chip.Chip
import com.krishe.rentalpartner.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import app.tagging.PatchTaggingViewModel
import app.tagging.TagUnTagTripsAdapter
import app.tagging.TripsAdapter
import app.calendar.dialog.CalendarDialog
import app.syvenia.dialog.CloseDialog
import databinding.ActivityAllTripsBinding
import app.dialogs.LoadingDialogManager
import app.remote2.AnalyticsLogger
import app.remote2.AppConstants
import app.remote2.UserPreferences
import app.remote2.isToday
import resource.Resource
import org.threeten.bp.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

class AllTripsActivity : BaseActivity(), DatePickerDialog.OnDateSetListener {

    private lateinit var binding: ActivityAllTripsBinding
    private val viewModel: PatchTaggingViewModel by viewModels()
    private lateinit var tagAdapter: TripsAdapter
    private lateinit var unTagAdapter: TagUnTagTripsAdapter
    /**
     * Set in onCreate from getIntExtra with a default of -1, so it is non-null after onCreate; the
     * !! uses in the fetch calls rely on that.
     */
    private var tractorId: Int? = null

    /**
     * Running sum of orderValue over every tagged trip of every response; the code only adds to
     * it, so it keeps growing across pages and date changes.
     */
    private var orderValueTotal = 0
    private lateinit var sharedPreferences: UserPreferences
    private var fragment: CloseDialog? = null
    /**
     * Correction details for this tractor only, keyed by patch id as a string; null when the
     * intent has no updates or none for this tractor.
     */
    private var correctionUpdates: HashMap<String, CorrectionDetails>? = null
    /**
     * Correction mode fetches by patch ids, keeps only rows whose ids are keys of
     * correctionUpdates, hides the date button and keeps the measure area hidden.
     */
    private var isCorrectionUpdates: Boolean = false
    private var calendarDialog: CalendarDialog? = null

    /**
     * Paging cursor: it starts at the newest calendar day and moves back five days per page.
     */
    private var paginationDate: LocalDate? = null
    /**
     * Oldest calendar day; scroll paging and empty-page paging both stop once the cursor is no
     * longer after it.
     */
    private var endDate: LocalDate? = null

    /**
     * Campaign days sorted ascending by DateComparator, so the first entry is the oldest day and
     * the last is the newest.
     */
    private var calendarDays: ArrayList<CalendarDay>? = null
    private var currentUserId: Int = -1
    /**
     * True only in paging mode; a date pick, correction mode or a stored last shown date sets it
     * false, after which responses replace the lists instead of appending and scroll paging stops.
     */
    private var isFirstLoad: Boolean=true

    companion object {
        /**
         * Returns the shared list itself rather than a copy, so callers see every later add and
         * clear.
         */
        fun getTripsList(): ArrayList<TagUnTagTripsInfo> {
            return mySelectedTrips
        }

        /**
         * Lives in the companion, so it survives this activity instance; loadTrips shows it
         * without a request when it is non-empty.
         */
        private val mySelectedTrips = ArrayList<TagUnTagTripsInfo>()
        /**
         * Cursor saved after each page; updatePaginationDates restores it only while
         * mySelectedTrips is non-empty, and back press resets it.
         */
        private var savedPaginationDate: LocalDate? = null

    }
    /**
     * Shared by both adapters, with three outcomes. A patch under review that was not clicked for
     * tagging shows CloseDialog. In correction mode a patch whose update action is delete shows a
     * toast. Any other patch opens TripsActivity with the trip.
     */
    private val tagClickHandler: (TagUnTagTripsInfo) -> Unit = { selectedTrip ->
        if (!selectedTrip.isTagFarmClicked && selectedTrip.inAppCorrectionUnderReview) {
            // The dialog is created on the first such click and reused afterwards.
            if (fragment == null) {
                fragment = CloseDialog {

                }
            }
            fragment?.show(
                supportFragmentManager,
                CloseDialog::class.java.name
            )
            val bundle = Bundle().apply {
                putString("when the farm is in review", "when the farm is in review")
            }
            AnalyticsLogger.logEvent("AnyFarm_click", bundle, this)
        } else {
            if (isCorrectionUpdates && isMarkedForDeletion(selectedTrip.patchId.toString())) {
                Toast.makeText(
                    this,
                    getString(R.string.you_cannot_view_deleted_farms),
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                val intent = Intent(this@AllTripsActivity, TripsActivity::class.java)
                intent.putExtra("simha_tractor_id", tractorId)
                intent.putExtra("intent_tag_info", selectedTrip)
                Timber.d("${selectedTrip.patchId.toString()} Tag farm")
                // In correction mode this activity stays on the stack under TripsActivity;
                // otherwise it finishes before TripsActivity starts.
                if (isCorrectionUpdates) intent.putExtra("intent_is_from_updates", true) else finish()
                if (isCorrectionUpdates)
                    AnalyticsLogger.logEvent(
                        "UpdatedFarm_click",
                        null,
                        this@AllTripsActivity
                    )
                else {
                    val bundle = Bundle().apply {
                        putString("without review", "without review")
                    }
                    AnalyticsLogger.logEvent("AnyFarm_click", bundle, this@AllTripsActivity)
                }
                startActivity(intent)
            }
        }
    }

    fun isCorrectionRejected(patchId: String): Boolean {
        return correctionUpdates?.get(patchId)?.correction_rejected!!
    }

    /**
     * Returns false when there are no updates or no entry for the id, because the null action does
     * not equal the string.
     */
    fun isMarkedForDeletion(patchId: String): Boolean {
        return correctionUpdates?.get(patchId)?.action == "delete"
    }

    fun initToolbar() {
        // In correction mode correctionUpdates must be non-null, or the !! below throws; with 3
        // entries, 3 is formatted into the title string.
        if (isCorrectionUpdates) {
            binding.tvTitle.text =
                String.format(
                    Locale.getDefault(),
                    getString(R.string.title_updated_farms),
                    correctionUpdates!!.size
                )
            binding.selectDateBtn.gone()
        } else {
            binding.tvTitle.text = getString(R.string.all_farms)
            binding.selectDateBtn.visible()
        }
        binding.tvTitle.isSelected = true
    }

    override fun onBackPressed() {
        // Clearing the shared list and the saved cursor here makes the next visit start from the
        // newest page instead of the cached trips.
        mySelectedTrips.clear()
        savedPaginationDate = null
        if (isCorrectionUpdates) {
            super.onBackPressed()
        } else {
            goToBackActivity()
        }
    }

    private fun goToBackActivity() {
        // Unlike a tap on a trip, this passes only the tractor id and always finishes this screen.
        val intent = Intent(this@AllTripsActivity, TripsActivity::class.java)
        intent.putExtra("simha_tractor_id", tractorId)
        finish()
        startActivity(intent)
    }

    private fun initView() {
        binding.layoutAmount.root.visibility = View.GONE
        // Both adapters take the same click handler and the mode flag.
        tagAdapter = TripsAdapter(tagClickHandler, isCorrectionUpdates)
        binding.tagedRv.adapter = tagAdapter

        unTagAdapter = TagUnTagTripsAdapter(tagClickHandler, isCorrectionUpdates)
        binding.untagedRv.adapter = unTagAdapter

        binding.untaggedToggleBtn.setOnClickListener {
            if (binding.untagedRv.visibility == View.VISIBLE) {
                binding.untaggedToggleBtn.setBackgroundResource(R.drawable.ic_help_expand)
                binding.untagedRv.visibility = View.GONE
            } else {
                binding.untaggedToggleBtn.setBackgroundResource(R.drawable.ic_help_cross)
                binding.untagedRv.visibility = View.VISIBLE
            }
        }

        binding.taggedToggleBtn.setOnClickListener {
            if (binding.tagedRv.visibility == View.VISIBLE) {
                binding.taggedToggleBtn.setBackgroundResource(R.drawable.ic_help_expand)
                binding.tagedRv.visibility = View.GONE
            } else {
                binding.taggedToggleBtn.setBackgroundResource(R.drawable.ic_help_cross)
                binding.tagedRv.visibility = View.VISIBLE
            }

        }

        // Chips are added in the order untagged, tagged, all, so the child indexes 0, 1 and 2 in
        // the listener below follow that order.
        chipTextIds.forEach { textId ->
            binding.chipGroup.addView(createChip(getString(textId), this))
        }
        binding.chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            val selectedChip = group.findViewById<Chip>(group.checkedChipId)
            // When no chip is checked the lookup gives null and indexOfChild returns -1, so no
            // branch runs and both sections keep their visibility.
            val selectedIndex = group.indexOfChild(selectedChip)
            when (selectedIndex) {
                0 -> {
                    binding.llUntagged.visible()
                    binding.llTagged.gone()
                }

                1 -> {
                    binding.llUntagged.gone()
                    binding.llTagged.visible()
                }

                2 -> {
                    binding.llUntagged.visible()
                    binding.llTagged.visible()
                }
            }
        }

        // The measure area becomes visible only when both TripsActivity flags are on and the
        // screen is not in correction mode; the click listener below is attached either way.
        if (TripsActivity.measuringEnabled && TripsActivity.isFarmProcessingEnabled && !isCorrectionUpdates) {
            binding.llMeasureArea.visible()
        }
        binding.llMeasureArea.setOnClickListener {
            AnalyticsLogger.logEvent("MeasureArea_btn_click", null, this)
            val intent = Intent(this@AllTripsActivity, TripsActivity::class.java)
            intent.putExtra("simha_tractor_id", tractorId)
            intent.putExtra("intent_area_measure", true)
            finish()
            startActivity(intent)
        }
        binding.selectDateBtn.setOnClickListener {
            AnalyticsLogger.logEvent("Datefilter_click", null, this)
            // The dialog exists only after loadTrips builds it from campaign counters; before that
            // the ?. calls make the click do nothing but log.
            calendarDialog?.show()
            calendarDialog?.restoreSelectedDate()
        }
        binding.tvMarquee.isSelected = true
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            // The last child's bottom is the content height. The bottom is reached when view
            // height plus scroll offset equals it, e.g. content 2000, view 800, scrollY 1200.
            val totalHeight = binding.scrollView.getChildAt(binding.scrollView.childCount - 1).bottom
            val currentScroll = binding.scrollView.height + binding.scrollView.scrollY
            if (totalHeight - currentScroll == 0 && isFirstLoad ) {
                // Paging continues only while the page cursor is after endDate; the cursor
                // walks from the last calendar day toward the first.
                if (paginationDate?.isAfter(endDate) == true) {
                    loadPagedTrips()
                }
            }
            Timber.d("${binding.scrollView.childCount}")
        }
    }

    /**
     * Needs tractorId and paginationDate to be non-null. The cursor moves right after the request,
     * before its response arrives, so another trigger during loading asks for the next window; a
     * cursor at day 20 requests days 20 to 16 and then becomes day 15.
     */
    fun loadPagedTrips() {
        loadingManager.showLoading(this@AllTripsActivity, false)
        // Requests a window from the cursor to 4 days before it, then moves the cursor 5 days back, so
        // consecutive windows do not overlap.
        viewModel.fetchPatchesInRange(
            currentUserId,
            tractorId!!,
            paginationDate!!,
            paginationDate!!.minusDays(4)
        )
        paginationDate = paginationDate?.minusDays(5)
        // Kept in the companion so a recreated screen resumes paging from here.
        savedPaginationDate=paginationDate

    }

    fun loadTripsForDate(localDate: LocalDate) {
        loadingManager.showLoading(this@AllTripsActivity, false)
        // Start and end are the same day, so exactly one day is requested.
        viewModel.fetchPatchesInRange(currentUserId, tractorId!!, localDate, localDate)
    }

    private val loadingManager by lazy { LoadingDialogManager() }

    private fun observeChanges() {
        // Fills the lists from each response; stateLiveData below drives the loading dialog and
        // reruns loadTrips on success.
        viewModel.apiResponse.observe(this) { response ->
            if (response.status) {
                // The working lists hold only the current response; in paging mode the adapters'
                // appendTrips keep earlier pages on screen.
                taggedTrips.clear()
                unTagTrips.clear()
                val responseData = response.data
                if (responseData.isNullOrEmpty()) {
                    binding.untaggedEmptyLayout.root.visibility = View.VISIBLE
                    binding.taggedEmptyLayout.root.visibility = View.GONE
                    binding.taggedToggleBtn.visibility = View.GONE
                    binding.untaggedToggleBtn.visibility = View.GONE
                    binding.untaggedEmptyLayout.tvMessage.text = getString(R.string.no_farm)
                    loadingManager.hideLoading()
                    // An empty page does not stop paging: in paging mode, with the cursor still
                    // after endDate, the next window is requested at once, so runs of empty days
                    // are skipped without scrolling.
                    if (isFirstLoad && paginationDate?.isAfter(endDate) == true) {
                        loadPagedTrips()
                    }
                } else {
                    // Rows are split on the response's tagged flag; the cached path in loadTrips
                    // splits on isTagged of the mapped model instead.
                    val tagData = responseData.filter { it.tagged }
                    tagData.forEach {
                        taggedTrips.add(it.toModel())
                        orderValueTotal += it.orderValue
                    }
                    if (taggedTrips.isNotEmpty()) {
                        binding.taggedEmptyLayout.root.visibility = View.GONE
                        if (isCorrectionUpdates) {
                            // In correction mode only patches with an entry in correctionUpdates
                            // are shown.
                            val updatedList =
                                taggedTrips.filter { correctionUpdates?.containsKey(it.patchId.toString()) == true }
                            tagAdapter.submitList(updatedList.toList())
                        } else {
                            // Paging appends the page to the adapter and the shared list; a date
                            // pick replaces both with this response's tagged trips.
                            if (isFirstLoad) {
                                tagAdapter.appendTrips(taggedTrips)
                                mySelectedTrips.addAll(taggedTrips)
                            } else {
                                tagAdapter.submitList(taggedTrips)
                                mySelectedTrips.clear()
                                mySelectedTrips.addAll(taggedTrips)
                            }
                        }
                        binding.layoutAmount.setAmount("$orderValueTotal")
                        // The loading dialog is hidden only after the tagged list lays out; the
                        // listener removes itself so it runs once.
                        binding.tagedRv.viewTreeObserver.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                loadingManager.hideLoading()
                                binding.tagedRv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        })
                    } else {
                        loadingManager.hideLoading()
                        binding.taggedEmptyLayout.root.visibility = View.GONE
                        binding.taggedEmptyLayout.tvMessage.text = getString(R.string.no_farm)
                        binding.taggedToggleBtn.visibility = View.GONE
                    }

                    // Untagged rows go through the same mode split as tagged rows, but in
                    // date-pick mode the shared list is rebuilt from both halves.
                    val unTagData = responseData.filter { it.tagged.not() }
                    unTagData.forEach {
                        unTagTrips.add(it.toModel())
                    }
                    if (unTagData.isNotEmpty()) {
                        if (isCorrectionUpdates) {
                            binding.untaggedEmptyLayout.root.visibility = View.GONE
                            val updatedUnTaggedTrips =
                                unTagTrips.filter { correctionUpdates?.containsKey(it.patchId.toString()) == true }
                            unTagAdapter.submitList(updatedUnTaggedTrips.toList())
                        } else {
                            if (isFirstLoad) {
                                binding.untaggedEmptyLayout.root.visibility = View.GONE
                                unTagAdapter.appendTrips(unTagTrips)
                                mySelectedTrips.addAll(unTagTrips)
                            } else {
                                binding.untaggedEmptyLayout.root.visibility = View.GONE
                                unTagAdapter.submitList(unTagTrips)
                                // After a date pick the shared list holds the tagged and untagged
                                // trips of that date.
                                mySelectedTrips.clear()
                                mySelectedTrips.addAll(taggedTrips)
                                mySelectedTrips.addAll(unTagTrips)
                            }
                        }
                        binding.untagedRv.viewTreeObserver.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // The listener is kept in a local so it can be removed inside the
                                // coroutine, where this no longer refers to it.
                                val listener = this
                                lifecycleScope.launch(Dispatchers.IO) {
                                    withContext(Dispatchers.Main) {
                                        loadingManager.hideLoading()
                                        binding.untagedRv.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                                    }
                                }
                            }
                        })
                        try {
                            // Seeds the shared current location from the first untagged trip's
                            // centroid when none is set or the latitude is exactly 0.0.
                            if (AppConstants.currentLatitude == null || AppConstants.currentLatitude == 0.0) {
                                AppConstants.currentLatitude = unTagTrips[0].latCentroid
                                AppConstants.currentLongitude = unTagTrips[0].lonCentroid
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        binding.untaggedEmptyLayout.root.visibility = View.VISIBLE
                        binding.untaggedToggleBtn.visibility = View.GONE
                        loadingManager.hideLoading()
                        binding.untaggedEmptyLayout.tvMessage.text = getString(R.string.no_farm)
                    }
                }
            } else {
                // A failed response leaves the previous lists in place and shows the server
                // message.
                loadingManager.hideLoading()
                Toast.makeText(this@AllTripsActivity, response.message, Toast.LENGTH_LONG).show()
            }
        }

        viewModel.stateLiveData.observe(this) { resource ->
            when (resource.status) {
                Resource.ResourceStatus.LOADING -> {
                    loadingManager.showLoading(
                        this@AllTripsActivity,
                        isCancelable = false
                    )
                }

                Resource.ResourceStatus.SUCCESS -> {
                    loadingManager.hideLoading()
                    // Each success reruns loadTrips, which clears the lists and chooses its data
                    // source again.
                    loadTrips()


                }

                Resource.ResourceStatus.ERROR -> {
                    loadingManager.hideLoading()
                    Toast.makeText(this@AllTripsActivity, resource.message, Toast.LENGTH_SHORT).show()
                    // An error closes the screen after the toast.
                    finish()
                }

                else -> {
                }
            }
        }

    }

    private val chipTextIds = listOf(
        R.string.untagged_farm,
        R.string.tagged_farm,
        R.string.all_farms
    )

    /**
     * Width and minimum width are given in raw pixels (330), not dp.
     */
    fun createChip(title: String, context: Context): Chip {
        return Chip(context, null, R.attr.CustomChipChoice).apply {
            width = 330
            text = title
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            isCloseIconVisible = false
            isCheckable = true
            chipStrokeWidth = 6f
            minimumWidth = 330
            setEnsureMinTouchTargetSize(true)
            chipStartPadding = 0f
            chipEndPadding = 0f
        }
    }

    /**
     * Working lists for the current response, or for the cache that loadTrips restores.
     */
    private val taggedTrips = mutableListOf<TagUnTagTripsInfo>()
    private val unTagTrips = mutableListOf<TagUnTagTripsInfo>()

    /**
     * The order matters: initView creates the adapters that loadTrips submits to, observeChanges
     * registers before the first fetch, and initToolbar needs the mode flag and updates read
     * above.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this@AllTripsActivity, R.layout.activity_all_trips)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        intent.getIntExtra("intent_simha_tractor_id", -1)
        // Becomes -1 when the extra is missing.
        tractorId = intent.getIntExtra("simha_tractor_id", -1)
        sharedPreferences = UserPreferences.getInstance(this@AllTripsActivity)
        currentUserId = sharedPreferences.getInt("curr_usr_id", -1)
        // Correction details are looked up with the tractor id as a string key.
        val intentCorrection =
            intent.getSerializableExtra("intent_correction_updates") as CorrectionUpdates?
        correctionUpdates = intentCorrection?.details?.get(tractorId.toString())
        isCorrectionUpdates = intent.getBooleanExtra("intent_is_correction_updates", false)

        initView()
        observeChanges()
        initToolbar()
        loadTrips()
    }

    /**
     * Leaves paging mode, stores the date in AppConstants.lastShownDate so loadTrips can replay
     * it, labels the button and requests that single day.
     */
    override fun onDateSet(dp: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        isFirstLoad=false
        val myCalendar = Calendar.getInstance()
        myCalendar.set(Calendar.YEAR, year)
        myCalendar.set(Calendar.MONTH, month)
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        // The hour and minute are set to zero; seconds and milliseconds keep their current values.
        myCalendar.set(Calendar.HOUR_OF_DAY, 0)
        myCalendar.set(Calendar.MINUTE, 0)
        val date = myCalendar.time
        AppConstants.lastShownDate = date

        // An English locale keeps month names and the format stable regardless of device language.
        binding.selectDateBtn.text = SimpleDateFormat("dd MMM", Locale.ENGLISH).format(date)
        val formatForApi = SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).format(date)
        // The formatForApi value is not used; the request below uses LocalDate directly.
        if (date.isToday()) binding.selectDateBtn.text = getString(R.string.today)

        // Calendar months are 0-based, so 1 is added here; for example month 0 becomes LocalDate month
        // 1.
        val selectedDate = LocalDate.of(year, month + 1, dayOfMonth)
        loadTripsForDate(selectedDate)
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Only the map keys are used, and their order does not matter because the result is sorted.
     * parse throws ParseException on a key not in yyyy-MM-dd, and a null parse leaves the calendar
     * at the current time.
     */
    fun buildCalendarDays(listData: LinkedHashMap<String, Int>): ArrayList<CalendarDay> {
        return ArrayList(listData.map { (dateStr, _) ->
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(dateStr)
            val calendar = Calendar.getInstance().apply {
                if (date != null) {
                    time = date
                }
            }
            TimeUtils2.toCalendarDay(calendar)
        }.sortedWith(DateComparator()))
    }


    /**
     * The listener subtracts 1 from the dialog's month before calling onDateSet, which takes a
     * 0-based Calendar month and adds 1 again; month 3 from the dialog becomes 2, then LocalDate
     * month 3.
     */
    fun createCalendarDialog(calendarDays: Collection<CalendarDay>) {
        calendarDialog = CalendarDialog(
            this@AllTripsActivity,
            object : CalendarDialog.OnDateSelectedListener {
                override fun onDateSelected(year: Int, month: Int, day: Int) {
                    onDateSet(null, year, month - 1, day)
                }
            },
            calendarDays
        )
    }

    /**
     * The cursor starts at the newest day and the end is the oldest; a saved cursor wins only
     * while cached trips remain, so a fresh visit begins at the newest day.
     */
    fun updatePaginationDates() {
        paginationDate = calendarDays?.lastOrNull()?.date
        endDate = calendarDays?.firstOrNull()?.date
        if(savedPaginationDate!=null && mySelectedTrips.isNotEmpty()) {
            paginationDate=savedPaginationDate
        }
    }

    fun loadTrips() {
        // The lists and both adapters are emptied first, so no rows from a previous run remain
        // whichever source is chosen.
        loadingManager.hideLoading()
        unTagTrips.clear()
        taggedTrips.clear()
        unTagAdapter.submitList(unTagTrips)
        tagAdapter.submitList(taggedTrips)
        if (isCorrectionUpdates) {
            isFirstLoad=false
            loadingManager.showLoading(this@AllTripsActivity, false)
            // Correction mode needs correctionUpdates to be non-null and requests every patch id
            // in it at once, with no paging.
            viewModel.fetchPatchesByIds(currentUserId, tractorId!!, correctionUpdates!!.keys)
        } else {
            // Cached trips from an earlier instance are shown directly without a request, and
            // paging resumes from the saved cursor.
            if (mySelectedTrips.isNotEmpty()) {
                calendarDays = buildCalendarDays(AppConstants.campaignCounters!!)
                createCalendarDialog(calendarDays!!)
                updatePaginationDates()
                unTagTrips.addAll(mySelectedTrips.filter { !it.isTagged })
                taggedTrips.addAll(mySelectedTrips.filter { it.isTagged })
                unTagAdapter.submitList(unTagTrips)
                tagAdapter.submitList(taggedTrips)

                // With a stored date the cache came from a date pick, so scroll paging stays off
                // for the restored lists.
                if (AppConstants.lastShownDate != null) {
                    isFirstLoad = false
                }

                if (AppConstants.lastShownDate != null) {
                    val calendar = Calendar.getInstance().apply { time = AppConstants.lastShownDate!! }
                    val formattedDate = SimpleDateFormat("dd MMM", Locale.ENGLISH)
                        .format(calendar.time)
                    binding.selectDateBtn.text = formattedDate
                }
            } else {
                // Without campaign counters either the empty state is shown, when the view model
                // reports no data, or loadPatchesByDate is requested.
                if (AppConstants.campaignCounters.isNullOrEmpty()) {
                    if (viewModel.noData) {
                        binding.untaggedEmptyLayout.root.visibility = View.VISIBLE
                        binding.taggedEmptyLayout.root.visibility = View.GONE
                        binding.taggedToggleBtn.visibility = View.GONE
                        binding.untaggedToggleBtn.visibility = View.GONE
                        binding.untaggedEmptyLayout.tvMessage.text = getString(R.string.no_farm)
                        loadingManager.hideLoading()
                    } else {
                        tractorId?.let { viewModel.loadPatchesByDate(applicationContext, it) }
                    }
                } else {
                    // A stored date is replayed through onDateSet, which fetches just that day and
                    // labels the button.
                    if (AppConstants.lastShownDate != null) {
                        calendarDays = buildCalendarDays(AppConstants.campaignCounters!!)
                        createCalendarDialog(calendarDays!!)
                        val calendar =
                            Calendar.getInstance().apply { time = AppConstants.lastShownDate!! }
                        onDateSet(
                            null,
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)
                        )
                    } else {
                        // With no stored date, paging starts at the newest day and the first
                        // window is requested immediately.
                        calendarDays = buildCalendarDays(AppConstants.campaignCounters!!)
                        createCalendarDialog(calendarDays!!)
                        updatePaginationDates()
                        loadPagedTrips()
                    }
                }
            }
        }
    }

}
