/*
 * Assembles the app's onboarding classes over a backend started on construction, for tests that
 * call those classes directly instead of driving screens. Construction also points the app's
 * scheduler and RxJava's io scheduler at trampoline, so Rx work runs on the calling thread and
 * results are ready when a call returns. A Session from login feeds services, whose Retrofit
 * clients add that session's CST and X-SECURITY-TOKEN headers, and accountInfo, which turns the
 * session into the provider the onboarding code reads. The extension functions wire interactors
 * and preferences as the app does, with recorder proxies for host interfaces; close resets
 * RxJavaPlugins and stops the backend.
 */
package com.zenmeria.onboarding

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.fasterxml.jackson.databind.JsonNode
import com.ig.android.core.base.AccountType
import com.ig.android.core.base.data.PreloginFormData
import com.ig.core.android.commons.resources.StringResolver
import com.ig.android.core.base.json.JacksonObjectMapperFactory
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.core.android.commons.actions.DelayedActions
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import stubs.backend.Backend
import stubs.backend.Client
import stubs.backend.Session
import java.io.Closeable

/**
 * What the onboarding tests run against: the backend stand-in, the app's services built on it the
 * way the app builds them, and a logged-in session's account info.
 */
class OnboardingRig : Closeable {
    /**
     * Started as soon as the rig is built; its url is the base for services and submitForm.
     */
    val backend = Backend().start()
    val state get() = backend.state
    /**
     * The app's own Jackson configuration, so Retrofit's converter and submitForm map JSON as the
     * app does.
     */
    val mapper = JacksonObjectMapperFactory.create()
    val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * lazy, so the observer and its main-looper Handler are only made when professionalStatus
     * first uses them.
     */
    val connection by lazy { NetworkConnectionObserver(app, DelayedActions(Handler(Looper.getMainLooper()))) }
    /**
     * The clients services derives with newBuilder share this one's connection pool and
     * dispatcher.
     */
    private val http = OkHttpClient()

    init {
        // Trampoline runs each scheduled task on the current thread in order, so an Observable
        // from a service completes inside the subscribing call.
        IgAndroidSchedulers.scheduler = Schedulers.trampoline()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    /**
     * Resolves through the application's resources, spreading the format arguments.
     */
    val strings = object : StringResolver {
        override fun getString(id: Int): String = app.getString(id)
        override fun getFormattedString(id: Int, vararg args: Any): String = app.getString(id, *args)
    }

    /**
     * first throws NoSuchElementException when the backend has no client with that username.
     */
    fun client(username: String = "demo"): Client = state.clients.first { it.username == username }

    /** A live client with one live account and no restriction yet. */
    fun liveClient(): Client = synchronized(state) {
        // Fixed id and username, so a second call adds another client with the same ones.
        Client("CLIENT9", "live", "password1", mutableListOf(stubs.backend.Account("LIVE1", "CFD", "CFD", "GBP", java.math.BigDecimal.TEN, demo = false, preferred = true)))
            .also { state.clients += it }
    }

    /**
     * Runs under the state's lock, the same one liveClient takes to add clients.
     */
    fun login(client: Client): Session = synchronized(state) { state.login(client) }

    fun services(session: Session? = null): ServiceFactory = object : ServiceFactory {
        // Each call builds a new Retrofit, whose base URL must end in '/'. Without a session,
        // requests carry no security headers.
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
     * Both token fields are the session's CST. Company, country and the two feature flags are
     * fixed. Trial trading is on exactly when trialTradingDaysLeft is set, with 0 days otherwise.
     */
    fun accountInfo(session: Session, accountType: AccountType = AccountType.Cfd): OnboardingAccountInfoProvider {
        val client = session.client
        val info = OnboardingAccountInfo.LoggedIn(
            clientSecurityToken = session.cst,
            clientSecurityTokenLive = session.cst,
            accountSecurityToken = session.xst,
            pendingRegistration = client.pendingRegistration,
            accountId = session.accountId,
            hasActiveLiveAccounts = client.accounts.any { !it.demo },
            igCompany = "iggb",
            clientLocale = client.locale,
            clientCountry = "GB",
            preloginFormData = state.onboarding.formDetails(client).map {
                // formDismissible is cast to a non-null Boolean, so a form detail without it
                // throws; the three String entries become null when missing.
                PreloginFormData(it["formType"] as String?, it["formDismissible"] as Boolean, it["formTitle"] as String?, it["formUrl"] as String?)
            },
            demoClient = session.account.demo,
            trackingId = client.id,
            igCommunityEnabled = false,
            isInTrialTrading = client.trialTradingDaysLeft != null,
            numberOfDaysLeftTrialTrading = client.trialTradingDaysLeft ?: 0,
            productCode = session.account.type,
            japaneseEkycEnabled = false
        )
        return object : OnboardingAccountInfoProvider {
            // Observable.just emits the info built above, read at call time, so backend changes to
            // the client after this are only seen by calling accountInfo again.
            override fun observeAccountInfo(): Observable<OnboardingAccountInfo> = Observable.just(info)
            override val accountType: AccountType = accountType
            override val locale: String = client.locale
        }
    }

    /** Does what a form page does when the client submits it, and answers with the event it sends to the app. */
    fun submitForm(url: String, body: Map<String, Any?>, session: Session? = null): JsonNode {
        // For backend.url + "/forms/kyc?site=gb", path is "/forms/kyc" and query is "site=gb",
        // giving backend.url + "/forms/kyc/submit?site=gb". With no '?', the query is empty. Only
        // the CST header is sent.
        val path = url.substringAfter(backend.url).substringBefore('?')
        val query = url.substringAfter('?', "")
        val request = Request.Builder().url("${backend.url}$path/submit?$query")
            .post(mapper.writeValueAsString(body).toRequestBody("application/json".toMediaType()))
            .apply { session?.let { header("CST", it.cst) } }
            .build()
        // The body is parsed whatever the HTTP status; use closes the response once it has been
        // read.
        return http.newCall(request).execute().use { mapper.readTree(it.body!!.string()) }
    }

    /** The event text the page sends for a form answer. */
    fun eventOf(answer: JsonNode): String =
        answer.path("event").asText() + (answer.get("data")?.takeUnless { it.isNull }?.let { "?data=$it" } ?: "")

    override fun close() {
        // Undoes the scheduler handler set in init before stopping the backend.
        RxJavaPlugins.reset()
        backend.stop()
    }
}

/** A stand-in for an interface the host app implements, recording each call's name; calls answer with defaults. */
inline fun <reified T> recorder(calls: MutableList<String> = mutableListOf(), crossinline answer: (String) -> Any? = { null }): T =
    java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        calls += method.name
        // A non-null answer wins. Otherwise boolean and int methods get false and 0, String
        // methods get an empty string, and all others get null; the name is recorded first either
        // way.
        answer(method.name) ?: when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            String::class.java -> ""
            else -> null
        }
    } as T

