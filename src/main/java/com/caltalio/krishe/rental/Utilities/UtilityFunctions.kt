package com.caltalio.krishe.rental.Utilities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.telephony.SmsManager
import android.util.Base64
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.dialogs.YoutubeDialogFragment
import app.remote2.ApiService
import app.remote2.AppConstants
import app.remote2.UserPreferences
import com.caltalio.krishe.rental.DBModels.Customer
import com.caltalio.krishe.rental.customviews.TextWriter
import com.caltalio.krishe.rental.DBModels.Transaction
import com.caltalio.krishe.rental.DBModels.Patches_V3.Coordinate
import com.caltalio.krishe.rental.DBModels.Patches_V3.Detailed.DayRouteDetails
import com.caltalio.krishe.rental.DBModels.Patches_V3.Detailed.PointsOnMap
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.CommuteSummary
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.DaySummary
import com.caltalio.krishe.rental.DBModels.Patches_V3.Summary.PatchSummary
import com.caltalio.krishe.rental.features.implement.ui.implement.ImplementActivity
import com.caltalio.krishe.rental.features.implement.ui.implementbank.ImplementBankActivity
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.models.CampaignHandShakeRequest
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.krishe.rental.models.OrderItem
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.krishe.rentalpartner.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import errors.ApiException
import logging.Logger
import io.realm.Realm
import io.realm.RealmList
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone

/**
 * App-wide helpers: network state, starting screens, the stored tractor list ("tractor_arr"),
 * per-tractor cached values, onboarding flags, formatting and small view helpers.
 */
object UtilityFunctions {

    private const val USER_DETAILS = "com.caltalio.traclytics.USER_DETAILS"
    private const val SURVIVE_LOGOUT = "com.caltalio.traclytics.SURVIVE_LOGOUT"
    private const val SECURE_KEY_ALIAS = "SecureCarnotKey"

    // ---------------------------------------------------------------- network

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = isNetworkConnected(context)

    /** Shows the error of a REST call: the network message for an ApiException, else the general one. */
    @JvmStatic
    fun handleRequestError(e: Throwable?, view: View) {
        Logger.error(e, "Request failed")
        val message = if (e is ApiException) {
            view.context.getString(R.string.network_error) + e.code
        } else {
            view.context.getString(R.string.general_error_message)
        }
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showErrorSnackbar(e: Throwable?, view: View) = handleRequestError(e, view)

    // ---------------------------------------------------------------- screens

    /** Starts the intent as the only activity of a new task. */
    @JvmStatic
    fun startClearedTask(intent: Intent, context: Context) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    /** Starts the intent from any context (application context included). */
    @JvmStatic
    fun launchActivity(intent: Intent, context: Context) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun startActivityWithTransition(intent: Intent, activity: Activity, finishCurrent: Boolean) {
        activity.startActivity(intent)
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        if (finishCurrent) activity.finish()
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, colorRes: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }

    /**
     * The implement list for this user: firstLaunch users (the flag that sends OrdersActivity's bookings to the newui
     * implement picker) get its newui list, whose form carries the implement category; others the owner's list.
     */
    @JvmStatic
    fun getImplementActivityClass(): Class<*> =
        if (AppConstants.firstLaunch) com.caltalio.krishe.rental.features.dealer.ui.newui.DealerImplementListActivity::class.java
        else ImplementActivity::class.java

    @JvmStatic
    fun getImplementBankActivity(): Class<*> = ImplementBankActivity::class.java

    @JvmStatic
    fun openUrlInBrowser(context: Context, url: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun dialPhoneNumber(context: Context, phone: String?) {
        val number = phone?.removePrefix("tel:")
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun sendSms(text: String?, mobile: String?, context: Context) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$mobile"))
        intent.putExtra("sms_body", text)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            @Suppress("DEPRECATION")
            SmsManager.getDefault().sendTextMessage(mobile, null, text, null, null)
        }
    }

    /** Opens the system screen where the app can be exempted from battery optimisation. */
    @JvmStatic
    fun openBatterySettings(context: Context) {
        val intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(details)
        }
    }

    @JvmStatic
    fun showYoutubeDialog(activity: FragmentActivity, videoId: String?) {
        YoutubeDialogFragment.newInstance(videoId).show(activity.supportFragmentManager, YoutubeDialogFragment::class.java.name)
    }

