/*
 * Defines the Dagger subcomponent for opening an FX position. It combines the common
 * create-position bindings with the FX position module, which supplies CreatePositionStreams, and
 * with label, size info and validation modules. On top of the inherited entry points, it injects
 * fill options, slippage, swap costs, currency text, the shared size layout and the FX fragment.
 * Unlike the FX order component, it does not list StopAndLimitOnlyInDistanceModule.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Subcomponent
import com.ig.android.core.dealing.deal.advanced.FillOptionsLayout
import com.ig.android.core.dealing.deal.fxticket.SharedSizeLayout
import com.ig.android.core.dealing.deal.fxticket.create.CreateFxPositionFragment
import com.ig.android.core.dealing.widget.currency.CurrencyTextView
import com.ig.android.core.dealing.widget.incremental.IncrementalSlippageEditText
import com.ig.android.core.dealing.widget.slippage.SlippageLayout
import com.ig.android.core.dealing.widget.swap.SwapCostsLayout

@Subcomponent(modules = [CommonCreatePositionTicketModule::class, CreateFxPositionTicketModule::class, RegularStopLimitLabelModule::class, JapaneseTicketsSizeAdditionalInfoModule::class, ModelValidationModule::class])
interface CreateFxPositionTicketComponent : CommonCreatePositionTicketComponent {

    fun inject(view: FillOptionsLayout)

    fun injectSharedSizeLayout(view: SharedSizeLayout)

    fun injectCreateFxPositionFragment(fragment: CreateFxPositionFragment)

    fun injectCurrencyTextView(view: CurrencyTextView)

    fun inject(view: IncrementalSlippageEditText)

    fun inject(view: SlippageLayout)

    fun injectSwapCostsLayout(view: SwapCostsLayout)
}
