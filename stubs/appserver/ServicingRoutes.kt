// Stand-in for the app's own REST servers: tractor servicing (history posted by the app, info/status/service seeded).
package appserver

import appserver.AppServer.Companion.failResponse
import appserver.AppServer.Companion.okResponse
import org.json.JSONArray
import org.json.JSONObject

internal object ServicingRoutes {
    fun register(server: AppServer) {
        val state = server.state

        // The user's onsite service details as the app last posted them (onsite/service_info/); a known user who never
        // registered there gets mm_is_reg false with the phone of the app account.
        server.route("GET", "/servicing/info/") { req ->
            val uid = req.query["user_id"] ?: req.header("user-id") ?: ""
            val info = synchronized(state) {
                state.onsiteServiceInfo[uid] ?: state.userServiceInfo[uid] ?: uid.toIntOrNull()?.let { state.userById(it) }?.let { u ->
                    JSONObject().put("mm_phone", u.phone.filter { it.isDigit() }.toLongOrNull() ?: 0L).put("mm_userid", -1).put("mm_is_reg", false)
                }
            }
            if (info == null) failResponse("No servicing information") else okResponse(info)
        }

        for (part in listOf("info", "status", "service")) {
            server.route("GET", "/servicing/{tractor_id}/$part/") { req ->
                val doc = synchronized(state) { state.servicing[req.param("tractor_id")]?.optJSONObject(part) }
                if (doc == null) failResponse("No servicing $part for this tractor") else okResponse(doc)
            }
        }

        server.route("GET", "/servicing/{tractor_id}/") { req ->
            synchronized(state) { okResponse(state.servicingHistory[req.param("tractor_id")] ?: JSONArray()) }
        }

        // Records a service; the tractor's info takes the date as its last service.
        server.route("POST", "/servicing/{tractor_id}/") { req ->
            val body = req.json
            synchronized(state) {
                val id = req.param("tractor_id")
                state.servicingHistory.getOrPut(id) { JSONArray() }.put(JSONObject(body.toString()))
                body.optString("servicing_date").takeIf { it.isNotEmpty() }?.let { d ->
                    val doc = state.servicing.getOrPut(id) { JSONObject() }
                    (doc.optJSONObject("info") ?: JSONObject().also { doc.put("info", it) }).put("last_service_date", d)
                }
                okResponse(null, "Servicing saved")
            }
        }
    }
}
