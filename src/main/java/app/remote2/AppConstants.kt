package app.remote2

import android.content.Context
import android.content.Intent
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.referral.ui.activities.ReferAndEarnActivity
import com.caltalio.android.sdk.cointech.helper.DeepLinkingListener
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.order.ui.OrdersActivity
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity
import com.caltalio.krishe.rental.models.Questions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.krishe.rentalpartner.R
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap

object AppConstants {
    @JvmField
    var environmentName : String = "demo"

    /**
     * Base URL of the app server's REST endpoints (ApiService). Tests and the start command point
     * it at the local stand-in server.
     */
    @JvmField
    var BASE_URL: String = "https://api.example/"

    /** The build flavour; the same value as environmentName. */
    val flavor: String
        get() = environmentName

    val dbName: String = "AccountingDB"
    @JvmField
    var shortDateFormat: String = "dd-MM-yyyy"
    @JvmField
    var slashDateFormat: String = "dd/MM/yyyy"
    @JvmField
    var dateTimeFormat: String = "yyyy-MM-dd HH:mm:ss"
    /**
     * Uses slashes between every field, so the result cannot be parsed with dateTimeFormat.
     */
    @JvmField
    val timestampFormat: String = "yyyy/MM/dd/HH/mm/ss"

    fun getTimestampFormat(): String = timestampFormat
    @JvmField
    var displayDateFormat: String = "d MMM hh:mm a"
    /**
     * Starts at 0 rather than null, so a check for "never shown" must compare against 0.
     */
    var lastShownTimeMillis: Long? = 0L
    var lastShownDate: Date? = null
    @JvmField
    var cachedCounts: HashMap<String?, Int?>? = null
    @JvmField
    var pendingSyncCounts: HashMap<String?, Int?>? = null

    /** Tractor name to device_pk; the same map as pendingSyncCounts. */
    var pending_sync_counts: HashMap<String?, Int?>?
        get() = pendingSyncCounts
        set(value) {
            pendingSyncCounts = value
        }
    var tractorInfoMap: HashMap<String?, Int?>?
        get() = pendingSyncCounts
        set(value) {
            pendingSyncCounts = value
        }

    /** Tractor name to tractor id; the same map as cachedCounts. */
    var mapTractorIdToTractorName: HashMap<String?, Int?>?
        get() = cachedCounts
        set(value) {
            cachedCounts = value
        }
    var tractorIdsByName: HashMap<String?, Int?>?
        get() = cachedCounts
        set(value) {
            cachedCounts = value
        }

    @JvmField
    val brandMarkers: HashMap<String?, Int?> = BrandMarkerMap()
    val tractorIconMap: HashMap<String?, Int?>
        get() = brandMarkers

    @JvmField
    val brandLogos: HashMap<String?, Int?> = BrandLogoMap()

    @JvmField
    val inspectionQuestions: List<Questions?> = InspectionQuestionList()

    @JvmField
    val handoverQuestions: List<Questions?> = HandoverQuestionList()

    @JvmField
    val engineIssueQuestions: List<Questions?> = EngineIssueQuestionList()

    @JvmField
    val engineStatusQuestions: List<Questions?> = EngineStatusQuestionList()

    @JvmField
    val returnQuestions: List<Questions?> = ReturnQuestionList()

    @JvmField
    val alertIssueQuestions: List<Questions?> = AlertIssueQuestionList()

    @JvmField
    val safetyAlertQuestions: List<Questions?> = SafetyAlertQuestionList()

    /** The security help list (option 401 leads to the support questions). */
    val securityHelpQuestions: List<Questions?>
        get() = alertIssueQuestions

    /** The security support questions. */
    val securityIssueQuestions: List<Questions?>
        get() = safetyAlertQuestions

    @JvmField
    val alertCategories: HashMap<String?, Int?> = AlertCategoryMap()

    @JvmField
    val statusLabels: HashMap<String?, String?> = StatusLabelMap()

    @JvmField
    val statusMarkers: HashMap<String?, Int?> = StatusMarkerMap()

    @JvmField
    val layerIcons: List<Int?> = LayerIconList()

