// Backend stand-in (see stubs/README.md): the exchange traded turbos of the index markets. The
// instrument finder (/findergateway/v1/instruments) lists the turbos on a reference market, one
// direction at a time, and names the reference market of an instrument; the market summary
// (/dealing-rest/markets/summary/{epic}) describes one turbo. Every turbo is worked out from its
// reference market in State: long turbos have knock-out levels under the market, short ones over
// it, and a turbo's price is its distance to the market times the ratio.
package stubs.backend

import java.math.BigDecimal
import java.math.RoundingMode

class MtfApi(private val state: State) {

    private class Turbo(val reference: Market, val long: Boolean, val index: Int) {
        val epic = "MT.${reference.epic}.${if (long) "L" else "S"}$index"
        val id = "TRB${Math.abs(epic.hashCode())}"
        val isin = "DE000TRB${Math.abs(epic.hashCode() % 10000).toString().padStart(4, '0')}"
        /** Knock-out levels 2, 4 and 6 per cent away from the market when the turbos are issued. */
        val strike: BigDecimal = reference.bid.multiply(BigDecimal.ONE + BigDecimal(if (long) "-0.02" else "0.02").multiply(BigDecimal(index)))
            .setScale(reference.scale, RoundingMode.HALF_UP)
        val name = "${reference.name} Turbo ${if (long) "Long" else "Short"} ${strike.toPlainString()}"

        fun bid(): BigDecimal = (if (long) reference.bid.subtract(strike) else strike.subtract(reference.offer))
            .max(BigDecimal.ZERO).multiply(RATIO).setScale(2, RoundingMode.HALF_UP)
        fun offer(): BigDecimal = bid().add(BigDecimal("0.01"))
        fun leverage(): String = if (bid().signum() == 0) "0" else
            reference.bid.multiply(RATIO).divide(bid(), 2, RoundingMode.HALF_UP).toPlainString()
        fun status(): String = if (bid().signum() == 0) "UNAVAILABLE" else reference.status
    }

    private fun turbos(): List<Turbo> = state.markets.values.filter { it.instrumentType == "INDICES" }
        .flatMap { market -> (1..3).flatMap { listOf(Turbo(market, true, it), Turbo(market, false, it)) } }

    fun register(router: Router) {
        // Finder requests by category are the market lists', answered by MarketsPartApi.
        val mtfQuery = { request: Request -> request.query.keys.any { it == "optionType" || it == "epic" || it == "referenceEpic" } }
        router.route("GET", "/findergateway/v1/instruments", mtfQuery) { request ->
            signedIn(request) {
                val optionType = request.query["optionType"]
                if (optionType != null) turbosOf(request.query["referenceEpic"], optionType) else referenceOf(request)
            }
        }
        // A turbo's dealing details; the other markets' are DealingApi's
        router.route("GET", "/deal/v2/markets/details/{epic}", { request -> turbos().any { it.epic == request.params[0] } }) { request ->
            signedIn(request) { ok(details(turbos().first { it.epic == request.params[0] })) }
        }
        router.route("GET", "/dealing-rest/markets/summary/{epic}") { request ->
            signedIn(request) {
                val turbo = turbos().firstOrNull { it.epic == request.params[0] }
                    ?: return@signedIn error(404, "error.market.not-found")
                ok(mapOf(
                    "marketInfoDescription" to mapOf("underlyingMarketName" to turbo.reference.name, "isin" to turbo.isin,
                        "multiplier" to RATIO.toPlainString()),
                    "dealing" to mapOf("minimumSize" to "1"),
                    "marketInfoTrading" to mapOf("currency" to turbo.reference.currency)))
            }
        }
    }

    private fun signedIn(request: Request, answer: () -> Response): Response = synchronized(state) {
        if (state.session(request.header("CST")) == null) return error(401, "error.security.client-token-invalid")
        answer()
    }

