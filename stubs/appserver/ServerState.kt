// Stand-in for the app's own REST servers: the in-memory state behind AppServer (users and OTPs, tractors, alert
// settings, the money ledger, rewards, uploads). Tests and the start command seed and read it here.
package appserver

import org.json.JSONArray
import org.json.JSONObject
import java.security.SecureRandom
import java.util.UUID

class ServerState {
    private val random = SecureRandom()

    // ---- users ----

    class User(val id: Int, val phone: String) {
        var name: String = ""
        var dob: String = ""
        var token: String = ""
        var isDealer = false
        var isHub = false
        var isKrisheDealer = false
        var simhaId = 0
        val tractors = JSONArray()
        /** Push tokens as the app registers them: token → the tractor ids (device_pk; 0: the dealer account) it was registered for. */
        val fcmTokens = LinkedHashMap<String, LinkedHashSet<Int>>()
    }

    private val users = LinkedHashMap<String, User>()
    private val otps = HashMap<String, String>()
    private val pendingRegistrations = HashSet<String>()
    private var nextUserId = 1

    /** The support numbers the login answer carries. */
    var supportNumber: Long = 0
    var subscriptionSupportNumber: Long? = null

    @Synchronized fun user(phone: String): User? = users[key(phone)]
    @Synchronized fun users(): List<User> = ArrayList(users.values)
    @Synchronized fun userById(id: Int): User? = users.values.firstOrNull { it.id == id }
    @Synchronized fun userByToken(token: String?): User? = token?.removePrefix("Bearer ")?.removePrefix("Token ")?.trim()?.takeIf { it.isNotEmpty() }?.let { t -> users.values.firstOrNull { it.token == t } }

    /** Registers a user directly (seeding). */
    @Synchronized
    fun addUser(phone: String, name: String, dob: String = ""): User {
        users[key(phone)]?.let { return it }
        val u = User(nextUserId++, key(phone))
        u.name = name
        u.dob = dob
        u.simhaId = u.id
        users[u.phone] = u
        return u
    }

    /** Gives the user a tractor (the JSON the login answer lists). */
    @Synchronized
    fun addTractor(phone: String, tractor: JSONObject) {
        (users[key(phone)] ?: throw IllegalArgumentException("no user $phone")).tractors.put(tractor)
    }

    /** The last OTP issued for the phone (what the SMS would have carried). */
    @Synchronized fun lastOtp(phone: String): String? = otps[key(phone)]

    @Synchronized
    fun issueOtp(phone: String, registering: Boolean): String {
        val otp = String.format("%04d", random.nextInt(10000))
        otps[key(phone)] = otp
        if (registering) pendingRegistrations.add(key(phone))
        return otp
    }

    /** Checks the OTP (single use); creates the user when the phone was registering. */
    @Synchronized
    fun verifyOtp(phone: String, otp: String, name: String?, dob: String?): User? {
        val k = key(phone)
        if (otps[k] == null || otps[k] != otp) return null
        otps.remove(k)
        var u = users[k]
        if (u == null) {
            if (!pendingRegistrations.remove(k)) return null
            u = addUser(k, name ?: "", dob ?: "")
        } else {
            if (!name.isNullOrEmpty()) u.name = name
            if (!dob.isNullOrEmpty()) u.dob = dob
        }
        u.token = UUID.randomUUID().toString()
        return u
    }

    @Synchronized fun isPendingRegistration(phone: String) = pendingRegistrations.contains(key(phone))

    /** Phones are compared on their last 10 digits ("+91 98..." and "98..." are one number). */
    private fun key(phone: String): String {
        val digits = phone.filter { it.isDigit() }
        return if (digits.length > 10) digits.takeLast(10) else digits
    }

    // ---- tractor kits ----

    /** Kits by passcode: the simha_tractor JSON (device_pk, fb_key, make, model, device_tz ...). */
    val kits = LinkedHashMap<String, JSONObject>()
    /** Passcode → id of the user whose tractor carries the kit. */
    val linkedKits = HashMap<String, Int>()
    private var nextTractorId = 1

