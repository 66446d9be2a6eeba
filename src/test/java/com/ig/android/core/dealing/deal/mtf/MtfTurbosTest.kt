/*
 * Runs two Robolectric tests of the MTF turbos feature. The first wires MtfTurbosPresenter to
 * TurbosInteractor and then to TurbosRepository against the rig's backend through presenter(). It
 * attaches a recording view and polls the main looper until a list arrives, then checks its size,
 * label, direction, underlying and strike order against the backend's bid. The second builds
 * OnDemandValidationProvider on a validation stream that already holds an error. It checks that a
 * submit posts a ValidationFailure on the DealingProcessor and lets nothing through.
 */
package com.ig.android.core.dealing.deal.mtf

import android.os.Handler
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.ig.android.core.analytics.Analytics
import com.ig.android.core.app.instruments.DefaultInstrumentsRepository
import com.ig.android.core.dealing.DealingRig
import com.ig.android.core.dealing.data.TurbosDirection
import com.ig.android.core.dealing.deal.DealingEvent
import com.ig.android.core.dealing.deal.DealingProcessor
import com.ig.android.core.dealing.deal.errors.ClosePositionValidationParser
import com.ig.android.core.dealing.deal.errors.CreateOrderValidationParser
import com.ig.android.core.dealing.deal.errors.CreatePositionValidationParser
import com.ig.android.core.dealing.deal.errors.EditOrderValidationParser
import com.ig.android.core.dealing.deal.errors.EditPositionValidationParser
import com.ig.android.core.dealing.deal.errors.MtfCreateOrderValidationParser
import com.ig.android.core.dealing.deal.errors.MtfEditOrderValidationParser
import com.ig.android.core.dealing.deal.errors.QuickClosePositionValidationParser
import com.ig.android.core.dealing.deal.errors.ValidationErrorToMessageParser
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.OnDemandValidationProvider
import com.ig.android.core.dealing.deal.mtf.turbos.MtfTurbosPresenter
import com.ig.android.core.dealing.deal.mtf.turbos.MtfTurbosView
import com.ig.android.core.dealing.deal.mtf.turbos.TurboInstrument
import com.ig.android.core.dealing.deal.mtf.turbos.TurbosApi
import com.ig.android.core.dealing.deal.mtf.turbos.TurbosInteractor
import com.ig.android.core.dealing.deal.mtf.turbos.TurbosRepository
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.android.core.instruments.InstrumentsFacadeImpl
import com.ig.android.core.session.interactor.SessionDetailsProvider
import com.ig.core.android.commons.actions.DelayedActions
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.android.commons.resources.ResourceStringResolver
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The turbos list of a market: presenter, interactor and repository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MtfTurbosTest {
    private val rig = DealingRig()

    @After
    fun tearDown() = rig.backend.stop()

    private fun presenter(direction: TurbosDirection): MtfTurbosPresenter {
        val app = RuntimeEnvironment.getApplication()
        // A proxy that answers every Analytics call with null, enough for SessionDetailsProvider
        // here.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics
        val instruments = DefaultInstrumentsRepository(InstrumentsFacadeImpl(rig.streamer, rig.logger), SessionDetailsProvider(rig.sdk.facade, analytics))
        val repository = TurbosRepository(rig.services.createService(TurbosApi::class.java), instruments)
        val connection = NetworkConnectionObserver(app, DelayedActions(Handler(Looper.getMainLooper())))
        // The interactor is fixed to the FTSE daily epic, the same key the long test reads from
        // the backend's markets.
        return MtfTurbosPresenter(TurbosInteractor(repository, connection, "IX.D.FTSE.DAILY.IP"), direction)
    }

    /**
     * Records each list passed to showInstruments as its own entry, so the test's shown.single()
     * proves exactly one delivery. setErrorVisible(true) throws, so any error path fails the test
     * inside the presenter's callback.
     */
    private class ListView : MtfTurbosView {
        val shown = mutableListOf<List<TurboInstrument>>()
        var shownLabel = 0
        override fun setLabel(labelId: Int) { shownLabel = labelId }
        override fun setTurboLabelColor(colorAttr: Int) {}
        override fun setTurboLabelIcon(iconRes: Int) {}
        override fun showInstruments(items: List<TurboInstrument>) { shown += items }
        override fun setLoading(loading: Boolean) {}
        override fun setErrorVisible(visible: Boolean) { if (visible) throw AssertionError("error shown") }
    }

    /**
     * Attaches a fresh view and polls up to 400 times, idling the main looper and sleeping 10 ms,
     * for about 4 s at most. It returns as soon as one list has been shown and throws if none
     * arrives.
     */
    private fun load(direction: TurbosDirection): ListView {
        val view = ListView()
        presenter(direction).attachView(view)
        repeat(400) {
            if (view.shown.isNotEmpty()) return view
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("no turbos shown")
    }

    @Test
    fun longTurbosListFromTheHighestKnockOutLevelUnderTheMarket() {
        val view = load(TurbosDirection.LONG)
        val turbos = view.shown.single()
        // Reads the bid while holding the lock on the backend state object, the lock these tests
        // take whenever they read that shared state.
        val market = synchronized(rig.backend.state) { rig.backend.state.markets.getValue("IX.D.FTSE.DAILY.IP").bid }
        assertEquals(3, turbos.size)
        assertEquals(com.ig.android.core.dealing.R.string.turbo_long, view.shownLabel)
        // Every long turbo must knock out below the market. With a bid of 7500, strikes 7450, 7400
        // and 7350 pass, while 7550 fails.
        assertTrue(turbos.all { it.turbosDirection == TurbosDirection.LONG && it.underlyingName == "FTSE 100" && it.strikeLevel < market })
        // The list must equal its own descending sort, so it runs from the highest strike down.
        // For example, [7450, 7400, 7350] passes and [7400, 7450, 7350] fails.
        assertEquals(turbos.map { it.strikeLevel }.sortedDescending(), turbos.map { it.strikeLevel })
    }

    @Test
    fun submitOfAnOrderThatFailsValidationReportsTheFailureAndGoesNoFurther() {
        val app = RuntimeEnvironment.getApplication()
        val strings = ResourceStringResolver(app.resources)
        // The message parser takes one parser per dealing action plus the string resolver, all
        // built on the app's resources.
        val parser = ValidationErrorToMessageParser(
            ClosePositionValidationParser(strings), CreatePositionValidationParser(strings), EditPositionValidationParser(strings),
            CreateOrderValidationParser(strings), EditOrderValidationParser(strings), MtfCreateOrderValidationParser(strings),
            MtfEditOrderValidationParser(strings), QuickClosePositionValidationParser(strings), strings
        )
        val processor = DealingProcessor()
        // Subscribes to the processor's events before the submit, so the failure event it raises
        // is recorded.
        val events = processor.events().test()
        val connection = NetworkConnectionObserver(app, DelayedActions(Handler(Looper.getMainLooper())))
        // The validation state the provider sees is already an MTF create-order error for a
        // missing size.
        val invalid = Observable.just<ModelValidationStatus>(ModelValidationStatus.Error.MtfCreateOrder.MissingSize)

        // One submit signal goes through validateOnSubmit; passed records whatever the provider
        // lets through.
        val passed = OnDemandValidationProvider(connection, invalid, processor, strings, parser).validateOnSubmit(Observable.just(Unit)).test()

        assertTrue(events.values().any { it.data is DealingEvent.ValidationFailure })
        // A failing validation must stop the submit, so nothing reaches the downstream stream.
        passed.assertNoValues()
    }
}
