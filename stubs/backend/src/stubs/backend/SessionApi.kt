// Backend stand-in (see stubs/README.md): logins and sessions under /clientsecurity. Passwords come
// RSA-encrypted with the key handed out here; a session is its CST and X-SECURITY-TOKEN pair. Also
// the account switch, the live/demo environment switch with its silent login, the other
// environment's tokens, demo sign-up with its username check, password reset, and the LGT item
// that tells a client's other sessions that it logged in again. Also My accounts' account rename,
// default account and a demo account for an existing client.
package stubs.backend

import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher

class SessionApi(private val state: State, private val streamingUrl: () -> String) {
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private val issuedTimeStamps = mutableSetOf<Long>()

    /** A silent login token handed out by the environment switch: whose session it opens, on which account. */
    private class SilentLogin(val client: Client, val accountId: String, val liveCst: String?)

    private val silentLogins = mutableMapOf<String, SilentLogin>()

    /** Each client's LGT events: one for every login, naming the new session's CST. */
    private val lgtEvents = mutableMapOf<String, EventLog>()

    fun register(router: Router, streaming: Streaming) {
        router.route("GET", "/clientsecurity/encryptionkey") {
            val timeStamp = System.currentTimeMillis()
            synchronized(state) { issuedTimeStamps += timeStamp }
            ok(mapOf("encryptionKey" to Base64.getEncoder().encodeToString(keys.public.encoded), "timeStamp" to timeStamp))
        }
        router.route("POST", "/clientsecurity/v2/session") { login(it) }
        router.route("GET", "/clientsecurity/v2/session") { request ->
            synchronized(state) {
                val session = state.session(request.header("CST")) ?: return@route error(401, "error.security.client-token-invalid")
                ok(sessionBody(session), tokens(session))
            }
        }
        router.route("POST", "/clientsecurity/v2/session/silent") { silentLogin(it) }
        router.route("PUT", "/clientsecurity/environment") { switchEnvironment(it) }
        router.route("PUT", "/deal/client/account/switch") { switchAccount(it) }
        router.route("POST", "/clientsecurity/tokens") { otherEnvironmentTokens(it) }
        router.route("POST", "/clientsecurity/logout") { request ->
            synchronized(state) { state.sessions.remove(request.header("CST")) }
            ok()
        }
        router.route("POST", "/mobile-gateway/productapplicationsgateway/demo/submit") { signUp(it) }
        router.route("POST", "/mobile-gateway/productapplicationsgateway/demo/existing/submit") { addDemoAccount(it) }
        router.route("PUT", "/deal/v2/client/account/name") { renameAccount(it) }
        router.route("PUT", "/deal/client/account/default/{accountId}") { setDefaultAccount(it) }
        router.route("GET", "/productapplicationsgateway/username/{userName}/check") { request ->
            synchronized(state) { ok(state.clients.none { it.username.equals(request.params[0], ignoreCase = true) }) }
        }
        router.route("POST", "/clientsecurity/password/reset") { resetPassword(it) }
        streaming.item("M___\\.MG\\|(.+)-LGT") { match, subscription -> lgt(match.groupValues[1]).source(subscription.fields) }
    }

    private fun login(request: Request): Response {
        val username = request.json.path("username").asText()
        val given = request.json.path("password").asText()
        synchronized(state) {
            if (!versionAccepted(request)) return error(403, "REJECTED_INVALID_CLIENT_VERSION")
            val password = if (request.json.path("enc").asBoolean()) decrypt(given) ?: return invalidDetails() else given
            val client = state.clients.firstOrNull { it.username == username && it.password == password } ?: return invalidDetails()
            when (client.status) {
                "SUSPENDED" -> return error(403, "service.security.authentication.failure-client-suspended")
                "NOT_ACTIVATED" -> return error(403, "service.security.authentication.failure-account-not-activated")
            }
            // A demo login carries the client's live-side token too, for the live-only calls (a live account application)
            val liveCst = if (client.accounts.first { it.preferred }.demo) state.openSession(client, client.accounts.firstOrNull { !it.demo }?.id ?: "").cst else null
            val session = state.login(client)
            lgt(client.id).add(mapOf("UPDATE" to "LGT|${session.cst}"))
            return ok(sessionBody(session), tokens(session) + listOfNotNull(liveCst?.let { "LIVE-CST" to it }))
        }
    }