    @JvmField
    var referenceDate: Calendar = Calendar.getInstance().apply {
        set(Calendar.YEAR, 2018)
        set(Calendar.MONTH, Calendar.AUGUST)
        set(Calendar.DAY_OF_MONTH, 12)
    }

    @JvmField
    var previousDayDate: Calendar =
        (referenceDate.clone() as Calendar).apply {
            add(Calendar.DAY_OF_MONTH, -1)
        }

    /** Days the demo data ("summary_0"/"summary_1") is stored under. */
    val dummyDataCalendar0: Calendar?
        get() = referenceDate
    val dummyDataCalendar1: Calendar?
        get() = previousDayDate

    val primaryColor: String = "#2196F3" // Material Blue 500
    val primaryDarkColor: String = "#1565C0" // Darker shade

    /**
     * Only markInitialized() can set this, and nothing here sets it back to false.
     */
    var initialized: Boolean = false
        @JvmName("isInitialized") get
        private set

    fun getInitialized(): Boolean = initialized
    @JvmField
    var notificationsEnabled: Boolean = false

    /** Patch-tagging action popups; the same flag as notificationsEnabled. */
    var actionPopupsEnabled: Boolean
        get() = notificationsEnabled
        set(value) {
            notificationsEnabled = value
        }
    @JvmField
    var locationEnabled: Boolean = false
    @JvmField
    var activeRequestCount: Int = 0

    fun setActiveRequestCount(count: Int) {
        activeRequestCount = count
    }
    @JvmField
    var realtimeEnabled: Boolean = false
    @JvmField
    var selectedLanguage: String? = null
    var pendingCount: Int = 0
    @JvmField
    var selectedTractor: RentalTractor? = null
    var currentTractor: RentalTractor?
        get() = selectedTractor
        set(value) {
            selectedTractor = value
        }

    /** Read from "is_hub". */
    @JvmField
    var showTutorial: Boolean = false
    var isHub: Boolean
        get() = showTutorial
        set(value) {
            showTutorial = value
        }
    /** Read from "is_krishe_dealer". */
    @JvmField
    var firstLaunch: Boolean = false
    var isKrisheDealer: Boolean
        get() = firstLaunch
        set(value) {
            firstLaunch = value
        }
    /** Set when a dealer is logged in. */
    @JvmField
    var notificationShown: Boolean = false
    var isDealer: Boolean
        get() = notificationShown
        set(value) {
            notificationShown = value
        }
    var isDealerLoggedIn: Boolean
        get() = notificationShown
        set(value) {
            notificationShown = value
        }

    @JvmField
    var burdwanOnboarded: Boolean = false

    @JvmField
    var customerSupportPhone: Long? = null

    fun setCustomerSupportPhone(phone: Long?) {
        customerSupportPhone = phone
    }

    /** Names of the user's tractors. */
    @JvmField
    var recentCampaignIds: ArrayList<String>? = null
    var selectedTractorList: ArrayList<String>?
        get() = recentCampaignIds
        set(value) {
            recentCampaignIds = value
        }
    var tractorNames: ArrayList<String>?
        get() = recentCampaignIds
        set(value) {
            recentCampaignIds = value
        }

    /**
     * Defaults to 0.0 until a real fix is stored, so 0.0 cannot be told apart from a true reading
     * at that point.
     */
    @JvmField
    var currentLatitude: Double? = 0.0
    @JvmField
    var currentLongitude: Double? = 0.0

    fun setCurrentLatitude(latitude: Double?) {
        currentLatitude = latitude
    }

    fun setCurrentLongitude(longitude: Double?) {
        currentLongitude = longitude
    }

    @JvmField
    var minLatitude: Double = 8.872694
    @JvmField
    var minLongitude: Double = 67.372945

    fun setMinLatitude(latitude: Double) {
        minLatitude = latitude
    }

    fun setMinLongitude(longitude: Double) {
        minLongitude = longitude
    }

    @JvmField
    var geofenceRadius: Double = 50.0

    fun setGeofenceRadius(radius: Double) {
        geofenceRadius = radius
    }

    @JvmField
    var acresPerSquareMeter: Double = 0.000247105

    /** Service cycle hours shown on the servicing screen. */
    @JvmField
    var defaultPageSize: Int = 400
    val defaultServiceHours: Int
        get() = defaultPageSize

