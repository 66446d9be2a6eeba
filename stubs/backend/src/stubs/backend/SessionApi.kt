// Backend stand-in (see stubs/README.md): logins and sessions under /clientsecurity. Passwords come
// RSA-encrypted with the key handed out here; a session is its CST and X-SECURITY-TOKEN pair.
package stubs.backend

import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher

class SessionApi(private val state: State, private val streamingUrl: () -> String) {
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private val issuedTimeStamps = mutableSetOf<Long>()

    fun register(router: Router) {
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
        router.route("POST", "/clientsecurity/logout") { request ->
            synchronized(state) { state.sessions.remove(request.header("CST")) }
            ok()
        }
    }

    private fun login(request: Request): Response {
        val username = request.json.path("username").asText()
        val given = request.json.path("password").asText()
        synchronized(state) {
            val password = if (request.json.path("enc").asBoolean()) decrypt(given) ?: return invalidDetails() else given
            val client = state.clients.firstOrNull { it.username == username && it.password == password } ?: return invalidDetails()
            when (client.status) {
                "SUSPENDED" -> return error(403, "service.security.authentication.failure-client-suspended")
                "NOT_ACTIVATED" -> return error(403, "service.security.authentication.failure-account-not-activated")
            }
            val session = state.login(client)
            return ok(sessionBody(session), tokens(session))
        }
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

    fun sessionBody(session: Session): Map<String, Any?> {
        val client = session.client
        val account = session.account
        return mapOf(
            "clientId" to client.id,
            "currentAccountId" to account.id,
            "trackingId" to client.id,
            "authenticationStatus" to "AUTHENTICATED",
            "demoClient" to account.demo,
            "dealingEnabled" to true,
            "siteType" to "UK",
            "webSiteId" to "igi",
            "clientLocale" to client.locale,
            "clientType" to "RETAIL",
            "lightstreamerEndpoint" to streamingUrl(),
            "accounts" to client.accounts.map {
                mapOf("accountId" to it.id, "accountName" to it.name, "productCode" to it.type, "assetClass" to "OTC")
            },
            "currencyIsoCode" to account.currency,
            "controlledRisk" to false,
            "pendingRegistration" to client.pendingRegistration,
            "formDetails" to state.onboarding.formDetails(client),
            "trialTrading" to client.trialTradingDaysLeft?.let { mapOf("numberOfDaysLeft" to it) },
            "timezoneOffset" to 0,
            "hasActiveLiveAccounts" to client.accounts.any { !it.demo },
            "hasActiveDemoAccounts" to client.accounts.any { it.demo },
            "features" to emptyList<Any>(),
            "currentAccountCurrencyFid" to account.currency,
            "swapBand" to 0,
        )
    }
}
