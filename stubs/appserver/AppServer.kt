// Stand-in for the app's own REST servers (api.example, app-backend.example, rewards.example, campaigns, the blob store):
// one small HTTP server on loopback (JDK com.sun.net.httpserver), state in memory, answers computed from what was stored
// or sent. The app reaches it through its one base-URL setting (host replaced, path and query kept).
package appserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class AppServer private constructor(port: Int, val state: ServerState) {

    class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: ByteArray,
        val params: Map<String, String>
    ) {
        val text: String get() = body.toString(Charsets.UTF_8)
        val json: JSONObject get() = if (text.isBlank()) JSONObject() else JSONObject(text)
        val jsonArray: JSONArray get() = if (text.isBlank()) JSONArray() else JSONArray(text)
        fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value
        fun param(name: String): String = params[name] ?: error("no path parameter $name")
    }

    class Response(val status: Int, val body: ByteArray, val contentType: String = "application/json; charset=utf-8",
                   val headers: Map<String, String> = emptyMap()) {
        constructor(status: Int, json: Any) : this(status, json.toString().toByteArray(Charsets.UTF_8))
    }

    /** `{name}` matches one path segment; a trailing "/" + "**" matches the rest of the path (as parameter "rest"). */
    private class Route(val method: String, pattern: String, val handler: (Request) -> Response) {
        private val rest = pattern.endsWith("/**")
        private val fixed = if (rest) pattern.removeSuffix("**") else pattern
        val names = Regex("\\{([^}/]+)}").findAll(fixed).map { it.groupValues[1] }.toList() + (if (rest) listOf("rest") else emptyList())
        val regex = Regex("^" + fixed.split(Regex("\\{[^}/]+}")).joinToString("([^/]+)") { Regex.escape(it) } + (if (rest) "(.+)" else "") + "$")
    }

    private val routes = CopyOnWriteArrayList<Route>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Every request seen, as "METHOD /path" (tests read it). */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    /** "http://127.0.0.1:<port>/" — what the app's base-URL setting should hold. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"
    val port: Int get() = server.address.port

    init {
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "app-server").apply { isDaemon = true } }
        server.createContext("/") { ex -> handle(ex) }
        AuthRoutes.register(this)
        LedgerRoutes.register(this)
        RewardsRoutes.register(this)
        BlobRoutes.register(this)
        KitRoutes.register(this)
        OrderRoutes.register(this)
        TripRoutes.register(this)
        TrackingRoutes.register(this)
        ServicingRoutes.register(this)
        DealerRoutes.register(this)
        MiscRoutes.register(this)
        TaggingRoutes.register(this)
        RechargeRoutes.register(this)
        OnsiteRoutes.register(this)
    }

    /** Adds a route; `{name}` matches one path segment. Later routes don't override earlier ones. */
    fun route(method: String, pattern: String, handler: (Request) -> Response) {
        routes.add(Route(method, normalize(pattern), handler))
    }

    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        try {
            val uri = ex.requestURI
            // "//channels/x/..." (a doubled slash the app sends) parses as an authority: put it back into the path.
            val rawPath = if (uri.scheme == null && uri.rawAuthority != null) "/" + uri.rawAuthority + (uri.rawPath ?: "") else (uri.rawPath ?: "/")
            val path = normalize(URLDecoder.decode(rawPath, "UTF-8"))
            val query = parseQuery(ex.requestURI.rawQuery)
            val headers = ex.requestHeaders.entries.associate { it.key to (it.value.firstOrNull() ?: "") }
            val body = ex.requestBody.readAllBytes()
            requests.add(ex.requestMethod + " " + path)
            val response = dispatch(ex.requestMethod, path, query, headers, body)
            ex.responseHeaders.add("Content-Type", response.contentType)
            response.headers.forEach { (name, value) -> ex.responseHeaders.add(name, value) }
            ex.sendResponseHeaders(response.status, if (response.body.isEmpty()) -1 else response.body.size.toLong())
            if (response.body.isNotEmpty()) ex.responseBody.write(response.body)
        } catch (e: Exception) {
            val msg = fail("Server error: ${e.message}").toString().toByteArray()
            try {
                ex.sendResponseHeaders(500, msg.size.toLong())
                ex.responseBody.write(msg)
            } catch (ignored: Exception) {
            }
        } finally {
            ex.close()
        }
    }

    /** Runs a request without HTTP (also used by tests). */
    fun dispatch(method: String, path: String, query: Map<String, String>, headers: Map<String, String>, body: ByteArray): Response {
        val p = normalize(path)
        for (r in routes) {
            if (r.method != method) continue
            val m = r.regex.find(p) ?: continue
            val params = r.names.zip(m.groupValues.drop(1)).toMap()
            return try {
                r.handler(Request(method, p, query, headers, body, params))
            } catch (e: BadRequest) {
                Response(400, fail(e.message ?: "bad request"))
            } catch (e: org.json.JSONException) {
                Response(400, fail("Invalid request body: ${e.message}"))
            }
        }
        return Response(404, fail("No endpoint $method $p"))
    }

    class BadRequest(message: String) : RuntimeException(message)

    companion object {
        /** Starts a server on a free loopback port (or [port]) with empty state. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, state: ServerState = ServerState()): AppServer {
            val s = AppServer(port, state)
            s.server.start()
            return s
        }

        /** Runs the server on its own (port from the first argument, else a free one) until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            val s = start(args.firstOrNull()?.toIntOrNull() ?: 0)
            println("App server stand-in at " + s.baseUrl)
            Thread.currentThread().join()
        }

        /** Collapses repeated slashes and ensures a leading one. */
        fun normalize(path: String): String = ("/" + path).replace(Regex("/+"), "/")

        private fun parseQuery(raw: String?): Map<String, String> {
            if (raw.isNullOrEmpty()) return emptyMap()
            return raw.split('&').filter { it.isNotEmpty() }.associate {
                val i = it.indexOf('=')
                if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
                else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
            }
        }

        @JvmStatic
        fun ok(data: Any?, message: String = "success"): JSONObject =
            JSONObject().put("status", true).put("message", message).put("data", data ?: JSONObject.NULL)

        @JvmStatic
        fun fail(message: String): JSONObject = JSONObject().put("status", false).put("message", message)

        fun json(status: Int, body: JSONObject) = Response(status, body)
        fun okResponse(data: Any?, message: String = "success") = Response(200, ok(data, message))
        fun failResponse(message: String, status: Int = 200) = Response(status, fail(message))
    }
}
