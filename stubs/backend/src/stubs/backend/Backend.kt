// Backend stand-in (see stubs/README.md): the trading backend the app talks to, for this machine's
// loopback only. REST on one port, streaming on another; both answer from one State.
package stubs.backend

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.concurrent.thread

class Backend(val state: State = State()) {
    val router = Router()
    val streaming = Streaming(state)
    private lateinit var http: HttpServer
    @Volatile private var running = false

    val url: String get() = "http://127.0.0.1:${http.address.port}"
    val streamingUrl: String get() = "http://127.0.0.1:${streaming.port}"
    /** The remote dealer services (gRPC): `host:port`, once started. */
    val remoteDealing = RemoteDealing(state) { url }

    init {
        SessionApi(state) { streamingUrl }.register(router, streaming)
        Markets(state).register(router, streaming)
        AnalyticsApi(state).register(router)
        MtfApi(state).register(router, streaming)
        ShareDealingApi(state).register(router, streaming)
        MarketsPartApi(state).register(router, streaming)
        FeatureFlagsApi(state).register(router)
        // Before the onboarding documents: it takes the thirty-day trading screens' first-version calls
        ThirtyDayDocumentsApi(state).register(router)
        OnboardingApi(state) { url }.register(router)
        PaymentsApi(state) { url }.register(router, streaming)
        ScreensApi(state).register(router)
        DealingApi(state) { url }.register(router, streaming)
        InboxApi(state).register(router)
        MarketDataApi(state) { url }.register(router)
        AlertsApi(state).register(router)
        EconomicCalendarApi(state).register(router)
        SignalsApi(state).register(router, streaming)
    }

    /** Port 0 takes any free port; [url] and [streamingUrl] tell which. */
    fun start(port: Int = 0, streamingPort: Int = 0, remoteDealingPort: Int = 0): Backend {
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50)
        http.createContext("/") { router.handle(it) }
        http.executor = java.util.concurrent.Executors.newFixedThreadPool(4) { r -> Thread(r).apply { isDaemon = true } }
        http.start()
        streaming.start(streamingPort)
        remoteDealing.start(remoteDealingPort)
        running = true
        thread(isDaemon = true, name = "market-ticker") {
            while (running) {
                Thread.sleep(TICK_MILLIS)
                synchronized(state) { state.tick() }
            }
        }
        return this
    }

    fun stop() {
        running = false
        streaming.stop()
        remoteDealing.stop()
        http.stop(0)
    }

    companion object {
        const val TICK_MILLIS = 1000L

        @JvmStatic
        fun main(args: Array<String>) {
            val backend = Backend().start(args.getOrNull(0)?.toInt() ?: 0, args.getOrNull(1)?.toInt() ?: 0)
            println("backend stand-in: REST ${backend.url}, streaming ${backend.streamingUrl}")
            Thread.currentThread().join()
        }
    }
}
