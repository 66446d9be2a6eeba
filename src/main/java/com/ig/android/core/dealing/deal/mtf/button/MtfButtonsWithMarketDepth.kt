/*
 * Stacks the buy and sell buttons above a market depth view and lets the presenter collapse or
 * expand the buttons as the depth view opens and closes. On each attach it injects itself,
 * subscribes the presenter and feeds button direction changes into the market depth; detaching
 * clears the subscription.
 */
package com.ig.android.core.dealing.deal.mtf.button

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.di.DealingComponentContainer

import io.reactivex.Observable

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_mtf_buttons_with_market_depth.view.*

class MtfButtonsWithMarketDepth @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MtfButtonsWithMarketDepthView {

    @Inject
    lateinit var presenter: MtfButtonsWithMarketDepthPresenter

    init {
        inflate(context, R.layout.view_mtf_buttons_with_market_depth, this)
        orientation = VERTICAL
    }

    // Throws ClassCastException unless the context is a DealingComponentContainer, and presenter
    // stays unset until this runs.
    private fun injectDependencies() {
        (context as DealingComponentContainer)
                .mtfDealInjector()
                .injectMtfButtonsWithMarketDepth(this)
    }

    // expandButtons maps to selectBuy and collapseButtons to selectSell, each acting on both
    // buttons together.
    override fun expandButtons() {
        buySellButtons.selectBuy()
    }

    override fun collapseButtons() {
        buySellButtons.selectSell()
    }

    override fun observeExpandChanges(): Observable<Boolean> = marketDepth.expandedChanges()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        injectDependencies()
        presenter.subscribe(this)
        marketDepth.directionChanges = buySellButtons.directionChanges()
    }

    override fun onDetachedFromWindow() {
        presenter.clearSubscription()
        super.onDetachedFromWindow()
    }
}
