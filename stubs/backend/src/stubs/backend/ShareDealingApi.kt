// Backend stand-in (see stubs/README.md): share dealing (stockbroking) for a session on an "STK"
// account. Market details with the account's holdings, charge and order size estimates, quotes
// (asked for, then accepted within their life), on-exchange orders (a market order fills at once, a
// limit order rests as a working order until edited or deleted), and a holding's book cost. Holdings
// are the account's positions and resting orders its working orders in DealingState; each deal's
// outcome is kept for polling under its reference. Every answer is computed from the state.
package stubs.backend

import com.fasterxml.jackson.databind.JsonNode
import java.math.BigDecimal
import java.math.RoundingMode

/** A price quoted to a client for [size] shares, good for [QUOTE_MILLIS]. */
class ShareQuote(val reference: String, val quoteId: String, val accountId: String, val epic: String, val direction: String,
                 val size: Int, val bid: BigDecimal, val offer: BigDecimal, val created: Long = System.currentTimeMillis())

class ShareDealingState {
    val quotes = linkedMapOf<String, ShareQuote>()
    /** Deal reference to its outcome, as the polling calls answer it (category and content). */
    val outcomes = linkedMapOf<String, Map<String, Any?>>()
    /** A holding's book cost by deal id, once the client has set it. */
    val bookCosts = mutableMapOf<String, BigDecimal>()
    /** The share orders good for the day only; the others are good till cancelled. */
    val dayOrders = mutableSetOf<String>()
    /** Each account's streamed quotes (QMS) and deal confirmations (ERS). */
    val quoteEvents = mutableMapOf<String, EventLog>()
    val confirmEvents = mutableMapOf<String, EventLog>()
    private var next = 1
    fun newId(prefix: String) = prefix + (next++).toString().padStart(6, '0')
}

/** The commission of each share deal and the stamp duty of a buy, in the trade currency. */
val SHARE_COMMISSION = BigDecimal("8.00")
val STAMP_DUTY = BigDecimal("0.005")
const val QUOTE_MILLIS = 15_000L

/** A market's details as a share dealing account sees them: its ISIN, how it deals (at quote, on exchange) and the account's holdings. */
fun State.shareDetails(session: Session, market: Market, details: Map<String, Any?>): Map<String, Any?> {
    if (session.account.type != "STK") return details
    val held = dealing.positions.filter { it.accountId == session.accountId && it.epic == market.epic }.sumOf { it.size }
    val selling = dealing.orders.filter { it.accountId == session.accountId && it.epic == market.epic && it.direction == "SELL" }.sumOf { it.size }
    @Suppress("UNCHECKED_CAST") val instrument = details["instrumentData"] as Map<String, Any?>
    @Suppress("UNCHECKED_CAST")
    return details + mapOf(
        "instrumentData" to instrument + mapOf(
            "instrumentType" to "SHARES", "share" to true, "unit" to "SHARES", "stopsLimitsAllowed" to false,
            "isin" to "GB00" + market.epic.hashCode().toUInt().toString().padStart(8, '0').take(8),
            "atQuoteEnabled" to true, "onExchangeAllowed" to true, "option" to false, "binary" to false, "currency" to false,
            "controlledRiskAllowed" to false, "alertsAllowed" to true, "newsAccessible" to true,
            "dmaMarketData" to mapOf(
                "maxConsideration" to "1000000", "showSummaries" to true,
                "tickMatrixData" to mapOf("id" to 1, "name" to "Shares",
                    "rangeData" to listOf(mapOf("startRange" to 0, "endRange" to 10_000_000, "increment" to BigDecimal.ONE.movePointLeft(market.scale)))),
                // At quote deals at market; on exchange a market order for the day or a limit order for the day or until cancelled
                "orderTypesAvailable" to mapOf("new" to listOf("CONTINUOUS", "AUCTION").associateWith {
                    listOf("Market" to "GoodForDay", "MarketLimit" to "GoodForDay", "MarketLimit" to "GoodTillCancelled")
                        .map { (type, time) -> mapOf("orderType" to type, "timeInForce" to time, "suitableForConsiderationOrder" to true, "suitableForQueuedOrder" to (type != "Market")) }
                }),
            ),
        ),
        // An amount is stated in the market's currency
        "dealingRulesData" to details["dealingRulesData"] as Map<String, Any?> + ("currencyConversion" to market.currency),
        "holdingsData" to mapOf("longPositionTotalSize" to held.toInt(), "sellOrderTotalSize" to selling.toInt()),
        "metaData" to mapOf("controlledRisk" to false, "timezoneOffset" to 0, "baseCurrency" to mapOf(
            "code" to session.account.currency, "symbol" to if (session.account.currency == "GBP") "£" else "$", "name" to session.account.currency,
            "baseExchangeRate" to 1, "exchangeRate" to "1", "isDefault" to true)),
    )
}

