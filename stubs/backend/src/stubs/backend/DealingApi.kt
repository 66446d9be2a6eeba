// Backend stand-in (see stubs/README.md): dealing. Market details, open positions and working
// orders (lists, single deals, OTC create/edit/close/delete), margin, deal confirmations (REST and
// the ERS stream), the account's position and order update streams (OP-JSON, WO-JSON), each deal's
// own rates item (V2-M), the heartbeat, the V4 market item and the chart address. Deals execute at
// once at the current price, a position's stop once the moving price reaches it; every answer is
// computed from the state.
package stubs.backend

import com.fasterxml.jackson.databind.JsonNode
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class Position(
    val dealId: String,
    val accountId: String,
    val epic: String,
    val direction: String,
    var size: BigDecimal,
    val openLevel: BigDecimal,
    val createdDate: Long,
    var stopLevel: BigDecimal? = null,
    var guaranteedStop: Boolean = false,
    var trailingDistance: BigDecimal? = null,
    var trailingIncrement: BigDecimal? = null,
    var limitLevel: BigDecimal? = null,
    /** The level a knockout position closes at by itself (Knockouts.kt). */
    val knockoutLevel: BigDecimal? = null,
)

class WorkingOrder(
    val dealId: String,
    val accountId: String,
    val epic: String,
    val direction: String,
    val size: BigDecimal,
    var level: BigDecimal,
    var type: String,
    val createdDate: Long,
    var goodTillDate: Long? = null,
    var stopDistance: BigDecimal? = null,
    var guaranteedStop: Boolean = false,
    var limitDistance: BigDecimal? = null,
)

/** The dealing part of the state: what each account holds and what each deal was answered. */
class DealingState {
    val positions = mutableListOf<Position>()
    val orders = mutableListOf<WorkingOrder>()
    /** Deal reference to the confirmation's content, as GET /deal/executionreport answers it. */
    val confirmations = linkedMapOf<String, Map<String, Any?>>()
    val positionEvents = mutableMapOf<String, EventLog>()
    val orderEvents = mutableMapOf<String, EventLog>()
    val confirmationEvents = mutableMapOf<String, EventLog>()
    private var nextDeal = 1

    fun newDealId(): String = "DIAAAA" + (nextDeal++).toString().padStart(8, '0')
}

/** Points per unit of price: currency pairs are dealt in pips. */
val Market.scalingFactor: BigDecimal get() = if (instrumentType == "CURRENCIES") BigDecimal(10000) else BigDecimal.ONE

/** What one unit of [currency] is worth in [accountCurrency]. */
fun exchangeRate(currency: String, accountCurrency: String): BigDecimal = when {
    currency == accountCurrency -> BigDecimal.ONE
    // Conversion uses fixed rates for GBP and USD only, and any other pair of different currencies
    // gets 1 from the else branch, whereas a live trading service converts at the current exchange
    // rate.
    currency == "USD" && accountCurrency == "GBP" -> BigDecimal("0.79")
    currency == "GBP" && accountCurrency == "USD" -> BigDecimal("1.27")
    else -> BigDecimal.ONE
}

/** The share of a deal's value held as margin. */
val MARGIN_FACTOR = BigDecimal("0.05")

/** The smallest deal every market takes, as its market details give it. */
const val MIN_DEAL_SIZE = "0.5"

/** What a guaranteed stop costs if it is triggered, in points: the market's spread in points. */
val Market.limitedRiskPremium: BigDecimal get() = spread.multiply(scalingFactor).stripTrailingZeros()

/** The level a position closes at: the bid for a buy, the offer for a sell. */
fun Market.closingLevel(direction: String): BigDecimal = if (direction == "BUY") bid else offer

/** The position's profit or loss at the current price (or closed at [level]), in the market's currency. */
fun Position.profitLoss(market: Market, level: BigDecimal = market.closingLevel(direction)): BigDecimal {
    val move = level.subtract(openLevel)
    return (if (direction == "BUY") move else move.negate()).multiply(size).multiply(market.scalingFactor)
}

fun Position.margin(market: Market): BigDecimal =
    market.closingLevel(direction).multiply(size).multiply(market.scalingFactor).multiply(MARGIN_FACTOR)

class DealingApi(private val state: State, private val url: () -> String) {
    private val dealing get() = state.dealing

