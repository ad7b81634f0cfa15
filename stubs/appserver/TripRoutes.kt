// Stand-in for the app's own REST servers: a tractor's live record, day summaries and day routes (computed from the kit's
// records the server holds), and the per-day counts.
package appserver

import appserver.AppServer.Companion.failResponse
import appserver.AppServer.Companion.okResponse
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

internal object TripRoutes {

    /** The dates "yyyy-MM-dd" of the `days` days ending at year/month/day (default today). */
    private fun window(q: Map<String, String>): List<String> {
        val c = Calendar.getInstance()
        q["year"]?.toIntOrNull()?.let { c.set(Calendar.YEAR, it) }
        q["month"]?.toIntOrNull()?.let { c.set(Calendar.MONTH, it - 1) }
        q["day"]?.toIntOrNull()?.let { c.set(Calendar.DAY_OF_MONTH, it) }
        val days = q["days"]?.toIntOrNull() ?: 1
        val out = ArrayList<String>()
        for (i in 0 until days) {
            out.add(String.format(Locale.ENGLISH, "%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)))
            c.add(Calendar.DATE, -1)
        }
        return out.reversed()
    }

    /** A failure that still carries "data" (the trips screen reads it on every reply). */
    private fun noData(message: String) = AppServer.Response(200, AppServer.fail(message).put("data", JSONObject()))

    /** Driving at this speed (km/h) or below with the engine on is field work; faster is a commute. */
    private const val WORK_SPEED = 8.0
    private const val EARTH_RADIUS = 6371000.0

    private fun metres(a: JSONObject, b: JSONObject): Double {
        val la1 = Math.toRadians(a.getDouble("latitude"))
        val la2 = Math.toRadians(b.getDouble("latitude"))
        val dLat = la2 - la1
        val dLon = Math.toRadians(b.getDouble("longitude") - a.getDouble("longitude"))
        val h = Math.sin(dLat / 2).let { it * it } + Math.cos(la1) * Math.cos(la2) * Math.sin(dLon / 2).let { it * it }
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h))
    }

    private fun seconds(r: JSONObject): Long =
        java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(r.getString("time_stamp"))!!.time / 1000

    /** Convex hull (lat/lon treated as plane coordinates over a field's size), counter-clockwise. */
    private fun hull(points: List<JSONObject>): List<DoubleArray> {
        val p = points.map { doubleArrayOf(it.getDouble("longitude"), it.getDouble("latitude")) }.distinctBy { it[0] to it[1] }
            .sortedWith(compareBy({ it[0] }, { it[1] }))
        if (p.size < 3) return p
        fun cross(o: DoubleArray, a: DoubleArray, b: DoubleArray) = (a[0] - o[0]) * (b[1] - o[1]) - (a[1] - o[1]) * (b[0] - o[0])
        val out = ArrayList<DoubleArray>()
        for (pass in 0..1) {
            val start = out.size
            for (q in if (pass == 0) p else p.reversed()) {
                while (out.size >= start + 2 && cross(out[out.size - 2], out[out.size - 1], q) <= 0) out.removeAt(out.size - 1)
                out.add(q)
            }
            out.removeAt(out.size - 1)
        }
        return out
    }

    /** Area in square metres of a ring of [lon, lat] points (shoelace on a local equirectangular projection). */
    internal fun area(ring: List<DoubleArray>): Double {
        if (ring.size < 3) return 0.0
        val lat0 = Math.toRadians(ring.map { it[1] }.average())
        fun x(p: DoubleArray) = Math.toRadians(p[0]) * EARTH_RADIUS * Math.cos(lat0)
        fun y(p: DoubleArray) = Math.toRadians(p[1]) * EARTH_RADIUS
        var sum = 0.0
        for (i in ring.indices) { val a = ring[i]; val b = ring[(i + 1) % ring.size]; sum += x(a) * y(b) - x(b) * y(a) }
        return Math.abs(sum) / 2
    }