/** A share dealing order's exchange terms, as the orders list shows them; null for the other accounts' orders. */
fun State.shareDma(order: WorkingOrder): Map<String, Any?>? = clients.flatMap { it.accounts }.firstOrNull { it.id == order.accountId }
    ?.takeIf { it.type == "STK" }?.let {
        mapOf("orderTypeValue" to "MarketLimit", "fullDMASize" to order.size.toPlainString(), "isPseudoPosition" to "false", "isDMAInteractable" to "true",
            "timeInForceValue" to if (order.dealId in shareDealing.dayOrders) "GoodForDay" else "GoodTillCancelled")
    }

/** A share dealing order's details: its market's details as the account sees them, and its exchange terms. */
@Suppress("UNCHECKED_CAST")
fun State.shareOrderDetails(session: Session, order: WorkingOrder, market: () -> Any?, details: Map<String, Any?>): Map<String, Any?> {
    val dma = shareDma(order) ?: return details
    val workingOrder = details["workingOrderData"] as Map<String, Any?> + mapOf("dma" to true, "dmaData" to mapOf(
        "orderTypeValue" to dma["orderTypeValue"], "timeInForceValue" to dma["timeInForceValue"], "originalSize" to order.size, "pseudoPosition" to false))
    return market() as Map<String, Any?> + mapOf("workingOrderData" to workingOrder)
}

class ShareDealingApi(private val state: State) {
    private val shares get() = state.shareDealing

    private fun shareSession(request: Request): Session? = state.session(request.header("CST"))?.takeIf { it.account.type == "STK" }

    fun register(router: Router, streaming: Streaming) {
        streaming.item("V2-M-MESSAGE_EVENT_HANDLER\\|(QMS|ERS)_(.+)") { match, subscription ->
            val (kind, accountId) = match.destructured
            subscription.session?.client?.accounts?.firstOrNull { it.id == accountId }?.let {
                synchronized(state) { (if (kind == "QMS") shares.quoteEvents else shares.confirmEvents).getOrPut(accountId) { EventLog() } }
                    .source(subscription.fields)
            }
        }
        // The order book's top row: the level 2 item of a share's prices
        streaming.item("V2-F-[^|]*\\|(.+)\\.L2") { match, subscription ->
            state.markets[match.groupValues[1]]?.let { market -> snapshot(subscription.fields) { level2(market) } }
        }
        val stk: (Request) -> Boolean = { synchronized(state) { shareSession(it) != null } }
        router.route("GET", "/deal/markets/snapshot/{epic}/paid", stk) { req -> withSession(req) { _ ->
            val market = state.markets[req.params[0]] ?: return@withSession error(404, "error.service.marketdata.instrument.epic.unavailable")
            ok(mapOf("lastUpdateTime" to market.updated.toString(), "clientTime" to System.currentTimeMillis().toString(),
                "offer" to market.offer.toPlainString(), "bid" to market.bid.toPlainString()))
        } }
        router.route("POST", "/deal/orders/considerations/estimatecharges", stk) { req -> withSession(req) { s ->
            val body = req.json
            val market = state.markets[body.text("epic")] ?: return@withSession error(404, "error.service.marketdata.instrument.epic.unavailable")
            val size = body.decimal("size") ?: return@withSession error(400, "error.invalid.size")
            ok(charges(s, market, body.text("direction") ?: "BUY", size, body.decimal("level") ?: market.offer))
        } }
        router.route("POST", "/deal/orders/considerations/estimateordersize", stk) { req -> withSession(req) { s ->
            val body = req.json
            val market = state.markets[body.text("epic")] ?: return@withSession error(404, "error.service.marketdata.instrument.epic.unavailable")
            val direction = body.text("direction") ?: "BUY"
            val level = body.decimal("orderLevel") ?: priceFor(market, direction)
            val size = sizeFor(body.decimal("considerationAmount") ?: BigDecimal.ZERO, level)
            ok(mapOf("orderSize" to size, "chargesEstimateResponse" to charges(s, market, direction, BigDecimal(size), level)))
        } }
        router.route("POST", "/deal/stockbroking/quote", stk) { req -> withSession(req) { s -> quote(s, req.json, req.json.int("size")) } }
        router.route("POST", "/deal/stockbroking/considerationquote", stk) { req -> withSession(req) { s ->
            val market = state.markets[req.json.text("epic")]
            val level = req.json.decimal("orderLevel") ?: market?.let { priceFor(it, req.json.text("direction") ?: "BUY") } ?: BigDecimal.ONE
            quote(s, req.json, sizeFor(req.json.decimal("considerationAmount") ?: BigDecimal.ZERO, level))
        } }
        router.route("GET", "/deal/stockbroking/quote/{dealReference}", stk) { req -> withSession(req) { _ -> outcome(req.params[0]) } }
        router.route("GET", "/deal/executionreport/{dealReference}", { synchronized(state) { it.params[0] in shares.outcomes } }) { req ->
            withSession(req) { _ -> outcome(req.params[0]) }
        }
        router.route("POST", "/deal/orders/workingorders/onquote/stockbroking", stk) { req -> withSession(req) { s -> acceptQuote(s, req.json) } }
        router.route("POST", "/deal/orders/workingorders/stockbroking", stk) { req -> withSession(req) { s ->
            onExchange(s, req.json, req.json.int("size"), req.json.decimal("level"))
        } }
        router.route("POST", "/deal/orders/workingorders/consideration/stockbroking", stk) { req -> withSession(req) { s ->
            val market = state.markets[req.json.text("epic")]
            val level = req.json.decimal("orderLevel")
            val price = level ?: market?.let { priceFor(it, req.json.text("direction") ?: "BUY") } ?: BigDecimal.ONE
            onExchange(s, req.json, sizeFor(req.json.decimal("considerationAmount") ?: BigDecimal.ZERO, price), level)
        } }
        router.route("PUT", "/deal/orders/workingorders/stockbroking/{dealId}", stk) { req -> withSession(req) { s -> editOrder(s, req.params[0], req.json) } }
        router.route("POST", "/deal/orders/workingorders/stockbroking/{dealId}", stk) { req -> withSession(req) { s ->
            if (req.header("_method").equals("DELETE", true)) deleteOrder(s, req.params[0], req.json) else error(405, "error.method")
        } }
        router.route("POST", "/deal/orders/positions/stockbroking/{dealId}", stk) { req -> withSession(req) { s -> editBookCost(s, req.params[0], req.json) } }
    }

