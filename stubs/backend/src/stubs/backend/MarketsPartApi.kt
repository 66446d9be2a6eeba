// Backend stand-in (see stubs/README.md): watchlists, market search and the market tree, MTF
// categories, pre-login live prices, news headlines and their stream, push notification
// settings, contact details, account preferences and the account types a client can add.
package stubs.backend

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger

class Watchlist(
    val id: String,
    var name: String,
    val editable: Boolean,
    val epics: MutableList<String>,
    val defaultSystem: Boolean = false,
)

class NewsStory(val id: String, val headline: String, val time: Long, val source: String, val top: Boolean)

/** What the markets, accounts, news and notifications calls read and change. */
class MarketsPartState {
    private val ids = AtomicInteger(100)
    private val watchlists = mutableMapOf<String, MutableList<Watchlist>>()

    /** The client's watchlists: a system list of every market, and one list of their own. */
    fun watchlists(client: Client, markets: Collection<Market>): MutableList<Watchlist> = watchlists.getOrPut(client.id) {
        mutableListOf(
            Watchlist("popular", "Popular markets", editable = false, epics = markets.map { it.epic }.toMutableList(), defaultSystem = true),
            Watchlist("W1", "My watchlist", editable = true, epics = markets.map { it.epic }.take(2).toMutableList()),
        )
    }

    fun nextId(prefix: String) = prefix + ids.incrementAndGet()

    /** Headlines, newest first. */
    val news = mutableListOf<NewsStory>()

    /** New feed headlines as they are published, streamed to the feed's subscribers. */
    val newsFeed = EventLog()

    /** The push settings each client's device registered: its token and whether pushes are on. */
    val pushRegistrations = mutableMapOf<String, Pair<String?, Boolean>>()

    /** Whether each client wants order summaries. */
    val orderSummaries = mutableMapOf<String, Boolean>()

    init {
        val now = System.currentTimeMillis()
        listOf(
            "Stocks rise as inflation cools" to true, "Oil steadies after supply talks" to true,
            "Central bank holds rates" to true, "Gold edges higher" to true,
            "Sterling firms against the dollar" to false, "Tech shares lead the index" to false,
            "Bond yields slip" to false, "Retail sales beat forecasts" to false,
        ).forEachIndexed { i, (headline, top) ->
            news += NewsStory("N${100 - i}", headline, now - i * 60_000L, "Newswire", top)
        }
    }

    /** Publishes a new feed headline, as the news service does when a story breaks. */
    fun publish(headline: String): NewsStory {
        val story = NewsStory(nextId("N"), headline, System.currentTimeMillis(), "Newswire", top = false)
        news.add(0, story)
        newsFeed.add(mapOf("UPDATE" to json.writeValueAsString(mapOf("action" to "ADD", "header" to headlineOf(story)))))
        return story
    }
}

// The app reads headline times with its ISO 8601 format: seconds and a numeric offset.
private val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").apply { timeZone = TimeZone.getTimeZone("UTC") }
private val day = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("UTC") }

internal fun headlineOf(story: NewsStory) = mapOf(
    "id" to story.id, "headline" to story.headline, "time" to iso.format(Date(story.time)),
    "date" to day.format(Date(story.time)), "source" to story.source,
)

class MarketsPartApi(private val state: State) {
    private val part get() = state.marketsPart

