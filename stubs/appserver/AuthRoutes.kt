// Stand-in for the app's own REST servers: sign-up, login by OTP, tokens, push tokens, tractor alert settings.
package appserver

import appserver.AppServer.Companion.failResponse
import appserver.AppServer.Companion.okResponse
import org.json.JSONObject

internal object AuthRoutes {

    /** Compares dotted versions numerically ("3.0.10" > "3.0.7"). */
    fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    fun loginData(u: ServerState.User, state: ServerState): JSONObject = JSONObject()
        .put("is_dealer", u.isDealer)
        .put("is_hub", u.isHub)
        .put("is_krishe_dealer", u.isKrisheDealer)
        .put("token", u.token)
        .put("tractors", u.tractors)
        .put("dob", u.dob)
        .put("id", u.id)
        .put("simha_uid", u.simhaId)
        .put("phone", u.phone.toLongOrNull() ?: 0L)
        .put("support_no", state.supportNumber)
        .put("name", u.name)
        .put("subscription_support_no", state.subscriptionSupportNumber ?: JSONObject.NULL)

    fun register(server: AppServer) {
        val state = server.state

        // Sign-up: an OTP for a number that has no account yet.
        server.route("POST", "/users/auth/register/") { req ->
            val phone = req.json.optString("phone")
            when {
                phone.count { it.isDigit() } < 10 -> failResponse("Please enter a valid phone number")
                state.user(phone) != null -> failResponse("This number is already registered. Please login.")
                else -> { state.issueOtp(phone, registering = true); okResponse(null, "OTP sent") }
            }
        }

        // Login: an OTP for a registered number.
        server.route("POST", "/users/auth/login/") { req ->
            val phone = req.json.optString("phone")
            when {
                phone.count { it.isDigit() } < 10 -> failResponse("Please enter a valid phone number")
                state.user(phone) == null && !state.isPendingRegistration(phone) -> failResponse("This number is not registered. Please sign up.")
                else -> { state.issueOtp(phone, registering = state.user(phone) == null); okResponse(null, "OTP sent") }
            }
        }

        server.route("POST", "/users/auth/verify/") { req ->
            val body = req.json
            if (body.optBoolean("is_demo")) {
                val demo = state.demoPhone?.let { state.user(it) }
                if (state.demoCode == null || demo == null || body.optString("otp") != state.demoCode) return@route failResponse("Demo is not available")
                synchronized(state) { demo.token = java.util.UUID.randomUUID().toString() }
                return@route okResponse(synchronized(state) { loginData(demo, state) }, "Login successful")
            }
            val phone = body.optString("phone").ifEmpty { body.optString("user_phone") }
            val user = state.verifyOtp(phone, body.optString("otp"), body.optString("name").ifEmpty { null }, body.optString("dob").ifEmpty { null })
            if (user == null) failResponse("Invalid OTP") else okResponse(loginData(user, state), "Login successful")
        }

        // A new token for {user_id, token}; answered at the top level ({status, token}), as the app reads it.
        server.route("POST", "/users/auth/refresh_token/") { req ->
            val body = req.json
            val user = state.userByToken(body.optString("token").ifEmpty { req.header("Authorization") })
                ?.takeIf { !body.has("user_id") || body.opt("user_id").toString() == it.id.toString() }
            // An unknown token: the session has expired (the header the app's client watches for).
            if (user == null) AppServer.Response(401, AppServer.fail("Session expired. Please login again.").toString().toByteArray(),
                headers = mapOf("session" to "expired"))
            else {
                user.token = java.util.UUID.randomUUID().toString()
                AppServer.Response(200, JSONObject().put("status", true).put("message", "Token refreshed").put("token", user.token))
            }
        }

        // Version check {user_id, version}: {status, force_update, assigned_version} at the top level.
        server.route("POST", "/users/app_version/") { req ->
            val version = req.json.optString("version")
            val min = state.minimumVersion
            val force = min != null && compareVersions(version, min) < 0
            AppServer.Response(200, JSONObject().put("status", true).put("message", "success")
                .put("force_update", force).put("assigned_version", state.assignedVersion ?: version))
        }

        server.route("POST", "/users/app_update/") { req ->
            synchronized(state) { state.appUpdates.add(req.json) }
            okResponse(null, "Update logged")
        }

        // The account as at login: {is_dealer, is_hub, tractors, dob, name ...}.
        server.route("GET", "/users/{user_id}/params/") { req ->
            val user = state.userById(req.param("user_id").toIntOrNull() ?: -1) ?: return@route failResponse("No such user")
            okResponse(synchronized(state) { loginData(user, state) })
        }

        server.route("POST", "/users/fcm/register/") { req ->
            val body = req.json
            val user = state.userByToken(req.header("Authorization")) ?: body.optInt("user_id", -1).let { state.userById(it) }
            if (user == null) failResponse("Unknown user")
            else {
                val token = body.optString("fcm_token").ifEmpty { body.optString("token") }
                synchronized(state) { user.fcmTokens.getOrPut(token) { LinkedHashSet() }.add(body.optInt("tractor_id")) }
                okResponse(null, "Token registered")
            }
        }

        server.route("POST", "/users/fcm/unregister/") { req ->
            val body = req.json
            val user = state.userById(body.optInt("user_id", -1)) ?: state.userByToken(req.header("Authorization"))
            if (user == null) return@route failResponse("Unknown user")
            // One call per kit (device_id, its device_pk), while the app registered the token under the tractor's id; a
            // token that never reached here has nothing to remove.
            val token = body.optString("token").ifEmpty { body.optString("fcm_token") }
            val device = body.optInt("device_id")
            val removed = synchronized(state) {
                val tractorIds = (0 until user.tractors.length()).map { user.tractors.getJSONObject(it) }
                    .filter { it.optJSONObject("simha_tractor")?.optInt("device_pk") == device }.map { it.optInt("id") }
                val tractors = user.fcmTokens[token]
                (tractors?.removeAll((tractorIds + device).toSet()) == true).also { if (tractors?.isEmpty() == true) user.fcmTokens.remove(token) }
            }
            okResponse(null, if (removed) "Token removed" else "Token was not registered")
        }

        // Alert settings of a tractor (device_id); both paths the app has used.
        for (base in listOf("/users/alert_settings/", "/tractor/alert_settings/")) {
            server.route("POST", base) { req ->
                val device = req.json.opt("device_id")?.toString() ?: return@route failResponse("device_id is required")
                val stored = synchronized(state) { state.alertSettings[device] }
                okResponse(stored ?: JSONObject()
                    .put("unplug_alert", true).put("overspeeding_alert", true)
                    .put("geofence_alert", true).put("curfew_alert", true))
            }
            server.route("GET", base) { req ->
                val device = req.query["device_id"] ?: return@route failResponse("device_id is required")
                okResponse(synchronized(state) { state.alertSettings[device] } ?: JSONObject())
            }
            server.route("POST", base + "update/") { req ->
                val body = req.json
                val device = body.opt("device_id")?.toString() ?: return@route failResponse("device_id is required")
                synchronized(state) {
                    val s = state.alertSettings.getOrPut(device) { JSONObject() }
                    for (k in listOf("unplug_alert", "overspeeding_alert", "geofence_alert", "curfew_alert")) if (body.has(k)) s.put(k, body.get(k))
                }
                okResponse(null, "Alert settings updated")
            }
        }
    }
}
