// Stand-in for the blob store: "Put Blob" (PUT with x-ms-blob-type) keeps the bytes under their path; GET returns them.
package appserver

internal object BlobRoutes {
    fun register(server: AppServer) {
        val state = server.state
        server.route("PUT", "/prod/**") { req ->
            if (req.header("x-ms-blob-type") == null) return@route AppServer.Response(400, AppServer.fail("x-ms-blob-type header is required"))
            synchronized(state) { state.blobs[req.path] = req.body }
            AppServer.Response(201, ByteArray(0))
        }
        server.route("GET", "/prod/**") { req ->
            val bytes = synchronized(state) { state.blobs[req.path] }
            if (bytes == null) AppServer.Response(404, AppServer.fail("BlobNotFound"))
            else AppServer.Response(200, bytes, "application/octet-stream")
        }
    }
}
