package com.zenmeria.android.payments

import com.ig.android.core.base.json.JacksonObjectMapperFactory
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.commons.logger.CoreSdkLogger
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.lightstreamer.rx.StreamerClientProvider
import com.ig.android.core.payments.PaymentsFacade
import com.ig.android.core.payments.tracking.PaymentEvent
import com.ig.android.core.payments.tracking.PaymentsTracker
import com.ig.lightstreamer.LStreamerClient
import com.ig.lightstreamer.StreamerClient
import com.ig.lightstreamer.connectiondetails.ConnectionDetails
import com.ig.lightstreamer.connectiondetails.Credentials
import com.ig.lightstreamer.tracker.RunnableTracker
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import stubs.backend.Backend
import stubs.backend.Session
import java.io.Closeable
import java.util.concurrent.Executors

/**
 * What the payments tests run against: the backend stand-in, a logged-in session and the payments
 * SDK facade built the way PaymentsLiveModule builds it, over the stand-in's REST and streaming.
 */
class PaymentsRig(username: String = "trader") : Closeable {
    val backend = Backend().start()
    val state get() = backend.state
    val mapper = JacksonObjectMapperFactory.create()
    val session: Session = synchronized(state) { state.login(state.clients.first { it.username == username }) }
    val account get() = session.account
    val events = mutableListOf<PaymentEvent>()
    val http: OkHttpClient = OkHttpClient.Builder().followRedirects(false).build()

    init {
        IgAndroidSchedulers.scheduler = Schedulers.trampoline()
    }

    val services = object : ServiceFactory {
        override fun <T> createService(clazz: Class<T>): T = Retrofit.Builder()
            .baseUrl(backend.url + "/")
            .client(http.newBuilder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("CST", session.cst).header("X-SECURITY-TOKEN", session.xst).build())
            }.build())
            .addConverterFactory(JacksonConverterFactory.create(mapper))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(clazz)
    }

    private val streamer = LStreamerClient.Builder({}, Executors.newSingleThreadScheduledExecutor(), RunnableTracker()).build().apply {
        setConnectionDetails(ConnectionDetails.Builder(backend.streamingUrl).withCredentials(Credentials(session.accountId, session.cst, session.xst)).build())
    }

    val streaming = RxStreamerClient(object : StreamerClientProvider {
        override fun client(): Observable<StreamerClient> = Observable.just(streamer)
        override fun statusMessage(): Observable<String> = Observable.never()
        override fun status(): Observable<Boolean> = Observable.just(true)
    }, { Schedulers.io() }, { Schedulers.trampoline() })

    val facade = PaymentsFacade(session.accountId, session.xst, services, streaming, mapper, QuietLogger, object : PaymentsTracker {
        override fun track(paymentEvent: PaymentEvent) { events += paymentEvent }
    })

    /** Fetches a page the stand-in serves, as the app's web view or browser would. */
    fun get(url: String): okhttp3.Response = http.newCall(Request.Builder().url(url).build()).execute()

    /** Submits a form of a served page, with the security token cookie the app sets for it. */
    fun post(url: String, fields: Map<String, String>): String {
        val body = FormBody.Builder().apply { fields.forEach { (name, value) -> add(name, value) } }.build()
        val request = Request.Builder().url(url).post(body).header("Cookie", "X-SECURITY-TOKEN=${session.xst}").build()
        return http.newCall(request).execute().use { it.body!!.string() }
    }

    override fun close() = backend.stop()

    private object QuietLogger : CoreSdkLogger {
        override fun warn(tag: String, message: String) {}
        override fun debug(tag: String, message: String, error: Throwable?) {}
        override fun error(tag: String, message: String) {}
        override fun warn(tag: String, message: String, error: Throwable?) {}
        override fun debug(tag: String, message: String) {}
        override fun error(tag: String, message: String, error: Throwable?) {}
    }
}
