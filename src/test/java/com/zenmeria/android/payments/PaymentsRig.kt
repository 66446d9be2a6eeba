/*
 * Assembles what the payments interactors need without the UI. That is a running test backend, a
 * session logged in as one client, and the payments SDK built over them: a Retrofit service
 * factory, a streaming client and the PaymentsFacade. The rig also supplies the module, network
 * observer, account info and locale provider the interactors take. Kotlin runs the property
 * initializers and init in declaration order, so the backend and session exist before anything
 * reads them, and the scheduler override runs before the services are built. Top-level helpers
 * build do-nothing interface proxies, block on request streams until they settle, and poll for
 * streamed updates. close stops the backend.
 */
package com.zenmeria.android.payments

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ig.android.core.base.AccountType
import com.ig.android.core.base.json.JacksonObjectMapperFactory
import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.base.locale.LocaleStore
import com.ig.core.android.commons.actions.DelayedActions
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.android.payments.di.PaymentsLiveModule
import org.robolectric.RuntimeEnvironment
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
    /**
     * Logs in under the state's lock; first throws if no client has the username.
     */
    val session: Session = synchronized(state) { state.login(state.clients.first { it.username == username }) }
    val account get() = session.account
    val events = mutableListOf<PaymentEvent>()
    /**
     * Redirects are not followed, so tests can read the Location header of a page's answer.
     */
    val http: OkHttpClient = OkHttpClient.Builder().followRedirects(false).build()

    init {
        // Points the SDK's scheduler at trampoline, which runs work on the calling thread, so SDK
        // requests run on the test's thread.
        IgAndroidSchedulers.scheduler = Schedulers.trampoline()
    }

    val services = object : ServiceFactory {
        // Each service gets a fresh Retrofit on the backend's root URL. Its interceptor adds the
        // session's CST and X-SECURITY-TOKEN headers to every request.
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

    /**
     * The streaming client runs on its own single-thread executor and connects to the backend's
     * streaming URL with the session's account ID and tokens.
     */
    private val streamer = LStreamerClient.Builder({}, Executors.newSingleThreadScheduledExecutor(), RunnableTracker()).build().apply {
        setConnectionDetails(ConnectionDetails.Builder(backend.streamingUrl).withCredentials(Credentials(session.accountId, session.cst, session.xst)).build())
    }

    val streaming = RxStreamerClient(object : StreamerClientProvider {
        // The provider always hands over the one client, reports it as connected and never sends a
        // status message.
        override fun client(): Observable<StreamerClient> = Observable.just(streamer)
        override fun statusMessage(): Observable<String> = Observable.never()
        override fun status(): Observable<Boolean> = Observable.just(true)
    }, { Schedulers.io() }, { Schedulers.trampoline() })

    /**
     * The tracker appends every payment event to events, in the order they are tracked.
     */
    val facade = PaymentsFacade(session.accountId, session.xst, services, streaming, mapper, QuietLogger, object : PaymentsTracker {
        override fun track(paymentEvent: PaymentEvent) { events += paymentEvent }
    })

    /** Fetches a page the stand-in serves, as the app's web view or browser would. */
    fun get(url: String): okhttp3.Response = http.newCall(Request.Builder().url(url).build()).execute()

    /** Submits a form of a served page, with the security token cookie the app sets for it. */
    fun post(url: String, fields: Map<String, String>): String {
        val body = FormBody.Builder().apply { fields.forEach { (name, value) -> add(name, value) } }.build()
        // The cookie carries the session's security token, as the app sets it for served pages.
        val request = Request.Builder().url(url).post(body).header("Cookie", "X-SECURITY-TOKEN=${session.xst}").build()
        return http.newCall(request).execute().use { it.body!!.string() }
    }

    val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the observer is built on first use and only then reads the Robolectric application.
     */
    val connection by lazy { NetworkConnectionObserver(app, DelayedActions(Handler(Looper.getMainLooper()))) }

    /** The signed-in client as the app's account info gives it to payments. */
    val accountInfo = object : PaymentsAccountInfoProvider {
        override val securityToken get() = session.xst
        override val accountId get() = session.accountId
        override val demoClient get() = account.demo
        // fromCallable builds the info on each subscription, reading the session at that moment.
        // The company, site, client type and availability are fixed values, whatever the client's
        // own settings.
        override fun observeAccountInfo(): Observable<PaymentsAccountInfo> = Observable.fromCallable {
            PaymentsAccountInfo(
                securityToken = session.xst, clientToken = session.cst, currencyIsoCode = account.currency,
                clientId = session.client.id, clientType = "RETAIL", igCompany = "IGUK", accountId = session.accountId,
                siteId = "igi", accounts = session.client.accounts.map { Account(it.name, it.id, it.type) },
                pendingRegistration = false, documentInfoIsPending = false, clientLocale = session.client.locale,
                paymentsAvailability = PaymentsAvailability(true, true, true, true, true, true), accountType = AccountType.Cfd
            )
        }
    }

    /** The controllers as the payments screens' module takes them from the facade. */
    val module = PaymentsLiveModule()
    /**
     * Lazy, so the PayPal controller and its risk component are built only when a test asks for
     * them; the risk component's third argument is a do-nothing proxy.
     */
    val payPalDeposits by lazy {
        module.providePayPalDepositController(facade, module.providePayPalRiskComponent(
            com.zenmeria.android.payments.paypal.PayPalRiskComponentImpl(app, com.paypal.android.lib.riskcomponent.RiskComponent.getInstance(), none())))
    }

    fun localeProvider(siteId: String = "igi") = LocaleProvider(
        LocaleStore(app.getSharedPreferences("locale_$siteId", Context.MODE_PRIVATE).apply { edit().putString("site_id_key", siteId).commit() }),
        none(), none(), none()
    )

    override fun close() = backend.stop()

    /**
     * Discards every log call, in all six forms.
     */
    private object QuietLogger : CoreSdkLogger {
        override fun warn(tag: String, message: String) {}
        override fun debug(tag: String, message: String, error: Throwable?) {}
        override fun error(tag: String, message: String) {}
        override fun warn(tag: String, message: String, error: Throwable?) {}
        override fun debug(tag: String, message: String) {}
        override fun error(tag: String, message: String, error: Throwable?) {}
    }
}

