// Backend stand-in (see stubs/README.md): price alerts (/deal/alerts/price: list, one alert,
// create, edit, delete) and a market's news (research/news/headlines, research/news/stories/{id}).
// A waiting alert triggers when its market's price has reached its level; every answer is computed
// from the state.
package stubs.backend

import java.math.BigDecimal

/** One price alert of an account. [direction] is PRICE_RISE or PRICE_FALL, [side] BID_PRICE or OFFER_PRICE. */
class PriceAlert(
    val id: String,
    val accountId: String,
    var epic: String,
    var direction: String,
    var side: String,
    var level: BigDecimal,
    var message: String,
    var time: Long,
    var triggered: Boolean = false,
)

/** One news story about a market. */
class MarketStory(val id: String, val epic: String, val headline: String, val body: String, val time: Long)

class AlertsState {
    val alerts = mutableListOf<PriceAlert>()
    val stories = mutableListOf<MarketStory>()
    var nextId = 1
}

class AlertsApi(private val state: State) {

    private val alerts get() = state.alerts

    fun register(router: Router) {
        synchronized(state) { seedStories() }
        router.route("GET", "/deal/alerts/price") { request ->
            signedIn(request) { session -> ok(mapOf("priceAlerts" to accountAlerts(session).map(::alertBody))) }
        }
        router.route("GET", "/deal/alerts/price/{id}") { request ->
            signedIn(request) { session ->
                accountAlerts(session).firstOrNull { it.id == request.params[0] }?.let { ok(alertBody(it)) }
                    ?: error(404, "error.alert.not-found")
            }
        }
        router.route("POST", "/deal/alerts/price") { request ->
            signedIn(request) { session ->
                invalid(request) ?: run {
                    val alert = PriceAlert("A${alerts.nextId++}", session.accountId, "", "", "", BigDecimal.ZERO, "", 0)
                    apply(alert, request)
                    alerts.alerts += alert
                    ok()
                }
            }
        }
        router.route("PUT", "/deal/alerts/price/{id}") { request ->
            signedIn(request) { session ->
                val alert = accountAlerts(session).firstOrNull { it.id == request.params[0] }
                    ?: return@signedIn error(404, "error.alert.not-found")
                invalid(request) ?: run {
                    apply(alert, request)
                    alert.triggered = false
                    ok()
                }
            }
        }
        router.route("DELETE", "/deal/alerts/price/{id}") { request ->
            signedIn(request) { session ->
                val alert = accountAlerts(session).firstOrNull { it.id == request.params[0] }
                    ?: return@signedIn error(404, "error.alert.not-found")
                alerts.alerts -= alert
                ok()
            }
        }
        router.route("GET", "/research/news/headlines") { request ->
            signedIn(request) { session ->
                val epic = request.query["epic"] ?: return@signedIn error(400, "error.news.epic-missing")
                ok(mapOf(
                    "headlines" to alerts.stories.filter { it.epic == epic }.sortedByDescending { it.time }.map {
                        mapOf("id" to it.id, "headline" to it.headline, "updateTime" to iso(it.time))
                    },
                    // Demo accounts may read the headlines but not open the stories.
                    "isUserAuthenticated" to !session.account.demo,
                ))
            }
        }
        router.route("GET", "/research/news/stories/{id}") { request ->
            signedIn(request) { session ->
                if (session.account.demo) return@signedIn error(403, "error.news.trial-ended")
                alerts.stories.firstOrNull { it.id == request.params[0] }
                    ?.let { ok(mapOf("id" to it.id, "headline" to it.headline, "body" to it.body)) }
                    ?: error(404, "error.news.not-found")
            }
        }
    }

    private fun signedIn(request: Request, answer: (Session) -> Response): Response = synchronized(state) {
        val session = state.session(request.header("CST")) ?: return error(401, "error.security.client-token-invalid")
        answer(session)
    }

    /** The account's alerts, oldest first; waiting ones whose level the price has reached are triggered now. */
    private fun accountAlerts(session: Session): List<PriceAlert> {
        val now = System.currentTimeMillis()
        return alerts.alerts.filter { it.accountId == session.accountId }.onEach { alert ->
            val market = state.markets[alert.epic] ?: return@onEach
            val price = if (alert.side == "BID_PRICE") market.bid else market.offer
            val reached = if (alert.direction == "PRICE_RISE") price >= alert.level else price <= alert.level
            if (!alert.triggered && reached) {
                alert.triggered = true
                alert.time = now
            }
        }
    }

    private fun invalid(request: Request): Response? {
        val body = request.json
        val level = body.path("marketLevel").asText("").toBigDecimalOrNull()
        return when {
            state.markets[body.path("epic").asText("")] == null -> error(400, "error.alert.invalid-epic")
            body.path("direction").asText("") !in setOf("PRICE_RISE", "PRICE_FALL") -> error(400, "error.alert.invalid-direction")
            body.path("marketSide").asText("") !in setOf("BID_PRICE", "OFFER_PRICE") -> error(400, "error.alert.invalid-side")
            level == null || level.signum() <= 0 -> error(400, "error.alert.invalid-level")
            else -> null
        }
    }

    private fun apply(alert: PriceAlert, request: Request) {
        val body = request.json
        alert.epic = body.path("epic").asText()
        alert.direction = body.path("direction").asText()
        alert.side = body.path("marketSide").asText()
        alert.level = BigDecimal(body.path("marketLevel").asText())
        alert.message = body.path("message").asText("")
        alert.time = System.currentTimeMillis()
    }

    private fun alertBody(alert: PriceAlert): Map<String, Any?> {
        val market = state.markets.getValue(alert.epic)
        return mapOf(
            "id" to alert.id,
            "direction" to alert.direction,
            "marketSide" to alert.side,
            "marketLevel" to alert.level,
            "message" to alert.message.ifEmpty { null },
            "status" to if (alert.triggered) "TRIGGERED" else "WAITING",
            "timestamp" to alert.time,
            "instrument" to mapOf(
                "epic" to market.epic,
                "name" to market.name,
                "displayPeriod" to "DFB",
                "editable" to (market.status == "TRADEABLE"),
                "viewPermission" to "ALLOWED",
                "mtfAvailable" to false,
                "delay" to 0,
            ),
            "marketSnapshot" to mapOf(
                "displayBid" to market.bid.toPlainString(),
                "displayOffer" to market.offer.toPlainString(),
                "marketStatus" to market.status,
                "decimalPlacesFactor" to market.scale,
                "scalingFactor" to 1,
            ),
        )
    }

    /** Two stories for each market, from its name and its move since the open. */
    private fun seedStories() {
        if (alerts.stories.isNotEmpty()) return
        val now = System.currentTimeMillis()
        for ((index, market) in state.markets.values.withIndex()) {
            val move = if (market.change.signum() >= 0) "rises" else "falls"
            alerts.stories += MarketStory("S${index}A", market.epic, "${market.name} $move in early trading",
                "<p>${market.name} ${move} to ${market.bid.toPlainString()} in early trading.</p>", now - 3_600_000L)
            alerts.stories += MarketStory("S${index}B", market.epic, "What to watch in ${market.name} this week",
                "<p>Traders are watching ${market.name} ahead of this week's data.</p>", now - 86_400_000L)
        }
    }

    private fun iso(time: Long): String =
        java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US)
            .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
            .format(java.util.Date(time))
}