    fun register(router: Router, streaming: Streaming) {
        state.priceMoved += ::closeStopped
        router.route("GET", "/deal/v2/markets/details/workingorders/{dealId}") { withSession(it) { s -> orderDetails(s, it.params[0]) } }
        router.route("GET", "/deal/v2/markets/details/{epic}") { withSession(it) { s -> marketDetails(s, it.params[0]) } }
        // The alert form asks for the same details under the dealing-rest path
        router.route("GET", "/dealing-rest/v2/markets/details/{epic}") { withSession(it) { s -> marketDetails(s, it.params[0]) } }
        router.route("GET", "/deal/orders/positions/{dealId}") { withSession(it) { s -> positionDetails(s, it.params[0]) } }
        router.route("GET", "/deal/positions") { withSession(it) { s -> ok(positionsOf(s).map { p -> positionListItem(p) }) } }
        // The share dealing screens' (legacy) list: each position under "positionData"
        router.route("GET", "/deal/orders/positions") { withSession(it) { s -> ok(positionsOf(s).map { p -> mapOf("positionData" to positionJson(p), "market" to listMarket(state.markets.getValue(p.epic))) }) } }
        router.route("GET", "/deal/orders/workingorders") { withSession(it) { s -> ok(ordersOf(s).map { o -> orderListItem(o) }) } }
        router.route("POST", "/deal/v3/orders/positions/otc") { req ->
            withSession(req) { s -> if (isDelete(req)) closePosition(s, req.json) else openPosition(s, req.json) }
        }
        router.route("PUT", "/deal/v3/orders/positions/otc/agg") { req -> withSession(req) { s -> editAggregate(s, req.json) } }
        router.route("PUT", "/deal/v3/orders/positions/otc/{dealId}") { req -> withSession(req) { s -> editPosition(s, req.params[0], req.json) } }
        router.route("POST", "/deal/v3/orders/workingorders/otc") { req -> withSession(req) { s -> createOrder(s, req.json) } }
        router.route("PUT", "/deal/v3/orders/workingorders/otc/{dealId}") { req -> withSession(req) { s -> editOrder(s, req.params[0], req.json) } }
        router.route("POST", "/deal/v3/orders/workingorders/otc/{dealId}") { req ->
            withSession(req) { s -> if (isDelete(req)) deleteOrder(s, req.params[0], req.json) else error(405, "error.method") }
        }
        router.route("GET", "/deal/executionreport/{dealReference}") { req ->
            withSession(req) { _ -> dealing.confirmations[req.params[0]]?.let { ok(mapOf("content" to it)) } ?: error(404, "error.confirms.deal-not-found") }
        }
        listOf("POST", "PUT").forEach { method ->
            router.route(method, "/deal/v3/margin/positions/otc") { req -> withSession(req) { s -> marginFor(s, req.json) } }
            router.route(method, "/deal/v3/margin/positions/otc/{dealId}") { req -> withSession(req) { s -> marginFor(s, req.json, req.params[0]) } }
            router.route(method, "/deal/v3/margin/workingorders/otc") { req -> withSession(req) { s -> marginFor(s, req.json) } }
            router.route(method, "/deal/v3/margin/workingorders/otc/{dealId}") { req -> withSession(req) { s -> marginFor(s, req.json, req.params[0]) } }
        }
        router.route("GET", "/deal/contents/html5.charts.endpoint") { req ->
            ok(mapOf("url" to "${url()}/charts/index.html?site=${req.query["websiteId"].orEmpty()}&locale=${req.query["websiteLocale"].orEmpty()}"))
        }
        router.route("GET", "/dealing-rest/ssotoken/anonymous/{websiteId}/{locale}") { req ->
            ok(mapOf("ssoToken" to "anonymous-${req.params[0]}-${req.params[1]}"))
        }
        router.route("GET", "/charts/index.html") { ok(CHART_PAGE) }

        streaming.item("V2-M-HEARTBEAT\\|HB\\.U\\.HEARTBEAT\\.IP") { _, subscription ->
            snapshot(subscription.fields) { mapOf("HEARTBEAT" to System.currentTimeMillis() / 1000) }
        }
        streaming.item("V2-M-MESSAGE_EVENT_HANDLER\\|(.+)-ERS") { match, subscription ->
            ownAccount(subscription, match.groupValues[1])?.let { id ->
                dealing.confirmationEvents.getOrPut(id) { EventLog() }.source(subscription.fields)
            }
        }
        streaming.item("M___\\.MGE\\|(.+)-OP-JSON") { match, subscription ->
            ownAccount(subscription, match.groupValues[1])?.let { id ->
                dealing.positionEvents.getOrPut(id) { EventLog() }.source(subscription.fields)
            }
        }
        streaming.item("M___\\.MGE\\|(.+)-WO-JSON") { match, subscription ->
            ownAccount(subscription, match.groupValues[1])?.let { id ->
                dealing.orderEvents.getOrPut(id) { EventLog() }.source(subscription.fields)
            }
        }
        streaming.item("V2-M-[^|]*\\|([^|]+)") { match, subscription ->
            val dealId = match.groupValues[1].removeSuffix(".FREE")
            val account = subscription.session?.accountId
            when {
                dealing.positions.any { it.dealId == dealId && it.accountId == account } ->
                    snapshot(subscription.fields) { dealing.positions.firstOrNull { it.dealId == dealId }?.let { positionRates(it) } }
                dealing.orders.any { it.dealId == dealId && it.accountId == account } ->
                    snapshot(subscription.fields) { dealing.orders.firstOrNull { it.dealId == dealId }?.let { orderRates(it) } }
                else -> null
            }
        }
        streaming.item("MARKET_V4:([^:]+):([^.]+(?:\\.[^.]+)*?)(?:\\.L2)?") { match, subscription ->
            state.markets[match.groupValues[2]]?.let { market -> snapshot(subscription.fields) { v4Prices(market) } }
        }
    }

    // ---- requests

    private fun withSession(request: Request, handler: (Session) -> Response): Response = synchronized(state) {
        val session = state.session(request.header("CST")) ?: return error(401, "error.security.client-token-invalid")
        handler(session)
    }

    private fun isDelete(request: Request) = request.header("_method").equals("DELETE", ignoreCase = true)

    private fun ownAccount(subscription: StreamSubscription, accountId: String): String? =
        subscription.session?.client?.accounts?.firstOrNull { it.id == accountId }?.id

    private fun positionsOf(session: Session) = dealing.positions.filter { it.accountId == session.accountId }

    private fun ordersOf(session: Session) = dealing.orders.filter { it.accountId == session.accountId }

