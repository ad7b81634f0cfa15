// Stand-in for the app's own REST servers: sign-up, login by OTP, tokens, push tokens, tractor alert settings.
package appserver

import appserver.AppServer.Companion.failResponse
import appserver.AppServer.Companion.okResponse
import org.json.JSONObject

internal object AuthRoutes {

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
            val phone = body.optString("phone").ifEmpty { body.optString("user_phone") }
            val user = state.verifyOtp(phone, body.optString("otp"), body.optString("name").ifEmpty { null }, body.optString("dob").ifEmpty { null })
            if (user == null) failResponse("Invalid OTP") else okResponse(loginData(user, state), "Login successful")
        }

        server.route("POST", "/users/auth/refresh_token/") { req ->
            val user = state.userByToken(req.header("Authorization") ?: req.json.optString("token"))
            if (user == null) AppServer.Response(401, AppServer.fail("Invalid token"))
            else {
                user.token = java.util.UUID.randomUUID().toString()
                okResponse(JSONObject().put("token", user.token))
            }
        }

        server.route("POST", "/users/fcm/register/") { req ->
            val body = req.json
            val user = state.userByToken(req.header("Authorization")) ?: body.optInt("user_id", -1).let { state.userById(it) }
            if (user == null) failResponse("Unknown user")
            else { synchronized(state) { user.fcmTokens.add(body.optString("token")) }; okResponse(null) }
        }

        server.route("POST", "/users/fcm/unregister/") { req ->
            val body = req.json
            val user = state.userById(body.optInt("user_id", -1)) ?: state.userByToken(req.header("Authorization"))
            val removed = user != null && synchronized(state) { user.fcmTokens.remove(body.optString("token")) }
            if (removed) okResponse(null, "Token removed") else failResponse("Token not registered")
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
