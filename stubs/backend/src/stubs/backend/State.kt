// Backend stand-in (see stubs/README.md): the state every answer is computed from. One lock guards
// it all; the REST handlers, the price ticker and the streaming server take it in turn.
package stubs.backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import kotlin.random.Random

class Account(
    val id: String,
    var name: String,
    val type: String,
    val currency: String,
    var balance: BigDecimal,
    val demo: Boolean,
    var preferred: Boolean = false,
    /** False for an account whose dealing the back office has restricted or not yet activated. */
    var dealingEnabled: Boolean = true,
    /** What the account deals in: "FOREX" accounts of the Japanese site have the FX tickets. */
    val assetClass: String = "OTC",
)

class Client(
    val id: String,
    val username: String,
    var password: String,
    val accounts: MutableList<Account>,
    var locale: String = "en_GB",
    var status: String = "ACTIVE",
    var email: String = "",
    /** The feature flags the backend sets for this client (app shell). */
    val featureFlags: MutableMap<String, Boolean> = linkedMapOf("priceAlertsV2" to true, "quickDeal" to false),
    var pendingRegistration: Boolean = false,
    var trialTradingDaysLeft: Int? = null,
    val loginForms: MutableList<LoginForm> = mutableListOf(),
    /** The session's feature switches by name, e.g. ANDROID_BOTTOM_NAVIGATION (app shell). */
    val features: MutableMap<String, Boolean> = linkedMapOf(),
    /** The IG company the client banks with; "igus" clients pay by US bank (ACH and wire). */
    var igCompany: String = "IG Markets Ltd",
    /** The client's IG site: "igi" (UK), "aum" (Australia), "sgx" (Singapore), "fxo" (Japan) decide the ways to pay in. */
    var siteId: String = "igi",
)

class Session(val cst: String, val xst: String, val client: Client, var accountId: String) {
    val account: Account get() = client.accounts.first { it.id == accountId }
}

class Market(
    val epic: String,
    val name: String,
    val instrumentType: String,
    val currency: String,
    var bid: BigDecimal,
    val spread: BigDecimal,
    val scale: Int,
    var status: String = "TRADEABLE",
) {
    /** A knockout market's underlying, side and levels (Knockouts.kt); null for the others. */
    var knockout: Knockout? = null
    val offer: BigDecimal get() = bid.add(spread)
    var open: BigDecimal = bid
    var high: BigDecimal = bid
    var low: BigDecimal = bid
    var updated: Long = System.currentTimeMillis()

    val change: BigDecimal get() = bid.subtract(open)
    val changePct: BigDecimal
        get() = if (open.signum() == 0) BigDecimal.ZERO else change.multiply(BigDecimal(100)).divide(open, 2, RoundingMode.HALF_UP)
}

class State(seed: Long = 1) {
    private val random = Random(seed)
    val clients = mutableListOf<Client>()
    val sessions = mutableMapOf<String, Session>()
    /** The lowest app version the login accepts ("1.2.3"); null accepts every version. */
    var minimumClientVersion: String? = null
    /** The addresses a password reset was sent to, in order. */
    val passwordResetsSent = mutableListOf<String>()
    val markets = linkedMapOf<String, Market>()
    val onboarding = OnboardingState()
    /** Dealing: open positions, working orders and deal confirmations (DealingApi.kt). */
    val dealing = DealingState()
    /** Orders placed on the turbos (MtfApi.kt). */
    val mtfOrders = mutableListOf<MtfApi.Order>()
    /** The turbos each account holds from its filled orders (MtfApi.kt). */
    val mtfPositions = mutableListOf<MtfApi.Position>()
    /** Payment methods, deposits and withdrawals (PaymentsApi.kt). */
    val payments = PaymentsState()
    /** Each client's inbox messages (InboxApi.kt). */
    val inbox = InboxState()
    /** Price alerts and market news stories (AlertsApi.kt). */
    val alerts = AlertsState()
    /** The signal centre: terms accepted, signals and each client's filters (SignalsApi.kt). */
    val signals = SignalsState()
    /** Share dealing: quotes, deal outcomes and book costs (ShareDealingApi.kt). */
    val shareDealing = ShareDealingState()