    private fun JsonNode.text(name: String): String? = get(name)?.takeUnless { it.isNull }?.asText()

    private fun JsonNode.decimal(name: String): BigDecimal? = text(name)?.toBigDecimalOrNull()

    private fun JsonNode.flag(name: String): Boolean = get(name)?.asBoolean() ?: false

    private fun reference(body: JsonNode) = body.text("dealReference") ?: state.dealing.newDealId()

    // ---- positions

    private fun openPosition(session: Session, body: JsonNode): Response {
        val reference = reference(body)
        val market = state.markets[body.text("epic")] ?: return error(404, "error.service.marketdata.instrument.epic.unavailable")
        val direction = body.text("direction") ?: return error(400, "error.invalid.direction")
        val size = body.decimal("size")?.takeIf { it.signum() > 0 } ?: return error(400, "error.invalid.size")
        val level = if (direction == "BUY") market.offer else market.bid
        val rejection = rejectionFor(session.account, market) ?: sizeRejection(size) ?: limitRejection(body, market, direction, level)
            ?: fundsRejection(session.account, market, size, level)
        if (rejection != null) return rejected(session, reference, rejection)

        var remaining = size
        val closed = mutableListOf<Position>()
        if (!body.flag("forceOpen")) {
            // Without force open, a deal against held positions closes them first, oldest first.
            for (held in positionsOf(session).filter { it.epic == market.epic && it.direction != direction }) {
                if (remaining.signum() == 0) break
                val part = held.size.min(remaining)
                closePart(session.account, held, part, market)
                closed += held
                remaining = remaining.subtract(part)
            }
        }
        var opened: Position? = null
        if (remaining.signum() > 0) {
            val sign = if (direction == "BUY") BigDecimal.ONE else BigDecimal.ONE.negate()
            val points = { distance: BigDecimal? -> distance?.divide(market.scalingFactor)?.multiply(sign) }
            opened = Position(
                state.dealing.newDealId(), session.accountId, market.epic, direction, remaining, level, System.currentTimeMillis(),
                stopLevel = body.decimal("stopLevel") ?: points(body.decimal("stopDistance"))?.let { level.subtract(it) },
                guaranteedStop = body.flag("guaranteedStop"),
                trailingDistance = body.decimal("stopDistance")?.takeIf { body.flag("trailingStop") },
                trailingIncrement = body.decimal("trailingStopIncrement")?.takeIf { body.flag("trailingStop") },
                limitLevel = body.decimal("limitLevel") ?: points(body.decimal("limitDistance"))?.let { level.add(it) },
                knockoutLevel = body.decimal("knockoutLevel"),
            )
            dealing.positions += opened
            positionAdded(opened)
        }
        val dealId = opened?.dealId ?: closed.last().dealId
        return accepted(session, reference, "FULL_FILL", dealReport(dealId, market, direction, size, level))
    }

    private fun closePosition(session: Session, body: JsonNode): Response {
        val reference = reference(body)
        val size = body.decimal("size")?.takeIf { it.signum() > 0 } ?: return error(400, "error.invalid.size")
        val dealId = body.text("dealId")
        val held = if (dealId != null) {
            listOfNotNull(positionsOf(session).firstOrNull { it.dealId == dealId }).ifEmpty { return error(404, "error.position.notfound") }
        } else {
            // Closing an aggregate closes the epic's positions on the other side, oldest first.
            val closing = body.text("direction")
            positionsOf(session).filter { it.epic == body.text("epic") && it.direction != closing }
        }
        val market = state.markets[held.firstOrNull()?.epic] ?: return rejected(session, reference, rejection("POSITION_NOT_AVAILABLE_TO_CLOSE"))
        rejectionFor(session.account, market)?.let { return rejected(session, reference, it) }
        if (size > held.fold(BigDecimal.ZERO) { sum, position -> sum.add(position.size) }) {
            return rejected(session, reference, rejection("ORDER_SIZE_INCREMENT_ERROR"))
        }
        var remaining = size
        for (position in held) {
            if (remaining.signum() == 0) break
            val part = position.size.min(remaining)
            closePart(session.account, position, part, market)
            remaining = remaining.subtract(part)
        }
        val level = market.closingLevel(held.first().direction)
        val closing = if (held.first().direction == "BUY") "SELL" else "BUY"
        return accepted(session, reference, "FULL_FILL", dealReport(held.first().dealId, market, closing, size, level))
    }

    /** Closes [part] of [position] at the current price (or at [level], less [premium] points a unit of size), books what it made
     *  to the cash and the closed deal to the history. */
    private fun closePart(account: Account, position: Position, part: BigDecimal, market: Market,
                          level: BigDecimal = market.closingLevel(position.direction), premium: BigDecimal = BigDecimal.ZERO) {
        val realised = Position(position.dealId, position.accountId, position.epic, position.direction, part, position.openLevel, position.createdDate)
            .profitLoss(market, level).subtract(premium.multiply(part))
            .multiply(exchangeRate(market.currency, account.currency)).setScale(2, RoundingMode.HALF_UP)
        account.balance = account.balance.add(realised).setScale(2, RoundingMode.HALF_UP)
        state.history += HistoryRecord(position.accountId, System.currentTimeMillis(), "DEAL", position.epic, position.dealId, part,
            position.openLevel, level, realised, openTime = position.createdDate)
        positionDeleted(position)
        if (part < position.size) {
            position.size = position.size.subtract(part)
            positionAdded(position)
        } else {
            dealing.positions -= position
        }
    }