    /** The video id of a YouTube link (watch?v=, youtu.be/, embed/ or shorts/); the text itself if none. */
    @JvmStatic
    fun extractYoutubeId(url: String?): String? {
        if (url == null) return null
        val match = Regex("(?:v=|youtu\\.be/|embed/|shorts/)([A-Za-z0-9_-]{11})").find(url)
        return match?.groupValues?.get(1) ?: url
    }

    // ---------------------------------------------------------------- stored tractors

    private fun userPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(USER_DETAILS, Context.MODE_PRIVATE)

    /** The tractors stored under "tractor_arr"; empty when none are stored. */
    @JvmStatic
    fun getRentalTractors(context: Context): Array<RentalTractor> {
        val tractorArr = userPrefs(context).getString("tractor_arr", "")
        if (tractorArr.isNullOrEmpty()) return arrayOf()
        return Gson().fromJson(tractorArr, Array<RentalTractor>::class.java) ?: arrayOf()
    }

    @JvmStatic
    fun loadRentalTractors(context: Context): Array<RentalTractor> = getRentalTractors(context)

    @JvmStatic
    fun findTractorById(tractors: Array<RentalTractor>, id: Int): RentalTractor? =
        tractors.firstOrNull { it.id == id }

    @JvmStatic
    fun findStoredTractorById(id: Int, context: Context): RentalTractor? =
        findTractorById(getRentalTractors(context), id)

    @JvmStatic
    fun findTractorByDevicePk(devicePk: Int, context: Context): RentalTractor? =
        getRentalTractors(context).firstOrNull { it.simha_tractor?.device_pk == devicePk }

    @JvmStatic
    fun getRentalTractor(devicePk: Int, context: Context): RentalTractor? = findTractorByDevicePk(devicePk, context)

    /** Stores AppConstants.defaultSpanCount as the selected tractor, with its name. */
    @JvmStatic
    fun saveSelectedTractor(context: Context) {
        val editor = userPrefs(context).edit()
        editor.putInt("selected_tractor", AppConstants.defaultSpanCount)
        val tractor = findStoredTractorById(AppConstants.defaultSpanCount, context)
        if (tractor != null) editor.putString("selected_tractor_name", tractor.name)
        editor.apply()
    }

    /** Copies the stored session into AppConstants after a login. */
    @JvmStatic
    fun onUserLoggedIn(context: Context) {
        val prefs = UserPreferences.getInstance(context)
        AppConstants.pendingMessage = prefs.getString("index_user", "")
        AppConstants.selectedIndex = prefs.getInt("curr_usr_id", -1)
        AppConstants.showTutorial = prefs.getBoolean("is_hub", false)
        AppConstants.firstLaunch = prefs.getBoolean("is_krishe_dealer", false)
        saveSelectedTractor(context)
    }

    /** Tells the app's widgets and services that the selected tractor changed. */
    @JvmStatic
    fun notifyTractorChanged(context: Context) {
        saveSelectedTractor(context)
        val intent = Intent("com.caltalio.traclytics.TRACTOR_CHANGED")
        intent.setPackage(context.packageName)
        intent.putExtra("selected_tractor", AppConstants.defaultSpanCount)
        context.sendBroadcast(intent)
    }

    @JvmStatic
    val randomTractorIndex: Int
        get() = Random().nextInt(AppConstants.layerIcons.size)

    // ---------------------------------------------------------------- secured tractor keys

    /**
     * Encrypts each tractor's fb_key in place with the keystore key; false if the keystore fails
     * (the keys are then left as they were).
     */
    @JvmStatic
    fun encryptTractorKeys(tractors: Array<RentalTractor>, context: Context?): Boolean {
        return try {
            val crypto = KeystoreCrypto(context)
            val encrypted = tractors.map { tractor ->
                tractor.simha_tractor?.fb_key?.let {
                    Base64.encodeToString(crypto.encryptString(SECURE_KEY_ALIAS, it), Base64.NO_WRAP)
                }
            }
            tractors.forEachIndexed { i, tractor -> if (encrypted[i] != null) tractor.simha_tractor!!.fb_key = encrypted[i] }
            true
        } catch (e: Exception) {
            Logger.logError(e, "Encryption Failed")
            false
        }
    }

    @JvmStatic
    fun encryptTractors(tractors: Array<RentalTractor>, context: Context?): Boolean = encryptTractorKeys(tractors, context)

