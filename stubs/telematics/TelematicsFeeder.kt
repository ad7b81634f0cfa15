// Stand-in for the tractor's telematics kit (a device, not a library): writes the kit's live records into the
// in-memory Firebase Realtime Database stand-in, in the format the app reads. For tests and the start command.
//
// Nodes, per device key (the kit's plain key, i.e. the decrypted fb_key of the tractor):
//   devices/<key>     = payload string: Base64 (standard alphabet, no line breaks) of the GZIP of the UTF-8 JSON
//                       {"realtime": {latitude, longitude, orientation, speed, status, fuel_level_dashboard, time_stamp}}
//                       (status: bit 0 = engine on; time_stamp: "yyyy-MM-dd HH:mm:ss"). decodePayload() is the matching
//                       reader: Base64-decode, gunzip, parse JSON.
//   references/<key>  = {"lat": Double, "lon": Double}
//   computation/<key> = Long, the id of the latest day computation
package telematics

import com.google.firebase.database.FirebaseDatabase
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class TelematicsFeeder(private val databaseUrls: List<String> = APP_TRACKING_DATABASES) {

    constructor(databaseUrl: String) : this(listOf(databaseUrl))

    /** The stand-in server the kit also reports to (its sync endpoint answers the latest record), with the kit's device id per key. */
    var server: appserver.ServerState? = null
    val deviceIds = HashMap<String, Int>()

    /** Writes one live record of the kit with [deviceKey]; returns the payload written. */
    fun sendRealtime(deviceKey: String, realtime: JSONObject): String {
        val payload = encodePayload(JSONObject().put("realtime", realtime))
        for (url in databaseUrls) FirebaseDatabase.getInstance(url).getReference("devices/$deviceKey").setValue(payload)
        val state = server
        val id = deviceIds[deviceKey]
        if (state != null && id != null) synchronized(state) {
            state.realtime[id.toString()] = payload
            state.kitRecords.getOrPut(id.toString()) { ArrayList() }.add(JSONObject(realtime.toString()))
        }
        return payload
    }

    /** A live record from typed readings. */
    fun sendRealtime(
        deviceKey: String,
        latitude: Double,
        longitude: Double,
        orientation: Int,
        speed: Double,
        engineOn: Boolean,
        fuelLevel: Double?,
        time: Date
    ): String {
        val realtime = JSONObject()
            .put("latitude", latitude)
            .put("longitude", longitude)
            .put("orientation", orientation)
            .put("speed", speed)
            .put("status", if (engineOn) 1 else 0)
            .put("time_stamp", timeFormat().format(time))
        if (fuelLevel != null) realtime.put("fuel_level_dashboard", fuelLevel)
        return sendRealtime(deviceKey, realtime)
    }

    /** The kit's reference position (references/<key>). */
    fun sendReference(deviceKey: String, lat: Double, lon: Double) {
        for (url in databaseUrls) {
            FirebaseDatabase.getInstance(url).getReference("references/$deviceKey").setValue(mapOf("lat" to lat, "lon" to lon))
        }
    }

    /** Announces a new day computation (computation/<key>). */
    fun sendComputation(deviceKey: String, computationId: Long) {
        for (url in databaseUrls) FirebaseDatabase.getInstance(url).getReference("computation/$deviceKey").setValue(computationId)
    }

    /** The kit goes silent: its nodes are removed. */
    fun clear(deviceKey: String) {
        for (url in databaseUrls) {
            val root = FirebaseDatabase.getInstance(url).reference
            root.child("devices").child(deviceKey).removeValue()
            root.child("references").child(deviceKey).removeValue()
            root.child("computation").child(deviceKey).removeValue()
        }
    }

    companion object {
        /** The tracking databases the app reads device nodes from. */
        @JvmField
        val APP_TRACKING_DATABASES = listOf(
            "https://tracking-db.example/",
            "https://fleet-db.example/",
            "https://your-project-id.firebaseio.com/"
        )

        const val TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

        private fun timeFormat() = SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH)

        @JvmStatic
        fun encodePayload(json: JSONObject): String {
            val bytes = ByteArrayOutputStream()
            GZIPOutputStream(bytes).use { it.write(json.toString().toByteArray(Charsets.UTF_8)) }
            return Base64.getEncoder().encodeToString(bytes.toByteArray())
        }

        @JvmStatic
        fun decodePayload(payload: String): JSONObject {
            val raw = Base64.getMimeDecoder().decode(payload)
            val text = GZIPInputStream(ByteArrayInputStream(raw)).use { it.readBytes() }.toString(Charsets.UTF_8)
            return JSONObject(text)
        }
    }
}
