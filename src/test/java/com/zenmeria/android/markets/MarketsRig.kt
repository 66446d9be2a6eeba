/*
 * Builds, for each test, a running backend with a logged-in demo session and the markets classes
 * connected to it as the app connects them: Retrofit services whose requests carry the session's
 * tokens, account info, interactors and a streaming client. A test makes one rig, reads or changes
 * backend state while holding a lock on that state, and calls close to stop the backend. The init
 * block sets IgAndroidSchedulers.scheduler to the trampoline scheduler, so work scheduled through
 * it runs on the calling thread. Work the backend does on its own threads is waited for with
 * awaitUntil. The reflective recorder turns an interface into an object that logs each call by
 * name with its arguments, and the last extension returns the arguments of the latest call with a
 * given name.
 */
package com.zenmeria.android.markets

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.ig.android.core.base.AccountType
import com.ig.android.core.base.json.JacksonObjectMapperFactory
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.instruments.InstrumentsRepository
import com.ig.android.core.instruments.data.Instrument
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.data.RatesSnapshot
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.lightstreamer.rx.StreamerClientProvider
import com.ig.core.android.commons.actions.DelayedActions
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.android.commons.resources.StringResolver
import com.ig.lightstreamer.connectiondetails.ConnectionDetails
import com.ig.lightstreamer.connectiondetails.Credentials
import com.ig.lightstreamer.LStreamerClient
import com.ig.lightstreamer.tracker.RunnableTracker
import com.ig.lightstreamer.StreamerClient
import com.zenmeria.android.markets.network.gateway.MarketsRepository
import com.zenmeria.android.markets.network.gateway.ReferenceInstrumentsApi
import com.zenmeria.android.markets.network.gateway.ReferenceInstrumentsRepository
import com.zenmeria.android.markets.network.gateway.WatchlistApi
import com.zenmeria.android.markets.network.gateway.WatchlistRepositoryFactory
import com.zenmeria.android.markets.network.gateway.WatchlistRepositoryImpl
import com.zenmeria.android.markets.network.interactors.CustomWatchlistFirstComparator
import com.zenmeria.android.markets.network.interactors.GetWatchlistsInteractor
import com.zenmeria.android.markets.network.interactors.WatchlistItemsInteractor
import com.zenmeria.android.markets.network.mappers.MarketListItemResponsesMapper
import com.zenmeria.android.markets.network.mappers.WatchlistResponseToModelMapper
import com.zenmeria.android.markets.mtf.CategoriesApi
import com.zenmeria.android.markets.mtf.CategoriesRepository
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import stubs.backend.Backend
import stubs.backend.Session
import java.io.Closeable
import java.time.Duration
import java.util.concurrent.Executors

/**
 * What the markets, accounts, news and notifications tests run against: the backend stand-in and
 * the app's classes built on it the way the app joins them, for a logged-in session.
 */
class MarketsRig : Closeable {
    /**
     * Started as the rig is constructed, so each rig owns one running backend until close stops
     * it, and the fields below read its url, streaming url or state.
     */
    val backend = Backend().start()
    /**
     * A getter, so each read returns the backend's live state object; tests lock on it with
     * synchronized because the backend changes it on its own threads.
     */
    val state get() = backend.state
    /**
     * The same mapper is given to the Retrofit converter in services, so request and response JSON
     * follow what JacksonObjectMapperFactory configures.
     */
    val mapper = JacksonObjectMapperFactory.create()
    val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the observer is built only when an interactor or presenter first needs it. Its
     * delayed actions post to the main looper, which settle and awaitUntil drain.
     */
    val connection by lazy { NetworkConnectionObserver(app, DelayedActions(Handler(Looper.getMainLooper()))) }
    /**
     * Logs in the first client whose username is demo, while holding the state lock. If there is
     * no such client, first throws NoSuchElementException and construction fails.
     */
    val session: Session = synchronized(state) { state.login(state.clients.first { it.username == "demo" }) }
    /**
     * A single base client; services derives a new client from it for each service, and each
     * derived client has its own header interceptor.
     */
    private val http = OkHttpClient()

    init {
        // Runs after the fields above and before the ones below. With the trampoline scheduler,
        // work scheduled through IgAndroidSchedulers runs at once on the thread that subscribes.
        IgAndroidSchedulers.scheduler = Schedulers.trampoline()
    }

    /**
     * Resolves ids through the application's resources, so tests get the real strings and
     * formatted strings.
     */
    val strings = object : StringResolver {
        override fun getString(id: Int): String = app.getString(id)
        override fun getFormattedString(id: Int, vararg args: Any): String = app.getString(id, *args)
    }

