// Stand-in for the app's own REST servers: a dealer's implements and the bookings of them.
package appserver

import appserver.AppServer.Companion.failResponse
import appserver.AppServer.Companion.okResponse
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object DealerRoutes {
    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())

    fun register(server: AppServer) {
        val state = server.state
        fun implements(d: String) = state.dealerImplements.getOrPut(d) { LinkedHashMap() }
        fun orders(d: String) = state.dealerOrders.getOrPut(d) { LinkedHashMap() }

        server.route("GET", "/dealer/implement_types/") { synchronized(state) { okResponse(JSONArray(state.dealerImplementTypes.toString())) } }

        server.route("GET", "/dealer/{dealer_id}/implements/") { req ->
            synchronized(state) { okResponse(JSONArray(implements(req.param("dealer_id")).values.toList())) }
        }

        server.route("POST", "/dealer/{dealer_id}/implements/add/") { req ->
            val body = req.json
            synchronized(state) {
                val id = state.newImplementId()
                val imp = JSONObject().put("id", id).put("is_available", true)
                for (k in body.keys()) if (k != "id") imp.put(k, body.get(k))
                implements(req.param("dealer_id"))[id] = imp
                okResponse(imp, "Implement added")
            }
        }

        server.route("POST", "/dealer/{dealer_id}/implements/{implement_id}/") { req ->
            val body = req.json
            synchronized(state) {
                val imp = implements(req.param("dealer_id"))[req.param("implement_id").toLongOrNull() ?: -1] ?: return@route failResponse("No such implement")
                for (k in body.keys()) if (k != "id") imp.put(k, body.get(k))
                okResponse(imp, "Implement updated")
            }
        }

        server.route("GET", "/dealer/{dealer_id}/orders/") { req ->
            synchronized(state) { okResponse(JSONArray(orders(req.param("dealer_id")).values.filter { !it.optBoolean("isDeleted") })) }
        }

        // A booking of one of the dealer's implements: needs an existing, available implement.
        server.route("POST", "/dealer/{dealer_id}/orders/add/") { req ->
            val body = req.json
            val dealer = req.param("dealer_id")
            synchronized(state) {
                val imp = implements(dealer)[body.optLong("implement_fk", -1)]
                if (imp == null) return@route failResponse("No such implement")
                if (!imp.optBoolean("is_available", true)) return@route failResponse("This implement is not available")
                val id = state.newOrderId()
                val order = JSONObject().put("id", id).put("order_id", "D$dealer-$id").put("dealer_fk", dealer.toIntOrNull() ?: 0)
                    .put("isCancelled", false).put("isCompleted", false).put("isPaid", false).put("isDeleted", false)
                for (k in body.keys()) if (k != "id" && k != "order_id") order.put(k, body.get(k))
                order.put("created_at", now()).put("updated_at", now())
                orders(dealer)[order.getString("order_id")] = order
                okResponse(order, "Booking added")
            }
        }

        fun find(dealer: String, key: String): JSONObject? =
            orders(dealer)[key] ?: orders(dealer).values.firstOrNull { it.opt("id")?.toString() == key }

        server.route("POST", "/dealer/{dealer_id}/orders/{order_id}/cancel/") { req ->
            synchronized(state) {
                val o = find(req.param("dealer_id"), req.param("order_id")) ?: return@route failResponse("No such booking")
                o.put("isCancelled", true).put("updated_at", now())
                okResponse(null, "Booking cancelled")
            }
        }

        server.route("POST", "/dealer/{dealer_id}/orders/{order_id}/complete/") { req ->
            synchronized(state) {
                val o = find(req.param("dealer_id"), req.param("order_id")) ?: return@route failResponse("No such booking")
                if (o.optBoolean("isCancelled")) return@route failResponse("The booking was cancelled")
                o.put("isCompleted", true).put("completedAt", now()).put("updated_at", now())
                okResponse(o, "Booking completed")
            }
        }

        server.route("POST", "/dealer/{dealer_id}/orders/{order_id}/") { req ->
            val body = req.json
            synchronized(state) {
                val o = find(req.param("dealer_id"), req.param("order_id")) ?: return@route failResponse("No such booking")
                for (k in body.keys()) if (k != "id" && k != "order_id") o.put(k, body.get(k))
                o.put("updated_at", now())
                okResponse(o, "Booking updated")
            }
        }
    }
}
