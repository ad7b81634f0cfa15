// Stand-in for the app's own REST servers: subscription recharge plans, recharge requests with a payment link on this
// server (unpaid until a test calls ServerState.markRechargePaid), and their status.
package appserver

import appserver.AppServer.Companion.failResponse
import appserver.AppServer.Companion.okResponse
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object RechargeRoutes {
    fun register(server: AppServer) {
        val state = server.state

        server.route("GET", "/simha/recharge/get_plans/{device_id}") { req ->
            val plans = synchronized(state) { state.rechargePlans[req.param("device_id")] ?: state.rechargePlans["*"] }
                ?: return@route failResponse("No plans for this tractor")
            okResponse(JSONObject(plans.toString()))
        }

        server.route("POST", "/simha/recharge/renewal/request/") { req ->
            val body = req.json
            synchronized(state) {
                val tractor = body.opt("tractor_id")?.toString() ?: return@route failResponse("tractor_id is required")
                val plans = state.rechargePlans[tractor] ?: state.rechargePlans["*"] ?: return@route failResponse("No plans for this tractor")
                val planId = body.optLong("plan_id", -1)
                val plan = plans.keys().asSequence().map { plans.getJSONObject(it) }.firstOrNull { it.optLong("plan_id") == planId }
                    ?: return@route failResponse("No such plan")
                val id = state.newRechargeId()
                state.recharges[id] = JSONObject()
                    .put("rechargelog_id", id)
                    .put("tractor_id", body.opt("tractor_id"))
                    .put("plan_id", planId)
                    .put("validity_days", plan.optInt("validity_days"))
                    .put("amount", plan.optDouble("offer"))
                    .put("order_id", "RCH$id")
                    .put("invoice_id", "INV$id")
                    .put("source", body.optString("source"))
                    .put("current_state", "PENDING")
                    .put("status", "PENDING")
                    .put("created_at", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date()))
                okResponse(JSONObject().put("payment_link", server.baseUrl + "pay/" + id).put("recharge_id", id), "Recharge requested")
            }
        }

        // By recharge id; else the latest recharge of the tractor with that id, or of the kit with that device id.
        server.route("GET", "/simha/recharge/get_recharge_status/{recharge_id}") { req ->
            val key = req.param("recharge_id")
            synchronized(state) {
                val r = state.recharges[key.toLongOrNull() ?: -1]
                    ?: state.recharges.values.lastOrNull { it.opt("tractor_id")?.toString() == key }
                    ?: state.users().flatMap { u -> (0 until u.tractors.length()).mapNotNull { u.tractors.getJSONObject(it).optJSONObject("simha_tractor") } }
                        .firstOrNull { it.opt("device_pk")?.toString() == key }?.let { kit ->
                            state.recharges.values.lastOrNull { it.opt("tractor_id")?.toString() == kit.opt("id")?.toString() } }
                    ?: return@route failResponse("No such recharge")
                okResponse(r)
            }
        }

        // The payment page the link opens: shows the amount and whether it is paid.
        server.route("GET", "/pay/{id}") { req ->
            val r = synchronized(state) { state.recharges[req.param("id").toLongOrNull() ?: -1] }
                ?: return@route AppServer.Response(404, "<html><body>No such payment</body></html>".toByteArray(), "text/html")
            val html = "<html><body><h3>Recharge ${r.optString("order_id")}</h3><p>Amount: ${r.optDouble("amount")}</p>" +
                "<p>Status: ${r.optString("status")}</p></body></html>"
            AppServer.Response(200, html.toByteArray(), "text/html; charset=utf-8")
        }
    }
}
