/*
 * Drives GrpcDealingFacade end to end against an in-process Backend that is started for each test
 * instance. Each test builds a facade aimed at the backend's remote dealing address with the
 * logged-in demo session's tokens, asks it for a market or position dealer, and pumps
 * Robolectric's main looper until the dealer's Rx streams deliver. Every read of backend state,
 * whether picking the client and market or checking what a deal changed, is made while holding
 * backend.state's monitor. The last test bypasses the facade and checks that a subclass of the
 * generated Rx order-dealer base serves the call it overrides over an in-process gRPC channel.
 */
package com.ig.mobile

import android.os.Looper
import com.ig.android.core.commons.api.Environment
import com.ig.android.core.commons.logger.CoreSdkLogger
import com.ig.android.core.dealing.DealingFacade
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.account.AccountSubtype
import com.ig.android.core.dealing.data.LimitInput
import com.ig.android.core.dealing.data.StopInput
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.trade.DealAvailability
import com.ig.android.core.dealing.trade.confirmation.data.ReportType
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.instruments.data.Rates
import io.grpc.inprocess.InProcessChannelBuilder
import io.grpc.inprocess.InProcessServerBuilder
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.observers.TestObserver
import io.reactivex.subscribers.TestSubscriber
import java.io.File
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** Remote dealing: a deal ticket through GrpcDealingFacade and the remote dealers, served by the stand-in's dealer services. */
@RunWith(RobolectricTestRunner::class)
class RemoteDealingTest {
    /**
     * This is a field initializer, and JUnit makes a new instance for each test method, so every
     * test gets its own running backend, which tearDown stops.
     */
    private val backend = Backend().start()
    /**
     * Logs in the client whose username is demo; first throws NoSuchElementException if the
     * backend seeds none. The session supplies the cst, xst and accountId used below.
     */
    private val session = synchronized(backend.state) { backend.state.login(backend.state.clients.first { it.username == "demo" }) }
    /**
     * Every test trades this first key of the markets map, so which epic it is depends on the
     * map's iteration order.
     */
    private val epic = synchronized(backend.state) { backend.state.markets.keys.first() }

    @After
    fun tearDown() = backend.stop()