    private fun coordinate(r: JSONObject) = JSONArray().put(r.getDouble("latitude")).put(r.getDouble("longitude"))

    /**
     * Makes sure the day's summary and route are stored, computing them from the kit's records of the day when none is
     * stored or the kit reported more records since: runs of records with the engine on at or below WORK_SPEED are patches (their convex hull), faster runs
     * are commutes. Returns null when there is nothing for the day.
     */
    private fun computedDay(state: ServerState, deviceId: String, date: String): Unit? {
        val records = (state.kitRecords[deviceId] ?: emptyList<JSONObject>()).filter { it.optString("time_stamp").startsWith(date) }
            .sortedBy { it.optString("time_stamp") }
        val stored = state.daySummaries[deviceId]?.get(date)
        // A stored day stays as it is (with its edits) until the kit reports more records of that day.
        if (stored != null && (records.isEmpty() || stored.optInt("records", -1) == records.size)) {
            if (state.dayRoutes[deviceId]?.containsKey(date) != true) state.putDayRoute(deviceId.toIntOrNull() ?: 0, date, JSONObject())
            return Unit
        }
        if (records.isEmpty()) return null
        val runs = ArrayList<Pair<Boolean, MutableList<JSONObject>>>()
        for (r in records) {
            if (r.optInt("status") and 1 == 0) { runs.add(false to ArrayList()); continue }
            val work = r.optDouble("speed", 0.0) <= WORK_SPEED
            if (runs.isEmpty() || runs.last().first != work) runs.add(work to ArrayList())
            runs.last().second.add(r)
        }
        val dayKey = date.replace("-", "").substring(4).toInt() * 100
        val patches = JSONArray()
        val commutes = JSONArray()
        val routePatches = JSONObject().put("id", JSONArray()).put("lat", JSONArray()).put("lon", JSONArray())
        val routeCommutes = JSONObject().put("id", JSONArray()).put("lat", JSONArray()).put("lon", JSONArray())
        var totalArea = 0.0
        var jobTime = 0L
        var haulTime = 0L
        for ((work, run) in runs) {
            if (run.size < 2) continue
            val duration = seconds(run.last()) - seconds(run.first())
            if (work) {
                val ring = hull(run)
                val a = area(ring)
                if (a <= 0.0) continue
                val id = dayKey + patches.length() + 1
                val lat = ring.map { it[1] }.average()
                val lon = ring.map { it[0] }.average()
                val probe = JSONObject().put("latitude", lat).put("longitude", lon)
                val radius = ring.maxOf { metres(probe, JSONObject().put("latitude", it[1]).put("longitude", it[0])) }
                patches.put(JSONObject().put("id", id).put("area", a).put("duration", duration).put("fuel", 0.0)
                    .put("centroid_lat", lat).put("centroid_lon", lon).put("radius", radius)
                    .put("patch_start_ts", run.first().getString("time_stamp")).put("patch_end_ts", run.last().getString("time_stamp"))
                    .put("points", JSONArray(ring.map { JSONArray().put(it[1]).put(it[0]) })))
                routePatches.getJSONArray("id").put(id)
                routePatches.getJSONArray("lat").put(JSONArray(ring.map { it[1] }))
                routePatches.getJSONArray("lon").put(JSONArray(ring.map { it[0] }))
                totalArea += a
                jobTime += duration
            } else {
                val id = commutes.length() + 1
                val n = run.size - 1
                val c = JSONObject().put("id", id).put("start", coordinate(run.first())).put("end", coordinate(run.last()))
                for (k in 1..4) c.put("p${k * 20}", coordinate(run[Math.round(n * k / 5.0).toInt()]))
                commutes.put(c)
                routeCommutes.getJSONArray("id").put(id)
                routeCommutes.getJSONArray("lat").put(JSONArray(run.map { it.getDouble("latitude") }))
                routeCommutes.getJSONArray("lon").put(JSONArray(run.map { it.getDouble("longitude") }))
                haulTime += duration
            }
        }
        var distance = 0.0
        for (i in 1 until records.size) if (records[i].optInt("status") and 1 == 1) distance += metres(records[i - 1], records[i])
        val fuels = records.filter { it.has("fuel_level_dashboard") }.map { it.getDouble("fuel_level_dashboard") }
        val last = records.last()
        // Tags of patches computed before carry over to the patches that keep their ids.
        val tagged = stored?.optJSONArray("patches")
        if (tagged != null) for (i in 0 until tagged.length()) for (j in 0 until patches.length()) {
            val old = tagged.getJSONObject(i)
            val p = patches.getJSONObject(j)
            if (old.opt("id")?.toString() == p.opt("id")?.toString()) for (k in listOf("patch_tag", "tag_available", "order_ids")) if (old.has(k)) p.put(k, old.get(k))
        }
        val summary = JSONObject().put("computation_id", records.size).put("records", records.size).put("details_flag", 1)
            .put("area", totalArea).put("distance", distance).put("job_time", jobTime).put("haulage_time", haulTime).put("idling_time", 0)
            .put("total_fuel_lit", if (fuels.size > 1) maxOf(0.0, fuels.first() - fuels.last()) else 0.0)
            .put("max_fuel", fuels.maxOrNull() ?: 0.0).put("min_fuel", fuels.minOrNull() ?: 0.0)
            .put("device_latest_latitude", last.getDouble("latitude")).put("device_latest_longitude", last.getDouble("longitude"))
            .put("inapp_area_correction_min_patch_area", 0.0)
            .put("patches", patches).put("commutes", commutes)
        val route = JSONObject().put("computation_id", records.size)
            .put("complete_raw_trips", JSONObject().put("id", JSONArray().put(1))
                .put("lat", JSONArray().put(JSONArray(records.map { it.getDouble("latitude") })))
                .put("lon", JSONArray().put(JSONArray(records.map { it.getDouble("longitude") }))))
            .put("patches", routePatches).put("commutes", routeCommutes)
            .put("status", JSONArray(records.map { it.optInt("status") })).put("time_stamp", JSONArray(records.map { seconds(it) }))
        val device = deviceId.toIntOrNull() ?: 0
        state.putDaySummary(device, date, summary)
        state.putDayRoute(device, date, route)
        return Unit
    }