    /** Closes each position whose stop the price has reached: a guaranteed stop exactly at its level, charged the market's
     *  premium, another at the price. */
    private fun closeStopped() {
        for (position in dealing.positions.toList()) {
            // Only the stop is tested after a price move. This loop leaves a position whose price
            // reaches its limitLevel open, and never moves a trailing stop's level, while a live
            // dealing service closes a position at a reached limit and trails its stop.
            val stop = position.stopLevel ?: continue
            val market = state.markets[position.epic] ?: continue
            val price = market.closingLevel(position.direction)
            if (if (position.direction == "BUY") price > stop else price < stop) continue
            val account = state.clients.flatMap { it.accounts }.firstOrNull { it.id == position.accountId } ?: continue
            if (position.guaranteedStop) closePart(account, position, position.size, market, stop, market.limitedRiskPremium)
            else closePart(account, position, position.size, market)
        }
    }

    private fun editPosition(session: Session, dealId: String, body: JsonNode): Response {
        val reference = reference(body)
        val position = positionsOf(session).firstOrNull { it.dealId == dealId } ?: return error(404, "error.position.notfound")
        val market = state.markets.getValue(position.epic)
        rejectionFor(session.account, market)?.let { return rejected(session, reference, it) }
        applyStopLimit(position, body)
        return accepted(session, reference, "EDIT", dealReport(position.dealId, market, position.direction, position.size, position.openLevel))
    }

    private fun editAggregate(session: Session, body: JsonNode): Response {
        val reference = reference(body)
        val ids = body.get("dealIds")?.map { it.asText() }.orEmpty()
        val positions = positionsOf(session).filter { it.dealId in ids }
        if (positions.isEmpty()) return error(404, "error.position.notfound")
        val market = state.markets.getValue(positions.first().epic)
        rejectionFor(session.account, market)?.let { return rejected(session, reference, it) }
        positions.forEach { position ->
            if (body.flag("removeStops")) position.stopLevel = null
            if (body.flag("removeLimits")) position.limitLevel = null
            applyStopLimit(position, body)
        }
        val first = positions.first()
        return accepted(session, reference, "EDIT", dealReport(first.dealId, market, first.direction, first.size, first.openLevel))
    }

    private fun applyStopLimit(position: Position, body: JsonNode) {
        if (body.has("stopLevel")) {
            position.stopLevel = body.decimal("stopLevel")
            position.guaranteedStop = body.flag("guaranteedStop")
            position.trailingDistance = body.decimal("trailingStopDistance")?.takeIf { body.flag("trailingStop") }
            position.trailingIncrement = body.decimal("trailingStopIncrement")?.takeIf { body.flag("trailingStop") }
        }
        if (body.has("limitLevel")) position.limitLevel = body.decimal("limitLevel")
    }

    // ---- working orders

    private fun createOrder(session: Session, body: JsonNode): Response {
        val reference = reference(body)
        val market = state.markets[body.text("epic")] ?: return error(404, "error.service.marketdata.instrument.epic.unavailable")
        val direction = body.text("direction") ?: return error(400, "error.invalid.direction")
        val size = body.decimal("size")?.takeIf { it.signum() > 0 } ?: return error(400, "error.invalid.size")
        val level = body.decimal("level") ?: return error(400, "error.invalid.level")
        val type = body.text("type") ?: "LIMIT"
        val rejection = rejectionFor(session.account, market) ?: sizeRejection(size) ?: orderLevelRejection(market, direction, type, level)
        if (rejection != null) return rejected(session, reference, rejection)
        val order = WorkingOrder(
            state.dealing.newDealId(), session.accountId, market.epic, direction, size, level, type, System.currentTimeMillis(),
            goodTillDate = body.get("goodTillDate")?.takeIf { it.isNumber }?.asLong(),
            stopDistance = body.decimal("stopDistance"),
            guaranteedStop = body.flag("guaranteedStop"),
            limitDistance = body.decimal("limitDistance"),
        )
        dealing.orders += order
        orderEvent("WorkingOrderAdd", order)
        return accepted(session, reference, "ACKNOWLEDGE", dealReport(order.dealId, market, direction, size, level))
    }

    private fun editOrder(session: Session, dealId: String, body: JsonNode): Response {
        val reference = reference(body)
        val order = ordersOf(session).firstOrNull { it.dealId == dealId } ?: return error(404, "error.order.notfound")
        val market = state.markets.getValue(order.epic)
        val level = body.decimal("level") ?: order.level
        val type = body.text("type") ?: order.type
        val rejection = rejectionFor(session.account, market) ?: orderLevelRejection(market, order.direction, type, level)
        if (rejection != null) return rejected(session, reference, rejection)
        orderEvent("WorkingOrderDelete", order)
        order.level = level
        order.type = type
        order.goodTillDate = body.get("goodTillDate")?.takeIf { it.isNumber }?.asLong()
        order.stopDistance = body.decimal("stopDistance")
        order.guaranteedStop = body.flag("guaranteedStop")
        order.limitDistance = body.decimal("limitDistance")
        orderEvent("WorkingOrderAdd", order)
        return accepted(session, reference, "EDIT", dealReport(order.dealId, market, order.direction, order.size, level))
    }