    fun register(router: Router, streaming: Streaming) {
        router.route("GET", "/deal/markets/watchlists") { signedIn(it) { session -> ok(watchlists(session).map(::watchlistBody)) } }
        router.route("POST", "/deal/markets/watchlists") { signedIn(it) { session -> create(session, it) } }
        router.route("PUT", "/deal/markets/watchlists/{id}") { signedIn(it) { session -> change(session, it) } }
        router.route("DELETE", "/deal/markets/watchlists/{id}") { signedIn(it) { session -> delete(session, it.params[0]) } }
        router.route("POST", "/deal/markets/watchlists/{id}") { signedIn(it) { session -> add(session, it) } }
        router.route("GET", "/deal/v2/markets/watchlists/{id}") { signedIn(it) { session ->
            val watchlist = watchlists(session).firstOrNull { w -> w.id == it.params[0] } ?: return@signedIn error(404, "error.watchlist.not-found")
            ok(watchlist.epics.mapNotNull { epic -> state.markets[epic] }.map(::watchlistMarket))
        } }
        router.route("GET", "/deal/v3/markets/search/m") { signedIn(it) { _ ->
            val term = it.query["searchTerm"].orEmpty().trim()
            val found = state.markets.values.filter { m -> term.isNotEmpty() && (m.name.contains(term, true) || m.epic.contains(term, true)) }
            ok(mapOf("markets" to found.take(it.query["pageLength"]?.toIntOrNull() ?: 100).map(::marketItem)))
        } }
        router.route("GET", "/deal/markets/navigation/{id}") { signedIn(it) { _ -> navigation(it.params[0]) } }
        router.route("GET", "/deal/markets/navigation") { signedIn(it) { _ -> navigation("") } }
        router.route("GET", "/findergateway/v1/categories") { signedIn(it) { _ ->
            ok(mapOf("results" to mapOf("categories" to categories().map { (code, name) -> mapOf("code" to code, "displayName" to name) })))
        } }
        router.route("GET", "/findergateway/v1/instruments") { signedIn(it) { _ ->
            val markets = state.markets.values.filter { m -> m.instrumentType == it.query["category"] }
            ok(mapOf("results" to mapOf("instruments" to markets.map(::referenceInstrument))))
        } }
        // Every caller gets every market, whatever application type, locale and site the path
        // names.
        router.route("GET", "/deal/samples/markets/{applicationType}/{locale}/{siteId}") {
            synchronized(state) { ok(mapOf("markets" to state.markets.values.map(::sampleMarket))) }
        }
        router.route("GET", "/deal/news/headlines") { signedIn(it) { _ -> newsPage(part.news.filter { s -> !s.top }.take(PAGE), FEED) } }
        router.route("GET", "/deal/news/headlines/top") { signedIn(it) { _ -> newsPage(part.news.filter { s -> s.top }, TOP) } }
        router.route("GET", "/deal/news/headlines/older") { signedIn(it) { _ ->
            val feed = part.news.filter { s -> !s.top }
            val from = feed.indexOfFirst { s -> s.id == it.query["lastNewsId"] } + 1
            newsPage(if (from == 0) emptyList() else feed.drop(from).take(PAGE), FEED, feed.size > from + PAGE)
        } }
        router.route("PUT", "/deal/v2/settings/pushnotification") { signedIn(it) { session ->
            val handle = it.json.path("pushNotificationHandle").takeUnless { n -> n.isNull || n.isMissingNode }?.asText()
            part.pushRegistrations[session.client.id] = handle to it.json.path("pushNotificationEnabled").asBoolean()
            ok()
        } }
        router.route("GET", "/deal/contact/details") { ok(contactDetails()) }
        router.route("GET", "/deal/account/preferences") { signedIn(it) { session ->
            ok(mapOf("showDmaSummaries" to (part.orderSummaries[session.client.id] ?: true)))
        } }
        router.route("PUT", "/deal/account/preferences") { signedIn(it) { session ->
            part.orderSummaries[session.client.id] = it.json.path("showDmaSummaries").asBoolean()
            ok(emptyMap<String, Any>())
        } }
        router.route("GET", "/productapplicationsgateway/productofferings/existing/client") { signedIn(it) { session ->
            val owned = session.client.accounts.map { a -> ACCOUNT_KEYS[a.type] }.toSet()
            ok(ACCOUNT_KEYS.values.distinct().filter { key -> key !in owned }
                .map { key -> mapOf("key" to key, "url" to "/applications/$key?locale=${it.query["locale"].orEmpty()}") })
        } }
        streaming.item("V2-M-MESSAGE_EVENT_HANDLER\\|(.+)") { match, subscription ->
            when (match.groupValues[1]) {
                FEED -> part.newsFeed.source(subscription.fields)
                // The top headlines item is accepted, but its source never yields anything, so
                // only the feed item streams the headlines that publish adds.
                TOP -> ItemSource { emptyList() }
                else -> null
            }
        }
    }