    /** False when the state names a minimum version and the app's user agent ("version=x.y.z") is below it. */
    private fun versionAccepted(request: Request): Boolean {
        val minimum = state.minimumClientVersion ?: return true
        val version = request.header("X-device-user-agent")?.substringAfter("version=", "")?.trim().orEmpty()
        fun parts(text: String) = text.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        val (given, least) = parts(version) to parts(minimum)
        for (i in 0 until maxOf(given.size, least.size)) {
            val difference = given.getOrElse(i) { 0 } - least.getOrElse(i) { 0 }
            if (difference != 0) return difference > 0
        }
        return true
    }

    /** The password, if the text decrypts to `password|timeStamp` with a time stamp handed out here. */
    private fun decrypt(text: String): String? = runCatching {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
        val message = String(Base64.getDecoder().decode(cipher.doFinal(Base64.getDecoder().decode(text))))
        val timeStamp = message.substringAfterLast('|').toLong()
        message.substringBeforeLast('|').takeIf { issuedTimeStamps.remove(timeStamp) }
    }.getOrNull()

    private fun invalidDetails() = error(401, "service.security.authentication.failure-invalid-details")

    private fun tokens(session: Session) = mapOf("CST" to session.cst, "X-SECURITY-TOKEN" to session.xst)

    /** Hands out a silent login token for the client's accounts on the other side (live or demo). */
    private fun switchEnvironment(request: Request): Response = synchronized(state) {
        val session = state.session(request.header("CST")) ?: return error(401, "error.security.client-token-invalid")
        val others = session.client.accounts.filter { it.demo != session.account.demo }
        val target = others.firstOrNull { it.preferred } ?: others.firstOrNull() ?: return error(400, "error.environment.no-accounts")
        val liveCst = if (session.account.demo) null else session.cst
        val token = java.util.UUID.randomUUID().toString().replace("-", "")
        silentLogins[token] = SilentLogin(session.client, target.id, liveCst)
        ok(mapOf("silentLoginToken" to token), listOfNotNull(liveCst?.let { "LIVE-CST" to it }).toMap())
    }

    private fun silentLogin(request: Request): Response = synchronized(state) {
        val silent = silentLogins.remove(request.header("CST")) ?: return error(401, "error.security.client-token-invalid")
        val session = state.openSession(silent.client, silent.accountId)
        val liveCst = if (session.account.demo) silent.liveCst else session.cst
        ok(sessionBody(session), tokens(session) + listOfNotNull(liveCst?.let { "LIVE-CST" to it }))
    }

    private fun switchAccount(request: Request): Response = synchronized(state) {
        val session = state.session(request.header("CST")) ?: return error(401, "error.security.client-token-invalid")
        val account = session.client.accounts.firstOrNull { it.id == request.json.path("accountId").asText() && it.demo == session.account.demo }
            ?: return error(400, "error.switch.invalid-accountId")
        session.accountId = account.id
        if (request.json.path("defaultAccount").asBoolean(false)) {
            session.client.accounts.filter { it.demo == account.demo }.forEach { it.preferred = it === account }
        }
        val body = sessionBody(session)
        ok(
            body.filterKeys {
                it in setOf("webSiteId", "currencyIsoCode", "dealingEnabled", "controlledRisk", "currentAccountId", "clientLocale",
                    "lightstreamerEndpoint", "siteType", "hasActiveDemoAccounts", "hasActiveLiveAccounts", "features")
            } + mapOf("trailingStopsEnabled" to true, "alertsEnabled" to true, "twoFactorAuthenticationClient" to false),
            mapOf("X-SECURITY-TOKEN" to session.xst)
        )
    }

    /** The CSTs of the client's live and demo sides: the current session's, and a session opened on the other side. */
    private fun otherEnvironmentTokens(request: Request): Response = synchronized(state) {
        val session = state.session(request.header("CST")) ?: return error(401, "error.security.client-token-invalid")
        fun cst(demo: Boolean): String? = when {
            session.account.demo == demo -> session.cst
            else -> session.client.accounts.firstOrNull { it.demo == demo }?.let { state.openSession(session.client, it.id).cst }
        }
        ok(mapOf("liveCst" to cst(false), "liveEnvironment" to "PROD", "demoCst" to cst(true), "demoEnvironment" to "DEMO"))
    }

    private fun signUp(request: Request): Response = synchronized(state) {
        val body = request.json
        val username = body.path("username").asText()
        val email = body.path("email").asText()
        if (state.clients.any { it.username.equals(username, ignoreCase = true) }) return error(400, "DUPLICATE_USERNAME")
        if (state.clients.any { it.email.equals(email, ignoreCase = true) }) return error(400, "DUPLICATE_FAILURE")
        val number = state.clients.size + 1
        state.clients += Client(
            "CLIENT$number", username, body.path("password").asText(),
            mutableListOf(Account("DEMO$number", "CFD", "CFD", "GBP", java.math.BigDecimal("10000.00"), demo = true, preferred = true)),
            locale = body.path("locale").asText("en_GB"),
            email = email,
        )
        ok()
    }

