// Backend stand-in (see stubs/README.md): the remote dealer services the app's remote dealing
// talks to over gRPC (MarketDealerService, OrderDealerService, PositionDealerService and
// PerformanceService), on loopback with TLS under the test certificate the app pins
// (src/main/assets/remote-dealing-cert.pem, key in stubs/backend/tls). Every answer comes from the
// backend stand-in's state: prices, market details and margin from its markets, deal details from
// its positions and orders; deals are executed through the stand-in's own dealing requests with the
// caller's session, so they land in the same state and streams as deals made over REST.
package stubs.backend

import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.mobile.Empty
import com.ig.mobile.MarketDealerServiceGrpc
import com.ig.mobile.OrderDealerServiceGrpc
import com.ig.mobile.PerformanceServiceGrpc
import com.ig.mobile.PositionDealerServiceGrpc
import com.ig.mobile.ProtoAllowedStopTypes
import com.ig.mobile.ProtoClosePositionModel
import com.ig.mobile.ProtoClosePositionStreams
import com.ig.mobile.ProtoConfirmSource
import com.ig.mobile.ProtoCreateOrderModel
import com.ig.mobile.ProtoCreateOrderStreams
import com.ig.mobile.ProtoCreatePositionModel
import com.ig.mobile.ProtoCreatePositionStreams
import com.ig.mobile.ProtoCommission
import com.ig.mobile.ProtoCommissionsRateData
import com.ig.mobile.ProtoEstimateCost
import com.ig.mobile.ProtoLimitInput
import com.ig.mobile.ProtoRateType
import com.ig.mobile.ProtoStopInput
import com.ig.mobile.ProtoCurrency
import com.ig.mobile.ProtoDealAvailability
import com.ig.mobile.ProtoDealAvailabilityStream
import com.ig.mobile.ProtoDealConfirmation
import com.ig.mobile.ProtoDealConfirmationRejection
import com.ig.mobile.ProtoDealConfirmationResult
import com.ig.mobile.ProtoDealReport
import com.ig.mobile.ProtoDealSettings
import com.ig.mobile.ProtoDealingRules
import com.ig.mobile.ProtoDirection
import com.ig.mobile.ProtoEditOrderModel
import com.ig.mobile.ProtoEditOrderStreams
import com.ig.mobile.ProtoEditPositionModel
import com.ig.mobile.ProtoEditPositionStreams
import com.ig.mobile.ProtoKnockoutCreatePositionStreams
import com.ig.mobile.ProtoSlippage
import com.ig.mobile.ProtoBidOfferLimit
import com.ig.mobile.ProtoSizeBoundary
import com.ig.mobile.ProtoDistanceAway
import com.ig.mobile.ProtoKnockoutData
import com.ig.mobile.ProtoKnockoutRates
import com.ig.mobile.ProtoKnockoutType
import com.ig.mobile.ProtoMarketData
import com.ig.mobile.ProtoMarketOrderPreference
import com.ig.mobile.ProtoMarketStatus
import com.ig.mobile.ProtoMarginAmount
import com.ig.mobile.ProtoMonetaryAmount
import com.ig.mobile.ProtoMultipleCurrencyAmount
import com.ig.mobile.ProtoOrderDetails
import com.ig.mobile.ProtoOrderRates
import com.ig.mobile.ProtoOrderTimeInForce
import com.ig.mobile.ProtoOtcOrderType
import com.ig.mobile.ProtoPositionDetails
import com.ig.mobile.ProtoPositionRates
import com.ig.mobile.ProtoRiskType
import com.ig.mobile.ProtoLimit
import com.ig.mobile.ProtoMargin
import com.ig.mobile.ProtoModelValidationStatus
import com.ig.mobile.ProtoPrice
import com.ig.mobile.ProtoPriceDirection
import com.ig.mobile.ProtoPrices
import com.ig.mobile.ProtoRates
import com.ig.mobile.ProtoRatesSnapshot
import com.ig.mobile.ProtoReportType
import com.ig.mobile.ProtoRttMeasurement
import com.ig.mobile.ProtoSizeUnit
import com.ig.mobile.ProtoStatistics
import com.ig.mobile.ProtoStopType
import com.ig.mobile.ProtoUnitValue
import com.ig.mobile.ProtoValidationStatus
import io.grpc.BindableService
import io.grpc.Context
import io.grpc.Contexts
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Server
import io.grpc.ServerCall
import io.grpc.ServerCallHandler
import io.grpc.ServerInterceptor
import io.grpc.ServerInterceptors
import io.grpc.ServerServiceDefinition
import io.grpc.Status
import io.grpc.netty.shaded.io.grpc.netty.GrpcSslContexts
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder
import io.grpc.stub.ServerCallStreamObserver
import io.grpc.stub.ServerCalls
import io.grpc.stub.StreamObserver
import java.io.File
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Serves four gRPC dealing services on loopback with TLS, using certificate and key files read
 * from disk; start must run before address or stop, since both use the server it builds. An
 * interceptor puts each call's CST, XST, EPIC and DEAL_ID headers into the gRPC Context, where the
 * handlers read them back. Streaming answers are recomputed every second on one daemon ticker
 * thread and sent only when they differ from the last one sent. Ticket streams answer each model
 * with validation, margin, cost and commission. Execute calls send requests to the backend's REST
 * dealing paths and turn the stored confirmation into the reply.
 */
class RemoteDealing(private val state: State, private val backendUrl: () -> String) {

    private lateinit var server: Server
    private val ticker = Executors.newSingleThreadScheduledExecutor { Thread(it, "remote-dealing-ticker").apply { isDaemon = true } }
    private val json = ObjectMapper()

    /** `host:port` of the running server, as the app's remote dealing setting takes it. */
    val address: String get() = "127.0.0.1:${server.port}"

    /** Round-trip measurements the app has sent back. */
    val measured = java.util.concurrent.atomic.AtomicInteger()