    private fun details(turbo: Turbo): Map<String, Any?> {
        val currency = turbo.reference.currency
        return mapOf(
            "instrumentData" to mapOf(
                "marketId" to turbo.id, "marketName" to turbo.name, "epic" to turbo.epic, "lotSize" to BigDecimal.ONE,
                "currencies" to listOf(mapOf("code" to currency, "name" to currency, "symbol" to currency, "isDefault" to true,
                    "exchangeRate" to "1", "baseExchangeRate" to BigDecimal.ONE)),
                "optionType" to if (turbo.long) "CALL" else "PUT", "prompt" to "", "editable" to true, "mtfAvailable" to true,
                "viewPermission" to "L1", "contractSize" to "1", "unit" to "S", "valueOfOnePip" to null,
                "limitedRiskPremium" to mapOf("unit" to null, "value" to BigDecimal.ZERO), "firstFxCurrency" to null,
                "igInstrumentId" to turbo.id, "strikeLevel" to turbo.strike.toPlainString(), "marketAnalysisAvailable" to false,
                "stopsLimitsAllowed" to false, "instrumentType" to "TURBO", "isin" to turbo.isin),
            "marketSnapshotData" to mapOf(
                "netChange" to "0", "decimalPlacesFactor" to 2, "scalingFactor" to 1,
                "bidFormatted" to turbo.bid().toPlainString(), "offerFormatted" to turbo.offer().toPlainString(),
                "bestBidFormatted" to turbo.bid().toPlainString(), "bestOfferFormatted" to turbo.offer().toPlainString(),
                "bidQuoteId" to "Q-${turbo.epic}", "offerQuoteId" to "Q-${turbo.epic}", "controlledSpread" to "0", "highFormatted" to turbo.offer().toPlainString(), "lowFormatted" to turbo.bid().toPlainString(),
                "marketStatus" to if (turbo.status() == "TRADEABLE") "2" else "0",
                "controlledMarketStatus" to if (turbo.status() == "TRADEABLE") "2" else "0",
                "percentageChange" to "0", "delayTime" to 0, "referenceEpic" to turbo.reference.epic),
            "dealSettings" to null,
            "dealingRulesData" to mapOf("currencyOffset" to null))
    }

    /** The turbos of one reference market: CALL gives the long ones, PUT the short ones. */
    private fun turbosOf(referenceEpic: String?, optionType: String): Response {
        if (optionType != "CALL" && optionType != "PUT") return error(400, "error.finder.option-type")
        val found = turbos().filter { it.reference.epic == referenceEpic && it.long == (optionType == "CALL") }
        return ok(mapOf("results" to mapOf("instruments" to found.map { turbo ->
            mapOf(
                "id" to turbo.id,
                "epic" to turbo.epic,
                "strikeLevel" to turbo.strike,
                "underlyingName" to turbo.reference.name,
                "marketSnapshotData" to mapOf(
                    "bidFormatted" to turbo.bid().toPlainString(),
                    "offerFormatted" to turbo.offer().toPlainString(),
                    "decimalPlacesFactor" to 2,
                    "leverage" to turbo.leverage(),
                    "controlledMarketStatus" to null,
                    "marketStatus" to null,
                    "scalingFactor" to 1,
                    "bidDecimals" to 2,
                    "offerDecimals" to 2))
        })))
    }

    /** The reference market named by referenceEpic, or the one under the turbo named by epic. */
    private fun referenceOf(request: Request): Response {
        val market = request.query["referenceEpic"]?.let { state.markets[it] }
            ?: request.query["epic"]?.let { epic -> turbos().firstOrNull { it.epic == epic }?.reference }
            ?: return ok(mapOf("results" to mapOf("instruments" to emptyList<Any>())))
        val mid = market.bid.add(market.offer).divide(BigDecimal(2), market.scale, RoundingMode.HALF_UP)
        return ok(mapOf("results" to mapOf("instruments" to listOf(mapOf(
            "referenceEpic" to market.epic,
            "referenceMarketSnapshotData" to mapOf(
                "midFormatted" to mid.toPlainString(),
                "highFormatted" to market.high.toPlainString(),
                "lowFormatted" to market.low.toPlainString(),
                "netChange" to market.change.toPlainString(),
                "percentageChange" to market.changePct.toPlainString(),
                "decimalPlacesFactor" to market.scale,
                "scalingFactor" to 1))))))
    }

    private companion object {
        /** Each turbo follows a hundredth of its reference market. */
        val RATIO = BigDecimal("0.01")
    }
}
