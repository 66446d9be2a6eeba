/*
 * Defines the Dagger subcomponent for an FX order ticket, built from the common create-order
 * bindings plus modules for distance-only stops and limits, regular labels, size additional info
 * and model validation. Besides the inherited entry points, it injects the FX fragment and layouts
 * and builds a StopLimitComponent from a StopLimitModule.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Subcomponent
import com.ig.android.core.dealing.deal.fxticket.SharedSizeLayout
import com.ig.android.core.dealing.deal.fxticket.create.CreateFxOrderFragment
import com.ig.android.core.dealing.deal.fxticket.create.CreateFxOrderStopLimitLayout
import com.ig.android.core.dealing.widget.currency.CurrencyTextView

@Subcomponent(modules = [CommonCreateOrderTicketModule::class, CreateFxOrderTicketModule::class, StopAndLimitOnlyInDistanceModule::class, RegularStopLimitLabelModule::class, JapaneseTicketsSizeAdditionalInfoModule::class, ModelValidationModule::class])
interface CreateFxOrderTicketComponent : CommonCreateOrderTicketComponent {

    fun createStopLimitComponent(module: StopLimitModule): StopLimitComponent

    fun injectSharedSizeLayout(view: SharedSizeLayout)

    fun injectCreateFxOrderFragment(fragment: CreateFxOrderFragment)

    fun injectCreateFxOrderStopLimitLayout(view: CreateFxOrderStopLimitLayout)

    fun injectCurrencyTextView(view: CurrencyTextView)
}
