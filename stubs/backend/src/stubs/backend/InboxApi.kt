// Backend stand-in (see stubs/README.md): the account inbox the app's inbox screens and the app
// shell's unread badge read. Messages are kept per client; reading one records when.
package stubs.backend

class InboxMessage(
    val messageId: String,
    val subject: String,
    val description: String,
    val body: String,
    val sentTimestamp: Long,
    var readTimestamp: Long = 0L,
)

/** Each client's messages, newest first; a client's inbox is seeded on first use. */
class InboxState {
    private val messages = mutableMapOf<String, MutableList<InboxMessage>>()

    fun of(client: Client, now: Long): MutableList<InboxMessage> = messages.getOrPut(client.id) {
        mutableListOf(
            InboxMessage("${client.id}-2", "Your monthly statement is ready",
                "Your statement for last month is now available.",
                "<p>Your statement for last month is now available in the app.</p>", now - 3_600_000L),
            InboxMessage("${client.id}-1", "Welcome to your account",
                "Thank you for opening an account with us.",
                "<p>Thank you for opening an account with us. Contact <a href=\"mailto:help@example.com\">help@example.com</a> with any question.</p>",
                now - 86_400_000L * 3),
        )
    }
}

class InboxApi(private val state: State) {

    fun register(router: Router) {
        router.route("GET", "/inbox/messages/unread") { loggedIn(it) { inbox -> ok(mapOf("unread" to inbox.count { m -> m.readTimestamp == 0L })) } }
        router.route("GET", "/inbox/messages") { loggedIn(it) { inbox -> page(inbox, it) } }
        router.route("GET", "/inbox/messages/{messageId}") { loggedIn(it) { inbox ->
            val message = inbox.firstOrNull { m -> m.messageId == it.params[0] } ?: return@loggedIn error(404, "error.inbox.message-not-found")
            ok(mapOf("subject" to message.subject, "description" to message.description, "body" to message.body))
        } }
        router.route("PUT", "/inbox/messages/{messageId}/read") { loggedIn(it) { inbox ->
            val message = inbox.firstOrNull { m -> m.messageId == it.params[0] } ?: return@loggedIn error(404, "error.inbox.message-not-found")
            if (message.readTimestamp == 0L) message.readTimestamp = System.currentTimeMillis()
            ok(mapOf("readTimestamp" to message.readTimestamp))
        } }
    }

    private fun loggedIn(request: Request, handler: (MutableList<InboxMessage>) -> Response): Response = synchronized(state) {
        val session = state.session(request.header("CST")) ?: return error(401, "error.security.client-token-invalid")
        handler(state.inbox.of(session.client, System.currentTimeMillis()))
    }

    /** Pages count from 1. */
    private fun page(inbox: List<InboxMessage>, request: Request): Response {
        val size = request.query["pageSize"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
        val number = request.query["pageNumber"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val page = inbox.drop((number - 1) * size).take(size)
        return ok(mapOf(
            "messages" to page.map {
                mapOf("messageId" to it.messageId, "subject" to it.subject, "description" to it.description,
                    "hasAttachments" to false, "sentTimestamp" to it.sentTimestamp, "readTimestamp" to it.readTimestamp)
            },
            "totalFound" to inbox.size,
            "unreadFound" to inbox.count { it.readTimestamp == 0L },
        ))
    }
}
