/*
 * Dagger subcomponent that injects the quick FX create position fragment and its size, spread,
 * force open, currency, rate and button views.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Subcomponent
import com.ig.android.core.dealing.deal.SizeAdditionalInfoTextView
import com.ig.android.core.dealing.deal.SizeLayout
import com.ig.android.core.dealing.deal.SpreadTextView
import com.ig.android.core.dealing.deal.forceopen.ForceOpenNetOffLayout
import com.ig.android.core.dealing.deal.quickfx.QuickFxCreatePositionTicketFragment
import com.ig.android.core.dealing.widget.LongClickableButton
import com.ig.android.core.dealing.widget.MarketRatesView
import com.ig.android.core.dealing.widget.button.DealButtonAdditionalInfoView
import com.ig.android.core.dealing.widget.button.EmphasisePriceDealButton
import com.ig.android.core.dealing.widget.currency.CurrencyTextView
import com.ig.android.core.dealing.widget.incremental.IncrementalSizeEditText

/**
 * Bindings come from the quick create position module, the Japanese tickets size additional info
 * module and the same two deal button modules used by position details. Anything else, such as the
 * DealTicketBinder, must come from the parent component.
 */
@Subcomponent(modules = [QuickCreatePositionTicketModule::class, JapaneseTicketsSizeAdditionalInfoModule::class, BidOfferPriceDealButtonModule::class, NoAdditionalInfoDealButtonModule::class])
interface QuickFxCreatePositionComponent {

    fun injectCreatePositionFragment(fragment: QuickFxCreatePositionTicketFragment)

    fun injectSpreadTextView(spreadTextView: SpreadTextView)

    fun injectForceOpenNetOffLayout(forceOpenNetOffLayout: ForceOpenNetOffLayout)

    fun injectCurrencyTextView(currencyTextView: CurrencyTextView)

    /**
     * Several methods share the name inject, and Dagger picks one by the type of its parameter.
     */
    fun inject(button: DealButtonAdditionalInfoView)

    fun inject(button: EmphasisePriceDealButton)

    fun injectLongClickableButton(button: LongClickableButton)

    fun inject(incrementalAmountEditText: IncrementalSizeEditText)

    fun inject(marketRatesView: MarketRatesView)

    fun injectSizeLayout(sizeLayout: SizeLayout)

    fun injectSizeAdditionalInfoTextView(sizeAdditionalInfoTextView: SizeAdditionalInfoTextView)
}
