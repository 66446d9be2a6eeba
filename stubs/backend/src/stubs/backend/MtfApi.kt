// Backend stand-in (see stubs/README.md): the exchange traded turbos of the index markets. The
// instrument finder (/findergateway/v1/instruments) lists the turbos on a reference market, one
// direction at a time, and names the reference market of an instrument; the market summary
// (/dealing-rest/markets/summary/{epic}) describes one turbo. Every turbo is worked out from its
// reference market in State: long turbos have knock-out levels under the market, short ones over
// it, and a turbo's price is its distance to the market times the ratio. The order entry gateway
// takes orders on the turbos: market orders and limits through the market fill at once, other limits
// rest in State.mtfOrders until edited or deleted; each answer is confirmed as DealingApi's deals are.
// An order's cost estimate is its consideration, with no commission or charges.
package stubs.backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class MtfApi(private val state: State) {

    private class Turbo(val reference: Market, val long: Boolean, val index: Int) {
        val epic = "MT.${reference.epic}.${if (long) "L" else "S"}$index"
        val id = "TRB${Math.abs(epic.hashCode())}"
        /**
         * The ISIN is DE000TRB followed by four digits taken from the epic's hash, so its last
         * character is not the ISO 6166 check digit a real ISIN ends with, and two turbos can end
         * up with the same one.
         */
        val isin = "DE000TRB${Math.abs(epic.hashCode() % 10000).toString().padStart(4, '0')}"
        /** Knock-out levels 2, 4 and 6 per cent away from the market when the turbos are issued. */
        val strike: BigDecimal = reference.open.multiply(BigDecimal.ONE + BigDecimal(if (long) "-0.02" else "0.02").multiply(BigDecimal(index)))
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

    /** An order placed on a turbo through the order entry gateway, resting until it is deleted. */
    class Order(val id: String, val clientRequestId: String, val accountId: String, val epic: String, val direction: String,
        var quantity: BigDecimal, var price: BigDecimal, val orderType: String, var timeInForce: String)

    /** A turbo an account holds: what its filled buy orders bought, less what it sold, at their average price. */
    class Position(val id: String, val accountId: String, val epic: String, var quantity: BigDecimal, var openLevel: BigDecimal,
        val createdDate: Long)

    fun register(router: Router, streaming: Streaming) {
        // A turbo's streamed rates, worked out from its reference market's current price
        streaming.item("MARKET_V4:([^:]+):(MT\\.[^:]+)") { match, subscription ->
            turbos().firstOrNull { it.epic == match.groupValues[2] }?.let { turbo -> snapshot(subscription.fields) { synchronized(state) { rates(turbo) } } }
        }
        // A reference market's rates as the MTF screens ask for them (with its mid price); the others are DealingApi's
        streaming.item("MARKET_V4:([^:]+):([^:]+)") { match, subscription ->
            state.markets[match.groupValues[2]]?.takeIf { "MID" in subscription.fields }?.let { market ->
                snapshot(subscription.fields) { synchronized(state) { referenceRates(market) } }
            }
        }
        // A working order's or a held turbo's own rates; the other deals' are DealingApi's
        streaming.item("V2-M-[^|]*\\|([^|]+)") { match, subscription ->
            val id = match.groupValues[1]
            val account = subscription.session?.accountId
            when {
                state.mtfOrders.any { it.id == id && it.accountId == account } ->
                    snapshot(subscription.fields) { synchronized(state) { state.mtfOrders.firstOrNull { it.id == id }?.let { orderRates(it) } } }
                state.mtfPositions.any { it.id == id && it.accountId == account } ->
                    snapshot(subscription.fields) { synchronized(state) { state.mtfPositions.firstOrNull { it.id == id }?.let(::positionRates) } }
                else -> null
            }
        }
        router.route("POST", "/platform-order-entry-gateway/orders") { request ->
            signedIn(request) { placeOrder(request) }
        }
        router.route("PUT", "/platform-order-entry-gateway/orders/{orderId}") { request ->
            signedIn(request) { editOrder(request) }
        }
        router.route("DELETE", "/platform-order-entry-gateway/orders/{orderId}") { request ->
            signedIn(request) { deleteOrder(request) }
        }
        // An MTF account's working orders are its turbo orders; the other accounts' are DealingApi's
        val mtfAccount = { request: Request -> synchronized(state) { state.session(request.header("CST"))?.account?.type == "MTF" } }
        router.route("GET", "/deal/orders/workingorders", mtfAccount) { request ->
            signedIn(request) { ok(ordersOf(request).map { orderListItem(it) }) }
        }
        router.route("GET", "/deal/positions", mtfAccount) { request ->
            signedIn(request) { ok(positionsOf(request).map { positionListItem(it) }) }
        }
        router.route("GET", "/deal/v2/markets/details/workingorders/{dealId}", mtfAccount) { request ->
            signedIn(request) { ordersOf(request).firstOrNull { it.id == request.params[0] }?.let { ok(orderDetails(it)) } ?: error(404, "error.order.notfound") }
        }
        // A turbo order's costs: its consideration at the order's level, with no commission or other charges (a fill moves no cash here)
        router.route("POST", "/deal/orders/considerations/estimatecharges", mtfAccount) { request ->
            signedIn(request) {
                val body = request.json
                val turbo = turbos().firstOrNull { it.epic == body.path("epic").asText() }
                    ?: return@signedIn error(404, "error.service.marketdata.instrument.epic.unavailable")
                val size = body.path("size").decimalValue().takeIf { it.signum() > 0 } ?: return@signedIn error(400, "error.invalid.size")
                val level = body.path("level").takeIf { it.isNumber }?.decimalValue() ?: if (body.path("direction").asText() == "SELL") turbo.bid() else turbo.offer()
                val currency = turbo.reference.currency
                val accountCurrency = state.session(request.header("CST"))!!.account.currency
                fun money(amount: BigDecimal, code: String) = mapOf("amount" to amount.setScale(2, RoundingMode.HALF_UP), "currencyCode" to code)
                fun both(name: String, amount: BigDecimal) = mapOf("${name}TradeCurrency" to money(amount, currency),
                    "${name}UsersBaseCurrency" to money(amount.multiply(exchangeRate(currency, accountCurrency)), accountCurrency))
                val consideration = level.multiply(size)
                ok(mapOf("charges" to emptyList<Any>(), "commission" to money(BigDecimal.ZERO, currency) + ("displayName" to "Commission")) +
                    both("totalChargesAndCommission", BigDecimal.ZERO) + both("totalConsideration", consideration) + both("total", consideration))
            }
        }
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

    /**
     * A real price feed's high and low are the session's extremes and its change is counted from
     * the open; here HIGH and LOW are just the current offer and bid, and both change fields stay
     * at zero.
     */
    private fun rates(turbo: Turbo): Map<String, Any?> = mapOf(
        "MID" to turbo.bid().add(turbo.offer()).divide(BigDecimal(2), 3, RoundingMode.HALF_UP).toPlainString(),
        "LEVERAGE" to turbo.leverage(),
        "BID" to turbo.bid().toPlainString(), "OFFER" to turbo.offer().toPlainString(),
        "BID_QUOTE" to "Q-${turbo.epic}-${turbo.reference.updated}", "OFFER_QUOTE" to "Q-${turbo.epic}-${turbo.reference.updated}",
        "HIGH" to turbo.offer().toPlainString(), "LOW" to turbo.bid().toPlainString(), "CHANGE" to "0", "CHANGE_PCT" to "0",
        "UPDATE_TIME" to SimpleDateFormat("HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(turbo.reference.updated)),
        "MARKET_STATE" to turbo.status(),
    )

    private fun orderRates(order: Order): Map<String, Any?> =
        mapOf("WO_LEVEL" to order.price.toPlainString(), "WO_CONTRACT_SIZE" to order.quantity.toPlainString())

    private fun positionRates(position: Position): Map<String, Any?> =
        mapOf("OPU_OPEN_LEVEL" to position.openLevel.toPlainString(), "OPU_SIZE" to position.quantity.toPlainString())

    private fun positionsOf(request: Request) = state.session(request.header("CST"))!!.let { session -> state.mtfPositions.filter { it.accountId == session.accountId } }

    private fun positionJson(position: Position): Map<String, Any?> {
        val currency = turbos().first { it.epic == position.epic }.reference.currency
        return mapOf(
            "dealId" to position.id, "dealSize" to position.quantity, "formattedOpenLevel" to position.openLevel.toPlainString(),
            "openLevel" to position.openLevel, "createdDate" to position.createdDate, "currencyCodeISO" to currency,
            "currencySymbol" to currency, "direction" to "+", "stopLevel" to "", "limitLevel" to "", "trailingStep" to "",
            "trailingStopDistance" to "", "stopType" to null, "riskType" to 1, "dma" to null, "knockoutLevel" to null,
            "bookCost" to position.openLevel.multiply(position.quantity), "displayName" to turbos().first { it.epic == position.epic }.name,
            "displayPeriod" to "-", "period" to "-", "exchangeRateFid" to "", "epic" to position.epic)
    }

    private fun positionListItem(position: Position) =
        mapOf("position" to positionJson(position), "market" to listMarket(turbos().first { it.epic == position.epic }))

    /** Streams the position's change on the account's OP-JSON item, as DealingApi's positions are. */
    private fun positionEvent(position: Position, added: Boolean) {
        val body = if (added) mapOf("openPosition" to positionJson(position),
            "epic" to mapOf("displayName" to positionJson(position)["displayName"], "displayPeriod" to "-"))
        else mapOf("openPosition" to mapOf("dealId" to position.id))
        state.dealing.positionEvents.getOrPut(position.accountId) { EventLog() }.add(mapOf("UPDATE" to "OPU" + json.writeValueAsString(
            mapOf("header" to mapOf("contentType" to if (added) "OpenPositionAdd" else "OpenPositionDelete"), "body" to body))))
    }

    /** A filled buy adds to the turbo the account holds (at the average price), a filled sell takes from it; the trade goes to the history. */
    private fun fill(order: Order) {
        state.history += HistoryRecord(order.accountId, System.currentTimeMillis(), "TRADE", order.epic, order.id,
            if (order.direction == "BUY") order.quantity else order.quantity.negate(), order.price, null, order.price.multiply(order.quantity))
        val held = state.mtfPositions.firstOrNull { it.accountId == order.accountId && it.epic == order.epic }
        if (held != null) positionEvent(held, added = false)
        if (order.direction == "BUY") {
            val position = held ?: Position(order.id, order.accountId, order.epic, BigDecimal.ZERO, order.price, System.currentTimeMillis())
                .also { state.mtfPositions += it }
            position.openLevel = position.openLevel.multiply(position.quantity).add(order.price.multiply(order.quantity))
                .divide(position.quantity.add(order.quantity), 2, RoundingMode.HALF_UP)
            position.quantity = position.quantity.add(order.quantity)
            positionEvent(position, added = true)
        } else if (held != null) {
            held.quantity = held.quantity.subtract(order.quantity)
            if (held.quantity.signum() == 0) state.mtfPositions.remove(held) else positionEvent(held, added = true)
        }
    }

    private fun ordersOf(request: Request) = state.session(request.header("CST"))!!.let { session -> state.mtfOrders.filter { it.accountId == session.accountId } }

    private fun sign(order: Order) = if (order.direction == "BUY") "+" else "-"

    private fun timeInForceValue(order: Order) = if (order.timeInForce == "GOOD_FOR_DAY") "GoodForDay" else "GoodTillCancelled"

    /**
     * The working order's createdDate, goodTill, goodTillUTCMillis and reservedCash are fixed at
     * "0", empty, 0 and "0", whatever the order, while a real working order reports when it was
     * placed.
     */
    private fun orderListItem(order: Order): Map<String, Any?> {
        val turbo = turbos().first { it.epic == order.epic }
        return mapOf(
            "workingOrder" to mapOf(
                "dealId" to order.id, "level" to order.price.toPlainString(), "createdDate" to "0", "size" to order.quantity.toPlainString(),
                "reservedCash" to "0", "reservedCashCurrency" to turbo.reference.currency, "direction" to sign(order), "requestType" to "UL",
                "goodTill" to "", "goodTillUTCMillis" to 0L, "contingentStop" to "", "contingentLimit" to "", "stopType" to null,
                "workingIndicator" to "WORKING", "relationships" to emptyList<Any>(),
                "dma" to mapOf("isPseudoPosition" to "false", "isDMAInteractable" to "true", "orderTypeValue" to "MarketLimit",
                    "fullDMASize" to order.quantity.toPlainString(), "timeInForceValue" to timeInForceValue(order)),
                "clientOrderId" to order.clientRequestId),
            "market" to listMarket(turbo))
    }

    /** A turbo as the orders and positions lists show it. */
    private fun listMarket(turbo: Turbo): Map<String, Any?> = mapOf(
        "bestBid" to turbo.bid().toPlainString(), "bestOffer" to turbo.offer().toPlainString(),
        "displayBid" to turbo.bid().toPlainString(), "displayOffer" to turbo.offer().toPlainString(),
        "updateTime" to turbo.reference.updated, "ncrMarketStatus" to 2, "crMarketStatus" to 2, "displayPeriod" to "-",
        "high" to turbo.offer().toPlainString(), "low" to turbo.bid().toPlainString(), "netChange" to "0", "delayTime" to 0,
        "percentageChange" to "0", "instrumentName" to turbo.name, "epic" to turbo.epic, "lotSize" to 1.0, "scalingFactor" to 1,
        "decimalPlacesFactor" to 2, "editable" to true, "sortablePeriod" to 0, "mtfAvailable" to true, "viewPermission" to "L1",
        "strikeLevel" to turbo.strike.toPlainString(), "igInstrumentId" to turbo.id, "instrumentType" to "TURBO")

    private fun orderDetails(order: Order): Map<String, Any?> {
        val currency = turbos().first { it.epic == order.epic }.reference.currency
        return mapOf(
            "instrumentData" to mapOf("epic" to order.epic),
            "workingOrderData" to mapOf(
                "dealId" to order.id, "triggerLevel" to order.price.toPlainString(), "sizeFormatted" to order.quantity.toPlainString(),
                "currencyData" to mapOf("code" to currency, "name" to currency, "symbol" to currency, "isDefault" to true,
                    "exchangeRate" to "1", "baseExchangeRate" to BigDecimal.ONE),
                "direction" to sign(order), "requestType" to "UL", "stopDistanceFormatted" to null, "limitDistanceFormatted" to null,
                "goodTillData" to null, "guaranteedStop" to false,
                "dmaData" to mapOf("timeInForceValue" to timeInForceValue(order), "orderTypeValue" to "MarketLimit",
                    "originalSize" to order.quantity.toPlainString()),
                "clientOrderId" to order.clientRequestId))
    }

    /** Changes the price, quantity and time in force of an order that the original client request id names. */
    private fun editOrder(request: Request): Response {
        val order = ordersOf(request).firstOrNull { it.id == request.params[0] && it.clientRequestId == request.header("X-ORIGINAL-CLIENT-REQUEST-ID") }
            ?: return error(404, "error.order.notfound")
        val body = request.json
        val quantity = body.path("quantity").path("value").decimalValue()
        if (quantity.signum() <= 0) return confirm(request, rejection("INVALID_SIZE", "The quantity is not valid."))
        order.quantity = quantity
        order.price = body.path("price").decimalValue()
        order.timeInForce = body.path("timeInForce").asText()
        return confirm(request, mapOf("reportType" to "EDIT", "reportData" to orderReport(order)))
    }

    private fun deleteOrder(request: Request): Response {
        val order = ordersOf(request).firstOrNull { it.id == request.params[0] && it.clientRequestId == request.header("X-ORIGINAL-CLIENT-REQUEST-ID") }
            ?: return error(404, "error.order.notfound")
        state.mtfOrders.remove(order)
        return confirm(request, mapOf("reportType" to "CANCELED", "reportData" to orderReport(order)))
    }

    private fun rejection(code: String, reason: String) = mapOf("reportType" to "REJECTION",
        "reportData" to mapOf("rejection" to mapOf("rejectionReason" to code, "title" to "Order rejected", "body" to reason)))

    private fun orderReport(order: Order) = mapOf(
        "dealId" to mapOf("label" to "Order ID", "value" to order.id),
        "market" to mapOf("label" to "Market", "value" to turbos().first { it.epic == order.epic }.name),
        "direction" to mapOf("label" to "Direction", "value" to order.direction),
        "quantity" to mapOf("label" to "Quantity", "value" to order.quantity.toPlainString()),
        "price" to mapOf("label" to "Price", "value" to order.price.toPlainString()))

    /** Records the confirmation under the request's client request id, for the REST look-up and the account's ERS item. */
    private fun confirm(request: Request, report: Map<String, Any?>): Response {
        val session = state.session(request.header("CST"))!!
        val reference = request.header("X-CLIENT-REQUEST-ID") ?: return error(400, "error.request.client-request-id")
        val content = mapOf("dealReference" to reference) + report
        state.dealing.confirmations[reference] = content
        state.dealing.confirmationEvents.getOrPut(session.accountId) { EventLog() }
            .add(mapOf("UPDATE" to json.writeValueAsString(mapOf("content" to content))))
        return ok()
    }

    private fun referenceRates(market: Market): Map<String, Any?> = mapOf(
        "MID" to market.bid.add(market.offer).divide(BigDecimal(2), market.scale + 1, RoundingMode.HALF_UP).toPlainString(),
        "LEVERAGE" to "1",
        "BID" to market.bid.toPlainString(), "OFFER" to market.offer.toPlainString(),
        "BID_QUOTE" to "Q-${market.epic}-${market.updated}", "OFFER_QUOTE" to "Q-${market.epic}-${market.updated}",
        "HIGH" to market.high.toPlainString(), "LOW" to market.low.toPlainString(),
        "CHANGE" to market.change.toPlainString(), "CHANGE_PCT" to market.changePct.toPlainString(),
        "UPDATE_TIME" to SimpleDateFormat("HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(market.updated)),
        "MARKET_STATE" to market.status,
    )

    /** Places the order the request describes and confirms it under the client request id, as DealingApi's deals are. */
    private fun placeOrder(request: Request): Response {
        val session = state.session(request.header("CST"))!!
        val reference = request.header("X-CLIENT-REQUEST-ID") ?: return error(400, "error.request.client-request-id")
        val body = request.json
        val turbo = turbos().firstOrNull { it.epic == body.path("epic").asText() } ?: return error(404, "error.market.not-found")
        val quantity = body.path("quantity").path("value").decimalValue()
        val direction = body.path("direction").asText()
        if (quantity.signum() <= 0) return confirm(request, rejection("INVALID_SIZE", "The quantity is not valid."))
        if (turbo.status() != "TRADEABLE") return confirm(request, rejection("MARKET_CLOSED_WITH_EDITS", "The market is not open for dealing."))
        val held = state.mtfPositions.firstOrNull { it.accountId == session.accountId && it.epic == turbo.epic }?.quantity ?: BigDecimal.ZERO
        if (direction == "SELL" && quantity > held) return confirm(request, rejection("INSUFFICIENT_POSITION", "The quantity is more than the position holds."))
        val market = if (direction == "BUY") turbo.offer() else turbo.bid()
        val price = body.path("price").takeUnless { it.isNull || it.isMissingNode }?.decimalValue() ?: market
        val order = Order(state.dealing.newDealId(), reference, session.accountId, turbo.epic, direction, quantity, price,
            body.path("orderType").asText(), body.path("timeInForce").asText())
        // A market order, or a limit at or through the market, fills at once; other limits rest as working orders.
        val fills = order.orderType == "MARKET" || (if (direction == "BUY") price >= market else price <= market)
        if (fills) fill(order.apply { this.price = market }) else state.mtfOrders += order
        return confirm(request, mapOf("reportType" to if (fills) "FULL_FILL" else "ACKNOWLEDGE", "reportData" to orderReport(order)))
    }

    /** The name and currency of the turbo [epic] names, if it is one. */
    fun nameAndCurrency(epic: String): Pair<String, String>? = turbos().firstOrNull { it.epic == epic }?.let { it.name to it.reference.currency }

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

/** The name and currency of the turbo [epic] names (ScreensApi's trade history of an MTF account). */
fun State.turbo(epic: String): Pair<String, String>? = MtfApi(this).nameAndCurrency(epic)
