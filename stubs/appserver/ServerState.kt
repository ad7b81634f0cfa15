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
        val fcmTokens = LinkedHashSet<String>()
    }

    private val users = LinkedHashMap<String, User>()
    private val otps = HashMap<String, String>()
    private val pendingRegistrations = HashSet<String>()
    private var nextUserId = 1

    /** The support numbers the login answer carries. */
    var supportNumber: Long = 0
    var subscriptionSupportNumber: Long? = null

    @Synchronized fun user(phone: String): User? = users[key(phone)]
    @Synchronized fun userById(id: Int): User? = users.values.firstOrNull { it.id == id }
    @Synchronized fun userByToken(token: String?): User? = token?.removePrefix("Bearer ")?.trim()?.let { t -> users.values.firstOrNull { it.token == t } }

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

    // ---- tractor alert settings (per device) ----

    val alertSettings = HashMap<String, JSONObject>()

    // ---- money ledger (per user id) ----

    class Ledger {
        val channels = LinkedHashMap<String, JSONObject>()
        val activities = LinkedHashMap<String, JSONObject>()
        val diesel = ArrayList<JSONObject>()
        val servicing = ArrayList<JSONObject>()
    }

    private val ledgers = HashMap<String, Ledger>()
    var demoVideoUrl: String = ""

    @Synchronized fun ledger(userId: String): Ledger = ledgers.getOrPut(userId) { Ledger() }

    // ---- rewards (per user id) ----

    class Wallet {
        var balance = 0
        val claimed = JSONArray()
        val history = JSONArray()
        val rewards = LinkedHashMap<Int, JSONObject>()
        val revealed = HashSet<Int>()
        val referrals = JSONArray()
    }

    private val wallets = HashMap<String, Wallet>()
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