    private fun deleteOrder(session: Session, dealId: String, body: JsonNode): Response {
        val reference = reference(body)
        val order = ordersOf(session).firstOrNull { it.dealId == dealId } ?: return error(404, "error.order.notfound")
        dealing.orders -= order
        orderEvent("WorkingOrderDelete", order)
        return accepted(session, reference, "CANCELED", dealReport(order.dealId, state.markets.getValue(order.epic), order.direction, order.size, order.level))
    }

    // ---- rules

    private fun rejection(reason: String, body: String = reason.lowercase().replace('_', ' ')) =
        mapOf("rejectionReason" to reason, "title" to "Deal rejected", "body" to body.replaceFirstChar { it.uppercase() })

    // Only the market's status is checked and the account argument is ignored, so no account-level
    // restriction ever rejects a deal here, unlike a live service, which can also refuse a deal on
    // the account's own terms.
    private fun rejectionFor(account: Account, market: Market): Map<String, String>? = when {
        market.status != "TRADEABLE" -> rejection("MARKET_CLOSED_WITH_EDITS", "The market is not open for dealing")
        else -> null
    }

    /** A deal under the market's minimum deal size is refused. */
    private fun sizeRejection(size: BigDecimal): Map<String, String>? =
        if (size < BigDecimal(MIN_DEAL_SIZE)) rejection("MINIMUM_ORDER_SIZE_ERROR", "The deal size is below the minimum of $MIN_DEAL_SIZE") else null

    /** A limit deal fills only within its points through the current price. */
    private fun limitRejection(body: JsonNode, market: Market, direction: String, level: BigDecimal): Map<String, String>? {
        if (body.text("orderType") != "LIMIT") return null
        val requested = body.decimal("level") ?: return null
        val through = (body.decimal("pointsThroughCurrentPrice") ?: BigDecimal.ZERO).divide(market.scalingFactor)
        val worst = if (direction == "BUY") requested.add(through) else requested.subtract(through)
        val fills = if (direction == "BUY") level <= worst else level >= worst
        return if (fills) null else rejection("PRICE_MOVED", "The price moved beyond your limit")
    }

    private fun fundsRejection(account: Account, market: Market, size: BigDecimal, level: BigDecimal): Map<String, String>? {
        // The margin needed is the same flat MARGIN_FACTOR of the deal's value on every market,
        // whereas a live service sets margin market by market. For example, 2 units at 7500 on a
        // market that is not a currency pair need 7500 × 2 × 1 × 0.05 = 750 in the market's
        // currency before conversion.
        val needed = level.multiply(size).multiply(market.scalingFactor).multiply(MARGIN_FACTOR)
            .multiply(exchangeRate(market.currency, account.currency))
        val available = account.balance.add(state.profitLoss(account)).subtract(state.margin(account))
        return when {
            // An account already without funds must be paid into before it deals again.
            available.signum() <= 0 -> rejection("CashNeededNow", "Your account needs funds now before you can deal")
            needed > available -> rejection("INSUFFICIENT_FUNDS", "You do not have enough funds for this deal")
            else -> null
        }
    }

    /** A limit order waits below the price to buy and above it to sell; a stop order the other way. */
    private fun orderLevelRejection(market: Market, direction: String, type: String, level: BigDecimal): Map<String, String>? {
        val price = if (direction == "BUY") market.offer else market.bid
        val below = level < price
        val valid = (type == "LIMIT") == (if (direction == "BUY") below else !below)
        return if (valid) null else rejection("WRONG_SIDE_OF_MARKET", "The order level is on the wrong side of the market")
    }

    private fun marginFor(session: Session, body: JsonNode, dealId: String? = null): Response {
        val held = dealId?.let { id -> positionsOf(session).firstOrNull { it.dealId == id } }
        val order = dealId?.let { id -> ordersOf(session).firstOrNull { it.dealId == id } }
        val epic = body.text("epic") ?: held?.epic ?: order?.epic
            ?: positionsOf(session).firstOrNull { it.dealId in body.get("dealIds")?.map { n -> n.asText() }.orEmpty() }?.epic
        val market = state.markets[epic] ?: return error(404, "error.service.marketdata.instrument.epic.unavailable")
        val size = body.decimal("size") ?: held?.size ?: order?.size ?: BigDecimal.ZERO
        val level = body.decimal("level")?.takeIf { it.signum() > 0 } ?: market.offer
        val closing = body.has("dealId") || (body.has("epic") && body.has("currencyCodeISO"))
        val trade = level.multiply(size).multiply(market.scalingFactor).multiply(MARGIN_FACTOR)
            .let { if (closing) it.negate() else it }.setScale(2, RoundingMode.HALF_UP)
        val account = trade.multiply(exchangeRate(market.currency, session.account.currency)).setScale(2, RoundingMode.HALF_UP)
        return ok(mapOf(
            "depositDeltaAccountCcy" to mapOf("amount" to account, "currencyCode" to session.account.currency),
            "depositDeltaTradeCcy" to mapOf("amount" to trade, "currencyCode" to market.currency),
            "lrFee" to null,
        ))
    }

    // ---- confirmations

    private fun dealReport(dealId: String, market: Market, direction: String, size: BigDecimal, level: BigDecimal): Map<String, Any?> = mapOf(
        "dealId" to mapOf("label" to "Deal ID", "value" to dealId),
        "market" to mapOf("label" to "Market", "value" to market.name),
        "direction" to mapOf("label" to "Direction", "value" to direction),
        "size" to mapOf("label" to "Size", "value" to size.toPlainString()),
        "level" to mapOf("label" to "Level", "value" to level.toPlainString()),
    )