    /**
     * Each call builds a separate facade, so the position test keeps one and asks it for both its
     * market and its position dealer.
     */
    private fun facade(): DealingFacade {
        // Remote dealing builds only market, order and position dealers; no other dealer is asked for here.
        val local = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DealingFacade::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as DealingFacade
        // Every logger call is answered with null, so whatever the facade logs is dropped.
        val logger = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CoreSdkLogger::class.java)) { _, _, _ -> null } as CoreSdkLogger
        // The arguments are: the local facade that throws on any call, the remote address with the
        // certificate read from the app's assets, a one-item config stream with the session
        // tokens, streaming URL and TEST environment, two Observables of true, and the logger.
        return GrpcDealingFacade(
            local,
            ServerConfig.Remote(backend.remoteDealing.address, File("src/main/assets/remote-dealing-cert.pem").inputStream()),
            Flowable.just(RemoteDealingConfig(session.cst, session.xst, true, backend.streamingUrl, Environment.TEST)),
            Observable.just(true),
            Observable.just(true),
            logger
        )
    }

    /**
     * Declared as a getter, so each use builds a new Account: the session's account id as a CFD
     * account in GBP.
     */
    private val account get() = Account(session.accountId, AccountSubtype.CFD, false, "GBP", null, "demo", 0)

    /**
     * A forced-open buy whose stop and limit distances are null, so only size changes between
     * tests; a null size is what the validation test relies on.
     */
    private fun model(size: BigDecimal?) = CreatePositionModel(
        rates = null, forceOpen = true, direction = Direction.BUY, size = size, knockoutLevel = null, currency = null,
        positionTimeInForce = null, stopInput = StopInput.Distance.Normal(null), limitInput = LimitInput.Distance(null),
        slippage = null, ticketType = null
    )

    /** Runs the main looper until [observer] has [count] values or ends, as the app's main thread would. */
    private fun <T> await(observer: TestObserver<T>, count: Int = 1): TestObserver<T> {
        // Each of the 400 rounds idles the looper and then waits up to 25 ms, so a stream that
        // stays silent fails after about 400 × 25 = 10,000 ms.
        repeat(400) {
            // Work posted to the main thread waits on the main looper until it is idled, so
            // without this step main-thread deliveries would never reach the observer.
            shadowOf(Looper.getMainLooper()).idle()
            // Returns as soon as count values have arrived or the stream has ended; assertNoErrors
            // turns an onError into a test failure.
            if (observer.valueCount() >= count || observer.awaitTerminalEvent(25, TimeUnit.MILLISECONDS)) return observer.assertNoErrors()
        }
        throw AssertionError("timed out")
    }

    /**
     * Performs the same loop for Flowable streams, always waiting for one value.
     */
    private fun <T> await(subscriber: TestSubscriber<T>): TestSubscriber<T> {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (subscriber.valueCount() >= 1 || subscriber.awaitTerminalEvent(25, TimeUnit.MILLISECONDS)) return subscriber.assertNoErrors()
        }
        throw AssertionError("timed out")
    }

    @Test
    fun liveRatesAndMarketDetailsComeFromTheDealerServices() {
        val dealer = facade().createMarketDealer(epic, account)

        // The cast fails the test if the first rate emitted is not the Rates.Regular subtype.
        val rates = await(dealer.rates.test()).values().first() as Rates.Regular
        val detail = await(dealer.marketDetail.test()).values().first()

        val market = synchronized(backend.state) { backend.state.markets.getValue(epic) }
        assertEquals(epic, detail.epic)
        // The spread arrives as text, so it is compared with the market's BigDecimal spread
        // rendered by toPlainString, which never uses exponent notation.
        assertEquals(market.spread.toPlainString(), rates.prices.spread)
        assertTrue(rates.prices.offer.value > rates.prices.bid.value)
    }

    @Test
    fun aPositionDealerFollowsItsPositionUntilItIsClosed() {
        val facade = facade()
        // Opens a size-3 position through the market dealer and waits for its confirmation before
        // the backend is read.
        await(facade.createMarketDealer(epic, account).createPositionTicket.execute(model(BigDecimal("3"))).test())
        // single fails if the account holds no position or more than one; the fresh backend for
        // each test keeps this to the one just opened.
        val dealId = synchronized(backend.state) { backend.state.dealing.positions.single { it.accountId == session.accountId }.dealId }
        val dealer = facade.createPositionDealer(dealId, epic, account)

        val details = await(dealer.positionDetails.test()).values().first()
        assertEquals(BigDecimal("3"), details.positionRates.size)
        assertEquals(DealAvailability.OK, await(dealer.dealAvailability.test()).values().first())

        // Closes the position through the position dealer's own ticket. The confirmation must be a
        // full fill, and the backend must no longer hold the deal id.
        val closing = await(dealer.closePositionTicket.execute(ClosePositionModel.Individual(rates = null, closingSize = null, positionTimeInForce = null, positionRates = null, slippage = null)).test())
        assertEquals(ReportType.FULL_FILL, closing.values().single().reportType)
        assertTrue(synchronized(backend.state) { backend.state.dealing.positions.none { it.dealId == dealId } })
    }

    @Test
    fun aModelWithoutSizeIsInvalid() {
        // createStreams turns a stream of models into result streams without executing a deal, and
        // only the validation stream is read.
        val streams = facade().createMarketDealer(epic, account).createPositionTicket
            .createStreams(Observable.just(model(null)))

        // The first status for a model with no size must be the MissingSize error.
        assertTrue(await(streams.validation.test()).values().first() is ModelValidationStatus.Error.CreatePosition.MissingSize)
    }

    @Test
    fun aServerSubclassOfTheRxOrderDealerServesTheCallItOverrides() {
        // A generated name keeps this server apart from any other in-process server in the same
        // JVM.
        val name = InProcessServerBuilder.generateName()
        val server = InProcessServerBuilder.forName(name).addService(object : RxOrderDealerServiceGrpc.OrderDealerServiceImplBase() {
            // The override copies the request's dealSize into the deal reference, so getting back
            // REF-2 shows that this override handled the call.
            override fun createOrder(request: Single<ProtoCreateOrderModel>): Single<ProtoDealConfirmationResult> = request.map {
                ProtoDealConfirmationResult.newBuilder().setConfirmation(ProtoDealConfirmation.newBuilder().setDealReference("REF-${it.dealSize}")).build()
            }
        }).build().start()
        val channel = InProcessChannelBuilder.forName(name).build()
        try {
            // The timeout stops a stuck call from blocking the test forever, and blockingGet
            // rethrows any error the Single ends with.
            val result = RxOrderDealerServiceGrpc.newStub(channel).createOrder(ProtoCreateOrderModel.newBuilder().setDealSize("2").build())
                .timeout(10, TimeUnit.SECONDS).blockingGet()
            assertEquals("REF-2", result.confirmation.dealReference)
        } finally {
            // Shutting down in finally releases the channel and the server even when the assertion
            // fails.
            channel.shutdownNow()
            server.shutdownNow()
        }
    }
}
