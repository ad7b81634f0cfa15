// Stand-in for the app's own REST servers: a user's orders (bookings of their tractor) and implements.
package appserver

import appserver.AppServer.Companion.failResponse
import appserver.AppServer.Companion.okResponse
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object OrderRoutes {
    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())

    private fun merge(into: JSONObject, from: JSONObject, vararg keep: String) {
        for (k in from.keys()) if (k !in keep) into.put(k, from.get(k))
    }

    private fun findOrder(orders: Map<Long, JSONObject>, key: String): JSONObject? =
        key.toLongOrNull()?.let { orders[it] } ?: orders.values.firstOrNull { it.optString("system_order_id") == key && key.isNotEmpty() }

    fun register(server: AppServer) {
        val state = server.state
        fun orders(uid: String) = state.orders.getOrPut(uid) { LinkedHashMap() }
        fun implements(uid: String) = state.implements.getOrPut(uid) { LinkedHashMap() }

        // Orders changed since last_sync_time ("yyyy-MM-dd HH:mm:ss"), or all of them.
        server.route("GET", "/orders/{user_id}/") { req ->
            val since = req.query["last_sync_time"]?.takeIf { it.isNotEmpty() && it != "null" } ?: ""
            synchronized(state) {
                okResponse(JSONArray(orders(req.param("user_id")).values.filter { it.optString("updated_at") >= since }))
            }
        }

        server.route("POST", "/orders/{user_id}/add/") { req ->
            val body = req.json
            synchronized(state) {
                val sys = body.optString("system_order_id")
                val list = orders(req.param("user_id"))
                if (sys.isNotEmpty() && list.values.any { it.optString("system_order_id") == sys }) return@route failResponse("Order $sys already exists")
                val id = state.newOrderId()
                val order = JSONObject().put("id", id).put("paid", false).put("completed", false).put("cancelled", false).put("deleted", false)
                merge(order, body, "id")
                // The app sends the tractor as tractor_fk_id and reads an order's tractor from tid.
                if (body.has("tractor_fk_id")) order.put("tid", body.get("tractor_fk_id"))
                order.put("created_at", now()).put("updated_at", now())
                list[id] = order
                okResponse(order, "Order added")
            }
        }

        // Changes an order found by system_order_id (or id); a booking that matches none is added (the booking form's submit).
        server.route("POST", "/orders/{user_id}/modify/") { req ->
            val body = req.json
            synchronized(state) {
                val list = orders(req.param("user_id"))
                val order = body.optString("system_order_id").takeIf { it.isNotEmpty() }?.let { s -> list.values.firstOrNull { it.optString("system_order_id") == s } }
                    ?: body.optLong("id", -1).let { list[it] }
                    ?: return@route server.dispatch("POST", "/orders/${req.param("user_id")}/add/", req.query, req.headers, req.body)
                merge(order, body, "id", "created_at")
                if (body.has("tractor_fk_id")) order.put("tid", body.get("tractor_fk_id"))
                order.put("updated_at", now())
                okResponse(order, "Order updated")
            }
        }

        server.route("POST", "/orders/{user_id}/{order_id}/update/") { req ->
            val body = req.json
            synchronized(state) {
                val order = findOrder(orders(req.param("user_id")), req.param("order_id")) ?: return@route failResponse("No such order")
                merge(order, body, "id", "created_at")
                if (body.has("tractor_fk_id")) order.put("tid", body.get("tractor_fk_id"))
                order.put("updated_at", now())
                okResponse(order, "Order updated")
            }
        }

        // The same add under the owner app's other client path.
        server.route("POST", "/orders/{user_id}/") { req ->
            server.dispatch("POST", "/orders/${req.param("user_id")}/add/", req.query, req.headers, req.body)
        }

        for ((action, change) in listOf<Pair<String, (JSONObject, JSONObject) -> Unit>>(
            "complete" to { o, b -> o.put("completed", true).put("completed_At", now()); if (b.has("completion_details")) o.put("completion_details", b.get("completion_details")) },
            "cancel" to { o, b -> o.put("cancelled", true); if (b.has("reason")) o.put("cancel_reason", b.get("reason")) },
            "delete" to { o, _ -> o.put("deleted", true) })) {
            server.route("POST", "/orders/{user_id}/{order_id}/$action/") { req ->
                val body = req.json
                synchronized(state) {
                    val order = findOrder(orders(req.param("user_id")), req.param("order_id")) ?: return@route failResponse("No such order")
                    if (action == "complete" && order.optBoolean("cancelled")) return@route failResponse("The order was cancelled")
                    change(order, body)
                    order.put("updated_at", now())
                    okResponse(order, "Order updated")
                }
            }
        }

        // Changes (e.g. marks paid) an order by its id.
        server.route("POST", "/orders/{user_id}/{order_id}/") { req ->
            val body = req.json
            synchronized(state) {
                val order = findOrder(orders(req.param("user_id")), req.param("order_id")) ?: return@route failResponse("No such order")
                merge(order, body, "id", "created_at")
                order.put("updated_at", now())
                okResponse(order, "Order updated")
            }
        }

        // ---- the owner's rental tractors (without a kit) ----

        server.route("POST", "/tractor/") { req -> server.dispatch("POST", "/tractor/add/", req.query, req.headers, req.body) }

        server.route("POST", "/tractor/add/") { req ->
            val body = req.json
            synchronized(state) {
                val user = state.userById(body.optString("user_id").toIntOrNull() ?: -1) ?: return@route failResponse("Unknown user")
                val items = body.optJSONArray("tractors") ?: JSONArray()
                val added = JSONArray()
                for (i in 0 until items.length()) {
                    val t = JSONObject().put("id", state.newTractorId()).put("user_id", user.id)
                    val item = items.getJSONObject(i)
                    for (k in item.keys()) if (k != "id") t.put(k, item.get(k))
                    // The form names the make "manufacturer"; the tractor record calls it "make".
                    if (!t.has("make") && item.has("manufacturer")) t.put("make", item.get("manufacturer"))
                    user.tractors.put(t)
                    added.put(t)
                }
                // The tractors just added (the app puts the ones it keeps after them).
                okResponse(JSONArray(added.toString()), "Tractors added")
            }
        }

        server.route("POST", "/tractor/{tractor_id}/") { req ->
            val body = req.json
            val id = req.param("tractor_id")
            synchronized(state) {
                for (u in state.users()) for (i in 0 until u.tractors.length()) {
                    val t = u.tractors.getJSONObject(i)
                    if (t.opt("id")?.toString() != id) continue
                    for (k in body.keys()) if (k != "id" && k != "user_id") t.put(k, body.get(k))
                    return@route okResponse(t, "Tractor updated")
                }
                failResponse("No such tractor")
            }
        }

        // ---- business cards (per user) ----

        server.route("POST", "/users/get_business_card/") { req ->
            val uid = req.json.opt("user_id")?.toString() ?: req.header("user-id") ?: return@route failResponse("user_id is required")
            synchronized(state) { okResponse(JSONArray(state.businessCards[uid] ?: emptyList<JSONObject>())) }
        }

        // Adds the card, or replaces the user's card of the same variant.
        server.route("POST", "/users/add_business_card/") { req ->
            val body = req.json
            val uid = body.opt("user_id")?.toString() ?: body.opt("user_id_id")?.toString() ?: return@route failResponse("user_id is required")
            synchronized(state) {
                val cards = state.businessCards.getOrPut(uid) { ArrayList() }
                val i = cards.indexOfFirst { it.opt("card_variant_id")?.toString() == body.opt("card_variant_id")?.toString() }
                if (!body.has("id")) body.put("id", if (i >= 0) cards[i].opt("id") else state.newOrderId())
                if (i >= 0) cards[i] = body else cards.add(body)
                okResponse(body, "Card saved")
            }
        }

        // ---- implements ----

        // The user's implements as services (business card, tagging).
        server.route("GET", "/implements/{user_id}/services/") { req ->
            synchronized(state) {
                val out = JSONArray()
                for (imp in implements(req.param("user_id")).values) {
                    if (imp.optBoolean("deleted")) continue
                    val perAcre = imp.opt("price_per_acre")
                    out.put(JSONObject().put("implement_id", imp.optLong("id")).put("implement_name", imp.optString("name", imp.optString("imp_type")))
                        .put("image_url", imp.opt("image_url") ?: JSONObject.NULL)
                        .put("rate_per_acre", perAcre?.toString() ?: JSONObject.NULL)
                        // A rate set on the rate card (implements/rates/) stands before the implement's prices.
                        .put("rate", (imp.opt("rate") ?: perAcre ?: imp.opt("price_per_hour") ?: imp.opt("price_per_day"))?.toString() ?: JSONObject.NULL)
                        .put("rate_type", imp.opt("rate_type") ?: if (perAcre != null) "acre" else if (imp.has("price_per_hour")) "hour" else "day"))
                }
                okResponse(out)
            }
        }

        // The implement bank: every dealer's available implements, with the dealer's name and phone.
        server.route("GET", "/implements/{user_id}/rental/") { _ ->
            synchronized(state) {
                val out = JSONArray()
                for ((dealer, imps) in state.dealerImplements) {
                    val d = state.userById(dealer.toIntOrNull() ?: -1)
                    for (imp in imps.values) {
                        if (!imp.optBoolean("is_available", true)) continue
                        out.put(JSONObject().put("id", imp.optLong("id"))
                            .put("implement_type", imp.opt("implement_type") ?: JSONObject.NULL)
                            .put("implement_model_fk", imp.opt("implementModel") ?: imp.opt("implement_model_fk") ?: JSONObject.NULL)
                            .put("dealer_name", d?.name ?: JSONObject.NULL)
                            .put("dealer_phone", d?.phone ?: JSONObject.NULL)
                            .put("price", imp.optInt("price"))
                            .put("price_unit", imp.opt("price_unit") ?: JSONObject.NULL)
                            .put("img_url", imp.opt("implementImageUrl") ?: JSONObject.NULL)
                            .put("dealer_location", imp.opt("dealer_location") ?: JSONObject.NULL))
                    }
                }
                okResponse(out)
            }
        }

        server.route("POST", "/implements/bank_click/") { req ->
            synchronized(state) { state.loggedEvents.add(JSONObject().put("path", "/implements/bank_click/").put("body", req.text)) }
            okResponse(null, "ok")
        }

        server.route("GET", "/implements/models/") { synchronized(state) { okResponse(JSONObject(state.implementModels.toString())) } }

        server.route("GET", "/implements/{user_id}/") { req ->
            synchronized(state) { okResponse(JSONArray(implements(req.param("user_id")).values.filter { !it.optBoolean("deleted") })) }
        }

        fun addOne(uid: String, body: JSONObject): JSONObject {
            val id = state.newImplementId()
            val imp = JSONObject().put("id", id).put("user_id", uid.toIntOrNull() ?: 0).put("is_available", true)
            merge(imp, body, "id")
            implements(uid)[id] = imp
            return imp
        }

        server.route("POST", "/implements/{user_id}/add/") { req ->
            synchronized(state) { okResponse(addOne(req.param("user_id"), req.json), "Implement added") }
        }

        server.route("POST", "/implements/{user_id}/add_multiple/") { req ->
            val text = req.text.trim()
            val arr = if (text.startsWith("[")) JSONArray(text) else (JSONObject(text.ifEmpty { "{}" }).optJSONArray("implements") ?: JSONArray())
            synchronized(state) {
                val out = JSONArray()
                for (i in 0 until arr.length()) out.put(addOne(req.param("user_id"), arr.getJSONObject(i)))
                okResponse(out, "Implements added")
            }
        }

        server.route("POST", "/implements/{user_id}/{implement_id}/delete/") { req ->
            synchronized(state) {
                val imp = implements(req.param("user_id"))[req.param("implement_id").toLongOrNull() ?: -1] ?: return@route failResponse("No such implement")
                imp.put("deleted", true)
                okResponse(null, "Implement deleted")
            }
        }

        server.route("POST", "/implements/{user_id}/{implement_id}/") { req ->
            val body = req.json
            synchronized(state) {
                val imp = implements(req.param("user_id"))[req.param("implement_id").toLongOrNull() ?: -1] ?: return@route failResponse("No such implement")
                merge(imp, body, "id", "user_id")
                okResponse(imp, "Implement updated")
            }
        }

        // Rate card change {implement id, prices}: applied to the implement with that id, whoever owns it.
        server.route("POST", "/implements/rates/") { req ->
            val body = req.json
            val id = body.optLong("implement_id", body.optLong("id", -1))
            synchronized(state) {
                val imp = state.implements.values.firstNotNullOfOrNull { it[id] } ?: return@route failResponse("No such implement")
                merge(imp, body, "id", "implement_id", "user_id")
                okResponse(null, "Rates updated")
            }
        }
    }
}