    private fun accepted(session: Session, reference: String, reportType: String, report: Map<String, Any?>): Response =
        confirm(session, reference, reportType, report)

    private fun rejected(session: Session, reference: String, rejection: Map<String, String>): Response =
        confirm(session, reference, "REJECTION", mapOf("rejection" to rejection))

    /** Records the confirmation for the REST fallback and streams it on the account's ERS item. */
    private fun confirm(session: Session, reference: String, reportType: String, reportData: Map<String, Any?>): Response {
        val content = mapOf("dealReference" to reference, "reportType" to reportType, "reportData" to reportData)
        dealing.confirmations[reference] = content
        dealing.confirmationEvents.getOrPut(session.accountId) { EventLog() }
            .add(mapOf("UPDATE" to json.writeValueAsString(mapOf("content" to content))))
        return ok(mapOf("dealReference" to reference))
    }

    // ---- streamed updates

    private fun positionAdded(position: Position) = positionEvent(position.accountId, mapOf(
        "header" to mapOf("contentType" to "OpenPositionAdd"),
        "body" to mapOf(
            "openPosition" to positionJson(position) + mapOf("epic" to position.epic),
            "epic" to mapOf("displayName" to state.markets[position.epic]?.name, "displayPeriod" to "DFB"),
        ),
    ))

    private fun positionDeleted(position: Position) = positionEvent(position.accountId, mapOf(
        "header" to mapOf("contentType" to "OpenPositionDelete"),
        "body" to mapOf("openPosition" to mapOf("dealId" to position.dealId)),
    ))

    private fun positionEvent(accountId: String, update: Map<String, Any?>) =
        dealing.positionEvents.getOrPut(accountId) { EventLog() }.add(mapOf("UPDATE" to "OPU" + json.writeValueAsString(update)))

    private fun orderEvent(contentType: String, order: WorkingOrder) =
        dealing.orderEvents.getOrPut(order.accountId) { EventLog() }.add(mapOf("UPDATE" to "WOU" + json.writeValueAsString(mapOf(
            "header" to mapOf("contentType" to contentType),
            "body" to mapOf("workingOrder" to mapOf(
                "dealId" to order.dealId,
                "epic" to order.epic,
                "size" to order.size,
                "direction" to sign(order.direction),
                "createdDate" to order.createdDate,
                "level" to order.level.toPlainString(),
                "contingentStop" to order.stopDistance?.toPlainString(),
                "contingentLimit" to order.limitDistance?.toPlainString(),
                "goodTill" to goodTill(order),
                "requestType" to requestType(order),
                "riskType" to if (order.guaranteedStop) 2 else 1,
                "workingIndicator" to "WORKING",
                "relationships" to emptyList<Any>(),
            )),
        ))))

    private fun positionRates(position: Position): Map<String, Any?> {
        val stopType = stopType(position)
        return mapOf(
            "OPU_OPEN_LEVEL" to position.openLevel.toPlainString(),
            "OPU_SIZE" to position.size.toPlainString(),
            "OPU_STOP_TYPE_ENUM" to stopType,
            "OPU_STOP_TYPE" to if (position.guaranteedStop) 2 else 1,
            "OPU_FMT_STOP_LEVEL" to position.stopLevel?.toPlainString(),
            "OPU_STOP_LEVEL" to position.stopLevel?.toPlainString(),
            "OPU_FMT_LIMIT_LEVEL" to position.limitLevel?.toPlainString(),
            "OPU_LIMIT_LEVEL" to position.limitLevel?.toPlainString(),
            "OPU_FMT_TRAILING_STOP_DISTANCE" to position.trailingDistance?.toPlainString(),
            "OPU_TRAILING_STOP_DISTANCE" to position.trailingDistance?.toPlainString(),
            "OPU_FMT_TRAILING_STOP_INCREMENT" to position.trailingIncrement?.toPlainString(),
            "OPU_TRAILING_STEP" to position.trailingIncrement?.toPlainString(),
        )
    }

    private fun orderRates(order: WorkingOrder): Map<String, Any?> = mapOf(
        "WO_LEVEL" to order.level.toPlainString(),
        "WO_CONTRACT_SIZE" to order.size.toPlainString(),
        "WO_REQUEST_TYPE" to requestType(order),
        "WO_STOP" to order.stopDistance?.toPlainString(),
        "WO_LIMIT" to order.limitDistance?.toPlainString(),
        "WO_STOP_TYPE_ENUM" to if (order.guaranteedStop) "GUARANTEED" else "NON_GUARANTEED",
    )

    private fun v4Prices(market: Market): Map<String, Any?> = mapOf(
        "BID" to market.bid.toPlainString(),
        "OFFER" to market.offer.toPlainString(),
        "BID_QUOTE" to "Q-${market.epic}-${market.updated}",
        "OFFER_QUOTE" to "Q-${market.epic}-${market.updated}",
        "HIGH" to market.high.toPlainString(),
        "LOW" to market.low.toPlainString(),
        "CHANGE" to market.change.toPlainString(),
        "CHANGE_PCT" to market.changePct.toPlainString(),
        "UPDATE_TIME" to time.format(Date(market.updated)),
        "MARKET_STATE" to market.status,
    ) + market.knockout?.prices().orEmpty()

    // ---- REST shapes

    private fun sign(direction: String) = if (direction == "BUY") "+" else "-"

