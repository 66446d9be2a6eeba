/*
 * Declares the Dagger child graph for stop and limit editing while a position is being created. It
 * combines the direction-aware CreatePositionStopLimitModule with EstimateValueModule. It sees
 * every binding of the parent it is created from, such as the knockout ticket component. Both the
 * regular and the FX container fragments can inject from it, as can the stop, limit, trailing,
 * hint and switch views.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Subcomponent
import com.ig.android.core.dealing.deal.create.stoplimit.CreatePositionStopLimitContainerFragment
import com.ig.android.core.dealing.deal.create.stoplimit.CreatePositionStopLimitLayout
import com.ig.android.core.dealing.deal.estimate.presentation.EstimateLayout
import com.ig.android.core.dealing.deal.fxticket.create.CreateFxPositionStopLimitContainerFragment
import com.ig.android.core.dealing.deal.stoplimit.IncrementalStopLimitEditText
import com.ig.android.core.dealing.deal.stoplimit.IncrementalTrailingOptionEditText
import com.ig.android.core.dealing.deal.stoplimit.LimitLayout
import com.ig.android.core.dealing.deal.stoplimit.StopLayout
import com.ig.android.core.dealing.deal.stoplimit.StopLimitHintView
import com.ig.android.core.dealing.deal.stoplimit.UnitHintTextView
import com.ig.android.core.dealing.widget.LongClickableButton
import com.ig.android.core.dealing.widget.stateswitch.RiskManagementSwitchLayout

@Subcomponent(modules = [CreatePositionStopLimitModule::class, EstimateValueModule::class])
interface CreatePositionStopLimitComponent {

    fun inject(createPositionStopLimitFragment: CreatePositionStopLimitContainerFragment)

    fun inject(createPositionStopLimitLayout: CreatePositionStopLimitLayout)

    fun inject(estimateLayout: EstimateLayout)

    /**
     * The regular and FX containers share this graph, so neither receives bindings the other
     * lacks.
     */
    fun inject(createFxPositionStopLimitFragment: CreateFxPositionStopLimitContainerFragment)

    fun inject(stopLimitEditText: IncrementalStopLimitEditText)

    fun inject(trailingOptionEditText: IncrementalTrailingOptionEditText)

    fun inject(limitLayout: LimitLayout)

    fun inject(stopLayout: StopLayout)

    fun inject(stopLimitHintView: StopLimitHintView)

    fun inject(unitHintTextView: UnitHintTextView)

    /**
     * This is the same view type as the knockout ticket component's injectLongClickableButton;
     * injecting it here also gives it this child graph's bindings.
     */
    fun injectLongClickableButton(view: LongClickableButton)

    fun inject(riskManagementSwitchLayout: RiskManagementSwitchLayout)

}