    /** The plain value of a key stored by encryptTractorKeys ("use_encryption" off: stored as is). */
    @JvmStatic
    fun decryptSecureValue(value: String, context: Context?): String {
        val prefs = UserPreferences.getInstance(context)
        if (!prefs.getBoolean("use_encryption", true)) return value
        return KeystoreCrypto(context).decryptString(SECURE_KEY_ALIAS, Base64.decode(value, Base64.NO_WRAP))
    }

    @JvmStatic
    fun encodeBase64(value: String?): String? =
        if (value == null) null else Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    @JvmStatic
    fun decodeBase64(value: String?): String? =
        if (value == null) null else String(Base64.decode(value, Base64.NO_WRAP), Charsets.UTF_8)

    // ---------------------------------------------------------------- FCM

    /** Registers the FCM token with the server for one tractor (0: the user's dealer account). */
    @JvmStatic
    fun registerFcmToken(token: String?, tractorId: Int, context: Context) {
        ApiService.registerFcmToken(token, tractorId, context)
    }

    @JvmStatic
    fun sendRegistrationToken(token: String?, tractorId: Int, context: Context) = registerFcmToken(token, tractorId, context)

    // ---------------------------------------------------------------- request bodies

    @JvmStatic
    fun buildLoginRequest(code: String, phone: String?, isDemo: Boolean): JSONObject {
        val json = JSONObject()
        json.put("phone", phone)
        json.put("user_phone", phone)
        json.put("otp", code)
        json.put("is_demo", isDemo)
        return json
    }

    @JvmStatic
    fun buildCommentPayload(deviceId: String?, date: String?, comments: String?): JSONObject {
        val json = JSONObject()
        json.put("device_id", deviceId)
        json.put("date", date)
        json.put("comments", comments)
        return json
    }

    // ---------------------------------------------------------------- per-tractor cache (preference_file_key)

