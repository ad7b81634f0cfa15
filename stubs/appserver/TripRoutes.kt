// Stand-in for the app's own REST servers: a tractor's live record, day summaries and day routes, and the per-day counts.
package appserver

import appserver.AppServer.Companion.failResponse
import appserver.AppServer.Companion.okResponse
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

internal object TripRoutes {

    /** The dates "yyyy-MM-dd" of the `days` days ending at year/month/day (default today). */
    private fun window(q: Map<String, String>): List<String> {
        val c = Calendar.getInstance()
        q["year"]?.toIntOrNull()?.let { c.set(Calendar.YEAR, it) }
        q["month"]?.toIntOrNull()?.let { c.set(Calendar.MONTH, it - 1) }
        q["day"]?.toIntOrNull()?.let { c.set(Calendar.DAY_OF_MONTH, it) }
        val days = q["days"]?.toIntOrNull() ?: 1
        val out = ArrayList<String>()
        for (i in 0 until days) {
            out.add(String.format(Locale.ENGLISH, "%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)))
            c.add(Calendar.DATE, -1)
        }
        return out.reversed()
    }

    fun register(server: AppServer) {
        val state = server.state

        // The latest live record of the kit: {compr_str} (decoded by UtilityFunctions.decompressData).
        server.route("GET", "/simha/{device_id}/sync/") { req ->
            val payload = synchronized(state) { state.realtime[req.param("device_id")] } ?: return@route failResponse("No data from this tractor yet")
            okResponse(JSONObject().put("compr_str", payload))
        }

        server.route("GET", "/simha/{device_id}/realtime/") { req ->
            val live = synchronized(state) { state.realtime.containsKey(req.param("device_id")) }
            okResponse(JSONObject().put("is_live", live))
        }

        server.route("GET", "/trips/{device_id}/summary/") { req ->
            val date = req.query["date"] ?: return@route failResponse("date is required")
            val s = synchronized(state) { state.daySummaries[req.param("device_id")]?.get(date) } ?: return@route failResponse("No trips on $date")
            okResponse(JSONObject(s.toString()).put("device_id", req.param("device_id").toIntOrNull() ?: 0))
        }

        server.route("GET", "/trips/{device_id}/details/") { req ->
            val date = req.query["date"] ?: return@route failResponse("date is required")
            val r = synchronized(state) { state.dayRoutes[req.param("device_id")]?.get(date) } ?: return@route failResponse("No route on $date")
            okResponse(JSONObject(r.toString()))
        }

        // Per day: the number of route points recorded.
        server.route("GET", "/trips/{device_id}/data_count/") { req ->
            val routes = synchronized(state) { state.dayRoutes[req.param("device_id")] }
            val out = JSONObject()
            for (d in window(req.query)) out.put(d, routes?.get(d)?.optJSONArray("time_stamp")?.length() ?: 0)
            okResponse(out)
        }

        // Per day: the number of patches (worked areas) in the day summary.
        server.route("GET", "/trips/{device_id}/patch_count/") { req ->
            val sums = synchronized(state) { state.daySummaries[req.param("device_id")] }
            val out = JSONObject()
            for (d in window(req.query)) out.put(d, sums?.get(d)?.optJSONArray("patches")?.length() ?: 0)
            okResponse(out)
        }
    }
}
