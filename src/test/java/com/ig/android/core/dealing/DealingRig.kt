/*
 * Builds one logged-in dealing stack in its constructor, for the JVM tests. It logs the demo
 * client in, then reuses that session for a service factory, a streamer client and the dealing
 * facade. The order matters: the session's tokens must exist before they go into the streaming
 * credentials. The app scheduler is replaced before the facade is built. DealingTest, AlertsTest
 * and ChartTest read the fields, and each stops the backend after its tests.
 */
package com.ig.android.core.dealing

import com.ig.android.core.app.dealing.LocalDealingFacadeFactory
import com.ig.android.core.base.json.JacksonObjectMapperFactory
import com.ig.android.core.base.time.TimeProvider
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.commons.logger.CoreSdkLogger
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.account.AccountSubtype
import com.ig.android.core.dealing.tracking.DealingTracker
import com.ig.android.core.instruments.InstrumentsFacadeImpl
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.lightstreamer.rx.StreamerClientProvider
import com.ig.android.core.session.SessionSdk
import com.ig.core.session.AuthenticatorFacade
import com.ig.core.session.data.Auth
import com.ig.core.session.data.LoginCredentials
import com.ig.lightstreamer.LStreamerClient
import com.ig.lightstreamer.StreamerClient
import com.ig.lightstreamer.connectiondetails.ConnectionDetails
import com.ig.lightstreamer.connectiondetails.Credentials
import com.ig.lightstreamer.tracker.RunnableTracker
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/**
 * The dealing engine as the app joins it: the demo client logged in through the session SDK, the
 * session-aware service factory NetworkModule builds, a streamer client on the session's tokens,
 * and the facade LocalDealingFacadeFactory makes, all against the backend stand-in.
 */
class DealingRig {
    val sdk = SessionSdk()
    /**
     * The backend this rig's SDK talks to; tests call its stop after each run.
     */
    val backend = sdk.backend
    /**
     * ABC12 is the account id that the other tests look up in the backend's state; the remaining
     * fields are passed as they stand.
     */
    val account = Account("ABC12", AccountSubtype.CFD, false, "GBP", null, "igi", 0)
    val facade: DealingFacade
    /**
     * AlertsTest builds its AlertApi and NewsApi through this.
     */
    lateinit var services: ServiceFactory
    val streamer: RxStreamerClient
    val logger: CoreSdkLogger

    init {
        // Blocks on login. Any result other than Success fails the cast with ClassCastException,
        // so the rig is never built without a session.
        val session = (sdk.facade.login(LoginCredentials("demo", "password1")).blockingGet() as Auth.Result.Success).session
        // Idles the main looper so that anything the login posted there runs before the wiring
        // continues.
        shadowOf(Looper.getMainLooper()).idle()
        // Trampoline runs the app's scheduled work on the calling thread. This is a global
        // setting, so it stays in place for every later test in the JVM.
        IgAndroidSchedulers.scheduler = Schedulers.trampoline()
        val objectMapper = JacksonObjectMapperFactory.create()
        // Every service comes from the logged-in SDK's builder with the shared object mapper. The
        // casts through Class<Any> and back to T are unchecked, so a wrong type would only surface
        // at the caller.
        val serviceFactory = object : ServiceFactory {
            @Suppress("UNCHECKED_CAST")
            override fun <T> createService(service: Class<T>): T =
                sdk.facade.createServiceBuilderWithoutUrl(objectMapper, AuthenticatorFacade.Endpoint.IgApi, true).create(service as Class<Any>) as T
        }
        services = serviceFactory
        // The streamer client prints its errors to stderr and runs on its own single-thread
        // scheduled executor.
        val client = LStreamerClient.Builder({ System.err.println(it) }, Executors.newSingleThreadScheduledExecutor(), RunnableTracker()).build()
        // Connects to the backend's streaming URL as the account, with the session's client and
        // security tokens; a null token throws here.
        client.setConnectionDetails(
            ConnectionDetails.Builder(backend.streamingUrl)
                .withCredentials(Credentials(account.accountId, session.clientToken!!, session.securityToken!!)).build()
        )
        // The provider hands over this one client and reports it as connected from the start.
        streamer = RxStreamerClient(object : StreamerClientProvider {
            override fun client(): Observable<StreamerClient> = Observable.just(client)
            override fun statusMessage(): Observable<String> = Observable.just("CONNECTED:HTTP-STREAMING")
            override fun status(): Observable<Boolean> = Observable.just(true)
        })
        // Warnings and both error overloads print tag, message and any throwable to stderr; debug
        // output is dropped.
        logger = object : CoreSdkLogger {
            override fun warn(tag: String, message: String) = warn(tag, message, null)
            override fun debug(tag: String, message: String, error: Throwable?) {}
            override fun error(tag: String, message: String) = warn(tag, message, null)
            override fun warn(tag: String, message: String, error: Throwable?) = System.err.println("$tag: $message ${error ?: ""}")
            override fun debug(tag: String, message: String) {}
            override fun error(tag: String, message: String, error: Throwable?) = warn(tag, message, error)
        }
        // Built last from the pieces above; its tracker ignores every event.
        facade = LocalDealingFacadeFactory(
            serviceFactory, streamer, objectMapper, TimeProvider(), object : DealingTracker { override fun track(event: com.ig.android.core.dealing.tracking.DealingEvent) {} }, logger, InstrumentsFacadeImpl(streamer, logger)
        ).get()
    }
}
