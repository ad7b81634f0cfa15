// Stand-in for the app's own REST servers: tagging a worked patch with the farmer's order (tag requests and their OTP).
package appserver

import appserver.AppServer.Companion.failResponse
import org.json.JSONObject

internal object TaggingRoutes {
    private fun answer(status: Boolean, message: String, request: JSONObject?) = AppServer.Response(200, JSONObject()
        .put("status", status).put("message", message).put("is_game", false).put("game_id", 0)
        .put("patch_id", request?.opt("patch_id") ?: JSONObject.NULL).put("data", request ?: JSONObject.NULL))

    fun register(server: AppServer) {
        val state = server.state

        // Stores the request (a new order_id unless given) and marks the patch as tagged in the stored day.
        server.route("POST", "/tagging/") { req ->
            val body = req.json
            synchronized(state) {
                val id = body.optLong("order_id", 0L).takeIf { it > 0 } ?: state.newOrderId()
                val request = state.tagRequests.getOrPut(id) { JSONObject() }
                for (k in body.keys()) request.put(k, body.get(k))
                request.put("order_id", id)
                // The farmer (farmer_phone) gets an OTP for a new request, to give the owner.
                if (!state.tagOtps.containsKey(id)) state.issueTagOtp(id)
                val patchId = body.opt("patch_id")?.toString()
                if (patchId != null) for (days in state.daySummaries.values) for (summary in days.values) {
                    val patches = summary.optJSONArray("patches") ?: continue
                    for (i in 0 until patches.length()) {
                        val p = patches.getJSONObject(i)
                        if (p.opt("id")?.toString() == patchId) p.put("tag_available", true).put("order_ids", org.json.JSONArray().put(id))
                    }
                }
                answer(true, "Saved", request)
            }
        }

        server.route("GET", "/tagging/{tagging_id}/") { req ->
            val request = synchronized(state) { state.tagRequests[req.param("tagging_id").toLongOrNull() ?: -1] }
                ?: return@route failResponse("No such request")
            answer(true, "success", request)
        }

        // Checks the OTP the farmer got for the request (state.tagOtps), as the owner entered it (sent as otp_type).
        server.route("POST", "/tagging/{request_id}/otp/") { req ->
            val id = req.param("request_id").toLongOrNull() ?: -1
            synchronized(state) {
                val request = state.tagRequests[id] ?: return@route failResponse("No such request")
                val entered = req.query["otp_type"]?.toIntOrNull()
                if (entered == null || String.format("%04d", entered) != state.tagOtps[id]) return@route answer(false, "Wrong OTP", null)
                request.put("otp_verified", true)
                answer(true, "OTP verified", request)
            }
        }
    }
}