    /** The selected tractor's id ("selected_tractor"). */
    @JvmField
    var defaultSpanCount: Int = 2
    var selectedTractorId: Int
        get() = defaultSpanCount
        set(value) {
            defaultSpanCount = value
        }
    var defaultTractorId: Int
        get() = defaultSpanCount
        set(value) {
            defaultSpanCount = value
        }

    // Placeholder key bytes
    val keyBytes: ByteArray = byteArrayOf(
        0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00
    )

    /** The user's phone number ("index_user"). */
    @JvmField
    var pendingMessage: String? = ""
    var indexUser: String
        get() = pendingMessage!!
        set(value) {
            pendingMessage = value
        }
    var userPhone: String
        get() = pendingMessage!!
        set(value) {
            pendingMessage = value
        }
    /**
     * -1 means nothing is selected yet; the same convention holds for lastPosition and
     * currentStep.
     */
    @JvmField
    var selectedIndex: Int = -1
    /** The user id ("curr_usr_id"); the same value as selectedIndex. */
    var userId: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }
    var currentUserId: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }
    var selectedUserId: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }
    /** "selected_user_simha_id" */
    @JvmField
    var lastPosition: Int = -1
    var selectedUserSimhaId: Int
        get() = lastPosition
        set(value) {
            lastPosition = value
        }
    /** "dealer_id" */
    @JvmField
    var currentStep: Int = -1
    var dealerId: Int
        get() = currentStep
        set(value) {
            currentStep = value
        }
    /**
     * Not loaded from preferences; the campaign counter functions read and write
     * PREF_CAMPAIGN_COUNTER_MAP directly.
     */
    @JvmField
    var campaignCounters: LinkedHashMap<String, Int>? = null

    fun setCampaignCounters(counters: LinkedHashMap<String, Int>?) {
        campaignCounters = counters
    }
    private const val PREF_CAMPAIGN_COUNTER_MAP: String = "preference_campaign_counter_map"

    @JvmStatic
    fun getCampaignCounter(campaignId: String?, sharedPreferences: UserPreferences): Int? {
        // The counter is written before it is read, so an id never seen before is stored as 1 and
        // then returned as 1. An id that already has a value is increased by one on each call.
        incrementCampaignCounter(campaignId, sharedPreferences)
        // "{}" is the default, so a first run parses to an empty map rather than null.
        val raw = sharedPreferences.getString(PREF_CAMPAIGN_COUNTER_MAP, "{}")
        val map = parseCounterMap(raw)
        // Returns 1 whenever the id has no stored value, including a null campaignId that Gson did
        // not keep as a key.
        return if (map.containsKey(campaignId) && map[campaignId] != null) {
            map[campaignId]
        } else {
            1
        }
    }

    fun incrementCampaignCounter(campaignId: String?, sharedPreferences: UserPreferences) {
        val raw = sharedPreferences.getString(PREF_CAMPAIGN_COUNTER_MAP, "{}")
        val map = parseCounterMap(raw)
        // An absent or null entry starts at 1. An existing count is increased by one and written
        // back.
        map[campaignId] = (map[campaignId] ?: 0) + 1
        val mapString = Gson().toJson(map)
        sharedPreferences.putString(PREF_CAMPAIGN_COUNTER_MAP, mapString)
    }


    fun parseCounterMap(raw: String?): MutableMap<String?, Int> {
        val type =
            object : TypeToken<Map<String?, Int>>() {}.type
        // Gson returns null for a null or empty input string, so both fall back to an empty
        // HashMap; malformed JSON throws instead of falling back. The cast is unchecked, so values
        // are only assumed to be Int.
        val map = Gson().fromJson<Any?>(raw, type) as MutableMap<String?, Int>?
        return map ?: HashMap()
    }

    /**
     * Each call returns a new listener bound to the given context, which it uses to start
     * activities.
     */
    fun createDeepLinkListener(context: Context): DeepLinkingListener {
        return CampaignDeepLinkListener(context)
    }

    private class CampaignDeepLinkListener(private val context: Context) : DeepLinkingListener {
        override fun onDeepLinkingListener(campaign: BaseCampaignChannel) {
            // getDlMetadata() may be null; the safe call then gives a null type, and Kotlin's
            // nullable equals returns false, so no branch runs. Types that match no branch are
            // also ignored.
            if (campaign.dlMetadata?.type.equals("referral")) {
                val intent = Intent(context, ReferAndEarnActivity::class.java)
                // The campaign is handed over before startActivity so the activity can read it
                // once it is created.
                ReferAndEarnActivity.referralBaseCampaign = campaign
                context.startActivity(intent)
            } else if (campaign.dlMetadata?.type.equals("implement")) {
                context.startActivity(
                    Intent(context, UtilityFunctions.getImplementActivityClass())
                )
                AnalyticsLogger.logContextEvent(context, "app_implbankclick")
            } else if (campaign.dlMetadata?.type.equals("order")) {
                context.startActivity(
                    Intent(
                        context,
                        OrdersActivity::class.java
                    )
                )
                AnalyticsLogger.logContextEvent(context, "app_ordersclick")
            } else if (campaign.dlMetadata?.type.equals("business_card")) {
                // The business card only opens when the listener was built with a
                // RentalHomeActivity; any other context makes this type do nothing.
                if (context is RentalHomeActivity) {
                    context.showBusinessCard()
                }
            }
        }
    }

    // Notification title to category index
    class AlertCategoryMap : HashMap<String?, Int?>() {
        init {
            put("Fuel Theft Alert", 0)
            put("Trip Start", 0)
            put("Geofence", 0)
            put("Tractor has left the hub", 0)
            put("Tractor has reached the hub", 0)
            put("Removal Alert", 0)

            put("High Engine Temp Alert", 1)
            put("Low Oil Pressure Alert", 1)
            put("Air Filter Clog Alert", 1)
            put("Battery Not Charging Alert", 1)
            put("PTO Engaged Alert", 1)
            put("Clutch Override Alert", 1)

            put("High Beam Alert", 2)
            put("Low Fuel Alert", 2)
            put("Refuel Alert", 2)
            put("Parking Alert", 2)
            put("Idling Alert", 2)

            put("Subscription Alert", 3)

            put("Other Alert", 4)
            put("Servicing Due Reminder", 4)

            put("Order Alert", 5)

            put("Order Reminder", 6)

            put("Accounting Reminder", 7)
            put("Ticket Resolution", 8)

            put("Area Tool", 9)

            put("9", 9)
        }
    }

    class StatusLabelMap : HashMap<String?, String?>() {
        init {
            put("RE", "Request")
            put("AS", "Assign")
            put("A", "Accepted")
            put("O", "Ongoing")
            put("RC", "Reached")
            put("JS", "Job Started")
            put("C", "Close")
            put("R", "Reject")
            put("RS", "Reschedule(A)")
            put("S", "Reschedule")
            put("CF", "Feedback")
            put("CR", "Reject(C)")
            put("FR", "FLA Reject")

        }
    }

    /**
     * Uses the same status codes as StatusLabelMap; a code added to one map should be added to the
     * other, or its lookup returns null.
     */
    class StatusMarkerMap : HashMap<String?, Int?>() {
        init {
            put("RE", R.drawable.ic_onsite_yellow_request)
            put("RS", R.drawable.ic_onsite_yellow_request)
            put("S", R.drawable.ic_onsite_yellow_request)
            put("A", R.drawable.ic_onsite_blue_request)
            put("AS", R.drawable.ic_onsite_blue_request)
            put("O", R.drawable.ic_onsite_purple_request)
            put("RC", R.drawable.ic_onsite_purple_request)
            put("JS", R.drawable.ic_onsite_purple_request)
            put("C", R.drawable.ic_onsite_green_request)
            put("CF", R.drawable.ic_onsite_green_request)
            put("R", R.drawable.ic_onsite_red_request)
            put("CR", R.drawable.ic_onsite_red_request)
            put("FR", R.drawable.ic_onsite_red_request)
        }
    }

    /**
     * Order matters: callers that pick an icon by index get these drawables in this sequence.
     */
    class LayerIconList : ArrayList<Int?>() {
        init {
            add(R.drawable.ic_layer_2)
            add(R.drawable.ic_layer_2__3_)
            add(R.drawable.ic_layer_2__1_)
            add(R.drawable.ic_layer_2__4_)
            add(R.drawable.ic_layer_2__2_)
        }
    }

    fun markInitialized() {
        this.initialized = true
    }

    /**
     * Keys are lower case, so callers must lowercase the brand before lookup. The two brand maps
     * do not hold the same keys: "mahindra" exists only here and "deutz-fahr" only in
     * BrandLogoMap, so each gives null for the other's brand.
     */
    open class BrandMarkerMap : HashMap<String?, Int?>() {
        init {
            put("mahindra", R.drawable.ic_tractor_red)
            put("swaraj", R.drawable.tractor_icon_blue)
            put("kubota", R.drawable.tractor_icon_orange)
            put("eicher", R.drawable.tractor_icon_blue)
            put("massey ferguson", R.drawable.ic_tractor_red)
            put("sonalika", R.drawable.tractor_icon_blue)
            put("new holland", R.drawable.ic_tractor_red)
            put("john deere", R.drawable.tractor_icon_green)
            put("escorts", R.drawable.tractor_icon_blue)
            put("powertrac", R.drawable.tractor_icon_blue)
            put("farmtrac", R.drawable.tractor_icon_blue)
            put("force", R.drawable.tractor_icon_yellow)
            put("tafe", R.drawable.ic_tractor_red)
            put("other", R.drawable.ic_tractor_red)
        }
    }

    /**
     * A brand without its own entry gets null here; "other" is the key for the generic image.
     */
    open class BrandLogoMap : HashMap<String?, Int?>() {
        init {
            put("kubota", R.drawable.kubota)
            put("eicher", R.drawable.eicher)
            put("massey ferguson", R.drawable.massey_ferguson)
            put("sonalika", R.drawable.sonalika)
            put("new holland", R.drawable.holland)
            put("john deere", R.drawable.john_deere)
            put("escorts", R.drawable.escort)
            put("powertrac", R.drawable.power_trac)
            put("farmtrac", R.drawable.farm_trac)
            put("force", R.drawable.force)
            put("tafe", R.drawable.tafe)
            put("other", R.drawable.generic_tractor)
            put("deutz-fahr", R.drawable.deutz_fahr_tractor)
        }
    }

    /**
     * Each question id is paired with a string resource; ids are grouped by hundreds per list.
     */
    class InspectionQuestionList : ArrayList<Questions?>() {
        init {
            add(Questions(101, R.string.question_101))
            add(Questions(102, R.string.question_102))
            add(Questions(103, R.string.question_103))
            add(Questions(104, R.string.question_104))
            add(Questions(105, R.string.question_105))
            add(Questions(106, R.string.question_106))
        }
    }

    class HandoverQuestionList : ArrayList<Questions?>() {
        init {
            add(Questions(201, R.string.question_201))
            add(Questions(202, R.string.question_202))
        }
    }

    class EngineIssueQuestionList : ArrayList<Questions?>() {
        init {
            add(Questions(301, R.string.engine_on_off_status_problems))
            add(Questions(302, R.string.facing_issue_with_fuel))
        }
    }

    /**
     * Reuses id 301 and its text from EngineIssueQuestionList, so answers keyed by id cannot tell
     * the two lists apart.
     */
    class EngineStatusQuestionList : ArrayList<Questions?>() {
        init {
            add(Questions(301, R.string.engine_on_off_status_problems))
        }
    }

    class ReturnQuestionList : ArrayList<Questions?>() {
        init {
            add(Questions(501, R.string.question_501))
            add(Questions(502, R.string.question_502))
            add(Questions(503, R.string.question_503))
            add(Questions(504, R.string.question_504))
        }
    }

    class AlertIssueQuestionList : ArrayList<Questions?>() {
        init {
            add(Questions(401, R.string.issue_with_alert))
        }
    }

    class SafetyAlertQuestionList : ArrayList<Questions?>() {
        init {
            add(Questions(601, R.string.overspeeding_alert))
            add(Questions(602, R.string.curfew_alerts))
            add(Questions(603, R.string.geofence_alert))
            add(Questions(604, R.string.device_unplugged_alert))
        }
    }
}