    private fun stopType(position: Position): String? = when {
        position.stopLevel == null -> null
        position.trailingDistance != null -> "TRAILING"
        position.guaranteedStop -> "GUARANTEED"
        else -> "NON_GUARANTEED"
    }

    private fun requestType(order: WorkingOrder) = if (order.type == "STOP") "US" else "UL"

    private fun goodTill(order: WorkingOrder) = order.goodTillDate?.let { goodTillFormat.format(Date(it)) } ?: "GTC"

    private fun currency(market: Market, account: Account) = mapOf(
        "code" to market.currency, "name" to market.currency, "symbol" to symbol(market.currency), "isDefault" to true,
        "exchangeRate" to "1", "baseExchangeRate" to exchangeRate(market.currency, account.currency),
    )

    private fun symbol(currency: String) = when (currency) { "GBP" -> "£"; "USD" -> "$"; "EUR" -> "€"; else -> currency }

    private fun unitValue(value: String, unit: String = "pts") = mapOf("unit" to unit, "value" to BigDecimal(value))

    private fun marketDetails(session: Session, epic: String): Response {
        val market = state.markets[epic] ?: return error(404, "error.service.marketdata.instrument.epic.unavailable")
        return ok(state.shareDetails(session, market, mapOf(
            "instrumentData" to mapOf(
                "marketId" to market.epic.split('.').getOrElse(2) { market.epic },
                "marketName" to market.name,
                "epic" to market.epic,
                "lotSize" to BigDecimal.ONE,
                "currencies" to listOf(currency(market, session.account)),
                "optionType" to market.knockout?.optionType,
                "prompt" to "",
                "editable" to true,
                "mtfAvailable" to false,
                "viewPermission" to "L1",
                "contractSize" to "1",
                "unit" to "C",
                "valueOfOnePip" to market.scalingFactor.let { BigDecimal.ONE.divide(it).toPlainString() },
                "limitedRiskPremium" to unitValue(market.limitedRiskPremium.toPlainString()),
                "firstFxCurrency" to null,
                "igInstrumentId" to null,
                "strikeLevel" to null,
                "marketAnalysisAvailable" to true, // the analysis page serves every market (MarketDataApi)
                "stopsLimitsAllowed" to true,
                "instrumentType" to market.instrumentType,
                "isin" to null,
            ),
            "dealingRulesData" to mapOf(
                "marketOrderPreference" to "SHOW_ENABLED_DEFAULT_OFF",
                "minNormalStopOrLimitDistance" to unitValue("2"),
                "minDealSize" to unitValue(MIN_DEAL_SIZE),
                "maxStopOrLimitDistance" to unitValue("75", "pct"),
                "minControlledRiskStopDistance" to unitValue("10"),
                "minStepDistance" to unitValue("1"),
                "guaranteedStopsAllowed" to true,
                "trailingStopPreference" to "SHOW_ENABLED_DEFAULT_OFF",
            ),
            "marketSnapshotData" to mapOf(
                "netChange" to market.change.toPlainString(),
                "decimalPlacesFactor" to market.scale,
                "scalingFactor" to market.scalingFactor,
                "bidFormatted" to market.bid.toPlainString(),
                "offerFormatted" to market.offer.toPlainString(),
                "bestBidFormatted" to market.bid.toPlainString(),
                "bestOfferFormatted" to market.offer.toPlainString(),
                "bidQuoteId" to "Q-${market.epic}-${market.updated}",
                "offerQuoteId" to "Q-${market.epic}-${market.updated}",
                "controlledSpread" to "0",
                "highFormatted" to market.high.toPlainString(),
                "lowFormatted" to market.low.toPlainString(),
                "updateTime" to time.format(Date(market.updated)),
                "underlyingBid" to market.knockout?.underlying?.bid?.toPlainString(),
                "underlyingAsk" to market.knockout?.underlying?.offer?.toPlainString(),
                "knockoutPremium" to market.knockout?.premium?.toPlainString(),
                "marketStatus" to statusCode(market),
                "controlledMarketStatus" to statusCode(market),
                "percentageChange" to market.changePct.toPlainString(),
                "delayTime" to 0,
                "referenceEpic" to null,
            ),
            "dealSettings" to null,
            "knockoutData" to market.knockout?.details(),
            "commissionsRateData" to null,
        )))
    }

    /** The numeric market status the V2 snapshot carries: 2 tradeable, 0 closed. */
    private fun statusCode(market: Market) = if (market.status == "TRADEABLE") "2" else "0"

    private fun listMarket(market: Market): Map<String, Any?> = mapOf(
        "bestBid" to market.bid.toPlainString(),
        "bestOffer" to market.offer.toPlainString(),
        "displayBid" to market.bid.toPlainString(),
        "displayOffer" to market.offer.toPlainString(),
        "updateTime" to market.updated,
        "optionType" to market.knockout?.optionType,
        "ncrMarketStatus" to statusCode(market).toInt(),
        "crMarketStatus" to statusCode(market).toInt(),
        "displayPeriod" to "DFB",
        "high" to market.high.toPlainString(),
        "low" to market.low.toPlainString(),
        "netChange" to market.change.toPlainString(),
        "delayTime" to 0,
        "percentageChange" to market.changePct.toPlainString(),
        "instrumentName" to market.name,
        "epic" to market.epic,
        "lotSize" to 1.0,
        "scalingFactor" to market.scalingFactor.toInt(),
        "decimalPlacesFactor" to market.scale,
        "editable" to true,
        "sortablePeriod" to 0,
        "mtfAvailable" to false,
        "viewPermission" to "L1",
        "knockoutPremium" to null,
        "underlyingAsk" to null,
        "underlyingBid" to null,
        "strikeLevel" to null,
        "igInstrumentId" to null,
        "instrumentType" to market.instrumentType,
    )

