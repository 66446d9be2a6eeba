// Backend stand-in (see stubs/README.md): what the dealing screens ask for. Deal preferences
// (/usermanagement/preferences/DEAL), the account's history of transactions and activity
// (/deal/v2/history/...), a market's summary for the market info screen (/deal/markets/summary/...)
// and the account's key information documents page (/usermanagement/kid/landingPage), each
// answered from State.
package stubs.backend

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** One booked event of an account: a closed deal, a deposit or a withdrawal. */
class HistoryRecord(
    val accountId: String,
    val time: Long,
    val type: String,          // DEAL, DEPO, WITH; TRADE: a turbo bought (size > 0) or sold (MtfApi.kt)
    val epic: String?,
    val dealId: String,
    val size: BigDecimal,
    val openLevel: BigDecimal?,
    val closeLevel: BigDecimal?,
    val amount: BigDecimal,
    /** When a closed deal was opened. */
    val openTime: Long = time - 3_600_000L,
)

private val DEFAULT_DEAL_PREFERENCES = mapOf(
    "rememberLastTradedSize" to true,
    "rememberLastTradedLimitDistance" to true,
    "rememberLastTradedStopTypeAndDistance" to true,
    "showForceOpen" to false,
    "forceOpen" to false,
)

/** A few past events for each seeded account, hours and days back from now. */
fun State.seedHistory() {
    val now = System.currentTimeMillis()
    val hour = 3_600_000L
    for (client in clients) for ((index, account) in client.accounts.withIndex()) {
        val ftse = markets.getValue("IX.D.FTSE.DAILY.IP")
        history += HistoryRecord(account.id, now - 30 * 24 * hour, "DEPO", null, "DEPO${account.id}", BigDecimal.ONE, null, null, account.balance)
        history += HistoryRecord(account.id, now - (3 + index) * hour, "DEAL", ftse.epic, "DIAAAA${account.id}", BigDecimal("2"),
            ftse.bid.subtract(BigDecimal("12.0")), ftse.bid, BigDecimal("24.00"))
        history += HistoryRecord(account.id, now - 5 * 24 * hour, "WITH", null, "WITH${account.id}", BigDecimal.ONE, null, null, BigDecimal("-150.00"))
    }
}

class ScreensApi(private val state: State) {

    private val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val day = SimpleDateFormat("dd-MM-yyyy", Locale.UK).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val clock = SimpleDateFormat("HH:mm", Locale.UK).apply { timeZone = TimeZone.getTimeZone("UTC") }

    fun register(router: Router) {
        synchronized(state) { state.seedHistory() }
        router.route("GET", "/usermanagement/preferences/DEAL") { authorised(it) { session -> ok(preferences(session)) } }
        router.route("PUT", "/usermanagement/preferences/DEAL/{name}") { request ->
            authorised(request) { session ->
                val name = request.params[0]
                if (name !in DEFAULT_DEAL_PREFERENCES) return@authorised error(400, "error.preferences.unknown")
                preferences(session)[name] = request.json.asBoolean()
                ok()
            }
        }
        router.route("PUT", "/usermanagement/preferences/DEAL") { request ->
            authorised(request) { session ->
                val preferences = preferences(session)
                request.json.fields().forEach { (name, value) -> if (name in DEFAULT_DEAL_PREFERENCES) preferences[name] = value.asBoolean() }
                ok()
            }
        }
        router.route("GET", "/deal/v2/history/transactions/{type}/{last}") { request ->
            authorised(request) { session ->
                val to = System.currentTimeMillis()
                ok(transactions(session, request.params[0], to - request.params[1].toLong(), to))
            }
        }
        router.route("GET", "/deal/v2/history/transactions/{type}/{from}/{to}") { request ->
            authorised(request) { session ->
                ok(transactions(session, request.params[0], day.parse(request.params[1]).time, day.parse(request.params[2]).time + DAY))
            }
        }
        router.route("GET", "/deal/v2/history/activity/{last}") { request ->
            authorised(request) { session ->
                val to = System.currentTimeMillis()
                ok(activities(session, to - request.params[0].toLong(), to))
            }
        }
        router.route("GET", "/deal/markets/summary/{epic}") { request ->
            authorised(request) { session ->
                state.markets[request.params[0]]?.let { ok(marketSummary(session, it)) }
                    ?: error(404, "error.service.marketdata.instrument.epic.unavailable")
            }
        }
        // The key information documents of the account the request names, on the stand-in's own host
        router.route("GET", "/usermanagement/kid/landingPage") { request ->
            authorised(request) { session ->
                val account = request.header("IG-ACCOUNT-ID") ?: session.account.id
                ok(mapOf("landingPageUrl" to "http://${request.header("Host")}/kid/$account"))
            }
        }
        router.route("GET", "/deal/v2/history/activity/{from}/{to}") { request ->
            authorised(request) { session ->
                ok(activities(session, day.parse(request.params[0]).time, day.parse(request.params[1]).time + DAY))
            }
        }
        // An MTF account's trades between two days (dd-MM-yyyy): its deals as the exchange reports them
        router.route("GET", "/deal/mtftradehistory/list") { request ->
            authorised(request) { session ->
                val from = day.parse(request.query.getValue("startDate")).time
                val to = day.parse(request.query.getValue("endDate")).time + DAY
                ok(mapOf("accountID" to session.accountId, "startDate" to request.query["startDate"], "endDate" to request.query["endDate"],
                    "txnHistory" to records(session, from, to).filter { it.type == "DEAL" || it.type == "TRADE" }.map { record ->
                        val (name, currency) = state.markets[record.epic]?.let { it.name to it.currency } ?: state.turbo(record.epic!!)!!
                        // Order type, venue, settlement status and conversion rate are fixed here
                        // for every trade, whereas a real exchange trade history reports each
                        // trade's own values.
                        mapOf("direction" to if (record.size.signum() < 0) "SELL" else "BUY", "activity" to "TRADE", "market" to name, "orderId" to record.dealId,
                            "price" to record.openLevel!!.toPlainString(), "quantity" to record.size.abs().toPlainString(),
                            "tradeDate" to day.format(record.time), "tradeTime" to clock.format(record.time),
                            "amounts" to listOf(mapOf("value" to record.openLevel.multiply(record.size.abs()).toPlainString(),
                                "currency" to currency, "amountType" to "CONSIDERATION")),
                            "settlementStatus" to "SETTLED", "settlementDate" to day.format(record.time + 2 * DAY),
                            "orderType" to "MARKET", "venue" to "MTF", "currency" to currency, "conversionRate" to "1")
                    }))
            }
        }
    }