    /**
     * Passing null gives services that send no session headers; the default sends the rig's own
     * login.
     */
    fun services(session: Session? = this.session): ServiceFactory = object : ServiceFactory {
        // Builds a new Retrofit on every call. The base url gets a trailing slash, which Retrofit
        // requires. When there is a session, the interceptor adds its cst and xst as the CST and
        // X-SECURITY-TOKEN headers. Jackson converts bodies, and the RxJava2 adapter lets service
        // interfaces return Rx types.
        override fun <T> createService(clazz: Class<T>): T = Retrofit.Builder()
            .baseUrl(backend.url + "/")
            .client(http.newBuilder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().apply { session?.let { header("CST", it.cst).header("X-SECURITY-TOKEN", it.xst) } }.build())
            }.build())
            .addConverterFactory(JacksonConverterFactory.create(mapper))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(clazz)
    }

    /**
     * Shorthand for the default session: api<WatchlistApi>() is
     * services().createService(WatchlistApi::class.java), built anew on each call.
     */
    inline fun <reified T> api(): T = services().createService(T::class.java)

    /**
     * Emits one fixed MarketsAccountInfo for the session's account id and the given type, then
     * completes. Passing AccountType.Mtf is how a test sees the other kind of account.
     */
    fun accountInfo(type: AccountType = AccountType.Cfd) = object : MarketsAccountInfoProvider {
        override val accountType: AccountType = type
        override fun observeAccountInfo(): Observable<MarketsAccountInfo> =
            Observable.just(MarketsAccountInfo(false, true, session.accountId, type))
    }

    /** Rates are not what these tests look at; each market's stream stays silent. */
    val instruments = object : InstrumentsRepository {
        // Flowable.never neither emits nor completes, so code waiting on these rates neither gets
        // a price nor fails.
        override fun regularRatesByEpic(epic: String, ratesSnapshot: RatesSnapshot?, delayed: Boolean) = Flowable.never<Rates.Regular>()
        override fun regularRates(instrument: Instrument, ratesSnapshot: RatesSnapshot?) = Flowable.never<Rates.Regular>()
        override fun regularRates(instrument: Instrument) = Flowable.never<Rates.Regular>()
        override fun mtfRates(instrument: Instrument, ratesSnapshot: RatesSnapshot?) = Flowable.never<Rates.Mtf>()
        override fun knockoutRates(instrument: Instrument, ratesSnapshot: RatesSnapshot?) = Flowable.never<Rates.Knockout>()
    }

    /**
     * An item mapper over the silent rates and account info of the given type.
     */
    fun itemMapper(type: AccountType = AccountType.Cfd) = MarketListItemResponsesMapper(instruments, accountInfo(type))

    /**
     * Each call builds a new chain over new Retrofit services. The categories and watchlist
     * repositories go into WatchlistRepositoryFactory, which is passed along with the comparator,
     * the connection observer and account info of the given type.
     */
    fun watchlistsInteractor(type: AccountType = AccountType.Cfd) = GetWatchlistsInteractor(
        WatchlistRepositoryFactory(
            CategoriesRepository(api<CategoriesApi>(), api<WatchlistApi>(), WatchlistResponseToModelMapper()),
            WatchlistRepositoryImpl(api<WatchlistApi>(), WatchlistResponseToModelMapper())
        ),
        CustomWatchlistFirstComparator(), connection, accountInfo(type)
    )

    /**
     * Puts the reference instruments and watchlist services, plus the item mapper, into
     * MarketsRepository, then adds the connection observer and account info of the same type.
     */
    fun itemsInteractor(type: AccountType = AccountType.Cfd) = WatchlistItemsInteractor(
        MarketsRepository(ReferenceInstrumentsRepository(api<ReferenceInstrumentsApi>()), api<WatchlistApi>(), itemMapper(type)),
        connection, accountInfo(type)
    )

    /** The streaming client, connected to the stand-in's streaming server for the session. */
    val streamer: RxStreamerClient by lazy {
        // Each rig's streaming client gets its own single-threaded scheduled executor.
        val client = LStreamerClient.Builder({}, Executors.newSingleThreadScheduledExecutor(), RunnableTracker()).build()
        // Points the client at the backend's streaming url and logs in with the session's account
        // id, cst and xst.
        client.setConnectionDetails(ConnectionDetails.Builder(backend.streamingUrl)
            .withCredentials(Credentials(session.accountId, session.cst, session.xst)).build())
        // The provider returns the one configured client, always reports the status as true and
        // never emits a status message.
        RxStreamerClient(object : StreamerClientProvider {
            override fun client(): Observable<StreamerClient> = Observable.just(client)
            override fun statusMessage(): Observable<String> = Observable.never()
            override fun status(): Observable<Boolean> = Observable.just(true)
        })
    }

    /** Waits (up to 10 s) for what the backend stand-in does on its own threads, running the main looper meanwhile. */
    fun awaitUntil(condition: () -> Boolean) {
        // The deadline is 10,000 ms from now. The loop stops at the first check where the
        // condition holds or the deadline has passed, and it does not fail on timeout, so callers
        // assert afterwards.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            // Each round moves the main looper on by 50 ms, so posted and delayed main-thread work
            // runs while the wall clock also moves about 50 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    override fun close() = backend.stop()
}

/** A stand-in for a view or navigator the screens implement, recording each call with its arguments. */
inline fun <reified T> recorder(calls: MutableList<Pair<String, List<Any?>>>): T =
    java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls += method.name to (args?.toList() ?: emptyList())
        // Primitive return types cannot take null from a proxy handler, so boolean methods answer
        // false and int methods answer 0. Other methods get null.
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            else -> null
        }
    } as T

/** The arguments of the last call named [name]. */
fun List<Pair<String, List<Any?>>>.last(name: String): List<Any?> = last { it.first == name }.second