    private fun signedIn(request: Request, answer: (Session) -> Response): Response = synchronized(state) {
        val session = state.session(request.header("CST")) ?: return error(401, "error.security.client-token-invalid")
        answer(session)
    }

    private fun watchlists(session: Session) = part.watchlists(session.client, state.markets.values)

    private fun watchlistBody(w: Watchlist) = mapOf(
        "id" to w.id, "name" to w.name, "editable" to w.editable, "deleteable" to w.editable,
        "defaultSystemWatchlist" to w.defaultSystem,
    )

    private fun nameTaken(session: Session, name: String, except: Watchlist? = null) =
        watchlists(session).any { it !== except && it.name.equals(name.trim(), ignoreCase = true) }

    private fun create(session: Session, request: Request): Response {
        val name = request.json.path("name").asText().trim()
        if (name.isEmpty() || nameTaken(session, name)) return ok(mapOf("status" to "FAILED_NAME_ALREADY_EXISTS"))
        val epics = request.json.path("epics").map { it.asText() }
        val known = epics.filter { it in state.markets }
        watchlists(session) += Watchlist(part.nextId("W"), name, editable = true, epics = known.toMutableList())
        return ok(mapOf("status" to if (known.size == epics.size) "SUCCESS_CREATED" else "SUCCESS_NOT_ALL_ADDED"))
    }

    /** One path for both calls: a body with a name renames, a body with epics sets the markets and their order. */
    private fun change(session: Session, request: Request): Response {
        val watchlist = watchlists(session).firstOrNull { it.id == request.params[0] } ?: return error(404, "error.watchlist.not-found")
        if (!watchlist.editable) return error(403, "error.watchlist.not-editable")
        if (request.json.has("name")) {
            val name = request.json.path("name").asText().trim()
            if (nameTaken(session, name, except = watchlist)) return ok(mapOf("status" to "FAILED_NAME_ALREADY_EXISTS"))
            watchlist.name = name
            return ok(mapOf("status" to "SUCCESS"))
        }
        val epics = request.json.path("epics").map { it.asText() }.filter { it in state.markets }
        watchlist.epics.clear()
        watchlist.epics += epics
        return ok()
    }

    private fun delete(session: Session, id: String): Response {
        val watchlist = watchlists(session).firstOrNull { it.id == id } ?: return error(404, "error.watchlist.not-found")
        if (!watchlist.editable) return error(403, "error.watchlist.not-deletable")
        watchlists(session).remove(watchlist)
        return ok()
    }

    private fun add(session: Session, request: Request): Response {
        val watchlist = watchlists(session).firstOrNull { it.id == request.params[0] } ?: return error(404, "error.watchlist.not-found")
        val epic = request.json.path("epicId").asText()
        if (!watchlist.editable) return error(403, "error.watchlist.not-editable")
        if (epic !in state.markets) return error(404, "error.market.not-found")
        if (epic !in watchlist.epics) watchlist.epics += epic
        return ok()
    }

    /** The market tree: the root lists the instrument types, each type lists its markets. */
    private fun navigation(id: String): Response {
        val types = state.markets.values.map { it.instrumentType }.distinct()
        return if (id.isEmpty() || id == "0" || id !in types) {
            ok(mapOf("hierarchy" to types.map { mapOf("id" to it, "name" to it.lowercase().replaceFirstChar(Char::titlecase)) }))
        } else {
            ok(mapOf("markets" to state.markets.values.filter { it.instrumentType == id }.map(::marketItem)))
        }
    }

    private fun categories() = state.markets.values.map { it.instrumentType }.distinct()
        .map { it to it.lowercase().replaceFirstChar(Char::titlecase) }

    private fun status(m: Market) = if (m.status == "TRADEABLE") 2 else 0

    private fun decimals(m: Market) = m.scale

