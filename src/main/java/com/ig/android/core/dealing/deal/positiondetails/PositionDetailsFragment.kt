/*
 * Screen for an open position. It hosts a chart, market statistics, spread text and a pair of
 * buy/sell buttons, and forwards lifecycle and visibility events to PositionDetailsPresenter.
 * Dependencies come from a component supplied by the hosting activity. onCreate injects the
 * fragment itself, and onCreateView injects the inflated child views. The presenter is attached
 * once the view exists and detached before it is torn down. Pager visibility maps to the
 * presenter's pause and resume. The presenter then calls back through PositionDetailsView to
 * enable or disable each button and to observe button clicks.
 */
package com.ig.android.core.dealing.deal.positiondetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.chart.presentation.ChartFragment
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.widget.button.EmphasisePriceBuySellButtons
import com.ig.android.core.dealing.widget.button.EmphasisePriceDealButton
import io.reactivex.Observable
import javax.inject.Inject

class PositionDetailsFragment : PagerVisibilityAwareFragment(), PositionDetailsView {

    companion object {
        fun newInstance() = PositionDetailsFragment()
    }

    @Inject
    lateinit var presenter: PositionDetailsPresenter

    /**
     * The host activity must implement DealingComponentContainer. The getter walks the injector
     * chain again on every access, so the fragment keeps no reference to the component.
     */
    private val component
        get() = (activity as DealingComponentContainer)
            .positionDetailsInjector()
            .positionDetailsComponent()

    private fun injectDependencies() = component.injectPositionDetailsFragment(this)

    /**
     * Each child view is injected right after inflation. The buy and sell buttons and their
     * additionalInfo subviews are looked up by walking down from the buySellButtons container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater
        .inflate(R.layout.fragment_position_details, container, false)
        .apply {
            component.apply {
                injectMarketStatisticsLayout(findViewById(R.id.statsView))

                injectEmphasisePriceButton(
                    (findViewById(R.id.buySellButtons) as EmphasisePriceBuySellButtons)
                        .findViewById(R.id.buyButton)
                )
                injectEmphasisePriceButton(
                    (findViewById(R.id.buySellButtons) as EmphasisePriceBuySellButtons)
                        .findViewById(R.id.sellButton)
                )

                injectButtonAdditionalInfoView(
                    (findViewById(R.id.buySellButtons) as EmphasisePriceBuySellButtons)
                        .findViewById<EmphasisePriceDealButton>(R.id.buyButton)
                        .findViewById(R.id.additionalInfo)
                )
                injectButtonAdditionalInfoView(
                    (findViewById(R.id.buySellButtons) as EmphasisePriceBuySellButtons)
                        .findViewById<EmphasisePriceDealButton>(R.id.sellButton)
                        .findViewById(R.id.additionalInfo)
                )

                injectSpreadTextView(
                    findViewById(R.id.spreadTextView)
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)
    }

    /**
     * When the pager hides this page, the presenter stops its visibility-gated streams.
     * dispatchShown below resumes them.
     */
    override fun dispatchHidden() {
        super.dispatchHidden()

        presenter.pause()
    }

    override fun dispatchShown() {
        super.dispatchShown()

        presenter.resume()
    }

    /**
     * The chart is added to the child fragment manager here, and the fragment's own injection
     * happens before onCreateView, where the component is used again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ChartFragment.show(childFragmentManager, R.id.chartFragmentContainer)
        injectDependencies()
    }

    /**
     * requireView throws if the view is gone, so this is only valid between onCreateView and
     * onDestroyView. The presenter calls it from attachView.
     */
    override fun dealButtonClicks(): Observable<Unit> = requireView().findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).clicks()

    /**
     * Detaching first disposes the presenter's subscriptions while the view still exists, so no
     * callback reaches a destroyed view.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Both enabled and activated are set, so the button's state drawables follow the same flag as
     * click handling.
     */
    override fun setBuyEnabled(enabled: Boolean) {
        requireView().findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons)
            .findViewById<EmphasisePriceDealButton>(R.id.buyButton)
            .also {
                it.isEnabled = enabled
                it.isActivated = enabled
            }
    }

    override fun setSellEnabled(enabled: Boolean) {
        requireView().findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons)
            .findViewById<EmphasisePriceDealButton>(R.id.sellButton)
            .also {
                it.isEnabled = enabled
                it.isActivated = enabled
            }
    }
}