/** What the page of a web view would do: send the app an event through the page's interop bridge. */
fun android.webkit.WebView.pageSends(event: String) {
    // The bridge is looked up under the interface name the app registered with the web view.
    val bridge = org.robolectric.Shadows.shadowOf(this).getJavascriptInterface(com.zenmeria.onboarding.web.InteropEventManager.INTERFACE_NAME)
    // handleUrl is private, so it is reached by reflection, with the event URL-encoded as a page
    // would pass it.
    bridge.javaClass.getDeclaredMethod("handleUrl", String::class.java).apply { isAccessible = true }
        .invoke(bridge, java.net.URLEncoder.encode(event, "UTF-8"))
    // Idling runs the tasks the app posted to the main looper in response, so their effects are
    // visible when this returns.
    org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle()
}

/** The pending requirements of the session's account, as the app joins its classes. */
fun OnboardingRig.pendingRequirements(session: Session, info: OnboardingAccountInfoProvider) =
    com.zenmeria.onboarding.pendingrequirements.model.PendingRequirementsInteractor(
        com.zenmeria.onboarding.pendingrequirements.gateway.PendingRequirementsRepository(
            services(session).createService(com.zenmeria.onboarding.pendingrequirements.gateway.PendingRequirementsApi::class.java),
            com.zenmeria.onboarding.pendingrequirements.mapper.PendingRequirementsMapper(
                com.zenmeria.onboarding.pendingrequirements.mapper.RequirementMapper(
                    com.zenmeria.onboarding.pendingrequirements.mapper.RequirementTypeMapper(),
                    com.zenmeria.onboarding.pendingrequirements.mapper.CategoryMapper()
                ),
                com.zenmeria.onboarding.pendingrequirements.mapper.CategoryMapper()
            )
        ),
        com.zenmeria.onboarding.pendingrequirements.PendingRequirementsContinuationStorage(),
        info
    )

/** The professional status of the session's client, as the app joins its classes. */
fun OnboardingRig.professionalStatus(session: Session, info: OnboardingAccountInfoProvider) =
    com.zenmeria.onboarding.professionalstatus.ProfessionalStatusInteractor(
        connection,
        services(session).createService(com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeApi::class.java)
    )

/**
 * The preferences file name is fixed, so values written through it last across calls within a
 * test.
 */
fun OnboardingRig.professionalPreferences(info: OnboardingAccountInfoProvider, revision: String? = null) =
    com.zenmeria.onboarding.professionalstatus.ProfessionalStatusPreferences(
        app.getSharedPreferences("professional_status_preferences", android.content.Context.MODE_PRIVATE),
        com.zenmeria.onboarding.professionalstatus.ProfessionalStatusUpgradeSwrveRepository(
            object : com.ig.android.core.base.Expensive<com.ig.android.core.analytics.trackers.swrve.SwrveAbTesting> {
                // Each get builds a new recorder that answers getAbTestString with revision and
                // gives every other call its default.
                override fun get() = recorder<com.ig.android.core.analytics.trackers.swrve.SwrveAbTesting> { if (it == "getAbTestString") revision else null }
            }
        ),
        info
    )

/** The app's locale, on the given site. */
fun OnboardingRig.localeProvider(siteId: String = "igi") = com.ig.android.core.base.locale.LocaleProvider(
    com.ig.android.core.base.locale.LocaleStore(
        app.getSharedPreferences("locale_$siteId", android.content.Context.MODE_PRIVATE).apply { edit().putString("site_id_key", siteId).commit() }
    ),
    recorder(), recorder(), recorder()
)
