// Backend stand-in (see stubs/README.md): streamed market prices (V2-F items) and account figures
// (V2-AD items), computed from the state.
package stubs.backend

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class Markets(private val state: State) {

    fun register(router: Router, streaming: Streaming) {
        streaming.item("V2-F-[^|]*\\|(.+)") { match, subscription ->
            val epic = match.groupValues[1]
            state.markets[epic]?.let { market -> snapshot(subscription.fields) { prices(market) } }
        }
        streaming.item("V2-AD-[^|]*\\|ACC\\.(.+)") { match, subscription ->
            val account = subscription.session?.client?.accounts?.firstOrNull { it.id == match.groupValues[1] }
            account?.let { snapshot(subscription.fields) { figures(it) } }
        }
    }

    /**
     * Every market gets the same overnight funding whatever its price: -0.5 times the roll number
     * for longs and 0.2 times it for shorts, while real overnight funding depends on the market's
     * price and interest rates.
     */
    private fun prices(market: Market): Map<String, Any?> = mapOf(
        "BID" to market.bid.toPlainString(),
        "OFR" to market.offer.toPlainString(),
        "HIGH" to market.high.toPlainString(),
        "LOW" to market.low.toPlainString(),
        "MID_OPEN" to market.open.toPlainString(),
        "CHANGE" to market.change.toPlainString(),
        "CHANGE_PCT" to market.changePct.toPlainString(),
        "MARKET_STATE" to market.status,
        "UPDATE_TIME" to time.format(Date(market.updated)),
        // The names the app's V2 subscriptions ask for, and the overnight funding per roll.
        "HIG" to market.high.toPlainString(),
        "CPT" to market.change.toPlainString(),
        "CPC" to market.changePct.toPlainString(),
        "UTM" to market.status,
    ) + (1..3).flatMap { roll ->
        listOf("SWAP_${roll}_LONG" to (-0.5 * roll).toString(), "SWAP_${roll}_SHORT" to (0.2 * roll).toString())
    }

    /** The account's figures: its cash, with the profit or loss and the margin of what it holds. */
    private fun figures(account: Account): Map<String, Any?> {
        val profitLoss = state.profitLoss(account)
        val margin = state.margin(account)
        val equity = account.balance.add(profitLoss)
        val available = equity.subtract(margin)
        return mapOf(
            "AC_AVAILABLE_CASH" to account.balance.toPlainString(),
            "AC_TOTAL_DEPOSIT" to margin.toPlainString(),
            "AC_TOTAL_GAIN_LOSS" to profitLoss.toPlainString(),
            "AC_AVAILABLE_BALANCE" to available.toPlainString(),
            "AC_EQUITY" to equity.toPlainString(),
            "AC_USED_MARGIN_PCT" to if (equity.signum() == 0) "0" else margin.multiply(BigDecimal(100)).divide(equity, 2, java.math.RoundingMode.HALF_UP).toPlainString(),
            "AC_AVAILABLE_TO_WITHDRAW_TOTAL" to available.min(account.balance).max(BigDecimal.ZERO).toPlainString(),
        )
    }

    private val time = SimpleDateFormat("HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
}
