// Stand-in for the app's own REST servers: the money ledger (app-backend.example: channels = customers, their
// activities = transactions/reminders/messages) and the diesel/servicing expense columns. State per user (header user-id).
package appserver

import appserver.AppServer.Companion.failResponse
import appserver.AppServer.Companion.okResponse
import org.json.JSONArray
import org.json.JSONObject

internal object LedgerRoutes {

    private fun userOf(req: AppServer.Request, body: JSONObject? = null): String =
        req.header("user-id") ?: body?.opt("user_id")?.toString() ?: throw AppServer.BadRequest("user-id header is required")

    private fun ts(a: JSONObject): String = a.optString("activity_ts")

    private fun storeActivity(l: ServerState.Ledger, a: JSONObject, state: ServerState): JSONObject {
        val id = a.optString("id").ifEmpty { state.newRef() }
        a.put("id", id)
        if (!a.has("deleted")) a.put("deleted", false)
        l.activities[id] = a
        return a
    }

    private fun storeChannel(l: ServerState.Ledger, meta: JSONObject, type: String) {
        val id = meta.optString("channel_id").ifEmpty { throw AppServer.BadRequest("channel_id is required") }
        val stored = l.channels.getOrPut(id) { JSONObject().put("channel_id", id) }
        for (k in meta.keys()) stored.put(k, meta.get(k))
        stored.put("channel_type", type)
    }

    private fun columns(rows: List<JSONObject>, names: List<String>): JSONObject {
        val out = JSONObject()
        for (n in names) out.put(n, JSONArray().also { arr -> rows.forEach { arr.put(it.opt(n) ?: JSONObject.NULL) } })
        return out
    }

    /** Rows from the column layout {"col": [...], ...}, or from an array of row objects. */
    private fun rowsOf(body: Any?, names: List<String>): List<JSONObject> = when (body) {
        is JSONArray -> (0 until body.length()).map { body.getJSONObject(it) }
        is JSONObject -> {
            val n = names.maxOf { body.optJSONArray(it)?.length() ?: 0 }
            (0 until n).map { i -> JSONObject().also { r -> for (c in names) body.optJSONArray(c)?.let { r.put(c, it.opt(i)) } } }
        }
        else -> emptyList()
    }

    private const val RECEIVED = "_received_at"
    private val CUSTOMERS = listOf("name", "mobile", "amount", "crops", "area", "area_unit", "is_deleted")
    private val TRANSACTIONS = listOf("mobile", "transaction_time", "due_datetime", "amount", "effective_amount", "flag", "payment_type",
        "details", "transaction_id", "work_area", "work_unit", "required_time", "patch_id", "is_deleted", "user_transaction_time")
    private val DIESEL = listOf("tractor_fk_id", "diesel_cost", "diesel_quantity", "expense_date", "transaction_time", "is_deleted")
    private val SERVICING = listOf("tractor_fk_id", "servicing_cost", "servicing_desc", "servicing_date", "transaction_time", "is_deleted")

