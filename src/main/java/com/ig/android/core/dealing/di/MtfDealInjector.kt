/*
 * Declares member injection entry points for the MTF deal screens: the container activity and
 * parent fragment, header labels, market depth rows, deal buttons, order level inputs, links and
 * the info and closed-market views. It extends MtfInjector, so any implementation must also inject
 * MtfRatesFragment and meet DealingInjector. Each method has its own name instead of an overloaded
 * inject, so a caller picks its target by name and the argument type cannot silently choose a
 * different method.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.deal.mtf.button.DealButtonWithQuantity
import com.ig.android.core.dealing.deal.mtf.button.MtfButtonsWithMarketDepth
import com.ig.android.core.dealing.deal.mtf.deal.MarketClosedIndicatorLayout
import com.ig.android.core.dealing.deal.mtf.deal.MtfDealContainerActivity
import com.ig.android.core.dealing.deal.mtf.deal.MtfDealParentFragment
import com.ig.android.core.dealing.deal.mtf.deal.MtfHeaderLabels
import com.ig.android.core.dealing.deal.mtf.deal.depth.MarketDepthRowLayout
import com.ig.android.core.dealing.deal.mtf.deal.info.TurboInfoDialogFragment
import com.ig.android.core.dealing.deal.mtf.deal.kid.KidUrlLinkView
import com.ig.android.core.dealing.deal.mtf.deal.order.info.MtfPositionInfoLayout
import com.ig.android.core.dealing.widget.LongClickableButton
import com.ig.android.core.dealing.widget.OrderLevelRowLayout
import com.ig.android.core.dealing.widget.incremental.IncrementalOrderLevelEditText

interface MtfDealInjector : MtfInjector {

    fun injectMtfDealContainerActivity(mtfDealContainerActivity: MtfDealContainerActivity)

    fun injectMtfDealParentFragment(mtfDealParentFragment: MtfDealParentFragment)

    fun injectMtfHeaderLabels(mtfHeaderLabels: MtfHeaderLabels)

    fun injectMarketDepthRowLayout(marketDepthRowLayout: MarketDepthRowLayout)

    fun injectMtfButtonsWithMarketDepth(mtfButtonsWithMarketDepth: MtfButtonsWithMarketDepth)

    fun injectMtfPositionInfoLayout(mtfPositionInfoLayout: MtfPositionInfoLayout)

    /**
     * The incremental edit text, order level row and long-clickable button come from the general
     * widget packages, yet they are injected through this MTF entry point.
     */
    fun injectIncrementalOrderLevelEditText(incrementalEditText: IncrementalOrderLevelEditText)

    fun injectOrderLevelRowLayout(orderLevelRowLayout: OrderLevelRowLayout)

    fun injectLongClickableButton(longClickableButton: LongClickableButton)

    fun injectDealButtonWithQuantity(dealButtonWithQuantity: DealButtonWithQuantity)

    fun injectKidUrlLinkView(kidUrlLinkView: KidUrlLinkView)

    fun injectTurboInfoDialogFragment(turboInfoDialogFragment: TurboInfoDialogFragment)

    fun injectMarketClosedIndicatorLayout(marketClosedIndicatorLayout: MarketClosedIndicatorLayout)
}