    /** What the market info screen shows of a market: its dealing terms, hours and codes, from the market's state. */
    private fun marketSummary(session: Session, market: Market): Map<String, Any?> = mapOf(
        "codes" to mapOf("chartCode" to market.epic.split('.')[2], "newsCode" to market.epic.split('.')[2], "stockIdentificationCode" to null),
        "dealing" to mapOf(
            "contractSize" to "1", "unit" to if (market.instrumentType == "CURRENCIES") "Contracts" else "Amount per point",
            "depositFactor" to MARGIN_FACTOR.movePointRight(2).stripTrailingZeros().toPlainString() + "%",
            "margin" to market.bid.multiply(market.scalingFactor).multiply(MARGIN_FACTOR).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(),
            "minimumSize" to MIN_DEAL_SIZE, "minimumStopDistance" to "2", "minimumGuaranteedStopDistance" to "10",
            "valueOfOnePip" to "1 ${session.account.currency}", "onePipMeans" to BigDecimal.ONE.divide(market.scalingFactor).toPlainString(),
        ),
        "expiry" to mapOf("expiryDate" to "DFB", "lastDealingDate" to null, "settlement" to null),
        "marketInfoTrading" to mapOf("currency" to market.currency, "settlementPeriod" to null),
        "openingHours" to mapOf(
            "timezoneDescription" to "UK time",
            "marketTimes" to if (market.instrumentType == "INDICES") listOf(mapOf("openTime" to "08:00", "closeTime" to "16:30"))
                else listOf(mapOf("openTime" to "00:00", "closeTime" to "23:59")),
        ),
    )

    private fun authorised(request: Request, answer: (Session) -> Response): Response = synchronized(state) {
        val session = state.session(request.header("CST")) ?: return error(401, "error.security.client-token-invalid")
        answer(session)
    }

    private fun preferences(session: Session) =
        state.dealPreferences.getOrPut(session.client.id) { DEFAULT_DEAL_PREFERENCES.toMutableMap() }

    private fun records(session: Session, from: Long, to: Long) =
        state.history.filter { it.accountId == session.accountId && it.time in from until to }.sortedByDescending { it.time }

    /** [type] is the app's filter: ALL, ALL_DEAL, DEPOSIT or WITHDRAWAL. */
    private fun transactions(session: Session, type: String, from: Long, to: Long): Map<String, Any> {
        val wanted = when (type) {
            "ALL_DEAL" -> setOf("DEAL")
            "DEPOSIT" -> setOf("DEPO")
            "WITHDRAWAL" -> setOf("WITH")
            else -> setOf("DEAL", "DEPO", "WITH")
        }
        val currency = session.account.currency
        return mapOf("transactions" to records(session, from, to).filter { it.type in wanted }.map { record ->
            val market = record.epic?.let { state.markets[it] }
            mapOf(
                "openDateUtc" to utc.format(if (record.type == "DEAL") record.openTime else record.time),
                "dateUtc" to utc.format(record.time),
                "summary" to if (record.type == "DEAL") "Position closed" else null,
                "marketName" to (market?.name ?: if (record.type == "DEPO") "Deposit" else "Withdrawal"),
                "period" to if (market != null) "DFB" else "-",
                "profitAndLoss" to "$currency${record.amount.toPlainString()}",
                "transactionType" to record.type,
                "reference" to record.dealId,
                "openLevel" to (record.openLevel?.toPlainString() ?: "-"),
                "closeLevel" to (record.closeLevel?.toPlainString() ?: "-"),
                "size" to if (record.type == "DEAL") record.size.toPlainString() else "-",
                "currency" to currency,
                "plAmount" to record.amount.toPlainString(),
                "cashTransaction" to (record.type != "DEAL").toString(),
            )
        })
    }

    /** A closed deal shows as its opening and its closing. */
    private fun activities(session: Session, from: Long, to: Long): Map<String, Any> =
        mapOf("activities" to records(session, from, to).filter { it.type == "DEAL" }.flatMap { record ->
            val market = state.markets.getValue(record.epic!!)
            listOf(
                Triple("Position opened", record.openTime, record.openLevel!!),
                Triple("Position closed", record.time, record.closeLevel!!),
            ).map { (activity, time, level) ->
                mapOf(
                    "epic" to market.epic, "dealId" to record.dealId, "activityHistoryId" to "${record.dealId}-$time",
                    "date" to day.format(time), "time" to clock.format(time), "activity" to activity,
                    "marketName" to market.name, "period" to "DFB", "result" to "Accepted", "channel" to "Mobile",
                    "currency" to session.account.currency, "size" to record.size.toPlainString(),
                    "level" to level.toPlainString(), "stop" to "-", "stopType" to "-", "limit" to "-",
                    "actionStatus" to "ACCEPT", "sizeType" to "SIZE",
                )
            }
        })

    private companion object {
        const val DAY = 86_400_000L
    }
}
