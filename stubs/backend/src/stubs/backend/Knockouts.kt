// Backend stand-in (see stubs/README.md): knockout markets. A knockout market deals at its underlying
// market's price (State.tick keeps it there); a bull one has its knockout levels under the price, a
// bear one over it, and each names the other as its related market. The market details
// (DealingApi), the watchlists (MarketsPartApi) and the MARKET_V4 item's premium and underlying
// prices (KO_PREMIUM, KO_UND_BID, KO_UND_ASK) are worked out from here.
package stubs.backend

import java.math.BigDecimal
import java.math.RoundingMode

class Knockout(val underlying: Market, val bull: Boolean, val premium: BigDecimal, private val step: BigDecimal) {
    lateinit var related: Market

    /** The instrument's option type: a bull knockout is a call, a bear one a put. */
    val optionType: String get() = if (bull) "CALL" else "PUT"

    /** Five levels a step apart, the nearest a whole step away from the underlying's price. */
    fun levels(): List<BigDecimal> {
        val price = if (bull) underlying.bid else underlying.offer
        val nearest = price.divide(step, 0, if (bull) RoundingMode.FLOOR else RoundingMode.CEILING).multiply(step)
        return (1..5).map { i -> step.multiply(BigDecimal(i)).let { if (bull) nearest.subtract(it) else nearest.add(it) } }
    }

    fun details(): Map<String, Any?> = mapOf(
        "defaultLevel" to levels().first(),
        "levels" to levels(),
        "relatedEpic" to related.epic,
    )

    /** The fields the knockout markets' MARKET_V4 item adds to the prices. */
    fun prices(): Map<String, Any?> = mapOf(
        "KO_PREMIUM" to premium.toPlainString(),
        "KO_UND_BID" to underlying.bid.toPlainString(),
        "KO_UND_ASK" to underlying.offer.toPlainString(),
    )
}

/** Adds a bull and a bear knockout market on [underlyingEpic], levels [step] points apart. */
fun State.addKnockouts(underlyingEpic: String, step: BigDecimal, premium: BigDecimal): List<Market> {
    val underlying = markets.getValue(underlyingEpic)
    val (bull, bear) = listOf(true, false).map { bull ->
        val side = if (bull) "Bull" else "Bear"
        Market("KO.${underlying.epic}.${side.uppercase()}", "${underlying.name} $side knockout", "KNOCKOUTS_${underlying.instrumentType}",
            underlying.currency, underlying.bid, underlying.spread, underlying.scale)
            .apply { knockout = Knockout(underlying, bull, premium, step) }
    }
    bull.knockout!!.related = bear
    bear.knockout!!.related = bull
    return listOf(bull, bear).onEach { markets[it.epic] = it }
}
