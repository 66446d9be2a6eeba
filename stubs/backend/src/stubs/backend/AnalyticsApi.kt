// Backend stand-in (see stubs/README.md): the analytics endpoints. Newt's tracker posts its event
// batches to `<server url>/batch` (the app's Newt server URL is `<backend>/newt`); deal tickets post
// their client statistics to /deal/audit/clientstats.
package stubs.backend

/** Tracker params as the Newt server hands them out; a batch sent under another version gets them. */
data class NewtParams(val dispatchInterval: Long, val maxBatchByteSize: Long, val maxStorageByteSize: Long, val version: String)

class AnalyticsApi(private val state: State) {

    fun register(router: Router) {
        router.route("POST", "/newt/batch") { batch(it) }
        router.route("POST", "/deal/audit/clientstats") { request ->
            synchronized(state) {
                state.session(request.header("CST")) ?: return@route error(401, "error.security.client-token-invalid")
                state.clientStats.add(request.json)
            }
            ok()
        }
    }

    /** A batch without its events or API key is malformed (400), which the tracker drops. */
    private fun batch(request: Request): Response {
        val body = try {
            request.json
        } catch (e: Exception) {
            return error(400, "error.newt.malformed-batch")
        }
        val events = body.path("batch")
        if (!events.isArray || body.path("api_key").asText().isEmpty()) return error(400, "error.newt.malformed-batch")
        synchronized(state) {
            events.forEach { state.newtEvents.add(it) }
            val params = state.newtParams?.takeIf { it.version != body.path("params_version").asText() } ?: return ok()
            return ok(
                mapOf(
                    "dispatch_interval" to params.dispatchInterval,
                    "max_batch_byte_size" to params.maxBatchByteSize,
                    "max_storage_byte_size" to params.maxStorageByteSize,
                    "version" to params.version
                )
            )
        }
    }
}
