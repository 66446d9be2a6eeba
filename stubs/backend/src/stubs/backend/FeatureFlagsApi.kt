// Backend stand-in (see stubs/README.md): the feature flags the backend sets for the logged-in
// client, in the shape the app's FeatureFlagsResponse parses.
package stubs.backend

class FeatureFlagsApi(private val state: State) {
    fun register(router: Router) {
        router.route("GET", "/featureflags/v1/flags") { request ->
            synchronized(state) {
                val session = state.session(request.header("CST"))
                    ?: return@route error(401, "error.security.client-token-invalid")
                ok(mapOf("flags" to session.client.featureFlags.map { (name, enabled) ->
                    mapOf("name" to name, "enabled" to enabled)
                }))
            }
        }
    }
}