    fun register(server: AppServer) {
        val state = server.state

        server.route("POST", "/channels/sync/") { req ->
            val body = req.json
            val l = state.ledger(userOf(req, body))
            synchronized(state) {
                val customers = org.json.JSONArray()
                for ((id, meta) in l.channels) {
                    val c = JSONObject(meta.toString())
                    c.put("activities", JSONArray(l.activities.values.filter { it.optString("channel_id") == id }.sortedBy { ts(it) }))
                    customers.put(c)
                }
                okResponse(JSONObject().put("demo_video_url", state.demoVideoUrl).put("customers", customers))
            }
        }

        server.route("POST", "/channels/add/") { req ->
            val body = req.json
            val l = state.ledger(userOf(req, body))
            val metas = body.optJSONArray("channel_metadata") ?: return@route failResponse("channel_metadata is required")
            synchronized(state) {
                for (i in 0 until metas.length()) storeChannel(l, metas.getJSONObject(i), body.optString("channel_type", "people"))
                val out = JSONArray()
                for (i in 0 until metas.length()) out.put(l.channels[metas.getJSONObject(i).getString("channel_id")])
                okResponse(JSONObject().put("channel_metadata", out))
            }
        }

        server.route("POST", "/channels/activity/add/") { req ->
            val l = state.ledger(userOf(req))
            val arr = req.jsonArray
            synchronized(state) {
                val out = JSONArray()
                for (i in 0 until arr.length()) out.put(storeActivity(l, arr.getJSONObject(i), state))
                okResponse(out)
            }
        }

        server.route("POST", "/channels/activity/edit/") { req ->
            val body = req.json
            val l = state.ledger(userOf(req, body))
            synchronized(state) {
                val a = l.activities[body.optString("id")] ?: return@route failResponse("No activity ${body.optString("id")}")
                val details = body.optJSONObject("activity_details")
                if (details != null) {
                    val d = a.optJSONObject("activity_details") ?: JSONObject().also { a.put("activity_details", it) }
                    for (k in details.keys()) d.put(k, details.get(k))
                }
                okResponse(a)
            }
        }

        server.route("POST", "/channels/activity/delete/") { req ->
            val body = req.json
            val l = state.ledger(userOf(req, body))
            synchronized(state) {
                val a = l.activities[body.optString("id")] ?: return@route failResponse("No activity ${body.optString("id")}")
                a.put("deleted", true)
                okResponse(a)
            }
        }

        // The newest n activities of a channel; with activity_id, the n before that one.
        server.route("POST", "/channels/activity/list/") { req ->
            val body = req.json
            val l = state.ledger(userOf(req, body))
            synchronized(state) {
                var list = l.activities.values.filter { it.optString("channel_id") == body.optString("channel_id") }.sortedByDescending { ts(it) }
                val before = body.optString("activity_id").takeIf { it.isNotEmpty() }?.let { l.activities[it] }
                if (before != null) list = list.filter { ts(it) < ts(before) }
                val n = body.optInt("n_activities", list.size)
                okResponse(JSONArray(list.take(n)))
            }
        }

        server.route("GET", "/channels/{channel_id}/reminders/") { req ->
            val l = state.ledger(userOf(req))
            synchronized(state) {
                okResponse(JSONArray(l.activities.values.filter {
                    it.optString("channel_id") == req.param("channel_id") && it.optString("activity_type") == "reminder" && !it.optBoolean("deleted")
                }.sortedBy { ts(it) }))
            }
        }

        server.route("POST", "/channels/offline_sync/") { req ->
            val body = req.json
            val l = state.ledger(userOf(req, body))
            val payload = body.optJSONArray("payload") ?: JSONArray()
            synchronized(state) {
                val out = JSONArray()
                for (i in 0 until payload.length()) {
                    val ch = payload.getJSONObject(i)
                    val id = ch.getString("channel_id")
                    val type = ch.optString("channel_type", "people")
                    storeChannel(l, (ch.optJSONObject("channel_metadata") ?: JSONObject()).put("channel_id", id), type)
                    val acts = ch.optJSONArray("activities") ?: JSONArray()
                    for (j in 0 until acts.length()) storeActivity(l, acts.getJSONObject(j).put("channel_id", id), state)
                    out.put(JSONObject().put("channel_id", id).put("channel_type", type))
                }
                okResponse(out)
            }
        }

        // Expense columns changed since a time, which the app puts into the path as yyyy/MM/dd/HH/mm/ss (UTC); the rows'
        // transaction_time (their edit time, "yyyy-MM-dd HH:mm:ss" UTC) is compared with it as text, which orders that format.
        for ((kind, names) in listOf("diesel" to DIESEL, "servicing" to SERVICING)) {
            server.route("GET", "/accounting/expenses/$kind/{user_id}/**") { req ->
                val t = req.param("rest").trim('/').split('/')
                if (t.size != 6) throw AppServer.BadRequest("the time must be yyyy/MM/dd/HH/mm/ss")
                val since = "${t[0]}-${t[1]}-${t[2]} ${t[3]}:${t[4]}:${t[5]}"
                val rows = synchronized(state) { state.table("expenses/$kind", req.param("user_id")).toList() }
                okResponse(columns(rows.filter { it.optString("transaction_time") >= since }, names))
            }
        }

        // The A2 sync tables (column layout {"col": [..], ...}): POST stores rows (upsert on the key column), GET answers the rows
        // received after last_sync_time (epoch millis).
        val tables = listOf(
            Triple("customers", CUSTOMERS, "mobile"),
            Triple("transactions", TRANSACTIONS, "transaction_id"),
            Triple("expenses/diesel", DIESEL, null),
            Triple("expenses/servicing", SERVICING, null))
        for ((name, cols, key) in tables) {
            server.route("GET", "/accounting/$name/") { req ->
                val uid = req.query["user_id"] ?: req.header("user-id") ?: return@route failResponse("user_id is required")
                val since = req.query["last_sync_time"]?.toLongOrNull() ?: 0L
                val rows = synchronized(state) { state.table(name, uid).filter { it.optLong(RECEIVED) > since } }
                okResponse(columns(rows, cols))
            }
            server.route("POST", "/accounting/$name/") { req ->
                val text = req.text.trim()
                val body: Any = if (text.startsWith("[")) JSONArray(text) else JSONObject(text.ifEmpty { "{}" })
                val uid = req.query["user_id"] ?: req.header("user-id") ?: (body as? JSONObject)?.opt("user_id")?.toString()
                    ?: return@route failResponse("user_id is required")
                val data = (body as? JSONObject)?.opt("data") ?: body
                synchronized(state) {
                    val table = state.table(name, uid)
                    val added = rowsOf(data, cols)
                    val now = System.currentTimeMillis()
                    for (row in added) {
                        row.put(RECEIVED, now)
                        val existing = key?.let { k -> table.indexOfFirst { it.opt(k)?.toString() == row.opt(k)?.toString() && row.has(k) } } ?: -1
                        if (existing >= 0) table[existing] = row else table.add(row)
                    }
                    okResponse(JSONObject().put("count", added.size), "Synced")
                }
            }
        }
    }
}