    /** Registers a kit that can be linked with its passcode. */
    @Synchronized fun addKit(passcode: String, simhaTractor: JSONObject) { kits[passcode] = simhaTractor }

    @Synchronized fun newTractorId(): Int = nextTractorId++

    /** Demo login: the OTP the app sends for "try demo" and the account it opens (both seeded; none by default). */
    var demoCode: String? = null
    var demoPhone: String? = null

    // ---- orders and implements (per user id) ----

    /** user id → order id → order (OrderItem JSON). */
    val orders = HashMap<String, LinkedHashMap<Long, JSONObject>>()
    /** user id → implement id → implement (TractorImplement JSON). */
    val implements = HashMap<String, LinkedHashMap<Long, JSONObject>>()
    /** Implement models offered when adding one: type → models. */
    val implementModels = JSONObject()
    private var nextOrderId = 1L
    private var nextImplementId = 1L

    @Synchronized fun newOrderId(): Long = nextOrderId++

    /** user id → business cards (BusinessCardDetails JSON). */
    val businessCards = HashMap<String, ArrayList<JSONObject>>()
    @Synchronized fun newImplementId(): Long = nextImplementId++

    // ---- tracking data (per device id = device_pk) ----

    /** device id → the kit's latest compressed live record (as at devices/<key> in the database). */
    val realtime = HashMap<String, String>()
    /** device id → date "yyyy-MM-dd" → day summary JSON (keys as UtilityFunctions.saveDaySummary reads). */
    val daySummaries = HashMap<String, java.util.TreeMap<String, JSONObject>>()
    /** device id → date → day route JSON (complete_raw_trips/patches/commutes, status, time_stamp). */
    val dayRoutes = HashMap<String, java.util.TreeMap<String, JSONObject>>()
    /** device id → the kit's records as it reported them ("realtime" JSON: latitude, longitude, speed, status, time_stamp ...); day summaries and routes are computed from them (TripRoutes). */
    val kitRecords = HashMap<String, ArrayList<JSONObject>>()

    @Synchronized fun putDaySummary(deviceId: Int, date: String, summary: JSONObject) {
        daySummaries.getOrPut(deviceId.toString()) { java.util.TreeMap() }[date] = summary
    }

    @Synchronized fun putDayRoute(deviceId: Int, date: String, route: JSONObject) {
        dayRoutes.getOrPut(deviceId.toString()) { java.util.TreeMap() }[date] = route
    }

    /** Help tickets raised (tickets/). */
    val tickets = ArrayList<JSONObject>()
    /** device id → alerts (notification JSON: time_stamp, category, title, body ...). */
    val alerts = HashMap<String, org.json.JSONArray>()
    /** source id → fuel summary {kms, acres, total_fuel, job_fuel, transport_fuel, refuel[], theft[], low[]}. */
    val fuelSummaries = HashMap<String, JSONObject>()
    /** device id → date → replay events. */
    val replayEvents = HashMap<String, HashMap<String, org.json.JSONArray>>()
    /** Replay event types (trips/replay/event_types/). */
    var replayEventTypes: JSONObject = JSONObject()
    /** patch id → the OTP the farmer gives to confirm it, and the order details it unlocks. */
    val patchOtps = HashMap<String, String>()
    val patchOrderDetails = HashMap<String, JSONObject>()
    /** Computations asked for: "device date". */
    val computeRequests = ArrayList<String>()

    // ---- security gateway ----

    /** device id → alert summaries of the day (DailyTractorSummary JSON). */
    val alertSummaries = HashMap<String, JSONObject>()
    /** device id → security alerts (SecurityAlerts JSON). */
    val securityAlerts = HashMap<String, org.json.JSONArray>()
    /** tractor id → geofences (GeofenceDetails JSON) by geo_id. */
    val geofences = HashMap<String, LinkedHashMap<String, JSONObject>>()
    private var nextGeoId = 1

    @Synchronized fun newGeoId(): Int = nextGeoId++

    // ---- servicing (per tractor id) ----

