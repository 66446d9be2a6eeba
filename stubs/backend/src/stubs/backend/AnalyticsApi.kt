// Backend stand-in (see stubs/README.md): the analytics endpoints. Newt's tracker posts its event
// batches to `<server url>/batch` (the app's Newt server URL is `<backend>/newt`); deal tickets post
// their client statistics to /deal/audit/clientstats. Swrve (its URLs are `<backend>/swrve`) fetches the
// A/B resources of its user from /swrve/api/1/user_content and posts its events to /swrve/1/batch.
// Adobe Mobile (its tracking server `<backend>/adobe`) posts each hit to /adobe/b/ss/<report suites>/...
package stubs.backend

/** Tracker params as the Newt server hands them out; a batch sent under another version gets them. */
data class NewtParams(val dispatchInterval: Long, val maxBatchByteSize: Long, val maxStorageByteSize: Long, val version: String)

class AnalyticsApi(private val state: State) {

    fun register(router: Router) {
        router.route("POST", "/newt/batch") { batch(it) }
        router.route("GET", "/swrve/api/1/user_content") { swrveContent(it) }
        router.route("POST", "/swrve/1/batch") { request ->
            val events = request.json.path("data")
            if (!events.isArray || request.json.path("user").asText().isEmpty()) return@route error(400, "error.swrve.malformed-batch")
            synchronized(state) { events.forEach { state.swrveEvents.add(it) } }
            ok()
        }
        router.route("POST", "/adobe/b/ss/{rsids}/{type}/{version}/{hit}") { request ->
            val hit = String(request.body).split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            if (hit["ndh"] != "1") return@route error(400, "error.adobe.malformed-hit")
            synchronized(state) { state.adobeHits.add(hit) }
            ok("")
        }
        router.route("POST", "/deal/audit/clientstats") { request ->
            synchronized(state) {
                state.session(request.header("CST")) ?: return@route error(401, "error.security.client-token-invalid")
                state.clientStats.add(request.json)
            }
            ok()
        }
    }

    /** The A/B resources Swrve hands each user (the state's, with the attributes each one sets) and how often its SDK flushes. */
    private fun swrveContent(request: Request): Response {
        if (request.query["api_key"].isNullOrEmpty() || request.query["user"].isNullOrEmpty()) return error(400, "error.swrve.missing-user")
        return synchronized(state) { ok(mapOf("user_resources" to state.swrveResources.toList(), "flush_frequency" to state.swrveFlushFrequency)) }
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