    private fun tractorCache(context: Context): SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)

    /**
     * "lat,lon,accuracy,lastConnTime" stored under the tractor id, split; zeros when nothing is
     * stored (callers read a position within 1e-6 of zero as "no location").
     */
    @JvmStatic
    fun getSavedCoordinates(tractorId: Int, context: Context): List<String> {
        val value = tractorCache(context).getString(tractorId.toString() + "", null) ?: return listOf("0.0", "0.0", "0.0", "")
        return value.split(",")
    }

    @JvmStatic
    fun getLatestLocationData(tractorId: Int, context: Context): List<String> = getSavedCoordinates(tractorId, context)

    /** -1.0 when no level is stored. */
    @JvmStatic
    fun getCachedFuelLevel(tractorId: Int, context: Context): Double =
        tractorCache(context).getFloat("$tractorId fuel", -1f).toDouble()

    @JvmStatic
    fun getCachedStatus(tractorId: Int, context: Context): String? =
        tractorCache(context).getString("$tractorId status", "")

    @JvmStatic
    fun getCachedLastSeen(tractorId: Int, context: Context): String? =
        tractorCache(context).getString("$tractorId lastseen", "")

    // ---------------------------------------------------------------- onboarding flags (kept across logout)

    @JvmStatic
    fun setSurviveLogout(key: String, context: Context) {
        context.getSharedPreferences(SURVIVE_LOGOUT, Context.MODE_PRIVATE).edit().putBoolean(key, true).apply()
    }

    /** True while the flag has not been set. */
    @JvmStatic
    fun isSurviveLogoutCleared(key: String, context: Context): Boolean =
        !context.getSharedPreferences(SURVIVE_LOGOUT, Context.MODE_PRIVATE).getBoolean(key, false)

    @JvmStatic
    fun markOnboardingShown(key: String, context: Context) = setSurviveLogout(key, context)

    @JvmStatic
    fun shouldShowOnboarding(key: String, context: Context): Boolean = isSurviveLogoutCleared(key, context)

    /** The handshake body of a campaign click: the campaign, event "click" and the user id. */
    @JvmStatic
    fun buildCampaignClickRequest(channel: BaseCampaignChannel?): JSONObject {
        val request = CampaignHandShakeRequest()
        request.campaign = channel
        request.eventType = "click"
        request.userid = AppConstants.selectedIndex.toString()
        return JSONObject(Gson().toJson(request))
    }

    /** The id of the selected tractor ("selected_tractor"). */
    @JvmStatic
    fun getSelectedTractorId(): Int = AppConstants.defaultSpanCount

    // ---------------------------------------------------------------- dates and times

    /** Now in local time as "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun getCurrentDateTimeString(): String =
        SimpleDateFormat(AppConstants.dateTimeFormat, Locale.ENGLISH).format(Date())

    /** Now in UTC as "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun getCurrentUtcTimestamp(): String {
        val formatter = SimpleDateFormat(AppConstants.dateTimeFormat, Locale.ENGLISH)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(Date())
    }

    @JvmStatic
    fun currentTimestamp(): String = getCurrentUtcTimestamp()

    /** A UTC "yyyy-MM-dd HH:mm:ss" time; null if it cannot be parsed. */
    @JvmStatic
    fun parseDateTime(timestamp: String?): Date? {
        val formatter = SimpleDateFormat(AppConstants.dateTimeFormat, Locale.ENGLISH)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            formatter.parse(timestamp)
        } catch (e: Exception) {
            Logger.error(e, "Unable to parse %s", timestamp)
            null
        }
    }

    @JvmStatic
    fun parseTimestamp(timestamp: String?): Date? = parseDateTime(timestamp)

    @JvmStatic
    fun getOrdinalSuffix(day: Int): String {
        if (day in 11..13) return "th"
        return when (day % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

    /** "12th Aug, 10:30 AM" from a time in the given format. */
    @JvmStatic
    fun formatDateWithSuffix(timestamp: String, format: String): String {
        return try {
            val date = SimpleDateFormat(format, Locale.ENGLISH).parse(timestamp)!!
            val calendar = Calendar.getInstance()
            calendar.time = date
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            day.toString() + getOrdinalSuffix(day) + " " +
                    SimpleDateFormat("MMM, hh:mm a", Locale.ENGLISH).format(date)
        } catch (e: Exception) {
            Logger.error(e, "Unable to parse %s", timestamp)
            timestamp
        }
    }

    /** Seconds as "HH:MM" (or "HH:MM:SS" with showSeconds). */
    @JvmStatic
    @JvmOverloads
    fun formatDuration(seconds: Number, context: Context?, showSeconds: Boolean = false): String {
        val total = seconds.toLong()
        val hours = total / 3600
        val minutes = (total % 3600) / 60
        return if (showSeconds) {
            String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, total % 60)
        } else {
            String.format(Locale.ENGLISH, "%02d:%02d", hours, minutes)
        }
    }

    @JvmStatic
    fun formatSecondsToHHMM(seconds: Number, context: Context?, showSeconds: Boolean): String =
        formatDuration(seconds, context, showSeconds)

    @JvmStatic
    fun formatElapsedTime(seconds: Number, context: Context?): String = formatDuration(seconds, context, false)

    /** The "yyyy-MM-dd..." dates as calendar days (unparsable ones are skipped). */
    @JvmStatic
    fun toCalendarDays(dates: List<String?>?): Collection<CalendarDay> {
        val days = LinkedHashSet<CalendarDay>()
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        dates?.forEach { date ->
            try {
                val calendar = Calendar.getInstance()
                calendar.time = formatter.parse(date!!.take(10))!!
                days.add(DateUtils.toCalendarDay(calendar))
            } catch (e: Exception) {
                Logger.error(e, "Unable to parse %s", date)
            }
        }
        return days
    }

    // ---------------------------------------------------------------- numbers and text

    /** The last 10 digits of a phone number, without spaces, signs or country code. */
    @JvmStatic
    fun normalizePhoneNumber(phone: String?): String {
        val digits = Regex("[^0-9]").replace(phone ?: "", "")
        return if (digits.length > 10) digits.substring(digits.length - 10) else digits
    }

    /** A 10-digit phone number (optionally with +91 or 0 in front). */
    @JvmStatic
    fun isValidPhoneNumber(phone: String?): Boolean {
        val digits = Regex("[^0-9]").replace(phone ?: "", "")
        return digits.length == 10 || (digits.length == 12 && digits.startsWith("91")) || (digits.length == 11 && digits.startsWith("0"))
    }

    /** The integer's binary digits, padded with zeros to 32. */
    @JvmStatic
    fun toPadded32BitBinary(value: String): String {
        val binary = Integer.toBinaryString(value.trim().toInt())
        return binary.padStart(32, '0')
    }

    @JvmStatic
    fun toCharArray2(value: String): CharArray = value.toCharArray()

    // ---------------------------------------------------------------- views, drawables and maps

    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun pxToDp(px: Float, context: Context): Float = px / context.resources.displayMetrics.density

    @JvmStatic
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    @JvmStatic
    fun toBitmapDescriptor(drawable: Drawable): BitmapDescriptor =
        BitmapDescriptorFactory.fromBitmap(drawableToBitmap(drawable))

    /** A tap on the onboarding card shows the whole text at once while it is still being typed. */
    @JvmStatic
    fun textWriterClickListener(textWriter: TextWriter): View.OnClickListener = View.OnClickListener {
        if (!textWriter.isFinished()) textWriter.showFullText()
    }

    /** A spinning placeholder while an image loads. */
    @JvmStatic
    fun createProgressDrawable(context: Context): CircularProgressDrawable {
        val drawable = CircularProgressDrawable(context)
        drawable.strokeWidth = 5f
        drawable.centerRadius = 30f
        drawable.start()
        return drawable
    }

    @JvmStatic
    fun getAddress(context: Context, latitude: Double, longitude: Double): Address? {
        return try {
            @Suppress("DEPRECATION")
            Geocoder(context, Locale.ENGLISH).getFromLocation(latitude, longitude, 1)?.firstOrNull()
        } catch (e: Exception) {
            Logger.error(e, "Geocoder failed")
            null
        }
    }

    /** Keeps the map's Google logo clear of the bottom sheet (padding at the bottom). */
    @JvmStatic
    fun moveGoogleWatermark(mapFragment: SupportMapFragment) {
        mapFragment.getMapAsync { map ->
            map.setPadding(0, 0, 0, dpToPx(48f, mapFragment.requireContext()).toInt())
        }
    }

    @JvmStatic
    fun setupMapFragment(mapFragment: SupportMapFragment) {
        mapFragment.getMapAsync { map ->
            map.uiSettings.isMapToolbarEnabled = false
            map.uiSettings.isCompassEnabled = false
        }
        moveGoogleWatermark(mapFragment)
    }

    // ---------------------------------------------------------------- tracker payloads

    /**
     * A compressed tracker payload: Base64 of the gzipped JSON text. [version] and [referenceTime]
     * name the payload format the kit writes (25, 20190101000000).
     */
    @JvmStatic
    fun decodeRealtimePayload(compressed: String, version: Int, referenceTime: Long): JSONObject {
        val bytes = Base64.decode(compressed, Base64.DEFAULT)
        val text = GZIPInputStream(ByteArrayInputStream(bytes)).bufferedReader(Charsets.UTF_8).use { it.readText() }
        return JSONObject(text)
    }

    @JvmStatic
    fun decompressData(compressed: String, version: Int, referenceTime: Long): JSONObject =
        decodeRealtimePayload(compressed, version, referenceTime)

    /** Day data sent compressed carries its JSON in "compr_str"; other data is returned as it is. */
    @JvmStatic
    fun decompressData(data: JSONObject): JSONObject {
        if (!data.has("compr_str")) return data
        return decodeRealtimePayload(data.getString("compr_str"), 25, 20190101000000L)
    }

    // ---------------------------------------------------------------- day summaries and routes (Realm)

    private fun dateIdOf(date: Calendar, deviceId: Int): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date.time) + " " + deviceId

    private fun dayStart(date: Calendar): Date {
        val c = date.clone() as Calendar
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        return c.time
    }

    private fun coordinateOf(array: JSONArray?): Coordinate? {
        if (array == null) return null
        val coordinate = Coordinate()
        val values = RealmList<Double>()
        for (i in 0 until array.length()) values.add(array.getDouble(i))
        coordinate.coordinate = values
        return coordinate
    }

    private fun patchOf(json: JSONObject): PatchSummary {
        val patch = PatchSummary()
        patch.id = json.optInt("id")
        patch.patchStartTs = json.optString("patch_start_ts", null)
        patch.patchEndTs = json.optString("patch_end_ts", null)
        patch.actions = json.optString("actions", null)
        patch.area = json.optDouble("area", 0.0)
        patch.fuel = json.optDouble("fuel", 0.0)
        patch.duration = json.optLong("duration")
        patch.centroid_lat = json.optDouble("centroid_lat", 0.0)
        patch.centroid_lon = json.optDouble("centroid_lon", 0.0)
        patch.radius = json.optDouble("radius", 0.0)
        applyPatchTag(patch, json)
        return patch
    }

    /** The tag fields of a patch (tagging, orders, marker). */
    private fun applyPatchTag(patch: PatchSummary, json: JSONObject) {
        if (json.has("patch_tag")) patch.patch_tag = json.optString("patch_tag", null)
        if (json.has("order_ids")) patch.order_ids = json.optString("order_ids", "")
        if (json.has("farm_processing")) patch.farmProcessing = json.optBoolean("farm_processing")
        if (json.has("colors")) patch.colors = json.optString("colors", null)
        if (json.has("marker_url")) patch.markerUrl = json.optString("marker_url", "")
        if (json.has("marker_name")) patch.markerName = json.optString("marker_name", null)
        if (json.has("tag_available")) patch.tagAvailable = json.optBoolean("tag_available")
        if (json.has("plot_order_details")) patch.plotOrderDetails = json.opt("plot_order_details")?.toString()
    }

    private fun commuteOf(json: JSONObject): CommuteSummary {
        val commute = CommuteSummary()
        commute.id = json.optInt("id")
        commute.start = coordinateOf(json.optJSONArray("start"))
        commute.end = coordinateOf(json.optJSONArray("end"))
        commute.p20 = coordinateOf(json.optJSONArray("p20"))
        commute.p40 = coordinateOf(json.optJSONArray("p40"))
        commute.p60 = coordinateOf(json.optJSONArray("p60"))
        commute.p80 = coordinateOf(json.optJSONArray("p80"))
        return commute
    }

    /**
     * Stores a day's summary (the "data" of the day-summary reply) as the DaySummary of
     * "yyyy-MM-dd <device_id>", replacing the one stored before.
     */
    @JvmStatic
    fun saveDaySummary(json: JSONObject, date: Calendar) {
        val deviceId = json.optInt("device_id", AppConstants.defaultSpanCount)
        val dateId = dateIdOf(date, deviceId)
        val realm = Realm.getDefaultInstance()
        try {
            realm.executeTransaction { r ->
                r.where(DaySummary::class.java).equalTo("dateId", dateId).findAll().toList().forEach { it.cascadeDelete() }
                val summary = DaySummary()
                summary.dateId = dateId
                summary.date = dayStart(date)
                summary.device_fk_id = deviceId
                summary.computationId = json.optInt("computation_id")
                summary.max_fuel = json.optDouble("max_fuel", 0.0)
                summary.min_fuel = json.optDouble("min_fuel", 0.0)
                summary.total_fuel_lit = json.optDouble("total_fuel_lit", 0.0)
                summary.total_fuel = json.optDouble("total_fuel", 0.0)
                summary.job_time = json.optLong("job_time")
                summary.idling_time = json.optLong("idling_time")
                summary.area = json.optDouble("area", 0.0)
                summary.haulage_time = json.optLong("haulage_time")
                summary.distance = json.optDouble("distance", 0.0)
                summary.details_flag = json.optInt("details_flag")
                summary.highLightMarker = json.optString("highlight_marker_url", null)
                summary.highLightMarkerName = json.optString("highlight_marker_name", null)
                val patches = RealmList<PatchSummary>()
                val patchArray = json.optJSONArray("patches")
                if (patchArray != null) for (i in 0 until patchArray.length()) patches.add(patchOf(patchArray.getJSONObject(i)))
                summary.patches = patches
                val commutes = RealmList<CommuteSummary>()
                val commuteArray = json.optJSONArray("commutes")
                if (commuteArray != null) for (i in 0 until commuteArray.length()) commutes.add(commuteOf(commuteArray.getJSONObject(i)))
                summary.commutes = commutes
                r.copyToRealm(summary)
            }
        } finally {
            realm.close()
        }
    }

    /** Updates the tags of the stored day's patches from a reply without "computation_id". */
    @JvmStatic
    fun updateDayPatches(json: JSONObject, date: Calendar) {
        val deviceId = json.optInt("device_id", AppConstants.defaultSpanCount)
        val dateId = dateIdOf(date, deviceId)
        val patchArray = json.optJSONArray("patches") ?: return
        val realm = Realm.getDefaultInstance()
        try {
            realm.executeTransaction { r ->
                val summary = r.where(DaySummary::class.java).equalTo("dateId", dateId).findFirst() ?: return@executeTransaction
                for (i in 0 until patchArray.length()) {
                    val patchJson = patchArray.getJSONObject(i)
                    val patch = summary.patches?.firstOrNull { it.id == patchJson.optInt("id") } ?: continue
                    applyPatchTag(patch, patchJson)
                }
            }
        } finally {
            realm.close()
        }
    }

    private fun pointsOf(json: JSONObject?): PointsOnMap? {
        if (json == null) return null
        val points = PointsOnMap()
        val ids = RealmList<Int>()
        json.optJSONArray("id")?.let { for (i in 0 until it.length()) ids.add(it.getInt(i)) }
        points.id = ids
        val lat = RealmList<Coordinate>()
        json.optJSONArray("lat")?.let { for (i in 0 until it.length()) coordinateOf(it.getJSONArray(i))?.let { c -> lat.add(c) } }
        points.lat = lat
        val lon = RealmList<Coordinate>()
        json.optJSONArray("lon")?.let { for (i in 0 until it.length()) coordinateOf(it.getJSONArray(i))?.let { c -> lon.add(c) } }
        points.lon = lon
        return points
    }

    /**
     * Stores a day's route (the "data" of the day-details reply) as the DayRouteDetails of
     * "yyyy-MM-dd <deviceId>", replacing the one stored before.
     */
    @JvmStatic
    fun saveDayRouteDetails(json: JSONObject, date: Calendar, deviceId: Int) {
        val dateId = dateIdOf(date, deviceId)
        val realm = Realm.getDefaultInstance()
        try {
            realm.executeTransaction { r ->
                r.where(DayRouteDetails::class.java).equalTo("dateId", dateId).findAll().toList().forEach { it.cascadeDelete() }
                val details = DayRouteDetails()
                details.dateId = dateId
                details.date = dayStart(date)
                details.device_fk_id = deviceId
                details.computationId = json.optInt("computation_id")
                details.completeRawTrips = pointsOf(json.optJSONObject("complete_raw_trips"))
                details.patches = pointsOf(json.optJSONObject("patches"))
                details.commutes = pointsOf(json.optJSONObject("commutes"))
                val status = RealmList<Int>()
                json.optJSONArray("status")?.let { for (i in 0 until it.length()) status.add(it.getInt(i)) }
                details.status = status
                val timeStamp = RealmList<Long>()
                json.optJSONArray("time_stamp")?.let { for (i in 0 until it.length()) timeStamp.add(it.getLong(i)) }
                details.timeStamp = timeStamp
                r.copyToRealm(details)
            }
        } finally {
            realm.close()
        }
    }

    // ---------------------------------------------------------------- orders to accounting

    /** The customer of an order, for the accounting ledger: name, phone and the order's bill. */
    @JvmStatic
    fun orderItemToCustomer(orderItem: OrderItem): Customer {
        val customer = Customer()
        customer.name = orderItem.farmerName
        customer.mobile = orderItem.phoneNumber!!
        customer.mobileNumeric = normalizePhoneNumber(orderItem.phoneNumber).toLongOrNull() ?: 0
        customer.amount = orderItem.billAmount.toLong()
        customer.amountSign = "PLUS"
        customer.editTime = System.currentTimeMillis()
        return customer
    }

    /** The sale an order records in the ledger: its bill, due on the start date. */
    @JvmStatic
    fun orderItemToTransaction(orderItem: OrderItem): Transaction {
        val transaction = Transaction()
        val now = System.currentTimeMillis()
        transaction.tractorId = orderItem.tid
        transaction.orderId = orderItem.id
        transaction.mobile = orderItem.phoneNumber
        transaction.flag = "SALE"
        transaction.amount = orderItem.billAmount.toLong()
        transaction.effectiveAmount = orderItem.billAmount.toLong()
        transaction.implement = orderItem.implement
        // The entry's details (the customer's ledger shows them) name the order's implement, or
        // are "" (shown as a dash) when it has none.
        transaction.workType = orderItem.implement ?: ""
        transaction.transactionDateTime = now
        transaction.userTransactionDateTime = now
        transaction.dueDateTime = orderItem.startDate?.let { DateUtils.parseDateToMillis(it.take(10)) } ?: now
        transaction.editTime = now
        return transaction
    }
}