    /** tractor id → {"info": {...}, "status": {...}, "service": {...}} as the servicing screens read them (seeded). */
    val servicing = HashMap<String, JSONObject>()
    /** tractor id → servicing records posted (servicing_date ...). */
    val servicingHistory = HashMap<String, org.json.JSONArray>()
    /** user id → servicing info of the user (servicing/info/). */
    val userServiceInfo = HashMap<String, JSONObject>()

    // ---- dealers (per dealer id) ----

    /** dealer id → implement id → DealerImplement JSON. */
    val dealerImplements = HashMap<String, LinkedHashMap<Long, JSONObject>>()
    /** dealer id → order id → DealerOrderItem JSON. */
    val dealerOrders = HashMap<String, LinkedHashMap<String, JSONObject>>()
    /** Implement types a dealer can list (dealer/implement_types/). */
    val dealerImplementTypes = org.json.JSONArray()

    // ---- catalogs and misc ----

    /** Tractor makes → models (tractor/makes/, tractor/models/?make). */
    val tractorModels = LinkedHashMap<String, MutableList<String>>()
    /** device id → corrections {patch_id: {accepted, rejected, ...}} (trips/corrections/). */
    val corrections = HashMap<String, JSONObject>()
    /** Phones of KSK entrepreneurs → their names (users/ksk_user/). */
    val kskUsers = HashMap<String, String>()
    /** Positions users reported (users/location/) and callback requests (users/callback_request/). */
    val userLocations = ArrayList<JSONObject>()
    val callbackRequests = ArrayList<JSONObject>()
    /** Subscription coupons: code → months they add; the ones already used. */
    val coupons = HashMap<String, Int>()
    val usedCoupons = HashSet<String>()
    /** Subscriptions added (simha/subscription/add/). */
    val subscriptions = ArrayList<JSONObject>()
    /** Users with patch tagging switched on (campaigns/{user_id}/info/). */
    val patchTaggingUsers = HashSet<String>()

    // ---- farm tagging ----

    /** Tag requests (TagFarmRequest JSON) by their order_id. */
    val tagRequests = LinkedHashMap<Long, JSONObject>()
    /** Request id → the OTP sent to the farmer for it (what the SMS would carry). */
    val tagOtps = HashMap<Long, String>()

    @Synchronized fun issueTagOtp(requestId: Long): String = String.format("%04d", random.nextInt(10000)).also { tagOtps[requestId] = it }

    // ---- recharge (subscription renewal) ----

    /** Plans by name → {plan_id, offer, "original price", validity_days}; per device id, or for all devices under "*". */
    val rechargePlans = HashMap<String, JSONObject>()
    /** Recharges requested, by rechargelog_id (RechargeStatus JSON + tractor_id, plan). */
    val recharges = LinkedHashMap<Long, JSONObject>()
    private var nextRechargeId = 1L

    @Synchronized fun newRechargeId(): Long = nextRechargeId++