    init {
        clients += Client(
            "CLIENT1", "demo", "password1",
            mutableListOf(
                Account("ABC12", "CFD", "CFD", "GBP", BigDecimal("10000.00"), demo = true, preferred = true),
                Account("ABC13", "Spread bet", "SPREADBET", "GBP", BigDecimal("5000.00"), demo = true),
            ),
            email = "demo@example.com",
        )
        clients += Client(
            "CLIENT2", "trader", "password1",
            mutableListOf(
                Account("LIV01", "CFD live", "CFD", "GBP", BigDecimal("2500.00"), demo = false, preferred = true),
                Account("DEM01", "CFD demo", "CFD", "GBP", BigDecimal("10000.00"), demo = true),
            ),
            email = "trader@example.com",
            // A live client whose payments are open: cards, bank and PayPal
            features = listOf("PAYMENTS_AVAILABLE", "CARD_DEPOSITS_AVAILABLE", "CARD_WITHDRAWALS_AVAILABLE", "CARD_MAINTENANCE_AVAILABLE",
                "BANK_DEPOSITS_AVAILABLE", "BANK_WITHDRAWALS_AVAILABLE", "BANK_MAINTENANCE_AVAILABLE").associateWithTo(linkedMapOf()) { true },
        )
        // A client of the Japanese site whose FX account deals through the FX tickets
        clients += Client("CLIENT3", "fxdemo", "password1",
            mutableListOf(Account("FXD01", "FX", "FOREX", "USD", BigDecimal("10000.00"), demo = true, preferred = true, assetClass = "FOREX")),
            email = "fxdemo@example.com", features = linkedMapOf("JAPAN_FX_TICKETS" to true), siteId = "fxo")
        // A client whose account deals the exchange traded turbos (MtfApi.kt)
        clients += Client("CLIENT4", "turbos", "password1",
            mutableListOf(Account("MTF01", "Turbos", "MTF", "GBP", BigDecimal("10000.00"), demo = true, preferred = true)),
            email = "turbos@example.com")
        // A client whose live account is a share dealing (stockbroking) account (ShareDealingApi.kt)
        clients += Client("CLIENT5", "shares", "password1",
            mutableListOf(Account("SHR01", "Share dealing", "STK", "GBP", BigDecimal("10000.00"), demo = false, preferred = true)),
            email = "shares@example.com")
        // A client whose live account is a pension (SIPP) share dealing account: product code IGSIPP
        clients += Client("CLIENT6", "sipp", "password1",
            mutableListOf(Account("SIP01", "SIPP", "SIPP", "GBP", BigDecimal("10000.00"), demo = false, preferred = true)),
            email = "sipp@example.com")
        listOf(
            Market("CS.D.EURUSD.CFD.IP", "EUR/USD", "CURRENCIES", "USD", BigDecimal("1.08520"), BigDecimal("0.00006"), 5),
            Market("CS.D.GBPUSD.CFD.IP", "GBP/USD", "CURRENCIES", "USD", BigDecimal("1.26410"), BigDecimal("0.00009"), 5),
            Market("IX.D.FTSE.DAILY.IP", "FTSE 100", "INDICES", "GBP", BigDecimal("7650.2"), BigDecimal("1.0"), 1),
            Market("IX.D.DOW.DAILY.IP", "Wall Street", "INDICES", "USD", BigDecimal("38210.5"), BigDecimal("2.4"), 1),
            Market("CS.D.USCGC.TODAY.IP", "Spot Gold", "COMMODITIES", "USD", BigDecimal("2034.15"), BigDecimal("0.30"), 2),
        ).forEach { markets[it.epic] = it }
    }

    fun login(client: Client): Session = openSession(client, client.accounts.first { it.preferred }.id)

    /** A new session of [client] on [accountId], as a login or a silent login opens it. */
    fun openSession(client: Client, accountId: String): Session {
        val session = Session(token(), token(), client, accountId)
        sessions[session.cst] = session
        return session
    }

    /** Analytics: the events Newt batches brought, the tracker params the server hands out, and
     *  the deal statistics clients posted. */
    val newtEvents = mutableListOf<com.fasterxml.jackson.databind.JsonNode>()
    var newtParams: NewtParams? = null
    val clientStats = mutableListOf<com.fasterxml.jackson.databind.JsonNode>()
    /** Swrve: the A/B resources (uid and attributes) its users get, how often (ms) it has their SDKs
     *  send their events and fetch again, and the events it was sent. */
    val swrveResources = mutableListOf<Map<String, String>>()
    var swrveFlushFrequency = 1000
    val swrveEvents = mutableListOf<com.fasterxml.jackson.databind.JsonNode>()
    /** Adobe: the hits its tracking server received, each a map of the hit's parameters. */
    val adobeHits = mutableListOf<Map<String, String>>()

    /** Watchlists, news, push settings and account preferences (MarketsPartApi). */
    val marketsPart = MarketsPartState()
    val economicCalendar = EconomicCalendarState()

    /** Dealing screens: each client's deal preferences by name, and the accounts' history. */
    val dealPreferences = mutableMapOf<String, MutableMap<String, Boolean>>()
    val history = mutableListOf<HistoryRecord>()

    /** The session a request's CST header names, if it is still open. */
    fun session(cst: String?): Session? = cst?.let { sessions[it] }

    /** What runs once the prices have moved: the dealing engine closes the positions whose stops they reached (DealingApi). */
    val priceMoved = mutableListOf<() -> Unit>()

    /** Moves every market's price a random step, as a market would between two ticks. */
    fun tick() {
        for (market in markets.values) {
            val step = market.spread.multiply(BigDecimal(random.nextInt(-3, 4)))
            market.bid = market.knockout?.underlying?.bid ?: market.bid.add(step).setScale(market.scale, RoundingMode.HALF_UP)
            market.high = market.high.max(market.bid)
            market.low = market.low.min(market.bid)
            market.updated = System.currentTimeMillis()
        }
        priceMoved.forEach { it() }
    }

    private fun token() = UUID.randomUUID().toString().replace("-", "")
}

/** What the account's open positions make or lose at the current prices, in its currency. */
fun State.profitLoss(account: Account): BigDecimal =
    dealing.positions.filter { it.accountId == account.id }.fold(BigDecimal.ZERO) { sum, position ->
        val market = markets.getValue(position.epic)
        sum.add(position.profitLoss(market).multiply(exchangeRate(market.currency, account.currency)))
    }.setScale(2, RoundingMode.HALF_UP)

/** The margin the account's open positions hold, in its currency. */
fun State.margin(account: Account): BigDecimal =
    dealing.positions.filter { it.accountId == account.id }.fold(BigDecimal.ZERO) { sum, position ->
        val market = markets.getValue(position.epic)
        sum.add(position.margin(market).multiply(exchangeRate(market.currency, account.currency)))
    }.setScale(2, RoundingMode.HALF_UP)