    private fun withSession(request: Request, handler: (Session) -> Response): Response = synchronized(state) {
        val session = shareSession(request) ?: return error(401, "error.security.client-token-invalid")
        handler(session)
    }

    private fun JsonNode.text(name: String): String? = get(name)?.takeUnless { it.isNull }?.asText()
    private fun JsonNode.decimal(name: String): BigDecimal? = text(name)?.toBigDecimalOrNull()
    private fun JsonNode.int(name: String): Int = decimal(name)?.toInt() ?: 0

    private fun level2(market: Market): Map<String, Any?> = synchronized(state) {
        mapOf(
            "BID" to market.bid.toPlainString(), "OFR" to market.offer.toPlainString(), "LTP" to market.bid.add(market.offer).divide(BigDecimal(2)).toPlainString(),
            "BIS" to 5000, "OFS" to 5000, "L2_H" to market.high.toPlainString(), "L2_L" to market.low.toPlainString(),
            "L2_NC" to market.change.toPlainString(), "CPC" to market.changePct.toPlainString(),
            "UBS" to if (market.status == "TRADEABLE") "2" else "0",
            "UTM" to java.text.SimpleDateFormat("HH:mm:ss").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date(market.updated)),
        )
    }

    /** Keeps a deal's outcome for polling and streams it: quotes on the account's QMS item, the rest on its ERS item. */
    private fun record(session: Session, reference: String, outcome: Map<String, Any?>) {
        shares.outcomes[reference] = outcome
        val quote = outcome["category"].toString().startsWith("QUOTE")
        (if (quote) shares.quoteEvents else shares.confirmEvents).getOrPut(session.accountId) { EventLog() }
            .add(mapOf((if (quote) "UPDATE" else "CONFIRMS") to json.writeValueAsString(outcome)))
    }

    private fun priceFor(market: Market, direction: String) = if (direction == "BUY") market.offer else market.bid

    /** The whole shares an amount buys at [level]. */
    private fun sizeFor(amount: BigDecimal, level: BigDecimal): Int =
        if (level.signum() <= 0) 0 else amount.divide(level, 0, RoundingMode.FLOOR).toInt()

    private fun holdings(session: Session, epic: String) = state.dealing.positions.filter { it.accountId == session.accountId && it.epic == epic }

    private fun held(session: Session, epic: String): BigDecimal = holdings(session, epic).fold(BigDecimal.ZERO) { sum, p -> sum.add(p.size) }

    private fun sellOrders(session: Session, epic: String): BigDecimal = state.dealing.orders
        .filter { it.accountId == session.accountId && it.epic == epic && it.direction == "SELL" }.fold(BigDecimal.ZERO) { sum, o -> sum.add(o.size) }

    private fun money(amount: BigDecimal, currency: String) = mapOf("amount" to amount.setScale(2, RoundingMode.HALF_UP), "currencyCode" to currency)

    /** Commission on every deal, stamp duty on a buy; a buy costs the shares plus charges, a sale pays them less charges. */
    private fun charges(session: Session, market: Market, direction: String, size: BigDecimal, level: BigDecimal): Map<String, Any?> {
        val consideration = level.multiply(size)
        val duty = if (direction == "BUY") consideration.multiply(STAMP_DUTY) else BigDecimal.ZERO
        val charges = SHARE_COMMISSION.add(duty)
        val total = if (direction == "BUY") consideration.add(charges) else consideration.subtract(charges)
        return mapOf(
            "commission" to money(SHARE_COMMISSION, market.currency) + mapOf("displayName" to "Commission", "key" to "COMMISSION"),
            "charges" to listOf(money(duty, market.currency) + mapOf("displayName" to "Stamp duty", "key" to "STAMP_DUTY")),
            "totalTradeCurrency" to money(total, market.currency),
            "totalConsiderationTradeCurrency" to money(consideration, market.currency),
            "totalUsersBaseCurrency" to money(total.multiply(exchangeRate(market.currency, session.account.currency)), session.account.currency),
        )
    }

    // ---- quotes

    private fun quote(session: Session, body: JsonNode, size: Int): Response {
        val reference = body.text("dealReference") ?: shares.newId("QREF")
        val market = state.markets[body.text("epic")] ?: return error(404, "error.service.marketdata.instrument.epic.unavailable")
        val direction = body.text("direction") ?: return error(400, "error.invalid.direction")
        val rejection = when {
            market.status != "TRADEABLE" -> "The market is not open for dealing"
            size <= 0 -> "The size must be at least one share"
            direction == "SELL" && BigDecimal(size) > held(session, market.epic).subtract(sellOrders(session, market.epic)) -> "You cannot sell more shares than you hold"
            else -> null
        }
        if (rejection != null) {
            record(session, reference, outcome("QUOTE_REJECTED", content(session, market, direction, "REJECTION", reference, rejected(rejection))))
            return ok(mapOf("dealReference" to reference))
        }
        val quote = ShareQuote(reference, shares.newId("QUOTE"), session.accountId, market.epic, direction, size, market.bid, market.offer)
        shares.quotes[quote.quoteId] = quote
        val level = if (direction == "BUY") quote.offer else quote.bid
        record(session, reference, outcome("QUOTE", content(session, market, direction, "ACKNOWLEDGE", reference,
            report(reference, market, direction, BigDecimal(size), level, "At quote") + costs(session, market, direction, BigDecimal(size), level),
        ) + mapOf("quoteId" to quote.quoteId, "bidPrice" to quote.bid, "offerPrice" to quote.offer)))
        return ok(mapOf("dealReference" to reference))
    }

    /** Deals the shares of a quote still alive at its price. */
    private fun acceptQuote(session: Session, body: JsonNode): Response {
        val reference = body.text("dealReference") ?: shares.newId("DREF")
        val quote = shares.quotes[body.text("quoteId")]?.takeIf { it.accountId == session.accountId }
        val market = state.markets[quote?.epic ?: body.text("epic")] ?: return error(404, "error.service.marketdata.instrument.epic.unavailable")
        val direction = quote?.direction ?: body.text("direction") ?: "BUY"
        if (quote == null || System.currentTimeMillis() - quote.created > QUOTE_MILLIS) {
            return reject(session, reference, market, direction, "The quote has expired; ask for a new quote")
        }
        shares.quotes -= quote.quoteId
        return fill(session, reference, market, direction, BigDecimal(quote.size), if (direction == "BUY") quote.offer else quote.bid, "At quote")
    }

    // ---- on exchange

    private fun onExchange(session: Session, body: JsonNode, size: Int, level: BigDecimal?): Response {
        val reference = body.text("dealReference") ?: shares.newId("DREF")
        val market = state.markets[body.text("epic")] ?: return error(404, "error.service.marketdata.instrument.epic.unavailable")
        val direction = body.text("direction") ?: return error(400, "error.invalid.direction")
        val price = priceFor(market, direction)
        val type = if (body.text("type")?.uppercase()?.endsWith("LIMIT") == true && level != null) "LIMIT" else "MARKET"
        when {
            market.status != "TRADEABLE" -> return reject(session, reference, market, direction, "The market is not open for dealing")
            size <= 0 -> return reject(session, reference, market, direction, "The size must be at least one share")
            direction == "SELL" && BigDecimal(size) > held(session, market.epic).subtract(sellOrders(session, market.epic)) ->
                return reject(session, reference, market, direction, "You cannot sell more shares than you hold")
        }
        // A limit fills at once when the market is at or through it; otherwise it waits on the exchange.
        if (type == "MARKET" || level == null) return fill(session, reference, market, direction, BigDecimal(size), price, "Market")
        val fills = if (direction == "BUY") price <= level else price >= level
        if (fills) return fill(session, reference, market, direction, BigDecimal(size), price, "Limit")
        val order = WorkingOrder(state.dealing.newDealId(), session.accountId, market.epic, direction, BigDecimal(size), level, "LIMIT",
            System.currentTimeMillis())
        state.dealing.orders += order
        if (body.text("timeInForce") == "GoodForDay") shares.dayOrders += order.dealId
        record(session, reference, outcome("EXCHANGE", content(session, market, direction, "ACKNOWLEDGE", reference,
            report(reference, market, direction, order.size, level, "Limit") + costs(session, market, direction, order.size, level))))
        return ok(mapOf("dealReference" to reference))
    }

    private fun editOrder(session: Session, dealId: String, body: JsonNode): Response {
        val reference = body.text("dealReference") ?: shares.newId("DREF")
        val order = state.dealing.orders.firstOrNull { it.dealId == dealId && it.accountId == session.accountId } ?: return error(404, "error.order.notfound")
        val market = state.markets.getValue(order.epic)
        val size = body.decimal("size") ?: order.size
        val level = body.decimal("level") ?: order.level
        if (size.signum() <= 0) return reject(session, reference, market, order.direction, "The size must be at least one share")
        val edited = WorkingOrder(order.dealId, order.accountId, order.epic, order.direction, size, level, order.type, order.createdDate)
        state.dealing.orders[state.dealing.orders.indexOf(order)] = edited
        record(session, reference, outcome("EDIT", content(session, market, order.direction, "EDIT", reference,
            report(reference, market, order.direction, size, level, "Limit"))))
        return ok(mapOf("dealReference" to reference))
    }

    private fun deleteOrder(session: Session, dealId: String, body: JsonNode): Response {
        val reference = body.text("dealReference") ?: shares.newId("DREF")
        val order = state.dealing.orders.firstOrNull { it.dealId == dealId && it.accountId == session.accountId } ?: return error(404, "error.order.notfound")
        state.dealing.orders -= order
        val market = state.markets.getValue(order.epic)
        record(session, reference, outcome("EXCHANGE", content(session, market, order.direction, "CANCELED", reference,
            report(reference, market, order.direction, order.size, order.level, "Limit"))))
        return ok(mapOf("dealReference" to reference))
    }

    // ---- book cost

    /** A holding's book cost: what the client paid for the shares, as the client states it (not below zero). */
    private fun editBookCost(session: Session, dealId: String, body: JsonNode): Response {
        val reference = body.text("dealReference") ?: shares.newId("DREF")
        val position = state.dealing.positions.firstOrNull { it.dealId == dealId && it.accountId == session.accountId } ?: return error(404, "error.position.notfound")
        val market = state.markets.getValue(position.epic)
        val bookCost = body.decimal("bookCost")
        if (bookCost == null || bookCost.signum() < 0) return reject(session, reference, market, position.direction, "The book cost must not be negative")
        shares.bookCosts[dealId] = bookCost
        record(session, reference, outcome("EDIT", content(session, market, position.direction, "EDIT_BOOKCOST", reference,
            report(reference, market, position.direction, position.size, position.openLevel, "Book cost"))))
        return ok(mapOf("dealReference" to reference))
    }

    // ---- outcomes

    /** Buys add a holding at [level]; sales take from the oldest holdings first and pay the cash in. */
    private fun fill(session: Session, reference: String, market: Market, direction: String, size: BigDecimal, level: BigDecimal, type: String): Response {
        val costs = charges(session, market, direction, size, level)
        @Suppress("UNCHECKED_CAST") val total = (costs["totalUsersBaseCurrency"] as Map<String, Any?>)["amount"] as BigDecimal
        if (direction == "BUY") {
            if (total > session.account.balance) return reject(session, reference, market, direction, "You do not have enough funds for this deal")
            session.account.balance = session.account.balance.subtract(total)
            state.dealing.positions += Position(state.dealing.newDealId(), session.accountId, market.epic, "BUY", size, level, System.currentTimeMillis())
        } else {
            var remaining = size
            for (held in holdings(session, market.epic)) {
                if (remaining.signum() == 0) break
                val part = held.size.min(remaining)
                if (part < held.size) held.size = held.size.subtract(part) else state.dealing.positions -= held
                remaining = remaining.subtract(part)
            }
            session.account.balance = session.account.balance.add(total)
        }
        record(session, reference, outcome("EXCHANGE", content(session, market, direction, "FULL_FILL", reference,
            report(reference, market, direction, size, level, type) + costs(session, market, direction, size, level))))
        return ok(mapOf("dealReference" to reference))
    }

    private fun reject(session: Session, reference: String, market: Market, direction: String, reason: String): Response {
        record(session, reference, outcome("EXCHANGE_REJECTED", content(session, market, direction, "REJECTION", reference,
            mapOf("dealingReference" to pair("Deal reference", reference)) + rejected(reason))))
        return ok(mapOf("dealReference" to reference))
    }

    private fun outcome(reference: String): Response =
        shares.outcomes[reference]?.let { ok(it) } ?: error(404, "error.confirms.deal-not-found")

    private fun outcome(category: String, content: Map<String, Any?>) = mapOf("category" to category, "content" to content)

    private fun pair(label: String, value: String) = mapOf("label" to label, "value" to value)

    private fun rejected(reason: String) = mapOf("rejectionMessage" to mapOf("title" to "Deal rejected", "body" to reason))

    private fun content(session: Session, market: Market, direction: String, reportType: String, reference: String, reportData: Map<String, Any?>) = mapOf(
        "accountId" to session.accountId, "epic" to market.epic, "direction" to direction, "currency" to market.currency,
        "bidPrice" to market.bid, "offerPrice" to market.offer, "reportType" to reportType, "requestId" to reference,
        "reportData" to reportData,
    )

    private fun report(reference: String, market: Market, direction: String, size: BigDecimal, level: BigDecimal, type: String) = mapOf(
        "dealingReference" to pair("Deal reference", reference),
        "marketName" to pair("Market", market.name),
        "direction" to pair("Direction", direction),
        "quantity" to pair("Quantity", size.toPlainString()),
        "orderLevel" to pair("Price", level.toPlainString()),
        "orderType" to pair("Order type", type),
    )

    private fun costs(session: Session, market: Market, direction: String, size: BigDecimal, level: BigDecimal): Map<String, Any?> {
        val estimate = charges(session, market, direction, size, level)
        @Suppress("UNCHECKED_CAST") fun charge(key: String, label: String) = (estimate[key] as Map<String, Any?>).let {
            mapOf("label" to label, "value" to (it["amount"] as BigDecimal).toPlainString(), "currency" to it["currencyCode"])
        }
        @Suppress("UNCHECKED_CAST") val duty = (estimate["charges"] as List<Map<String, Any?>>).first()
        val totalCharges = SHARE_COMMISSION.add(duty["amount"] as BigDecimal)
        return mapOf(
            "consideration" to charge("totalConsiderationTradeCurrency", "Consideration"),
            "totalAmount" to charge("totalTradeCurrency", "Total"),
            "totalAmountAccountCurrency" to charge("totalUsersBaseCurrency", "Total in account currency"),
            "totalCharges" to mapOf("label" to "Charges", "value" to totalCharges.setScale(2).toPlainString(), "currency" to market.currency),
            "priceBreakdown" to mapOf(
                "commission" to charge("commission", "Commission"),
                "charges" to mapOf("STAMP_DUTY" to mapOf("label" to "Stamp duty", "value" to (duty["amount"] as BigDecimal).toPlainString(), "currency" to market.currency)),
            ),
        )
    }
}