    /** The methods called, in the order they came (service/method). */
    val served: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf<String>())

    /** Port 0 takes any free port; [address] tells which. */
    fun start(port: Int = 0): RemoteDealing {
        val headers = HeadersInterceptor()
        server = NettyServerBuilder.forAddress(InetSocketAddress("127.0.0.1", port))
            .sslContext(GrpcSslContexts.forServer(File(CERTIFICATE), File(KEY)).build())
            .addService(ServerInterceptors.intercept(MarketDealer().bound(), headers))
            .addService(ServerInterceptors.intercept(OrderDealer().bound(), headers))
            .addService(ServerInterceptors.intercept(PositionDealer().bound(), headers))
            .addService(ServerInterceptors.intercept(Performance().bound(), headers))
            .build().start()
        return this
    }

    fun stop() {
        server.shutdownNow()
        ticker.shutdownNow()
    }

    // ---- the caller: its session, market and deal come with the call's headers

    private class Call(val cst: String?, val xst: String?, val epic: String?, val dealId: String?)

    private inner class HeadersInterceptor : ServerInterceptor {
        override fun <ReqT, RespT> interceptCall(
            call: ServerCall<ReqT, RespT>, headers: Metadata, next: ServerCallHandler<ReqT, RespT>
        ): ServerCall.Listener<ReqT> {
            fun header(name: String) = headers.get(Metadata.Key.of(name, Metadata.ASCII_STRING_MARSHALLER))
            val caller = Call(header("CST"), header("XST"), header("EPIC"), header("DEAL_ID"))
            served += call.methodDescriptor.fullMethodName
            return Contexts.interceptCall(Context.current().withValue(CALL, caller), call, headers, next)
        }
    }

    private fun caller(): Call = CALL.get()

    private fun session(call: Call): Session = synchronized(state) { state.session(call.cst) }
        ?: throw Status.UNAUTHENTICATED.withDescription("no session").asRuntimeException()

    private fun market(call: Call): Market = synchronized(state) {
        val epic = call.epic ?: call.dealId?.let { id ->
            state.dealing.positions.firstOrNull { it.dealId == id }?.epic ?: state.dealing.orders.firstOrNull { it.dealId == id }?.epic
        }
        epic?.let { state.markets[it] }
    } ?: throw Status.NOT_FOUND.withDescription("no market").asRuntimeException()

    // ---- answers computed from the state

    private fun price(value: BigDecimal, scale: Int) = ProtoPrice.newBuilder()
        .setValue(value.toPlainString())
        .setDisplayValue(value.setScale(scale, java.math.RoundingMode.HALF_UP).toPlainString())
        .setDirection(ProtoPriceDirection.PRICE_DIRECTION_SAME)
        .build()

    private fun marketStatus(market: Market) =
        if (market.status == "TRADEABLE") ProtoMarketStatus.MARKET_STATUS_TRADEABLE else ProtoMarketStatus.MARKET_STATUS_CLOSED

    private fun prices(market: Market) = ProtoPrices.newBuilder()
        .setBid(price(market.bid, market.scale))
        .setOffer(price(market.offer, market.scale))
        .setSpread(market.spread.toPlainString())

    private fun statistics(market: Market) = ProtoStatistics.newBuilder()
        .setHigh(market.high.toPlainString())
        .setLow(market.low.toPlainString())
        .setNetChange(market.change.toPlainString())
        .setChangePercentage(market.changePct.toPlainString())
        .setUpdateTime(java.text.SimpleDateFormat("HH:mm:ss").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date(market.updated)))

    /** A knockout market's rates: its prices with the premium and the underlying's prices, at [level] when one is picked. */
    private fun knockoutRates(market: Market, knockout: Knockout, level: String = ""): ProtoRates.Knockout = synchronized(state) {
        ProtoRates.Knockout.newBuilder()
            .setMarketStatus(marketStatus(market))
            .setPrices(prices(market))
            .setStatistics(statistics(market))
            .setKnockoutRates(
                ProtoKnockoutRates.newBuilder()
                    .setKnockoutLevel(level)
                    .setPremium(knockout.premium.toPlainString())
                    .setUnderlyingBid(price(knockout.underlying.bid, knockout.underlying.scale))
                    .setUnderlyingOffer(price(knockout.underlying.offer, knockout.underlying.scale))
            ).build()
    }

    private fun rates(market: Market): ProtoRates = synchronized(state) {
        val knockout = market.knockout
        if (knockout != null) return ProtoRates.newBuilder().setKnockout(knockoutRates(market, knockout)).build()
        ProtoRates.newBuilder().setRegular(
            ProtoRates.Regular.newBuilder()
                .setMarketStatus(marketStatus(market))
                .setPrices(prices(market))
                .setStatistics(statistics(market))
        ).build()
    }

    private fun points(value: String) = ProtoUnitValue.newBuilder()
        .setPoint(ProtoUnitValue.Point.newBuilder().setValue(value).setScalingFactor("1")).build()

    /** A knockout market's levels, side and related market. */
    private fun knockoutData(knockout: Knockout): ProtoKnockoutData.Detail = synchronized(state) {
        val levels = knockout.levels()
        ProtoKnockoutData.Detail.newBuilder()
            .setDefaultLevel(levels.first().toPlainString())
            .setKnockoutType(if (knockout.bull) ProtoKnockoutType.KNOCKOUT_TYPE_BULL else ProtoKnockoutType.KNOCKOUT_TYPE_BEAR)
            .addAllLevels(levels.map { it.toPlainString() })
            .setRelatedEpic(knockout.related.epic)
            .build()
    }

    private fun marketDetail(market: Market, session: Session): ProtoMarketData.Detail = synchronized(state) {
        val currency = ProtoCurrency.Detailed.newBuilder()
            .setCode(market.currency).setSymbol(market.currency).setName(market.currency)
            .setExchangeRate(exchangeRate(market.currency, session.account.currency).toPlainString())
            .setIsDefault(true)
        val stopTypes = listOf(ProtoStopType.STOP_TYPE_NORMAL, ProtoStopType.STOP_TYPE_GUARANTEED, ProtoStopType.STOP_TYPE_TRAILING)
        ProtoMarketData.Detail.newBuilder()
            .setEpic(market.epic)
            .setInstrumentName(market.name)
            .setInstrumentType(market.instrumentType)
            .setEditable(market.status == "TRADEABLE")
            .setViewPermission("TRADEABLE")
            .setPrompt("")
            .setDecimalPlacesFactor(market.scale)
            .setScalingFactor(market.scalingFactor.toPlainString())
            .setLotSize("1")
            .setControlledSpread(market.spread.toPlainString())
            .setUnit(if (market.instrumentType == "SHARES") ProtoSizeUnit.SIZE_UNIT_SHARES else ProtoSizeUnit.SIZE_UNIT_AMOUNT_PER_POINT)
            .addCurrencies(currency)
            .setStopsLimitsAllowed(true)
            .setLimitedRiskPremium(points(market.limitedRiskPremium.toPlainString()))
            .setDealSettings(ProtoDealSettings.newBuilder().setDefaultStopType(ProtoStopType.STOP_TYPE_NORMAL))
            .setDealingRules(
                ProtoDealingRules.newBuilder()
                    .setAllowedStopTypes(ProtoAllowedStopTypes.newBuilder().addAllOrder(stopTypes).addAllPosition(stopTypes))
                    .setMarketOrderPreference(ProtoMarketOrderPreference.MARKET_ORDER_PREFERENCE_SHOW_ENABLED_DEFAULT_OFF)
                    .setMinDealSize(points(MIN_DEAL_SIZE))
                    .setMinNormalStopOrLimitDistance(points("2"))
                    .setMaxStopOrLimitDistance(points("5000"))
                    .setMinGuaranteedStopDistance(points("10"))
                    .setMinStepDistance(points("1"))
            )
            .setRatesSnapshot(
                ProtoRatesSnapshot.newBuilder()
                    .setBestBid(market.bid.toPlainString())
                    .setBestOffer(market.offer.toPlainString())
                    .setHigh(market.high.toPlainString())
                    .setLow(market.low.toPlainString())
                    .setNetChange(market.change.toPlainString())
                    .setPercentageChange(market.changePct.toPlainString())
                    .setDisplayName(market.name)
            )
            .apply { market.knockout?.let { setKnockoutData(knockoutData(it)) } }
            .apply { commissionRate(session)?.let { setCommissionsRateData(ProtoCommissionsRateData.newBuilder().setCharge(it.toPlainString()).setRateType(ProtoRateType.RATE_TYPE_PERCENT)) } }
            .build()
    }

    private fun validationOk() = ProtoValidationStatus.newBuilder().setOk(true).build()

    /** The margin a deal of [size] would need now: its value at the dealing price times the margin factor. */
    private fun margin(market: Market, session: Session, direction: ProtoDirection, size: BigDecimal): ProtoMargin = synchronized(state) {
        val level = if (direction == ProtoDirection.DIRECTION_SELL) market.bid else market.offer
        val deposit = level.multiply(size).multiply(market.scalingFactor).multiply(MARGIN_FACTOR)
        val inAccount = deposit.multiply(exchangeRate(market.currency, session.account.currency))
        ProtoMargin.newBuilder().setSuccess(
            ProtoMargin.Success.newBuilder()
                .setDepositDeltaTradeCcy(ProtoMarginAmount.newBuilder().setAmount(deposit.toDouble()).setCurrencyCode(market.currency))
                .setDepositDeltaAccountCurrency(ProtoMarginAmount.newBuilder().setAmount(inAccount.toDouble()).setCurrencyCode(session.account.currency))
                .setExecutionTime(System.currentTimeMillis())
        ).build()
    }

    private fun modelValidation(direction: ProtoDirection, size: String): ProtoModelValidationStatus {
        val error = ProtoModelValidationStatus.Error.CreatePosition.newBuilder()
        when {
            direction == ProtoDirection.DIRECTION_UNDEFINED -> error.missingDirection = true
            size.toBigDecimalOrNull()?.takeIf { it.signum() > 0 } == null -> error.missingSize = true
            BigDecimal(size) < BigDecimal(MIN_DEAL_SIZE) -> error.setCreateSizeLessThanMinDealSize(
                ProtoModelValidationStatus.Error.CreatePosition.CreateSizeLessThanMinDealSize.newBuilder().setCreateSize(size).setMinDealSize(MIN_DEAL_SIZE))
            else -> return ProtoModelValidationStatus.newBuilder().setOk(true).build()
        }
        return ProtoModelValidationStatus.newBuilder()
            .setError(ProtoModelValidationStatus.Error.newBuilder().setCreatePosition(error)).build()
    }

    // ---- deals: the stand-in's own dealing requests, with the caller's session

    private fun deal(call: Call, method: String, path: String, body: Map<String, Any?>, delete: Boolean = false): ProtoDealConfirmationResult {
        val connection = URL(backendUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("CST", call.cst)
        connection.setRequestProperty("X-SECURITY-TOKEN", call.xst)
        if (delete) connection.setRequestProperty("_method", "DELETE")
        connection.outputStream.use { it.write(json.writeValueAsBytes(body)) }
        val answer = (if (connection.responseCode < 400) connection.inputStream else connection.errorStream).use { json.readTree(it) }
        val reference = answer?.get("dealReference")?.asText()
            ?: throw Status.FAILED_PRECONDITION.withDescription(answer?.toString() ?: "no answer").asRuntimeException()
        @Suppress("UNCHECKED_CAST")
        val content = synchronized(state) { state.dealing.confirmations.getValue(reference) }
        return ProtoDealConfirmationResult.newBuilder().setConfirmation(confirmation(content)).build()
    }

    @Suppress("UNCHECKED_CAST")
    private fun confirmation(content: Map<String, Any?>): ProtoDealConfirmation {
        val reportType = content["reportType"] as String
        val reportData = content["reportData"] as Map<String, Any?>
        val builder = ProtoDealConfirmation.newBuilder()
            .setDealReference(content["dealReference"] as String)
            .setConfirmSource(ProtoConfirmSource.CONFIRM_SOURCE_REST)
            .setReportType(ProtoReportType.valueOf("REPORT_TYPE_$reportType"))
        val rejection = reportData["rejection"] as Map<String, String>?
        if (rejection != null) {
            builder.setRejection(
                ProtoDealConfirmationRejection.newBuilder()
                    .setReason(rejection["rejectionReason"].orEmpty()).setTitle(rejection["title"].orEmpty()).setBody(rejection["body"].orEmpty())
            )
        } else {
            reportData.forEach { (key, value) ->
                val labeled = value as Map<String, Any?>
                builder.addDealReports(
                    ProtoDealReport.newBuilder().setLabeledValue(
                        ProtoDealReport.LabeledValue.newBuilder()
                            .setKey(key).setLabel(labeled["label"].toString()).setValue(labeled["value"].toString())
                    )
                )
            }
        }
        return builder.build()
    }

    private fun direction(direction: ProtoDirection) = if (direction == ProtoDirection.DIRECTION_SELL) "SELL" else "BUY"

    private fun openPosition(call: Call, model: ProtoCreatePositionModel): ProtoDealConfirmationResult {
        val market = market(call)
        return deal(call, "POST", "/deal/v3/orders/positions/otc", mapOf(
            "epic" to market.epic,
            "direction" to direction(model.direction),
            "size" to model.size,
            "orderType" to "MARKET",
            "currencyCode" to market.currency,
            "forceOpen" to model.forceOpen,
            "knockoutLevel" to model.knockoutLevel.ifEmpty { null },
        ) + stopLimit(model.stopInput, model.limitInput))
    }

    /** The stop and limit a new deal asks for, as the stand-in's dealing request takes them. */
    private fun stopLimit(stop: ProtoStopInput, limit: ProtoLimitInput): Map<String, Any?> = mapOf(
        "stopLevel" to stopLevel(stop).ifEmpty { null },
        "stopDistance" to stopDistance(stop).ifEmpty { stop.level.trailing.distance }.ifEmpty { null },
        "guaranteedStop" to (stop.distance.hasGuaranteed() || stop.level.hasGuaranteed()),
        "trailingStop" to (stop.distance.hasTrailing() || stop.level.hasTrailing()),
        "trailingStopIncrement" to stop.distance.trailing.increment.ifEmpty { stop.level.trailing.increment }.ifEmpty { null },
        "limitLevel" to limit.level.level.ifEmpty { null },
        "limitDistance" to limit.distance.distance.ifEmpty { null },
    )

    private fun closePosition(call: Call, model: ProtoClosePositionModel): ProtoDealConfirmationResult {
        val position = synchronized(state) { state.dealing.positions.firstOrNull { it.dealId == call.dealId } }
            ?: throw Status.NOT_FOUND.withDescription("no position ${call.dealId}").asRuntimeException()
        val size = model.individual.closingSize.ifEmpty { position.size.toPlainString() }
        return deal(call, "POST", "/deal/v3/orders/positions/otc", mapOf(
            "dealId" to position.dealId,
            "direction" to if (position.direction == "BUY") "SELL" else "BUY",
            "size" to size,
            "orderType" to "MARKET",
        ), delete = true)
    }

    private fun editPosition(call: Call, model: ProtoEditPositionModel): ProtoDealConfirmationResult {
        val edit = model.individual
        return deal(call, "PUT", "/deal/v3/orders/positions/otc/${call.dealId}", mapOf(
            "stopLevel" to edit.stopLevel.ifEmpty { null },
            "guaranteedStop" to (edit.stopType == ProtoStopType.STOP_TYPE_GUARANTEED),
            "trailingStop" to (edit.stopType == ProtoStopType.STOP_TYPE_TRAILING),
            "trailingStopDistance" to edit.trailingDistance.ifEmpty { null },
            "trailingStopIncrement" to edit.trailingIncrement.ifEmpty { null },
            "limitLevel" to edit.limitLevel.ifEmpty { null },
        ))
    }

    private fun createOrder(call: Call, model: ProtoCreateOrderModel): ProtoDealConfirmationResult {
        val market = market(call)
        val direction = direction(model.direction)
        val level = BigDecimal(model.orderLevel)
        val below = level < (if (direction == "BUY") market.offer else market.bid)
        return deal(call, "POST", "/deal/v3/orders/workingorders/otc", mapOf(
            "epic" to market.epic,
            "direction" to direction,
            "size" to model.dealSize,
            "level" to model.orderLevel,
            "type" to if ((direction == "BUY") == below) "LIMIT" else "STOP",
            "currencyCode" to market.currency,
            "timeInForce" to "GOOD_TILL_CANCELLED",
        ))
    }

    private fun editOrder(call: Call, model: ProtoEditOrderModel): ProtoDealConfirmationResult {
        val order = order(call) ?: throw Status.NOT_FOUND.withDescription("no order ${call.dealId}").asRuntimeException()
        return deal(call, "PUT", "/deal/v3/orders/workingorders/otc/${order.dealId}", mapOf(
            "level" to model.orderLevel,
            "type" to orderType(market(call), order.direction, BigDecimal(model.orderLevel)),
            "goodTillDate" to model.goodTillDate.takeIf { it > 0 },
            "stopDistance" to model.stopDistance.ifEmpty { null },
            "guaranteedStop" to (model.stopType == ProtoStopType.STOP_TYPE_GUARANTEED),
            "limitDistance" to model.limitDistance.ifEmpty { null },
        ))
    }

    private fun deleteOrder(call: Call): ProtoDealConfirmationResult =
        deal(call, "POST", "/deal/v3/orders/workingorders/otc/${call.dealId}", emptyMap(), delete = true)

    private fun availability(call: Call): ProtoDealAvailabilityStream = synchronized(state) {
        val exists = state.dealing.positions.any { it.dealId == call.dealId } || state.dealing.orders.any { it.dealId == call.dealId }
        ProtoDealAvailabilityStream.newBuilder()
            .setAvailability(if (exists) ProtoDealAvailability.DEAL_AVAILABILITY_OK else ProtoDealAvailability.DEAL_AVAILABILITY_DEAL_NO_LONGER_EXIST)
            .build()
    }

    private fun money(amount: BigDecimal, currency: String) =
        ProtoMonetaryAmount.newBuilder().setAmount(amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()).setCurrencyCode(currency)

    private fun protoDirection(direction: String) = if (direction == "SELL") ProtoDirection.DIRECTION_SELL else ProtoDirection.DIRECTION_BUY

    /** The caller's position: its value, profit or loss and rates at the current price. */
    private fun positionDetail(call: Call): ProtoPositionDetails.Otc.Detail = synchronized(state) {
        val session = session(call)
        val position = state.dealing.positions.firstOrNull { it.dealId == call.dealId && it.accountId == session.accountId }
            ?: throw Status.NOT_FOUND.withDescription("no position ${call.dealId}").asRuntimeException()
        val market = state.markets.getValue(position.epic)
        val current = market.closingLevel(position.direction)
        val profitLoss = position.profitLoss(market)
        val rates = ProtoPositionRates.Otc.Individual.newBuilder()
            .setDealId(position.dealId)
            .setOpeningLevelValue(position.openLevel.toPlainString())
            .setOpeningLevelFormatted(position.openLevel.toPlainString())
            .setRiskType(if (position.guaranteedStop) ProtoRiskType.RISK_TYPE_CONTROLLED else ProtoRiskType.RISK_TYPE_NON_CONTROLLED)
            .setSize(position.size.toPlainString())
        position.limitLevel?.let { rates.setLimitLevel(ProtoLimit.Level.newBuilder().setLevel(it.toPlainString())) }
        ProtoPositionDetails.Otc.Detail.newBuilder()
            .setCurrency(ProtoCurrency.newBuilder().setBasic(ProtoCurrency.Basic.newBuilder().setCode(market.currency).setSymbol(market.currency)))
            .setCurrentLevel(price(current, market.scale))
            .setUnderlyingLevel(price(current, market.scale))
            .setDirection(protoDirection(position.direction))
            .setDisplayPeriod("DFB")
            .setMarketStatus(marketStatus(market))
            .setOpeningPositionValue(money(position.openLevel.multiply(position.size).multiply(market.scalingFactor), market.currency))
            .setPositionValue(money(current.multiply(position.size).multiply(market.scalingFactor), market.currency))
            .setProfitLoss(
                ProtoMultipleCurrencyAmount.newBuilder()
                    .setTradeCurrency(money(profitLoss, market.currency))
                    .setAccountCurrency(money(profitLoss.multiply(exchangeRate(market.currency, session.account.currency)), session.account.currency))
            )
            .setPositionRates(rates)
            .build()
    }

    /** The caller's working order as it stands. */
    private fun orderDetail(call: Call): ProtoOrderDetails.Otc.Detail = synchronized(state) {
        val session = session(call)
        val order = state.dealing.orders.firstOrNull { it.dealId == call.dealId && it.accountId == session.accountId }
            ?: throw Status.NOT_FOUND.withDescription("no order ${call.dealId}").asRuntimeException()
        val market = state.markets.getValue(order.epic)
        val timeInForce = order.goodTillDate
            ?.let { ProtoOrderTimeInForce.newBuilder().setGoodTillDate(ProtoOrderTimeInForce.GoodTillDate.newBuilder().setDate(it)) }
            ?: ProtoOrderTimeInForce.newBuilder().setGoodTillCancelled(true)
        val rates = ProtoOrderRates.Otc.newBuilder()
            .setLevelFormatted(order.level.toPlainString())
            .setOrderType(if (order.type == "STOP") ProtoOtcOrderType.OTC_ORDER_TYPE_STOP else ProtoOtcOrderType.OTC_ORDER_TYPE_LIMIT)
            .setSize(order.size.toPlainString())
            .setTimeInForce(timeInForce)
        order.limitDistance?.let { rates.setLimitDistance(ProtoLimit.Distance.newBuilder().setDistance(it.toPlainString())) }
        ProtoOrderDetails.Otc.Detail.newBuilder()
            .setCurrency(ProtoCurrency.Detailed.newBuilder().setCode(market.currency).setSymbol(market.currency).setName(market.currency)
                .setExchangeRate(exchangeRate(market.currency, session.account.currency).toPlainString()).setIsDefault(true))
            .setDirection(protoDirection(order.direction))
            .setMarketStatus(marketStatus(market))
            .setOrderRates(rates)
            .build()
    }

    // ---- calls

    /** Answers once, or with the call's error. */
    private fun <T> unary(observer: StreamObserver<T>, answer: () -> T) {
        try {
            observer.onNext(answer())
            observer.onCompleted()
        } catch (e: Exception) {
            observer.onError(e)
        }
    }

    /** Sends what [answer] computes now and again each second while it changes, until the caller leaves. */
    private fun <T> stream(observer: StreamObserver<T>, answer: () -> T) {
        val call = caller()
        var last: T? = null
        lateinit var task: ScheduledFuture<*>
        task = ticker.scheduleAtFixedRate({
            try {
                val next = Context.current().withValue(CALL, call).call { answer() }
                if (next != last) {
                    last = next
                    observer.onNext(next)
                }
            } catch (e: Exception) {
                // A deal closed or deleted while its screen is open: its details stay as last sent,
                // and the deal availability stream tells the app it is gone.
                if (last != null && Status.fromThrowable(e).code == Status.Code.NOT_FOUND) return@scheduleAtFixedRate
                task.cancel(false)
                observer.onError(e)
            }
        }, 0, 1, TimeUnit.SECONDS)
        (observer as ServerCallStreamObserver<T>).setOnCancelHandler { task.cancel(false) }
    }

    /** A ticket's input stream: each model the app sends is answered with the streams it asks for. */
    private fun <M, R> ticket(observer: StreamObserver<R>, answers: (Call, M) -> List<R>): StreamObserver<M> {
        val call = caller()
        return object : StreamObserver<M> {
            override fun onNext(value: M) {
                try {
                    answers(call, value).forEach(observer::onNext)
                } catch (e: Exception) {
                    observer.onError(e)
                }
            }

            override fun onError(t: Throwable) {}
            override fun onCompleted() = observer.onCompleted()
        }
    }

    private fun createPositionStreams(call: Call, model: ProtoCreatePositionModel): List<ProtoCreatePositionStreams> {
        val market = market(call)
        val validation = modelValidation(model.direction, model.size)
        val answers = mutableListOf(ProtoCreatePositionStreams.newBuilder().setValidation(validation).build())
        if (validation.hasError().not()) {
            val size = BigDecimal(model.size)
            answers += ProtoCreatePositionStreams.newBuilder().setMargin(margin(market, session(call), model.direction, size)).build()
            answers += ProtoCreatePositionStreams.newBuilder().setStopEstimateCost(
                estimateCost(market, model.direction, size, stopLevel(model.stopInput), stopDistance(model.stopInput), stop = true)).build()
            answers += ProtoCreatePositionStreams.newBuilder().setLimitEstimateCost(
                estimateCost(market, model.direction, size, model.limitInput.level.level, model.limitInput.distance.distance, stop = false)).build()
            answers += ProtoCreatePositionStreams.newBuilder().setCommission(commission(market, session(call), model.direction, size)).build()
        } else {
            answers += ProtoCreatePositionStreams.newBuilder().setCommission(ProtoCommission.newBuilder().setEmpty(true)).build()
        }
        return answers
    }

    /** The knockout ticket: a level must be picked; then its margin and the rates at that level. */
    private fun knockoutCreatePositionStreams(call: Call, model: ProtoCreatePositionModel): List<ProtoKnockoutCreatePositionStreams> {
        val market = market(call)
        val knockout = market.knockout ?: return listOf(ProtoKnockoutCreatePositionStreams.newBuilder().setValidation(
            ProtoModelValidationStatus.newBuilder().setError(ProtoModelValidationStatus.Error.newBuilder().setKnockoutCreatePositionIsSupportedOnlyFromKnockoutMarket(true))).build())
        val validation = if (model.knockoutLevel.toBigDecimalOrNull() == null) {
            ProtoModelValidationStatus.newBuilder().setError(ProtoModelValidationStatus.Error.newBuilder().setKnockoutCreatePosition(
                ProtoModelValidationStatus.Error.KnockoutCreatePosition.newBuilder().setMissingKnockoutLevel(true))).build()
        } else {
            modelValidation(model.direction, model.size)
        }
        val answers = mutableListOf(
            ProtoKnockoutCreatePositionStreams.newBuilder().setValidation(validation).build(),
            ProtoKnockoutCreatePositionStreams.newBuilder().setRates(knockoutRates(market, knockout, model.knockoutLevel)).build(),
            ProtoKnockoutCreatePositionStreams.newBuilder().setDistanceAway(distanceAway(knockout, model.knockoutLevel)).build(),
            ProtoKnockoutCreatePositionStreams.newBuilder().setSizeBoundary(sizeBoundary(market, session(call))).build(),
            ProtoKnockoutCreatePositionStreams.newBuilder().setBidOfferLimit(bidOfferLimit(market, model.slippage)).build(),
        )
        if (validation.hasError().not()) {
            val size = BigDecimal(model.size)
            answers += ProtoKnockoutCreatePositionStreams.newBuilder().setMargin(margin(market, session(call), model.direction, size)).build()
            answers += ProtoKnockoutCreatePositionStreams.newBuilder().setStopEstimateCost(
                estimateCost(market, model.direction, size, stopLevel(model.stopInput), stopDistance(model.stopInput), stop = true)).build()
            answers += ProtoKnockoutCreatePositionStreams.newBuilder().setLimitEstimateCost(
                estimateCost(market, model.direction, size, model.limitInput.level.level, model.limitInput.distance.distance, stop = false)).build()
            answers += ProtoKnockoutCreatePositionStreams.newBuilder().setPotentialPositionValue(positionValue(market, session(call), model.direction, size)).build()
            answers += ProtoKnockoutCreatePositionStreams.newBuilder().setCommission(commission(market, session(call), model.direction, size)).build()
        } else {
            answers += ProtoKnockoutCreatePositionStreams.newBuilder().setCommission(ProtoCommission.newBuilder().setEmpty(true)).build()
        }
        return answers
    }

    /** How far the knockout [level] lies from the underlying's price it is watched against (bid for a bull, offer for a bear). */
    private fun distanceAway(knockout: Knockout, level: String): ProtoDistanceAway = synchronized(state) {
        val knockoutLevel = level.toBigDecimalOrNull() ?: return ProtoDistanceAway.getDefaultInstance()
        val price = if (knockout.bull) knockout.underlying.bid else knockout.underlying.offer
        ProtoDistanceAway.newBuilder().setDistance(price.subtract(knockoutLevel).abs().toPlainString()).build()
    }

    /** The smallest deal the market takes, in the account's currency. */
    private fun sizeBoundary(market: Market, session: Session) = ProtoSizeBoundary.newBuilder().setMinSize(
        BigDecimal(MIN_DEAL_SIZE).divide(exchangeRate(market.currency, session.account.currency), 2, java.math.RoundingMode.CEILING).stripTrailingZeros().toPlainString())

    /** The worst bid and offer a deal with the [slippage] points picked would take; nothing without them. */
    private fun bidOfferLimit(market: Market, slippage: ProtoSlippage): ProtoBidOfferLimit = synchronized(state) {
        val points = (slippage.orderType.ptsValue.ifEmpty { slippage.value.ptsValue }).toBigDecimalOrNull()?.divide(market.scalingFactor)
            ?.takeIf { it.signum() != 0 } ?: return ProtoBidOfferLimit.getDefaultInstance()
        val bid = market.bid.subtract(points).takeIf { it.signum() > 0 }?.setScale(market.scale, java.math.RoundingMode.HALF_UP)?.toPlainString().orEmpty()
        ProtoBidOfferLimit.newBuilder().setBid(bid).setOffer(market.offer.add(points).setScale(market.scale, java.math.RoundingMode.HALF_UP).toPlainString()).build()
    }

    /** What a deal of [size] is worth at the dealing price, in the market's and the account's currency (a knockout ticket's maximum risk). */
    private fun positionValue(market: Market, session: Session, direction: ProtoDirection, size: BigDecimal): ProtoMultipleCurrencyAmount = synchronized(state) {
        val sell = direction == ProtoDirection.DIRECTION_SELL
        val value = (if (sell) market.bid else market.offer).multiply(market.scalingFactor).multiply(size).let { if (sell) it.negate() else it }
        ProtoMultipleCurrencyAmount.newBuilder().setTradeCurrency(money(value, market.currency))
            .setAccountCurrency(money(value.multiply(exchangeRate(market.currency, session.account.currency)), session.account.currency)).build()
    }

    /** The per cent of a deal's value an account pays as commission: options accounts (IGFUTOPT) pay one, the others none. */
    private fun commissionRate(session: Session): BigDecimal? = if (session.account.type == "FUTOPT") COMMISSION_PERCENT else null

    /** The commission a deal of [size] pays on its value at the dealing price, in the market's currency. */
    private fun commission(market: Market, session: Session, direction: ProtoDirection, size: BigDecimal): ProtoCommission = synchronized(state) {
        val rate = commissionRate(session) ?: return ProtoCommission.newBuilder().setEmpty(true).build()
        val level = if (direction == ProtoDirection.DIRECTION_SELL) market.bid else market.offer
        ProtoCommission.newBuilder().setValue(ProtoCommission.Value.newBuilder()
            .setAmount(money(size.multiply(rate).movePointLeft(2).multiply(level).multiply(market.scalingFactor), market.currency))).build()
    }

    /**
     * Where a stop ([stop]) or limit at [level] or [distance] points from the dealing price would close a deal of [size],
     * and what it would make or lose there; the default (nothing to show) without either.
     */
    private fun estimateCost(market: Market, direction: ProtoDirection, size: BigDecimal, level: String, distance: String, stop: Boolean): ProtoEstimateCost = synchronized(state) {
        val buy = direction != ProtoDirection.DIRECTION_SELL
        val entry = if (buy) market.offer else market.bid
        val estimate = level.toBigDecimalOrNull() ?: distance.toBigDecimalOrNull()?.abs()?.divide(market.scalingFactor)
            ?.let { if (buy == stop) entry.subtract(it) else entry.add(it) }
        if (estimate == null || estimate.signum() == 0) return ProtoEstimateCost.getDefaultInstance()
        val delta = estimate.subtract(entry).multiply(size).multiply(market.scalingFactor)
        ProtoEstimateCost.newBuilder()
            .setEstimate(estimate.setScale(market.scale, java.math.RoundingMode.HALF_EVEN).toPlainString())
            .setCost(money(if (buy) delta else delta.negate(), market.currency)).build()
    }

    private fun stopLevel(input: ProtoStopInput) = with(input.level) { listOf(normal.level, guaranteed.level, trailing.level).firstOrNull { it.isNotEmpty() }.orEmpty() }
    private fun stopDistance(input: ProtoStopInput) = with(input.distance) { listOf(normal.distance, guaranteed.distance, trailing.distance).firstOrNull { it.isNotEmpty() }.orEmpty() }

    private fun createOrderStreams(call: Call, model: ProtoCreateOrderModel): List<ProtoCreateOrderStreams> {
        val error = ProtoModelValidationStatus.Error.CreateOrder.newBuilder()
        val size = model.dealSize.toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
        val level = model.orderLevel.toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
        when {
            model.direction == ProtoDirection.DIRECTION_UNDEFINED -> error.missingDirection = true
            size == null -> error.missingDealSize = true
            size < BigDecimal(MIN_DEAL_SIZE) -> error.setCreateSizeLessThenMinDealSize(
                ProtoModelValidationStatus.Error.CreateOrder.CreateSizeLessThenMinDealSize.newBuilder().setCreateSize(model.dealSize).setMinDealSize(MIN_DEAL_SIZE))
            level == null -> error.missingOrderLevel = true
            else -> {
                val market = market(call)
                val below = level < (if (model.direction == ProtoDirection.DIRECTION_BUY) market.offer else market.bid)
                return listOf(
                    ProtoCreateOrderStreams.newBuilder().setValidation(ProtoModelValidationStatus.newBuilder().setOk(true)).build(),
                    ProtoCreateOrderStreams.newBuilder().setOrderType(
                        if ((model.direction == ProtoDirection.DIRECTION_BUY) == below) ProtoOtcOrderType.OTC_ORDER_TYPE_LIMIT else ProtoOtcOrderType.OTC_ORDER_TYPE_STOP
                    ).build(),
                    ProtoCreateOrderStreams.newBuilder().setMargin(margin(market, session(call), model.direction, size)).build(),
                )
            }
        }
        return listOf(ProtoCreateOrderStreams.newBuilder().setValidation(
            ProtoModelValidationStatus.newBuilder().setError(ProtoModelValidationStatus.Error.newBuilder().setCreateOrder(error))).build())
    }

    private fun closePositionStreams(call: Call, model: ProtoClosePositionModel): List<ProtoClosePositionStreams> {
        val position = synchronized(state) { state.dealing.positions.firstOrNull { it.dealId == call.dealId } }
            ?: return listOf(ProtoClosePositionStreams.newBuilder().setValidation(
                ProtoModelValidationStatus.newBuilder().setError(ProtoModelValidationStatus.Error.newBuilder().setClosePosition(
                    ProtoModelValidationStatus.Error.ClosePosition.newBuilder().setLastPositionDetailsNotAvailable(true)))).build())
        val size = model.individual.closingSize.toBigDecimalOrNull() ?: position.size
        val closing = if (position.direction == "BUY") ProtoDirection.DIRECTION_SELL else ProtoDirection.DIRECTION_BUY
        val market = market(call)
        val account = session(call).account.currency
        // What closing [size] of the position would make and be worth at the current price; the stand-in charges no commission.
        val (profitLoss, value) = synchronized(state) {
            val part = Position(position.dealId, position.accountId, position.epic, position.direction, size, position.openLevel, position.createdDate)
            part.profitLoss(market) to market.closingLevel(position.direction).multiply(size).multiply(market.scalingFactor)
        }
        val rate = exchangeRate(market.currency, account)
        return listOf(
            ProtoClosePositionStreams.newBuilder().setValidation(ProtoModelValidationStatus.newBuilder().setOk(true)).build(),
            ProtoClosePositionStreams.newBuilder().setMargin(margin(market, session(call), closing, size.negate())).build(),
            ProtoClosePositionStreams.newBuilder().setClosingProfitLoss(money(profitLoss.multiply(rate), account)).build(),
            ProtoClosePositionStreams.newBuilder().setClosingPositionValue(ProtoMultipleCurrencyAmount.newBuilder()
                .setTradeCurrency(money(value, market.currency)).setAccountCurrency(money(value.multiply(rate), account))).build(),
            ProtoClosePositionStreams.newBuilder().setCommission(ProtoCommission.newBuilder().setEmpty(true)).build(),
        )
    }

    private fun editPositionStreams(call: Call, model: ProtoEditPositionModel): List<ProtoEditPositionStreams> {
        val exists = synchronized(state) { state.dealing.positions.any { it.dealId == call.dealId } }
        val edit = model.individual
        val error = ProtoModelValidationStatus.Error.EditPosition.newBuilder()
        when {
            !exists -> error.lastPositionDetailsNotAvailable = true
            edit.stopLevel.isEmpty() && edit.limitLevel.isEmpty() -> error.nothingToEdit = true
            else -> return listOf(ProtoEditPositionStreams.newBuilder().setValidation(ProtoModelValidationStatus.newBuilder().setOk(true)).build())
        }
        return listOf(ProtoEditPositionStreams.newBuilder().setValidation(
            ProtoModelValidationStatus.newBuilder().setError(ProtoModelValidationStatus.Error.newBuilder().setEditPosition(error))).build())
    }

    private fun order(call: Call): WorkingOrder? = synchronized(state) { state.dealing.orders.firstOrNull { it.dealId == call.dealId } }

    /** LIMIT when an order of [direction] at [level] waits for a better price than the market's, else STOP. */
    private fun orderType(market: Market, direction: String, level: BigDecimal): String = synchronized(state) {
        val below = level < (if (direction == "BUY") market.offer else market.bid)
        if ((direction == "BUY") == below) "LIMIT" else "STOP"
    }

    private fun editOrderStreams(call: Call, model: ProtoEditOrderModel): List<ProtoEditOrderStreams> {
        val order = order(call)
        val level = model.orderLevel.toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
        val error = ProtoModelValidationStatus.Error.EditOrder.newBuilder()
        when {
            order == null -> error.lastOrderDetailsNotAvailable = true
            level == null -> error.missingOrderLevel = true
            else -> {
                val market = market(call)
                val type = orderType(market, order.direction, level)
                return listOf(
                    ProtoEditOrderStreams.newBuilder().setValidation(ProtoModelValidationStatus.newBuilder().setOk(true)).build(),
                    ProtoEditOrderStreams.newBuilder().setOrderType(ProtoOtcOrderType.valueOf("OTC_ORDER_TYPE_$type")).build(),
                    ProtoEditOrderStreams.newBuilder().setMargin(margin(market, session(call), protoDirection(order.direction), order.size)).build(),
                )
            }
        }
        return listOf(ProtoEditOrderStreams.newBuilder().setValidation(
            ProtoModelValidationStatus.newBuilder().setError(ProtoModelValidationStatus.Error.newBuilder().setEditOrder(error))).build())
    }

    private fun <S : BindableService> S.bound(): ServerServiceDefinition = bindService()

    private inner class MarketDealer : MarketDealerServiceGrpc.MarketDealerServiceImplBase() {
        override fun rates(request: Empty, responseObserver: StreamObserver<ProtoRates>) =
            stream(responseObserver) { rates(market(caller())) }
        override fun marketData(request: Empty, responseObserver: StreamObserver<ProtoMarketData.Detail>) =
            stream(responseObserver) { marketDetail(market(caller()), session(caller())) }
        override fun validation(request: Empty, responseObserver: StreamObserver<ProtoValidationStatus>) =
            stream(responseObserver) { validationOk() }
        override fun refresh(request: Empty, responseObserver: StreamObserver<Empty>) = unary(responseObserver) { Empty.getDefaultInstance() }
        override fun requestLivePrices(request: Empty, responseObserver: StreamObserver<Empty>) = unary(responseObserver) { Empty.getDefaultInstance() }
        override fun createPositionExecute(request: ProtoCreatePositionModel, responseObserver: StreamObserver<ProtoDealConfirmationResult>) =
            unary(responseObserver) { openPosition(caller(), request) }
        override fun createOrderExecute(request: ProtoCreateOrderModel, responseObserver: StreamObserver<ProtoDealConfirmationResult>) =
            unary(responseObserver) { createOrder(caller(), request) }
        override fun createPositionInput(responseObserver: StreamObserver<ProtoCreatePositionStreams>): StreamObserver<ProtoCreatePositionModel> =
            ticket(responseObserver, ::createPositionStreams)
        override fun createOrderInput(responseObserver: StreamObserver<ProtoCreateOrderStreams>): StreamObserver<ProtoCreateOrderModel> =
            ticket(responseObserver, ::createOrderStreams)
        override fun knockoutCreatePositionExecute(request: ProtoCreatePositionModel, responseObserver: StreamObserver<ProtoDealConfirmationResult>) =
            unary(responseObserver) { openPosition(caller(), request) }
        override fun knockoutCreatePositionInput(responseObserver: StreamObserver<ProtoKnockoutCreatePositionStreams>): StreamObserver<ProtoCreatePositionModel> =
            ticket(responseObserver, ::knockoutCreatePositionStreams)

        override fun bindService(): ServerServiceDefinition = ServerServiceDefinition.builder("com.ig.mobile.MarketDealerService")
            .addMethod(MarketDealerServiceGrpc.getRatesMethod(), ServerCalls.asyncServerStreamingCall(::rates))
            .addMethod(MarketDealerServiceGrpc.getMarketDataMethod(), ServerCalls.asyncServerStreamingCall(::marketData))
            .addMethod(MarketDealerServiceGrpc.getValidationMethod(), ServerCalls.asyncServerStreamingCall(::validation))
            .addMethod(MarketDealerServiceGrpc.getRefreshMethod(), ServerCalls.asyncUnaryCall(::refresh))
            .addMethod(MarketDealerServiceGrpc.getRequestLivePricesMethod(), ServerCalls.asyncUnaryCall(::requestLivePrices))
            .addMethod(MarketDealerServiceGrpc.getCreatePositionExecuteMethod(), ServerCalls.asyncUnaryCall(::createPositionExecute))
            .addMethod(MarketDealerServiceGrpc.getCreateOrderExecuteMethod(), ServerCalls.asyncUnaryCall(::createOrderExecute))
            .addMethod(MarketDealerServiceGrpc.getCreatePositionInputMethod(), ServerCalls.asyncBidiStreamingCall(::createPositionInput))
            .addMethod(MarketDealerServiceGrpc.getCreateOrderInputMethod(), ServerCalls.asyncBidiStreamingCall(::createOrderInput))
            .addMethod(MarketDealerServiceGrpc.getKnockoutCreatePositionExecuteMethod(), ServerCalls.asyncUnaryCall(::knockoutCreatePositionExecute))
            .addMethod(MarketDealerServiceGrpc.getKnockoutCreatePositionInputMethod(), ServerCalls.asyncBidiStreamingCall(::knockoutCreatePositionInput))
            .build()
    }

    private inner class OrderDealer : OrderDealerServiceGrpc.OrderDealerServiceImplBase() {
        override fun requestLivePrices(request: Empty, responseObserver: StreamObserver<Empty>) = unary(responseObserver) { Empty.getDefaultInstance() }
        override fun createPositionExecute(request: ProtoCreatePositionModel, responseObserver: StreamObserver<ProtoDealConfirmationResult>) =
            unary(responseObserver) { openPosition(caller(), request) }
        override fun createOrderExecute(request: ProtoCreateOrderModel, responseObserver: StreamObserver<ProtoDealConfirmationResult>) =
            unary(responseObserver) { createOrder(caller(), request) }
        override fun createPositionInput(responseObserver: StreamObserver<ProtoCreatePositionStreams>): StreamObserver<ProtoCreatePositionModel> =
            ticket(responseObserver, ::createPositionStreams)
        override fun createOrderInput(responseObserver: StreamObserver<ProtoCreateOrderStreams>): StreamObserver<ProtoCreateOrderModel> =
            ticket(responseObserver, ::createOrderStreams)
        override fun knockoutCreatePositionExecute(request: ProtoCreatePositionModel, responseObserver: StreamObserver<ProtoDealConfirmationResult>) =
            unary(responseObserver) { openPosition(caller(), request) }
        override fun knockoutCreatePositionInput(responseObserver: StreamObserver<ProtoKnockoutCreatePositionStreams>): StreamObserver<ProtoCreatePositionModel> =
            ticket(responseObserver, ::knockoutCreatePositionStreams)
        override fun rates(request: Empty, responseObserver: StreamObserver<ProtoRates>) =
            stream(responseObserver) { rates(market(caller())) }
        override fun marketData(request: Empty, responseObserver: StreamObserver<ProtoMarketData.Detail>) =
            stream(responseObserver) { marketDetail(market(caller()), session(caller())) }
        override fun validation(request: Empty, responseObserver: StreamObserver<ProtoValidationStatus>) =
            stream(responseObserver) { validationOk() }
        override fun refresh(request: Empty, responseObserver: StreamObserver<Empty>) = unary(responseObserver) { Empty.getDefaultInstance() }
        override fun dealAvailability(request: Empty, responseObserver: StreamObserver<ProtoDealAvailabilityStream>) =
            stream(responseObserver) { availability(caller()) }
        override fun deleteOrderExecute(request: Empty, responseObserver: StreamObserver<ProtoDealConfirmationResult>) =
            unary(responseObserver) { deleteOrder(caller()) }
        override fun editOrderExecute(request: ProtoEditOrderModel, responseObserver: StreamObserver<ProtoDealConfirmationResult>) =
            unary(responseObserver) { editOrder(caller(), request) }
        override fun editOrderStreams(responseObserver: StreamObserver<ProtoEditOrderStreams>): StreamObserver<ProtoEditOrderModel> =
            ticket(responseObserver, ::editOrderStreams)
        override fun orderDetails(request: Empty, responseObserver: StreamObserver<ProtoOrderDetails.Otc.Detail>) =
            stream(responseObserver) { orderDetail(caller()) }

        override fun bindService(): ServerServiceDefinition = ServerServiceDefinition.builder("com.ig.mobile.OrderDealerService")
            .addMethod(OrderDealerServiceGrpc.getRequestLivePricesMethod(), ServerCalls.asyncUnaryCall(::requestLivePrices))
            .addMethod(OrderDealerServiceGrpc.getCreatePositionExecuteMethod(), ServerCalls.asyncUnaryCall(::createPositionExecute))
            .addMethod(OrderDealerServiceGrpc.getCreateOrderExecuteMethod(), ServerCalls.asyncUnaryCall(::createOrderExecute))
            .addMethod(OrderDealerServiceGrpc.getCreatePositionInputMethod(), ServerCalls.asyncBidiStreamingCall(::createPositionInput))
            .addMethod(OrderDealerServiceGrpc.getCreateOrderInputMethod(), ServerCalls.asyncBidiStreamingCall(::createOrderInput))
            .addMethod(OrderDealerServiceGrpc.getKnockoutCreatePositionExecuteMethod(), ServerCalls.asyncUnaryCall(::knockoutCreatePositionExecute))
            .addMethod(OrderDealerServiceGrpc.getKnockoutCreatePositionInputMethod(), ServerCalls.asyncBidiStreamingCall(::knockoutCreatePositionInput))
            .addMethod(OrderDealerServiceGrpc.getRatesMethod(), ServerCalls.asyncServerStreamingCall(::rates))
            .addMethod(OrderDealerServiceGrpc.getMarketDataMethod(), ServerCalls.asyncServerStreamingCall(::marketData))
            .addMethod(OrderDealerServiceGrpc.getValidationMethod(), ServerCalls.asyncServerStreamingCall(::validation))
            .addMethod(OrderDealerServiceGrpc.getRefreshMethod(), ServerCalls.asyncUnaryCall(::refresh))
            .addMethod(OrderDealerServiceGrpc.getDealAvailabilityMethod(), ServerCalls.asyncServerStreamingCall(::dealAvailability))
            .addMethod(OrderDealerServiceGrpc.getDeleteOrderExecuteMethod(), ServerCalls.asyncUnaryCall(::deleteOrderExecute))
            .addMethod(OrderDealerServiceGrpc.getEditOrderExecuteMethod(), ServerCalls.asyncUnaryCall(::editOrderExecute))
            .addMethod(OrderDealerServiceGrpc.getEditOrderStreamsMethod(), ServerCalls.asyncBidiStreamingCall(::editOrderStreams))
            .addMethod(OrderDealerServiceGrpc.getOrderDetailsMethod(), ServerCalls.asyncServerStreamingCall(::orderDetails))
            .build()
    }

    private inner class PositionDealer : PositionDealerServiceGrpc.PositionDealerServiceImplBase() {
        override fun requestLivePrices(request: Empty, responseObserver: StreamObserver<Empty>) = unary(responseObserver) { Empty.getDefaultInstance() }
        override fun createPositionExecute(request: ProtoCreatePositionModel, responseObserver: StreamObserver<ProtoDealConfirmationResult>) =
            unary(responseObserver) { openPosition(caller(), request) }
        override fun createOrderExecute(request: ProtoCreateOrderModel, responseObserver: StreamObserver<ProtoDealConfirmationResult>) =
            unary(responseObserver) { createOrder(caller(), request) }
        override fun createPositionInput(responseObserver: StreamObserver<ProtoCreatePositionStreams>): StreamObserver<ProtoCreatePositionModel> =
            ticket(responseObserver, ::createPositionStreams)
        override fun createOrderInput(responseObserver: StreamObserver<ProtoCreateOrderStreams>): StreamObserver<ProtoCreateOrderModel> =
            ticket(responseObserver, ::createOrderStreams)
        override fun knockoutCreatePositionExecute(request: ProtoCreatePositionModel, responseObserver: StreamObserver<ProtoDealConfirmationResult>) =
            unary(responseObserver) { openPosition(caller(), request) }
        override fun knockoutCreatePositionInput(responseObserver: StreamObserver<ProtoKnockoutCreatePositionStreams>): StreamObserver<ProtoCreatePositionModel> =
            ticket(responseObserver, ::knockoutCreatePositionStreams)
        override fun rates(request: Empty, responseObserver: StreamObserver<ProtoRates>) =
            stream(responseObserver) { rates(market(caller())) }
        override fun marketData(request: Empty, responseObserver: StreamObserver<ProtoMarketData.Detail>) =
            stream(responseObserver) { marketDetail(market(caller()), session(caller())) }
        override fun validation(request: Empty, responseObserver: StreamObserver<ProtoValidationStatus>) =
            stream(responseObserver) { validationOk() }
        override fun refresh(request: Empty, responseObserver: StreamObserver<Empty>) = unary(responseObserver) { Empty.getDefaultInstance() }
        override fun dealAvailability(request: Empty, responseObserver: StreamObserver<ProtoDealAvailabilityStream>) =
            stream(responseObserver) { availability(caller()) }
        override fun closePositionExecute(request: ProtoClosePositionModel, responseObserver: StreamObserver<ProtoDealConfirmationResult>) =
            unary(responseObserver) { closePosition(caller(), request) }
        override fun positionDetails(request: Empty, responseObserver: StreamObserver<ProtoPositionDetails.Otc.Detail>) =
            stream(responseObserver) { positionDetail(caller()) }
        override fun closePositionInput(responseObserver: StreamObserver<ProtoClosePositionStreams>): StreamObserver<ProtoClosePositionModel> =
            ticket(responseObserver, ::closePositionStreams)
        override fun editPositionExecute(request: ProtoEditPositionModel, responseObserver: StreamObserver<ProtoDealConfirmationResult>) =
            unary(responseObserver) { editPosition(caller(), request) }
        override fun editPositionInput(responseObserver: StreamObserver<ProtoEditPositionStreams>): StreamObserver<ProtoEditPositionModel> =
            ticket(responseObserver, ::editPositionStreams)

        override fun bindService(): ServerServiceDefinition = ServerServiceDefinition.builder("com.ig.mobile.PositionDealerService")
            .addMethod(PositionDealerServiceGrpc.getRequestLivePricesMethod(), ServerCalls.asyncUnaryCall(::requestLivePrices))
            .addMethod(PositionDealerServiceGrpc.getCreatePositionExecuteMethod(), ServerCalls.asyncUnaryCall(::createPositionExecute))
            .addMethod(PositionDealerServiceGrpc.getCreateOrderExecuteMethod(), ServerCalls.asyncUnaryCall(::createOrderExecute))
            .addMethod(PositionDealerServiceGrpc.getCreatePositionInputMethod(), ServerCalls.asyncBidiStreamingCall(::createPositionInput))
            .addMethod(PositionDealerServiceGrpc.getCreateOrderInputMethod(), ServerCalls.asyncBidiStreamingCall(::createOrderInput))
            .addMethod(PositionDealerServiceGrpc.getKnockoutCreatePositionExecuteMethod(), ServerCalls.asyncUnaryCall(::knockoutCreatePositionExecute))
            .addMethod(PositionDealerServiceGrpc.getKnockoutCreatePositionInputMethod(), ServerCalls.asyncBidiStreamingCall(::knockoutCreatePositionInput))
            .addMethod(PositionDealerServiceGrpc.getRatesMethod(), ServerCalls.asyncServerStreamingCall(::rates))
            .addMethod(PositionDealerServiceGrpc.getMarketDataMethod(), ServerCalls.asyncServerStreamingCall(::marketData))
            .addMethod(PositionDealerServiceGrpc.getValidationMethod(), ServerCalls.asyncServerStreamingCall(::validation))
            .addMethod(PositionDealerServiceGrpc.getRefreshMethod(), ServerCalls.asyncUnaryCall(::refresh))
            .addMethod(PositionDealerServiceGrpc.getDealAvailabilityMethod(), ServerCalls.asyncServerStreamingCall(::dealAvailability))
            .addMethod(PositionDealerServiceGrpc.getClosePositionExecuteMethod(), ServerCalls.asyncUnaryCall(::closePositionExecute))
            .addMethod(PositionDealerServiceGrpc.getClosePositionInputMethod(), ServerCalls.asyncBidiStreamingCall(::closePositionInput))
            .addMethod(PositionDealerServiceGrpc.getPositionDetailsMethod(), ServerCalls.asyncServerStreamingCall(::positionDetails))
            .addMethod(PositionDealerServiceGrpc.getEditPositionExecuteMethod(), ServerCalls.asyncUnaryCall(::editPositionExecute))
            .addMethod(PositionDealerServiceGrpc.getEditPositionInputMethod(), ServerCalls.asyncBidiStreamingCall(::editPositionInput))
            .build()
    }

    /** The round-trip ping: each measurement the app sends back is answered with the next one, a second later. */
    private inner class Performance : PerformanceServiceGrpc.PerformanceServiceImplBase() {
        override fun bidiStreaming(responseObserver: StreamObserver<ProtoRttMeasurement>): StreamObserver<ProtoRttMeasurement> {
            responseObserver.onNext(ProtoRttMeasurement.getDefaultInstance())
            return object : StreamObserver<ProtoRttMeasurement> {
                override fun onNext(value: ProtoRttMeasurement) {
                    measured.incrementAndGet()
                    ticker.schedule({ responseObserver.onNext(value) }, 1, TimeUnit.SECONDS)
                }
                override fun onError(t: Throwable) {}
                override fun onCompleted() = responseObserver.onCompleted()
            }
        }

        override fun bindService(): ServerServiceDefinition = ServerServiceDefinition.builder("com.ig.mobile.PerformanceService")
            .addMethod(PerformanceServiceGrpc.getServiceMethod(), ServerCalls.asyncBidiStreamingCall(::bidiStreaming))
            .build()
    }

    companion object {
        const val CERTIFICATE = "src/main/assets/remote-dealing-cert.pem"
        const val KEY = "stubs/backend/tls/remote-dealing-key.pem"
        private val CALL: Context.Key<Call> = Context.key("remote-dealing-call")
        /** The per cent of a deal's value an options account pays as commission. */
        val COMMISSION_PERCENT = BigDecimal("0.1")
    }
}
