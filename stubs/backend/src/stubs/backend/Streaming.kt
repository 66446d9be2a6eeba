// Backend stand-in (see stubs/README.md): the streaming server that the Lightstreamer client stand-in
// (stubs/src/main/java/com/lightstreamer) connects to. One JSON object a line each way. Each item a
// client subscribes to is answered by the source that the first matching pattern makes for it;
// every few hundred milliseconds each source is asked for what it has to send.
package stubs.backend

import com.fasterxml.jackson.databind.JsonNode
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/** What one subscription sends: each call returns the updates due now, each a map of field to value. */
fun interface ItemSource {
    fun poll(): List<Map<String, String?>>
}

/** A source whose item is a view of the state: it sends the fields whenever they change. */
fun snapshot(fields: List<String>, read: () -> Map<String, Any?>?): ItemSource {
    var last: Map<String, String?>? = null
    return ItemSource {
        val now = read()?.let { values -> fields.associateWith { values[it]?.toString() } }
        if (now == null || now == last) emptyList() else listOf(now.also { last = it })
    }
}

/** A source that sends each event once, in order, from the moment of subscription. */
class EventLog {
    private val events = CopyOnWriteArrayList<Map<String, Any?>>()

    fun add(event: Map<String, Any?>) {
        events += event
    }

    fun source(fields: List<String>): ItemSource {
        var next = events.size
        return ItemSource {
            val due = events.subList(next, events.size).toList()
            next += due.size
            due.map { event -> fields.associateWith { event[it]?.toString() } }
        }
    }
}

class StreamSubscription(val item: String, val fields: List<String>, val session: Session?)

class Streaming(private val state: State) {
    private class Pattern(val regex: Regex, val factory: (MatchResult, StreamSubscription) -> ItemSource?)

    private val patterns = CopyOnWriteArrayList<Pattern>()
    private val connections = ConcurrentHashMap.newKeySet<Connection>()
    private lateinit var server: ServerSocket

    val port: Int get() = server.localPort

    /** Items matching [regex] are answered by the source [factory] makes; null refuses the item. */
    fun item(regex: String, factory: (MatchResult, StreamSubscription) -> ItemSource?) {
        patterns += Pattern(Regex(regex), factory)
    }

    fun start(port: Int) {
        server = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
        thread(isDaemon = true, name = "streaming-accept") {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                Connection(socket).also { connections += it }.start()
            }
        }
        thread(isDaemon = true, name = "streaming-push") {
            while (!server.isClosed) {
                Thread.sleep(PUSH_MILLIS)
                connections.forEach { it.push() }
            }
        }
    }

    fun stop() {
        server.close()
        connections.forEach { it.close() }
    }

    private inner class Connection(private val socket: Socket) {
        private val out: OutputStream = socket.getOutputStream()
        private val sources = ConcurrentHashMap<Int, ItemSource>()
        private var session: Session? = null

        fun start() = thread(isDaemon = true, name = "streaming-connection") {
            runCatching {
                BufferedReader(InputStreamReader(socket.getInputStream(), Charsets.UTF_8)).forEachLine { line ->
                    handle(json.readTree(line))
                }
            }
            close()
        }

        private fun handle(message: JsonNode) {
            when (message.path("op").asText()) {
                "connect" -> connect(message.path("user").asText(null), message.path("password").asText(null))
                "sub" -> subscribe(message)
                "unsub" -> sources.remove(message.path("id").asInt())
            }
        }

        /** The password is the session's tokens, as `XST-<token>|CST-<token>`; none streams public items only. */
        private fun connect(user: String?, password: String?) {
            val cst = password?.substringAfter("|CST-", "")?.takeIf { it.isNotEmpty() }
            synchronized(state) {
                val found = state.session(cst)
                if (cst != null && (found == null || !password.startsWith("XST-${found.xst}|"))) {
                    send(mapOf("op" to "error", "code" to 1, "message" to "User/password check failed for $user"))
                    close()
                    return
                }
                session = found
            }
            send(mapOf("op" to "status", "status" to "CONNECTED:STREAM-SENSING"))
            send(mapOf("op" to "status", "status" to "CONNECTED:HTTP-STREAMING"))
        }

        private fun subscribe(message: JsonNode) {
            val id = message.path("id").asInt()
            val item = message.path("item").asText()
            val subscription = StreamSubscription(item, message.path("fields").map { it.asText() }, session)
            val source = synchronized(state) {
                patterns.firstNotNullOfOrNull { pattern -> pattern.regex.matchEntire(item)?.let { pattern.factory(it, subscription) } }
            }
            if (source == null) {
                send(mapOf("op" to "subscriptionError", "id" to id, "code" to 21, "message" to "Bad Item: $item"))
            } else {
                sources[id] = source
                push()
            }
        }

        fun push() {
            sources.forEach { (id, source) ->
                synchronized(state) { source.poll() }.forEach { values ->
                    send(mapOf("op" to "update", "id" to id, "values" to values))
                }
            }
        }

        @Synchronized
        private fun send(message: Map<String, Any?>) {
            runCatching { out.write((json.writeValueAsString(message) + "\n").toByteArray()); out.flush() }
        }

        fun close() {
            connections -= this
            runCatching { socket.close() }
        }
    }

    private companion object {
        const val PUSH_MILLIS = 300L
    }
}
