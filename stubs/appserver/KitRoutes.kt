// Stand-in for the app's own REST servers: tractor kits (passcodes), linking a kit to a user's tractor, replacing a kit.
package appserver

import appserver.AppServer.Companion.failResponse
import appserver.AppServer.Companion.okResponse
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object KitRoutes {
    private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())

    private fun requestUser(state: ServerState, req: AppServer.Request, body: JSONObject): ServerState.User? =
        state.userByToken(req.header("Authorization")?.removePrefix("Token ")?.trim())
            ?: body.optInt("rental_user_id", -1).let { state.userById(it) }
            ?: body.optInt("user_id", -1).let { state.userById(it) }
            ?: body.optString("phone").takeIf { it.isNotEmpty() }?.let { state.user(it) }

    fun register(server: AppServer) {
        val state = server.state

        // A kit's passcode: its make and model while it is free.
        server.route("POST", "/simha/passcode/verify/") { req ->
            val passcode = req.json.optString("passcode")
            synchronized(state) {
                val kit = state.kits[passcode] ?: return@route failResponse("Invalid passcode")
                if (state.linkedKits.containsKey(passcode)) return@route failResponse("This passcode is already in use")
                okResponse(JSONObject().put("make", kit.optString("make")).put("model", kit.optString("model")), "Passcode verified")
            }
        }

        // Links the kit to a new tractor of the user; answers the tractor (simha_tractor JSON).
        server.route("POST", "/simha/link_tractor/") { req ->
            val body = req.json
            synchronized(state) {
                val passcode = body.optString("passcode")
                val kit = state.kits[passcode] ?: return@route failResponse("Invalid passcode")
                if (state.linkedKits.containsKey(passcode)) return@route failResponse("This passcode is already in use")
                val user = requestUser(state, req, body) ?: return@route failResponse("Unknown user")
                val simha = JSONObject(kit.toString())
                val given = body.optJSONObject("tractor") ?: JSONObject()
                for (k in given.keys()) simha.put(k, given.get(k))
                if (!simha.has("id")) simha.put("id", kit.optInt("device_pk"))
                simha.put("creation_date", today())
                // The kit goes on the user's rental tractor named by rental_id; without one it is a new tractor.
                val rentalId = body.opt("rental_id")?.toString()
                val existing = (0 until user.tractors.length()).map { user.tractors.getJSONObject(it) }
                    .firstOrNull { it.opt("id")?.toString() == rentalId }
                if (existing != null) existing.put("simha_tractor", simha)
                else user.tractors.put(JSONObject()
                    .put("id", state.newTractorId())
                    .put("user_id", user.id)
                    .put("make", simha.optString("make"))
                    .put("model", simha.optString("model"))
                    .put("name", simha.optString("name"))
                    .put("simha_tractor", simha))
                state.linkedKits[passcode] = user.id
                body.optJSONObject("user")?.let { u ->
                    u.optString("name").takeIf { it.isNotEmpty() }?.let { user.name = it }
                    u.optString("dob").takeIf { it.isNotEmpty() }?.let { user.dob = it }
                }
                okResponse(simha, "Tractor added")
            }
        }

        // Moves the user's tractor (simha_tractor.device_pk = device_id) onto the kit of the new passcode.
        server.route("POST", "/simha/replace_device/") { req ->
            val body = req.json
            synchronized(state) {
                val passcode = body.optString("passcode")
                val kit = state.kits[passcode] ?: return@route failResponse("Invalid passcode")
                if (state.linkedKits.containsKey(passcode)) return@route failResponse("This passcode is already in use")
                val deviceId = body.optInt("device_id", -1)
                for ((oldPass, uid) in state.linkedKits.entries.toList()) {
                    val user = state.userById(uid) ?: continue
                    for (i in 0 until user.tractors.length()) {
                        val t = user.tractors.getJSONObject(i)
                        val simha = t.optJSONObject("simha_tractor") ?: continue
                        if (simha.optInt("device_pk") != deviceId || state.kits[oldPass]?.optInt("device_pk") != deviceId) continue
                        for (k in listOf("device_pk", "fb_key", "device_tz", "stmid")) if (kit.has(k)) simha.put(k, kit.get(k))
                        state.linkedKits.remove(oldPass)
                        state.linkedKits[passcode] = uid
                        return@route okResponse(null, "Device replaced")
                    }
                }
                failResponse("No tractor with device $deviceId")
            }
        }

        // The user's tractors (their kit records, Tractor JSON) and the support number.
        server.route("GET", "/simha/{user_id}/params/") { req ->
            synchronized(state) {
                val user = state.userById(req.param("user_id").toIntOrNull() ?: -1) ?: return@route failResponse("No such user")
                val kits = JSONArray()
                for (i in 0 until user.tractors.length()) user.tractors.getJSONObject(i).optJSONObject("simha_tractor")?.let { kits.put(it) }
                okResponse(JSONObject().put("tractors", kits).put("support_no", state.supportNumber))
            }
        }
    }
}
