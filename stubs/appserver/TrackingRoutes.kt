// Stand-in for the app's own REST servers: help tickets, patch edits on the stored day summaries, computations, replay,
// tractor alerts, fuel summaries, and the security gateway (alert summaries, filtered alerts, alert switches, geofences).
package appserver

import appserver.AppServer.Companion.failResponse
import appserver.AppServer.Companion.okResponse
import org.json.JSONArray
import org.json.JSONObject

internal object TrackingRoutes {

    /** Finds a patch (by id) in the stored day summaries of the device (or of any device). */
    private fun findPatch(state: ServerState, deviceId: String?, patchId: String): Pair<JSONObject, Int>? {
        val devices = if (deviceId != null && state.daySummaries.containsKey(deviceId)) listOf(state.daySummaries[deviceId]!!) else state.daySummaries.values
        for (days in devices) for (summary in days.values) {
            val patches = summary.optJSONArray("patches") ?: continue
            for (i in 0 until patches.length()) if (patches.getJSONObject(i).opt("id")?.toString() == patchId) return summary to i
        }
        return null
    }

    /** The stored day route's patches ({id, lat, lon}, as TripRoutes.computedDay keeps them) of the day `summary` is. */
    private fun routePatches(state: ServerState, summary: JSONObject): JSONObject? {
        for ((device, days) in state.daySummaries) for ((date, s) in days) {
            if (s === summary) return state.dayRoutes[device]?.get(date)?.optJSONObject("patches")
        }
        return null
    }

    /** Puts the outline `ring` ([[lat, lon], ...]) of patch `id` in the route's patches (in place of its old one), or drops it (null). */
    private fun putRoutePatch(route: JSONObject?, id: Any, ring: JSONArray?) {
        if (route == null) return
        val ids = route.getJSONArray("id")
        var k = (0 until ids.length()).firstOrNull { ids.get(it).toString() == id.toString() }
        if (k != null && ring == null) {
            for (key in listOf("id", "lat", "lon")) route.getJSONArray(key).remove(k)
            return
        }
        if (ring == null) return
        if (k == null) { k = ids.length(); ids.put(id) }
        route.getJSONArray("lat").put(k, JSONArray((0 until ring.length()).map { ring.getJSONArray(it).getDouble(0) }))
        route.getJSONArray("lon").put(k, JSONArray((0 until ring.length()).map { ring.getJSONArray(it).getDouble(1) }))
    }

    /** The area (square metres, as TripRoutes gives a day's patches) of a ring [[lat, lon], ...]. */
    private fun area(ring: JSONArray) = TripRoutes.area((0 until ring.length()).map { doubleArrayOf(ring.getJSONArray(it).getDouble(1), ring.getJSONArray(it).getDouble(0)) })

    /** Keeps the day's area the sum of its patches' areas. */
    private fun sumArea(summary: JSONObject) {
        val patches = summary.getJSONArray("patches")
        summary.put("area", (0 until patches.length()).sumOf { patches.getJSONObject(it).optDouble("area", 0.0) })
    }

    private fun message(text: String) = JSONObject().put("translated_user_message", text)