    /** The payment is made (a test's own call): the recharge succeeds and the tractor's due date moves by the plan's days. */
    @Synchronized
    fun markRechargePaid(rechargeId: Long) {
        val r = recharges[rechargeId] ?: throw IllegalArgumentException("no recharge $rechargeId")
        if (r.optString("status") == "SUCCESSFUL") return
        r.put("status", "SUCCESSFUL").put("current_state", "SUCCESSFUL")
        val days = r.optInt("validity_days")
        val tractor = r.opt("tractor_id")?.toString()
        for (u in users.values) for (i in 0 until u.tractors.length()) {
            val t = u.tractors.getJSONObject(i)
            val simha = t.optJSONObject("simha_tractor") ?: continue
            if (simha.opt("id")?.toString() != tractor && simha.opt("device_pk")?.toString() != tractor && t.opt("id")?.toString() != tractor) continue
            val fmt = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH)
            val cal = java.util.Calendar.getInstance()
            val subscription = simha.optJSONObject("subscription") ?: JSONObject().also { simha.put("subscription", it) }
            val due = subscription.optString("due_date").ifEmpty { simha.optString("subscription_due_date") }.takeIf { it.isNotEmpty() }?.let { runCatching { fmt.parse(it) }.getOrNull() }
            if (due != null && due.after(cal.time)) cal.time = due
            cal.add(java.util.Calendar.DATE, days)
            simha.put("subscription_due_date", fmt.format(cal.time))
            subscription.put("due_date", fmt.format(cal.time))
        }
    }

    // ---- onsite service (the tractor maker's service desk) ----

    /** Onsite users by mobile number: {UserId, Name, MobileNo, serials: [TractorSrNo]}. */
    val onsiteUsers = LinkedHashMap<String, JSONObject>()
    /** Mobile → the OTP the last onsite login issued. */
    val onsiteOtps = HashMap<String, String>()
    /** App user id → {mm_phone, mm_userid, mm_is_reg} (onsite/service_info/). */
    val onsiteServiceInfo = HashMap<String, JSONObject>()
    /** Service stations {ServiceStationId, ServiceStationName, Branch, Latitude, Longitude, ServiceStationAddress?, DealerCode?} (seeded). */
    val serviceStations = org.json.JSONArray()
    /** Service requests by ServiceNo. */
    val serviceRequests = LinkedHashMap<String, JSONObject>()
    /** Cancel reasons (onsite/reasons/) and feedback questions {QuestionId, Question} (seeded). */
    val cancelReasons = org.json.JSONArray()
    val feedbackQuestions = org.json.JSONArray()
    /** ServiceNo → job-done details (seeded by the service desk). */
    val jobDoneDetails = HashMap<String, JSONObject>()
    val serviceFeedback = ArrayList<JSONObject>()
    private var nextOnsiteId = 1
    @Synchronized fun newOnsiteId(): Int = nextOnsiteId++
    @Synchronized fun newOnsiteOtp(mobile: String): String = String.format("%04d", random.nextInt(10000)).also { onsiteOtps[mobile] = it }

    // ---- app versions ----

    /** Versions below this must update (null: none). */
    var minimumVersion: String? = null
    /** The version the server assigns (null: the one the app reports). */
    var assignedVersion: String? = null
    /** App update reports received. */
    val appUpdates = ArrayList<JSONObject>()

    // ---- tractor alert settings (per device) ----

    val alertSettings = HashMap<String, JSONObject>()

    // ---- money ledger (per user id) ----

    class Ledger {
        val channels = LinkedHashMap<String, JSONObject>()
        val activities = LinkedHashMap<String, JSONObject>()
    }

    private val ledgers = HashMap<String, Ledger>()
    var demoVideoUrl: String = ""

    @Synchronized fun ledger(userId: String): Ledger = ledgers.getOrPut(userId) { Ledger() }

    /** The A2 sync tables (customers, transactions, expenses/diesel, expenses/servicing) of a user, as rows. */
    private val tables = HashMap<String, ArrayList<JSONObject>>()

    @Synchronized fun table(name: String, userId: String): ArrayList<JSONObject> = tables.getOrPut("$name/$userId") { ArrayList() }

    // ---- rewards (per user id) ----

    class Wallet {
        var balance = 0
        val claimed = JSONArray()
        val history = JSONArray()
        val rewards = LinkedHashMap<Int, JSONObject>()
        val revealed = HashSet<Int>()
        val referrals = JSONArray()
    }

    internal val wallets = HashMap<String, Wallet>()
    /** The offers shop: JSON objects with offer_id, name, coins_required, is_enabled, asset_url ... */
    val offers = JSONArray()
    var walletFaqs: JSONObject = JSONObject()
    var referralFaqs: JSONObject = JSONObject()
    /** Referral programme settings answered with each referral list (total is computed). */
    var referralSettings: JSONObject = JSONObject()
    /** Campaign fallback: user id → {"live_campaigns": {key: campaign JSON}, "live_tabs": {...}}. */
    val campaigns = HashMap<String, JSONObject>()
    /** Campaign/impression log events received. */
    val loggedEvents = ArrayList<JSONObject>()

    @Synchronized fun wallet(userId: String): Wallet = wallets.getOrPut(userId) { Wallet() }

    fun newRef(): String = "TXN" + System.currentTimeMillis() + random.nextInt(1000)

    // ---- uploads ----

    /** Blob path ("/prod/…") → bytes. */
    val blobs = HashMap<String, ByteArray>()
}