    private fun marketItem(m: Market) = mapOf(
        "epic" to m.epic, "instrumentName" to m.name, "instrumentType" to m.instrumentType,
        "displayBid" to m.bid.toPlainString(), "displayOffer" to m.offer.toPlainString(), "displayPeriod" to "-",
        "high" to m.high.toPlainString(), "low" to m.low.toPlainString(), "netChange" to m.change.toPlainString(),
        "percentageChange" to m.changePct.toPlainString(), "scalingFactor" to BigDecimal.ONE,
        "crMarketStatus" to status(m), "ncrMarketStatus" to status(m), "mtfAvailable" to false, "dmaTradable" to false,
        "editable" to false, "needsPermission" to false, "exchangeName" to null, "knockout" to (m.knockout != null),
        "underlyingAsk" to m.knockout?.underlying?.offer?.toPlainString(), "underlyingBid" to m.knockout?.underlying?.bid?.toPlainString(), "viewPermission" to "NO_FEE", "delayTime" to 0,
        "decimalPlacesFactor" to decimals(m),
    )

    private fun watchlistMarket(m: Market) = mapOf(
        "instrument" to mapOf("epic" to m.epic, "instrumentName" to m.name),
        "marketDataResponse" to mapOf(
            "marketSnapshotData" to mapOf(
                "netChange" to m.change.toPlainString(), "percentageChange" to m.changePct.toPlainString(),
                "highFormatted" to m.high.toPlainString(), "lowFormatted" to m.low.toPlainString(),
                "controlledMarketStatus" to status(m), "marketStatus" to status(m),
                "bidFormatted" to m.bid.toPlainString(), "offerFormatted" to m.offer.toPlainString(),
                "bestBidFormatted" to m.bid.toPlainString(), "bestOfferFormatted" to m.offer.toPlainString(),
                "scalingFactor" to BigDecimal.ONE, "underlyingAsk" to null, "underlyingBid" to null,
                "midFormatted" to m.bid.add(m.offer).divide(BigDecimal(2)).toPlainString(), "delayTime" to 0,
                "decimalPlacesFactor" to decimals(m),
            ),
            "instrumentData" to mapOf(
                "dmaTradeable" to false, "editable" to false, "mtfAvailable" to false,
                "instrumentType" to m.instrumentType, "displayPrompt" to "-", "knockout" to (m.knockout != null), "viewPermission" to "NO_FEE",
            ),
        ),
    )

    private fun referenceInstrument(m: Market) = mapOf(
        "referenceEpic" to m.epic, "underlyingName" to m.name,
        "referenceMarketSnapshotData" to mapOf(
            "midFormatted" to m.bid.toPlainString(), "highFormatted" to m.high.toPlainString(),
            "lowFormatted" to m.low.toPlainString(), "netChange" to m.change.toPlainString(),
            "percentageChange" to m.changePct.toPlainString(), "marketStatus" to status(m),
            "decimalPlacesFactor" to decimals(m), "scalingFactor" to BigDecimal.ONE,
        ),
    )

    private fun sampleMarket(m: Market) = mapOf(
        "instrumentName" to m.name, "epic" to m.epic, "displayBid" to m.bid.toPlainString(),
        "displayOffer" to m.offer.toPlainString(), "updateTime" to m.updated, "netChange" to m.change.toPlainString(),
        "scaled" to false, "timezoneOffset" to 0,
    )

    private fun newsPage(stories: List<NewsStory>, token: String, more: Boolean = false) = ok(mapOf(
        "headlines" to stories.map(::headlineOf),
        "metaData" to mapOf("moreOlderNewsAvailable" to more, "subscriptions" to listOf(token)),
    ))

    private fun contactDetails() = mapOf("sites" to mapOf("igi" to mapOf("locales" to mapOf("en_GB" to mapOf(
        "salesEmail" to "sales@example.net", "supportEmail" to "support@example.net",
        "dealingNumbers" to listOf("+44 20 7946 0900", "+44 20 7946 0901"),
        "salesNumbers" to listOf("+44 20 7946 0910"), "supportNumbers" to listOf("+44 20 7946 0920", "+44 20 7946 0921"),
    )))))

    companion object {
        const val FEED = "NEWS.FEED"
        const val TOP = "NEWS.TOP"
        const val PAGE = 3
        val ACCOUNT_KEYS = mapOf("CFD" to "IGCFD", "SPREADBET" to "IGFSB", "SHARES" to "IGSTK", "ISA" to "IGISA", "SIPP" to "IGSIPP")
    }
}