    private fun positionJson(position: Position): Map<String, Any?> {
        val market = state.markets.getValue(position.epic)
        return mapOf(
            "dealId" to position.dealId,
            "dealSize" to position.size,
            "formattedOpenLevel" to position.openLevel.toPlainString(),
            "openLevel" to position.openLevel,
            "createdDate" to position.createdDate,
            "currencyCodeISO" to market.currency,
            "currencySymbol" to symbol(market.currency),
            "direction" to sign(position.direction),
            "stopLevel" to position.stopLevel?.toPlainString().orEmpty(),
            "limitLevel" to position.limitLevel?.toPlainString().orEmpty(),
            "trailingStep" to position.trailingIncrement?.toPlainString().orEmpty(),
            "trailingStopDistance" to position.trailingDistance?.toPlainString().orEmpty(),
            "stopType" to stopType(position),
            "riskType" to if (position.guaranteedStop) 2 else 1,
            "dma" to null,
            "knockoutLevel" to position.knockoutLevel,
            "bookCost" to (state.shareDealing.bookCosts[position.dealId] ?: position.openLevel.multiply(position.size)),
            "displayName" to market.name,
            "displayPeriod" to "DFB",
            "period" to "DFB",
            "exchangeRateFid" to "",
        )
    }

    private fun positionListItem(position: Position) = mapOf(
        "position" to positionJson(position),
        "market" to listMarket(state.markets.getValue(position.epic)),
    )

    private fun positionDetails(session: Session, dealId: String): Response {
        val position = positionsOf(session).firstOrNull { it.dealId == dealId } ?: return error(404, "error.position.notfound")
        return ok(mapOf("position" to positionJson(position) + mapOf("epic" to position.epic, "dealSize" to position.size.toPlainString())))
    }

    private fun orderListItem(order: WorkingOrder) = mapOf(
        "workingOrder" to mapOf(
            "dealId" to order.dealId,
            "level" to order.level.toPlainString(),
            "createdDate" to order.createdDate.toString(),
            "size" to order.size.toPlainString(),
            "reservedCash" to "0",
            "reservedCashCurrency" to state.markets.getValue(order.epic).currency,
            "direction" to sign(order.direction),
            "requestType" to requestType(order),
            "goodTill" to if (order.dealId in state.shareDealing.dayOrders) "DAY" else goodTill(order),
            "goodTillUTCMillis" to (order.goodTillDate ?: 0L),
            "contingentStop" to order.stopDistance?.toPlainString().orEmpty(),
            "contingentLimit" to order.limitDistance?.toPlainString().orEmpty(),
            "stopType" to if (order.guaranteedStop) "GUARANTEED" else "NON_GUARANTEED",
            "workingIndicator" to "WORKING",
            "relationships" to emptyList<Any>(),
            "dma" to state.shareDma(order),
            "clientOrderId" to null,
        ),
        "market" to listMarket(state.markets.getValue(order.epic)),
    )

    private fun orderDetails(session: Session, dealId: String): Response {
        val order = ordersOf(session).firstOrNull { it.dealId == dealId } ?: return error(404, "error.order.notfound")
        val market = state.markets.getValue(order.epic)
        return ok(state.shareOrderDetails(session, order, { marketDetails(session, order.epic).body }, mapOf(
            "instrumentData" to mapOf("epic" to order.epic),
            "workingOrderData" to mapOf(
                "dealId" to order.dealId,
                "triggerLevel" to order.level.toPlainString(),
                "sizeFormatted" to order.size.toPlainString(),
                "currencyData" to currency(market, session.account),
                "direction" to sign(order.direction),
                "requestType" to requestType(order),
                "stopDistanceFormatted" to order.stopDistance?.toPlainString(),
                "limitDistanceFormatted" to order.limitDistance?.toPlainString(),
                "goodTillData" to order.goodTillDate?.let {
                    val date = Date(it)
                    mapOf("date" to dayFormat.format(date), "hour" to hourFormat.format(date).toInt(), "minute" to minuteFormat.format(date).toInt())
                },
                "guaranteedStop" to order.guaranteedStop,
                "dmaData" to null,
                "clientOrderId" to null,
            ),
        )))
    }

    private fun local(pattern: String) = SimpleDateFormat(pattern)
    private val time = SimpleDateFormat("HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val goodTillFormat = local("dd/MM/yy HH:mm")
    private val dayFormat = local("dd/MM/yy")
    private val hourFormat = local("HH")
    private val minuteFormat = local("mm")

    private companion object {
        /** The chart page: a plain page that answers the app's interop events (app/loaded, then
         *  chart/loaded for each instrument the app sends). */
        const val CHART_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Chart</title></head>" +
            "<body><div id=\"chart\">Chart</div><script>" +
            "var IG = { NativeInterop: { toWeb: function (event, data) {" +
            " if (event === 'chart/instrument') { document.getElementById('chart').textContent = 'Chart ' + data;" +
            " JsInterface.handleUrl('chart/loaded'); } } } };" +
            "if (window.JsInterface) { JsInterface.handleUrl('app/loaded'); }" +
            "</script></body></html>"
    }
}