    fun register(server: AppServer) {
        val state = server.state

        // The latest live record of the kit: {compr_str} (decoded by UtilityFunctions.decompressData).
        server.route("GET", "/simha/{device_id}/sync/") { req ->
            val payload = synchronized(state) { state.realtime[req.param("device_id")] } ?: return@route failResponse("No data from this tractor yet")
            okResponse(JSONObject().put("compr_str", payload))
        }

        server.route("GET", "/simha/{device_id}/realtime/") { req ->
            val live = synchronized(state) { state.realtime.containsKey(req.param("device_id")) }
            okResponse(JSONObject().put("is_live", live))
        }

        // The day's summary: the one stored (computed before, then edited by the patch routes), else computed from the
        // kit's records of the day.
        server.route("GET", "/trips/{device_id}/summary/") { req ->
            val date = req.query["date"] ?: return@route failResponse("date is required")
            val s = synchronized(state) { computedDay(state, req.param("device_id"), date)?.let { state.daySummaries[req.param("device_id")]?.get(date)?.toString() } }
                ?: return@route noData("No data found")
            okResponse(JSONObject(s).put("device_id", req.param("device_id").toIntOrNull() ?: 0))
        }

        // The day's points (all, per patch, per commute), compressed as the kit's records are ({compr_str}).
        server.route("GET", "/trips/{device_id}/details/") { req ->
            val date = req.query["date"] ?: return@route failResponse("date is required")
            val r = synchronized(state) { computedDay(state, req.param("device_id"), date)?.let { state.dayRoutes[req.param("device_id")]?.get(date)?.let { telematics.TelematicsFeeder.encodePayload(it) } } }
                ?: return@route noData("No route on $date")
            okResponse(JSONObject().put("compr_str", r))
        }

        // Per day: the number of route points recorded.
        server.route("GET", "/trips/{device_id}/data_count/") { req ->
            val out = JSONObject()
            synchronized(state) {
                for (d in window(req.query)) {
                    computedDay(state, req.param("device_id"), d)
                    out.put(d, state.dayRoutes[req.param("device_id")]?.get(d)?.optJSONArray("time_stamp")?.length() ?: 0)
                }
            }
            okResponse(out)
        }

        // Per day with patches: the number of patches (worked areas) in the day summary.
        server.route("GET", "/trips/{device_id}/patch_count/") { req ->
            val out = JSONObject()
            synchronized(state) {
                for (d in window(req.query)) {
                    computedDay(state, req.param("device_id"), d)
                    val n = state.daySummaries[req.param("device_id")]?.get(d)?.optJSONArray("patches")?.length() ?: 0
                    if (n > 0) out.put(d, n)
                }
            }
            okResponse(out)
        }

        // The patches of a device over a date range (start_date..end_date) or by id (patch_ids), as the farm lists read
        // them; a patch tagged with an order carries the order's farmer, service and value.
        server.route("POST", "/trips/patches/") { req ->
            val body = req.json
            val device = body.opt("device_id")?.toString() ?: return@route failResponse("device_id is required")
            val ids = body.optJSONArray("patch_ids")?.let { a -> (0 until a.length()).map { a.get(it).toString() }.toSet() }
            val out = JSONArray()
            synchronized(state) {
                if (ids == null) {
                    val c = Calendar.getInstance()
                    val f = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    c.time = f.parse(body.optString("start_date")) ?: return@route failResponse("start_date is required")
                    val end = body.optString("end_date")
                    while (f.format(c.time) <= end) { computedDay(state, device, f.format(c.time)); c.add(Calendar.DATE, 1) }
                }
                for ((date, summary) in state.daySummaries[device] ?: java.util.TreeMap()) {
                    if (ids == null && (date < body.optString("start_date") || date > body.optString("end_date"))) continue
                    val patches = summary.optJSONArray("patches") ?: continue
                    for (i in 0 until patches.length()) {
                        val p = patches.getJSONObject(i)
                        if (ids != null && p.opt("id")?.toString() !in ids) continue
                        val orderId = p.optJSONArray("order_ids")?.optLong(0) ?: 0L
                        val order = state.tagRequests[orderId]
                        val tagged = order != null || p.optBoolean("tag_available") && !p.isNull("patch_tag") && p.has("patch_tag")
                        out.put(JSONObject().put("patch_id", p.optInt("id")).put("patch_area", p.optDouble("area"))
                            .put("patch_time", p.optDouble("duration")).put("patch_start_ts", p.optString("patch_start_ts", "$date 00:00:00"))
                            .put("patch_coords", p.optJSONArray("points") ?: JSONArray())
                            .put("lat_centroid", p.optDouble("centroid_lat")).put("lon_centroid", p.optDouble("centroid_lon"))
                            .put("tagged", tagged).put("farmer_name", order?.optString("farmer_name") ?: "")
                            .put("service_name", order?.optString("service_name") ?: p.optString("patch_tag", ""))
                            .put("order_value", order?.optInt("order_value") ?: 0).put("reward_amount", 0).put("possible_reward_amount", 0)
                            .put("image_url", "").put("patch_name", "").put("patch_district", "").put("patch_state", "")
                            .put("inapp_correction_under_review", p.optBoolean("inapp_correction_under_review")).put("inapp_correction_disabled", false)
                            .put("inapp_correction_disabled_reason", "").put("inapp_correction_disabled_split", false)
                            .put("inapp_correction_disabled_modify", false).put("inapp_correction_disabled_delete", false))
                    }
                }
            }
            AppServer.Response(200, AppServer.ok(out))
        }
    }
}
