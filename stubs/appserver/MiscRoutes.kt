// Stand-in for the app's own REST servers: profile, positions and callback requests, KSK entrepreneurs, tractor catalog and
// details, subscriptions, and the campaign info of the home screen (computed from the stored days and the wallet).
package appserver

import appserver.AppServer.Companion.failResponse
import appserver.AppServer.Companion.okResponse
import org.json.JSONArray
import org.json.JSONObject

internal object MiscRoutes {
    fun register(server: AppServer) {
        val state = server.state

        server.route("POST", "/users/{user_id}/profile/") { req ->
            val body = req.json
            synchronized(state) {
                val u = state.userById(req.param("user_id").toIntOrNull() ?: -1) ?: return@route failResponse("No such user")
                body.optString("name").takeIf { it.isNotEmpty() }?.let { u.name = it }
                body.optString("dob").takeIf { it.isNotEmpty() }?.let { u.dob = it }
                okResponse(JSONObject().put("id", u.id).put("simha_uid", u.simhaId).put("name", u.name).put("phone", u.phone).put("dob", u.dob), "Profile updated")
            }
        }

        server.route("POST", "/users/location/") { req ->
            synchronized(state) { state.userLocations.add(req.json) }
            okResponse(null, "Location saved")
        }

        server.route("POST", "/users/callback_request/") { req ->
            synchronized(state) { state.callbackRequests.add(req.json) }
            okResponse(null, "We will call you back soon")
        }

        server.route("POST", "/users/ksk_user/") { req ->
            val phone = req.json.optString("phone").filter { it.isDigit() }.takeLast(10)
            val name = synchronized(state) { state.kskUsers.entries.firstOrNull { it.key.filter { c -> c.isDigit() }.takeLast(10) == phone }?.value }
            okResponse(JSONObject().put("isResult", name != null).put("re_name", name ?: JSONObject.NULL))
        }

        server.route("GET", "/tractor/makes/") { synchronized(state) { okResponse(JSONArray(state.tractorModels.keys.toList())) } }

        server.route("GET", "/tractor/models/") { req ->
            val models = synchronized(state) { state.tractorModels[req.query["make"] ?: ""] } ?: return@route failResponse("Unknown make")
            okResponse(JSONArray(models))
        }

        // Makes with their models: {make: [model, ...]}.
        server.route("GET", "/tractor/sku/") {
            synchronized(state) { okResponse(JSONObject().also { o -> for ((make, models) in state.tractorModels) o.put(make, JSONArray(models)) }) }
        }

        // Corrections of the user's trips: the home screen sends the user's simha id as "device_id"; the answer holds
        // {data: {device_id: {patch_id: {...}}}} for each kit of that user (CorrectionUpdates reads "data").
        server.route("POST", "/trips/corrections/") { req ->
            val body = req.json
            val data = JSONObject()
            synchronized(state) {
                val u = state.users().firstOrNull { it.simhaId.toString() == body.opt("device_id")?.toString() }
                if (u != null) for (i in 0 until u.tractors.length()) {
                    val dev = u.tractors.getJSONObject(i).optJSONObject("simha_tractor")?.opt("device_pk")?.toString() ?: continue
                    state.corrections[dev]?.let { data.put(dev, it) }
                }
            }
            AppServer.Response(200, JSONObject().put("status", true).put("message", "success").put("data", data))
        }

        // Changes the details of a user's tractor (by rental tractor id or its kit's id).
        server.route("POST", "/tractor/{tractor_id}/details/") { req ->
            val body = req.json
            val id = req.param("tractor_id")
            synchronized(state) {
                for (u in state.users()) for (i in 0 until u.tractors.length()) {
                    val t = u.tractors.getJSONObject(i)
                    val simha = t.optJSONObject("simha_tractor")
                    if (t.opt("id")?.toString() == id || simha?.opt("id")?.toString() == id) {
                        val target = simha ?: t
                        for (k in body.keys()) target.put(k, body.get(k))
                        if (body.has("name")) t.put("name", body.get("name"))
                        return@route okResponse(target, "Tractor updated")
                    }
                }
                failResponse("No such tractor")
            }
        }

        // A coupon {device_id, coupon}: an unused one extends the tractor's subscription_due_date by its months.
        server.route("POST", "/simha/subscription/add/") { req ->
            val body = req.json
            synchronized(state) {
                val code = body.optString("coupon")
                val months = state.coupons[code] ?: return@route failResponse("invalid code")
                if (code in state.usedCoupons) return@route failResponse("coupon already used")
                val device = body.opt("device_id")?.toString()
                for (u in state.users()) for (i in 0 until u.tractors.length()) {
                    val simha = u.tractors.getJSONObject(i).optJSONObject("simha_tractor") ?: continue
                    if (device == null || simha.opt("device_pk")?.toString() != device) continue
                    val fmt = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH)
                    val cal = java.util.Calendar.getInstance()
                    val due = (simha.optJSONObject("subscription")?.optString("due_date") ?: simha.optString("subscription_due_date")).takeIf { it.isNotEmpty() }?.let { runCatching { fmt.parse(it) }.getOrNull() }
                    if (due != null && due.after(cal.time)) cal.time = due
                    cal.add(java.util.Calendar.MONTH, months)
                    val newDue = fmt.format(cal.time)
                    simha.put("subscription_due_date", newDue)
                    (simha.optJSONObject("subscription") ?: JSONObject().also { simha.put("subscription", it) }).put("due_date", newDue).put("is_valid", true)
                    state.usedCoupons.add(code)
                    state.subscriptions.add(body)
                    return@route okResponse(JSONObject().put("subscription_due_date", newDue), "Subscription extended")
                }
                failResponse("No tractor with device $device")
            }
        }

        // Home info: untagged patches and last work ("yyyy-MM-dd HH:mm:ss") per tractor of the user (keyed by the rental
        // tractor's id, as the home screen reads them), the wallet, the support number.
        server.route("GET", "/campaigns/{user_id}/info/") { req ->
            val uid = req.param("user_id")
            synchronized(state) {
                val u = state.userById(uid.toIntOrNull() ?: -1)
                val untagged = JSONObject()
                val lastWork = JSONObject()
                if (u != null) for (i in 0 until u.tractors.length()) {
                    val tractor = u.tractors.getJSONObject(i)
                    val dev = tractor.optJSONObject("simha_tractor")?.opt("device_pk")?.toString() ?: continue
                    val days = state.daySummaries[dev] ?: continue
                    val id = tractor.opt("id")?.toString() ?: continue
                    var count = 0
                    for (summary in days.values) {
                        val patches = summary.optJSONArray("patches") ?: continue
                        for (p in 0 until patches.length()) if (!patches.getJSONObject(p).optBoolean("tag_available")) count++
                    }
                    untagged.put(id, count)
                    if (days.isNotEmpty()) {
                        val lastPatches = days.lastEntry().value.optJSONArray("patches")
                        val end = lastPatches?.takeIf { it.length() > 0 }?.getJSONObject(lastPatches.length() - 1)?.optString("patch_end_ts")
                        lastWork.put(id, end?.takeIf { it.isNotEmpty() } ?: (days.lastKey() + " 00:00:00"))
                    }
                }
                okResponse(JSONObject()
                    .put("is_patch_tagging_enabled", uid in state.patchTaggingUsers)
                    .put("untagged_count", untagged)
                    .put("wallet_balance", state.wallet(uid).balance.toDouble())
                    .put("is_wallet_available", true)
                    .put("last_work_done_at", lastWork)
                    .put("customer_support_phone", state.supportNumber))
            }
        }
    }
}
