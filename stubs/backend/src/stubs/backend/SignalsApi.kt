// Backend stand-in (see stubs/README.md): the signal centre. Whether a client has accepted its terms,
// the signals on the state's markets with their levels worked out from the market's price, and
// each client's saved filters, which the list is answered through; new signals stream to the open list
// (`V2-M-MESSAGE_EVENT_HANDLER|SIGNAL_CENTRE_<locale>`).
package stubs.backend

import java.math.BigDecimal

/** A trading signal on one of the state's markets. */
class TradingSignal(
    val id: String,
    val epic: String,
    val marketId: String,
    val assetClass: String,
    val direction: String,
    val duration: String,
    val origin: String,
    val start: Long,
    val analysis: String,
)

class SignalsState {
    /** The clients who have accepted the signal centre's terms. */
    val accepted = mutableSetOf<String>()
    /** Each client's saved filters by name (forex, indices, commodities, sources, durations). */
    val filters = mutableMapOf<String, Map<String, List<String>>>()
    private val now = System.currentTimeMillis()
    val signals = mutableListOf(
        TradingSignal("SIG1", "CS.D.EURUSD.CFD.IP", "EURUSD", "FOREX", "BUY", "INTRADAY", "PIA", now - 3_600_000L,
            "The euro holds above its rising trend line."),
        TradingSignal("SIG2", "IX.D.FTSE.DAILY.IP", "FT100", "INDICES", "SELL", "SHORT_TERM", "AUTOCHARTIST", now - 7_200_000L,
            "A head and shoulders top has formed."),
        TradingSignal("SIG3", "CS.D.USCGC.TODAY.IP", "GOLD", "COMMODITIES", "BUY", "MEDIUM_TERM", "PIA", now - 10_800_000L,
            "Gold bounced off its support level."),
    )
}

class SignalsApi(private val state: State) {

    fun register(router: Router, streaming: Streaming) {
        // The open list's live updates: each signal the state gains after the subscription, as the list holds it.
        streaming.item("V2-M-MESSAGE_EVENT_HANDLER\\|SIGNAL_CENTRE_(.+)") { _, subscription ->
            val sent = state.signals.signals.map { it.id }.toMutableSet()
            ItemSource { state.signals.signals.filter { sent.add(it.id) }.map { s -> subscription.fields.associateWith { json.writeValueAsString(info(s)) } } }
        }
        router.route("GET", "/usermanagement/features/signalCentre") { loggedIn(it) { client -> feature(client) } }
        // Accepting the terms
        router.route("POST", "/usermanagement/features/signalCentre") { loggedIn(it) { client ->
            state.signals.accepted += client.id
            feature(client)
        } }
        router.route("GET", "/signals-gateway/signals/{from}/{to}") { loggedIn(it) { client -> list(client) } }
        router.route("POST", "/signals-gateway/modifyFilters/{from}/{to}") { loggedIn(it) { client ->
            state.signals.filters[client.id] = FILTERS.associateWith { name -> it.json.path(name).map { v -> v.asText() } }
            list(client)
        } }
        router.route("GET", "/signals-gateway/signal/{id}") { loggedIn(it) { _ ->
            val signal = state.signals.signals.firstOrNull { s -> s.id == it.params[0] } ?: return@loggedIn error(404, "error.signal.not-found")
            ok(mapOf("signal" to info(signal), "enrichingInfo" to mapOf(signal.epic to enriching(signal))))
        } }
    }

    private fun loggedIn(request: Request, handler: (Client) -> Response): Response = synchronized(state) {
        val session = state.session(request.header("CST")) ?: return error(401, "error.security.client-token-invalid")
        handler(session.client)
    }

    private fun feature(client: Client) =
        ok(mapOf("status" to if (client.id in state.signals.accepted) "AUTHORISED" else "NEEDS_TO_SIGN_TERMS_AND_CONDITIONS"))

    /** The signals that pass the client's filters: an empty list of a kind lets every value through. */
    private fun list(client: Client): Response {
        val filters = state.signals.filters[client.id] ?: FILTERS.associateWith { emptyList() }
        val markets = listOf("forex", "indices", "commodities").flatMap { filters.getValue(it) }.filter { it.isNotEmpty() }
        val shown = state.signals.signals.filter {
            (markets.isEmpty() || it.marketId in markets) &&
                (filters.getValue("durations").isEmpty() || it.duration in filters.getValue("durations")) &&
                (filters.getValue("sources").isEmpty() || it.origin in filters.getValue("sources"))
        }
        return ok(mapOf(
            "filters" to filters,
            "masterList" to mapOf(
                "marketsMasterList" to state.signals.signals.groupBy { it.assetClass.lowercase() }
                    .mapValues { (_, signals) -> signals.associate { it.marketId to state.markets.getValue(it.epic).name } },
                "sourcesMasterList" to state.signals.signals.map { it.origin }.distinct(),
                "durationsMasterList" to state.signals.signals.map { it.duration }.distinct(),
            ),
            "signalLocale" to "en",
            "signals" to mapOf(
                "signals" to shown.map { mapOf("signal" to info(it), "enrichingInfo" to mapOf(it.epic to enriching(it))) },
                "pageNumber" to "0", "recordsReturned" to shown.size.toString(), "totalRecords" to shown.size.toString(),
            ),
        ))
    }

    /** Entry at the market's price when the signal started; target and stop 50 and 25 points away, resistance above and support below. */
    private fun info(signal: TradingSignal): Map<String, Any?> {
        val market = state.markets.getValue(signal.epic)
        val point = BigDecimal.ONE.movePointLeft(if (market.scale > 2) market.scale - 1 else 0)
        val side = if (signal.direction == "BUY") 1 else -1
        fun level(points: Int) = market.open.add(point.multiply(BigDecimal(points))).setScale(market.scale).toPlainString()
        return mapOf(
            "signalId" to signal.id, "instrumentName" to market.name, "defaultEpic" to signal.epic, "marketId" to signal.marketId,
            "assetClass" to signal.assetClass, "direction" to signal.direction, "duration" to signal.duration, "origin" to signal.origin,
            "status" to "NEW", "signalStart" to signal.start, "latestUpdateTime" to signal.start, "signalExpiry" to signal.start + 86_400_000L,
            "confidence" to "70", "analysis" to listOf(signal.analysis), "smallChartUrl" to "", "locale" to "en", "updates" to emptyList<Any>(),
            "levels" to listOf(listOf(
                mapOf("value" to level(0), "levelType" to "ENTRY"),
                mapOf("value" to level(50 * side), "levelType" to "TARGET"),
                mapOf("value" to level(-25 * side), "levelType" to "STOP"),
                mapOf("value" to level(60), "levelType" to "RESISTANCE", "description" to "strong"),
                mapOf("value" to level(-30), "levelType" to "SUPPORT"),
            )),
        )
    }

    private fun enriching(signal: TradingSignal): Map<String, Any?> {
        val market = state.markets.getValue(signal.epic)
        return mapOf("epic" to signal.epic, "marketName" to market.name, "defaultEpic" to true,
            "bidPrice" to market.bid.toPlainString(), "offerPrice" to market.offer.toPlainString())
    }

    companion object {
        val FILTERS = listOf("forex", "indices", "commodities", "sources", "durations")
    }
}