/** An implementation of [T] that answers every call with nothing (false, 0, "" or null). */
inline fun <reified T> none(): T = recording(mutableListOf())

/** Like [none], and writes each call into [calls] as its name and arguments ("loadUrl http://..."). */
inline fun <reified T> recording(calls: MutableList<String>): T =
    java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls += (listOf(method.name) + args.orEmpty().map { it.toString() }).joinToString(" ")
        // The reply depends on the declared return type: primitive boolean gives false, primitive
        // int gives 0, String gives "", and every other type gives null.
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            String::class.java -> ""
            else -> null
        }
    } as T

/** The event a request settles on (its data or its error), once it is no longer loading. */
fun <T> Observable<com.ig.android.core.commons.request.Event<T>>.settled(): com.ig.android.core.commons.request.Event<T> =
    filter { !it.isLoading }.blockingFirst()

/** Waits (up to 10 s) for what the streaming connection delivers on its own thread. */
fun PaymentsRig.awaitUntil(condition: () -> Boolean) {
    // The deadline is 10,000 ms from the call; on timeout the loop just ends without failing, so
    // the caller must assert afterwards.
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        // Runs whatever is posted to the main looper, then sleeps 50 ms before checking again.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }
}

/** The payments screen's lists of methods, joined as the payments module joins them, for a site. */
fun PaymentsRig.paymentMethods(siteId: String = "igi") = with(module) {
    // Passes thirteen controllers and providers in the order the interactor's constructor takes
    // them. The site ID only picks the locale provider.
    com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodsInteractor(
        provideCardDepositController(facade), providePaymentCardsController(facade), provideCardWithdrawalController(facade),
        provideUsBankAccountDepositController(facade), provideUsBankAccountWithdrawalController(facade),
        payPalDeposits, providePayPalWithdrawalController(facade), connection, accountInfo, localeProvider(siteId),
        provideBankAccountController(facade), provideBankAccountWithdrawalController(facade), provideBPayController(facade)
    )
}

/**
 * Skips events until one carries data, blocking until then, and returns that event's list of
 * method types.
 */
fun com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodsInteractor.methods(
    direction: com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethod
): List<com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType> =
    observePaymentMethodTypes(direction).filter { it.data != null }.blockingFirst().data!!.types