    fun register(server: AppServer) {
        val state = server.state

        server.route("POST", "/tickets/") { req ->
            val body = req.json
            synchronized(state) {
                val id = state.tickets.size + 1
                state.tickets.add(JSONObject(body.toString()).put("ticket_id", id))
                okResponse(JSONObject().put("ticket_id", id), "Ticket raised")
            }
        }

        server.route("POST", "/trips/patch/tag/") { req ->
            val body = req.json
            synchronized(state) {
                val (summary, i) = findPatch(state, body.opt("device_id")?.toString(), body.opt("patch_id")?.toString() ?: "") ?: return@route failResponse("No such patch")
                val patch = summary.getJSONArray("patches").getJSONObject(i)
                patch.put("patch_tag", body.opt("tag") ?: JSONObject.NULL).put("tag_available", body.has("tag") && !body.isNull("tag"))
                okResponse(message("Tag saved"), "Tag saved")
            }
        }

        server.route("POST", "/trips/patch/{patch_id}/modify/") { req ->
            val body = req.json
            synchronized(state) {
                val (summary, i) = findPatch(state, body.opt("device_id")?.toString(), req.param("patch_id")) ?: return@route failResponse("No such patch")
                // The app sends the new ring as "patch": [[[lat, lon], ...]]; the day route the map draws gets it too.
                val ring = body.optJSONArray("patch")?.optJSONArray(0) ?: JSONArray()
                summary.getJSONArray("patches").getJSONObject(i).put("points", ring).put("area", area(ring))
                sumArea(summary)
                putRoutePatch(routePatches(state, summary), req.param("patch_id"), ring)
                okResponse(message("Patch updated"), "Patch updated")
            }
        }

        // Splits a patch into one patch per polygon (new ids), each centred on its polygon with its own area; the day route follows.
        server.route("POST", "/trips/patch/{patch_id}/split/") { req ->
            val body = req.json
            synchronized(state) {
                val (summary, i) = findPatch(state, body.opt("device_id")?.toString(), req.param("patch_id")) ?: return@route failResponse("No such patch")
                val polygons = body.optJSONArray("polygons") ?: return@route failResponse("polygons are required")
                val patches = summary.getJSONArray("patches")
                val old = patches.getJSONObject(i)
                val route = routePatches(state, summary)
                var maxId = 0
                for (k in 0 until patches.length()) maxId = maxOf(maxId, patches.getJSONObject(k).optInt("id"))
                val rebuilt = JSONArray()
                for (k in 0 until patches.length()) if (k != i) rebuilt.put(patches.getJSONObject(k))
                for (p in 0 until polygons.length()) {
                    val poly = polygons.getJSONArray(p)
                    var lat = 0.0
                    var lon = 0.0
                    for (q in 0 until poly.length()) { lat += poly.getJSONArray(q).getDouble(0); lon += poly.getJSONArray(q).getDouble(1) }
                    val n = maxOf(poly.length(), 1)
                    rebuilt.put(JSONObject(old.toString()).put("id", ++maxId).put("points", poly).put("area", area(poly)).put("centroid_lat", lat / n).put("centroid_lon", lon / n))
                    putRoutePatch(route, maxId, poly)
                }
                putRoutePatch(route, req.param("patch_id"), null)
                summary.put("patches", rebuilt)
                sumArea(summary)
                okResponse(message("Patch split"), "Patch split")
            }
        }

        server.route("POST", "/trips/patch/{patch_id}/delete/") { req ->
            val body = req.json
            synchronized(state) {
                val (summary, i) = findPatch(state, body.opt("device_id")?.toString(), req.param("patch_id")) ?: return@route failResponse("No such patch")
                summary.getJSONArray("patches").remove(i)
                sumArea(summary)
                putRoutePatch(routePatches(state, summary), req.param("patch_id"), null)
                okResponse(message("Patch deleted"), "Patch deleted")
            }
        }

        // The farmer's OTP for a patch unlocks its order details.
        server.route("POST", "/trips/patch/otp/") { req ->
            val body = req.json
            val patchId = body.opt("patch_id")?.toString() ?: return@route failResponse("patch_id is required")
            synchronized(state) {
                val expected = state.patchOtps[patchId] ?: return@route failResponse("No OTP was sent for this patch")
                if (body.optString("otp") != expected) return@route failResponse("Wrong OTP")
                okResponse(state.patchOrderDetails[patchId] ?: JSONObject(), "OTP verified")
            }
        }

        // A new computation of the day: the stored summary's computation id goes up by one.
        server.route("POST", "/trips/{device_id}/compute/") { req ->
            // The app names the day "id" ("yyyy-MM-dd").
            val date = req.json.optString("id")
            synchronized(state) {
                state.computeRequests.add(req.param("device_id") + " " + date)
                state.daySummaries[req.param("device_id")]?.get(date)?.let { it.put("computation_id", it.optInt("computation_id") + 1) }
                okResponse(null, "Computation requested")
            }
        }

        server.route("GET", "/trips/replay/event_types/") { synchronized(state) { okResponse(JSONObject(state.replayEventTypes.toString())) } }

        server.route("POST", "/trips/replay/") { req ->
            val body = req.json
            synchronized(state) {
                okResponse(state.replayEvents[body.opt("device_id")?.toString()]?.get(body.optString("date")) ?: JSONArray())
            }
        }

        server.route("GET", "/tractor/{device_id}/alerts/") { req ->
            synchronized(state) { okResponse(state.alerts[req.param("device_id")] ?: JSONArray()) }
        }

        server.route("GET", "/fuel/summary/") { req ->
            val s = synchronized(state) { state.fuelSummaries[req.query["source_id"] ?: ""] } ?: return@route failResponse("No fuel data")
            okResponse(s)
        }

        // ---- security gateway, under /api/ as the gateway's base and at the root ----
        for (base in listOf("/api/", "/")) {
            server.route("POST", base + "data/alerts_summary/") { req ->
                val uid = req.json.optInt("simha_uid", -1)
                synchronized(state) {
                    val user = state.users().firstOrNull { it.simhaId == uid } ?: return@route failResponse("No such user")
                    val out = JSONArray()
                    for (i in 0 until user.tractors.length()) {
                        val dev = user.tractors.getJSONObject(i).optJSONObject("simha_tractor")?.opt("device_pk")?.toString() ?: continue
                        state.alertSummaries[dev]?.let { out.put(JSONObject(it.toString()).put("device_id", dev.toIntOrNull() ?: 0)) }
                    }
                    okResponse(out)
                }
            }

            // Alerts of a device, newest first: of a day ("yyyy-MM-dd") or "all", of one alert type, paged by limit/offset.
            server.route("POST", base + "data/filtered_summary/") { req ->
                val body = req.json
                synchronized(state) {
                    val all = state.securityAlerts[body.opt("device_id")?.toString()] ?: JSONArray()
                    val day = body.optString("day", "all")
                    var list = (0 until all.length()).map { all.getJSONObject(it) }
                        .filter { day == "all" || it.optString("time_stamp").startsWith(day) }
                        .filter { !body.has("alert_id") || it.opt("alert_id")?.toString() == body.opt("alert_id")?.toString() }
                        .sortedByDescending { it.optString("time_stamp") }
                    val offset = body.optInt("offset", 0)
                    list = list.drop(offset)
                    if (body.has("limit")) list = list.take(body.optInt("limit"))
                    okResponse(JSONArray(list))
                }
            }

            server.route("POST", base + "data/update_alert_setting/") { req ->
                val body = req.json
                synchronized(state) {
                    val dev = body.opt("device_id")?.toString() ?: return@route failResponse("device_id is required")
                    val summary = state.alertSummaries.getOrPut(dev) { JSONObject() }
                    var found = false
                    for (k in summary.keys()) {
                        val a = summary.optJSONObject(k) ?: continue
                        if (a.opt("alert_id")?.toString() == body.opt("alert_id")?.toString()) {
                            // AlertSettingRequestBody: "enable", and "metadata" with the curfew hours the summary carries.
                            a.put("is_enabled", body.optBoolean("enable"))
                            body.optJSONObject("metadata")?.let { m -> for (mk in m.keys()) a.put(mk, m.get(mk)) }
                            found = true
                        }
                    }
                    if (found) okResponse(null, "Alert setting updated") else failResponse("No such alert")
                }
            }

            // Two fences for each tractor: placeholders (is_default_geofence) until the owner sets them.
            server.route("GET", base + "tractor/get_all_geofences/{tractor_id}/") { req ->
                synchronized(state) {
                    val fences = state.geofences.getOrPut(req.param("tractor_id")) { LinkedHashMap() }
                    while (fences.size < 2) {
                        val id = state.newGeoId()
                        fences[id.toString()] = JSONObject().put("geo_id", id).put("name", "").put("tractor", req.param("tractor_id").toIntOrNull() ?: 0)
                            .put("radius", 1.0).put("lat", 0).put("lng", 0).put("isLive", false).put("is_default_geofence", true)
                    }
                    okResponse(JSONArray(fences.values.toList()))
                }
            }

            // Adds (no geo_id) or changes (geo_id) a geofence of the tractor; a saved fence is no longer a placeholder.
            server.route("POST", base + "tractor/edit_geofence/{tractor_id}/") { req ->
                val body = req.json
                synchronized(state) {
                    val fences = state.geofences.getOrPut(req.param("tractor_id")) { LinkedHashMap() }
                    val id = body.opt("geo_id")?.toString()?.takeIf { it.isNotEmpty() && it != "0" && it != "null" } ?: state.newGeoId().toString()
                    val fence = fences.getOrPut(id) { JSONObject() }
                    for (k in body.keys()) fence.put(k, body.get(k))
                    fence.put("geo_id", id.toIntOrNull() ?: id).put("tractor", req.param("tractor_id").toIntOrNull() ?: 0).put("is_default_geofence", false)
                    okResponse(fence, "Geofence saved")
                }
            }
        }
    }
}
