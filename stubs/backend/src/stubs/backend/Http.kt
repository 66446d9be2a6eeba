// Backend stand-in (see stubs/README.md): the small HTTP layer under its REST endpoints, on the JDK's
// own server. Each area of the backend adds its routes to a Router.
package stubs.backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

val json: ObjectMapper = ObjectMapper()

class Request(val exchange: HttpExchange, val path: String, val params: List<String>) {
    val method: String = exchange.requestMethod
    val body: ByteArray by lazy { exchange.requestBody.readBytes() }
    val json: JsonNode by lazy { if (body.isEmpty()) stubs.backend.json.createObjectNode() else stubs.backend.json.readTree(body) }
    val query: Map<String, String> by lazy {
        (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
    }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
}

class Response(val status: Int, val body: Any?, val headers: Map<String, String> = emptyMap())

fun ok(body: Any? = null, headers: Map<String, String> = emptyMap()) = Response(200, body, headers)

/** An error in the shape the app's ErrorResponse parses. */
fun error(status: Int, errorCode: String) = Response(status, mapOf("errorCode" to errorCode, "globalErrors" to listOf(errorCode)))

class Router {
    private class Route(val method: String, val pattern: Regex, val accepts: (Request) -> Boolean, val handler: (Request) -> Response)

    private val routes = mutableListOf<Route>()

    /**
     * [path] may hold `{name}` parts; each matches one path segment, handed on in order. A route
     * whose [accepts] turns a request down leaves it to the routes after it.
     */
    fun route(method: String, path: String, accepts: (Request) -> Boolean = { true }, handler: (Request) -> Response) {
        val pattern = Regex(path.split('/').joinToString("/") { if (it.startsWith("{")) "([^/]+)" else Regex.escape(it) })
        routes += Route(method, pattern, accepts, handler)
    }

    fun handle(exchange: HttpExchange) {
        // The app's live/demo URL switch puts a slash between path and query: "/x/?a=b" is "/x"
        val path = exchange.requestURI.path.let { if (it.length > 1) it.removeSuffix("/") else it }
        val response = try {
            val match = routes.firstNotNullOfOrNull { route ->
                route.pattern.matchEntire(path)?.takeIf { route.method == exchange.requestMethod }
                    ?.let { Request(exchange, path, it.groupValues.drop(1)) }?.takeIf(route.accepts)?.let { route to it }
            }
            match?.let { (route, request) -> route.handler(request) }
                ?: error(404, "error.service.not-found")
        } catch (e: Exception) {
            e.printStackTrace()
            error(500, "error.internal")
        }
        val bytes = when (val body = response.body) {
            null -> ByteArray(0)
            is ByteArray -> body
            is String -> body.toByteArray()
            else -> json.writeValueAsBytes(body)
        }
        response.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        if (response.body !is ByteArray && response.body !is String) {
            exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        }
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