    /** A demo account for a client who has none, opened on the demo side. */
    private fun addDemoAccount(request: Request): Response = synchronized(state) {
        val session = state.session(request.header("CST")) ?: return error(401, "error.security.client-token-invalid")
        if (session.client.accounts.any { it.demo }) return error(400, "DEMO_ACCOUNT_EXISTS")
        session.client.accounts += Account("DEMO" + (state.clients.sumOf { it.accounts.size } + 100), "CFD", "CFD",
            session.account.currency, java.math.BigDecimal("10000.00"), demo = true, preferred = true)
        ok()
    }

    /** Renames one of the client's accounts: letters, numbers and spaces only. */
    private fun renameAccount(request: Request): Response = synchronized(state) {
        val session = state.session(request.header("CST")) ?: return error(401, "error.security.client-token-invalid")
        val account = session.client.accounts.firstOrNull { it.id == request.json.path("accountId").asText() }
            ?: return error(400, "error.account.invalid-accountId")
        val name = request.json.path("accountName").asText()
        if (!Regex("[A-Za-z0-9 ]{1,20}").matches(name) || name.isBlank()) return error(400, "error.account.invalid-account-name")
        account.name = name
        ok()
    }

    /** Makes one of the client's accounts on the session's side the one its next login opens. */
    private fun setDefaultAccount(request: Request): Response = synchronized(state) {
        val session = state.session(request.header("CST")) ?: return error(401, "error.security.client-token-invalid")
        val account = session.client.accounts.firstOrNull { it.id == request.params[0] && it.demo == session.account.demo }
            ?: return error(400, "error.account.invalid-accountId")
        session.client.accounts.filter { it.demo == account.demo }.forEach { it.preferred = it === account }
        ok()
    }

    private fun resetPassword(request: Request): Response = synchronized(state) {
        val email = request.json.path("email").asText()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) {
            val code = "service.clientsecurity.error.password.recovery.invalid.email"
            return Response(400, mapOf("result" to code, "globalErrors" to listOf(code)))
        }
        val matches = state.clients.filter { it.email.equals(email, ignoreCase = true) }
        val result = when {
            matches.isEmpty() -> "MATCH_NOT_FOUND"
            matches.size > 1 -> "DUPLICATE_MATCH"
            matches[0].status == "SUSPENDED" -> "SUSPENDED_CLIENT"
            else -> "PASSWORD_SENT".also { state.passwordResetsSent += email }
        }
        ok(mapOf("result" to result))
    }

    private fun lgt(clientId: String): EventLog = synchronized(state) { lgtEvents.getOrPut(clientId) { EventLog() } }

    fun sessionBody(session: Session): Map<String, Any?> {
        val client = session.client
        val account = session.account
        return mapOf(
            "clientId" to client.id,
            "currentAccountId" to account.id,
            "trackingId" to client.id,
            "authenticationStatus" to "AUTHENTICATED",
            "demoClient" to account.demo,
            "dealingEnabled" to account.dealingEnabled,
            "siteType" to "UK",
            "webSiteId" to client.siteId,
            "clientLocale" to client.locale,
            "clientType" to "RETAIL",
            "lightstreamerEndpoint" to streamingUrl(),
            "accounts" to client.accounts.filter { it.demo == account.demo }.map {
                mapOf("accountId" to it.id, "accountName" to it.name, "productCode" to productCode(it), "assetClass" to it.assetClass)
            },
            "currencyIsoCode" to account.currency,
            "controlledRisk" to false,
            "pendingRegistration" to client.pendingRegistration,
            "formDetails" to state.onboarding.formDetails(client),
            "trialTrading" to client.trialTradingDaysLeft?.let { mapOf("numberOfDaysLeft" to it) },
            "timezoneOffset" to 0,
            "igCompany" to client.igCompany,
            "hasActiveLiveAccounts" to client.accounts.any { !it.demo },
            "hasActiveDemoAccounts" to client.accounts.any { it.demo },
            "features" to client.features.map { (name, on) -> mapOf("feature" to name, "featureOn" to on) },
            "currentAccountCurrencyFid" to account.currency,
            "swapBand" to 0,
        )
    }

    /** The product code the app reads an account's type from. */
    private fun productCode(account: Account) = when (account.type) {
        "SPREADBET" -> "IGFSB"
        "MTF" -> "MTFTURBO"
        else -> "IG${account.type}"
    }
}
