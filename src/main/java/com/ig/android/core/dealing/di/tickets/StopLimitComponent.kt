/*
 * Dagger subcomponent that injects the stop, limit, estimate and hint views and the incremental
 * edit texts of the stop and limit section.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Subcomponent
import com.ig.android.core.dealing.deal.estimate.presentation.EstimateLayout
import com.ig.android.core.dealing.deal.stoplimit.IncrementalStopLimitEditText
import com.ig.android.core.dealing.deal.stoplimit.IncrementalTrailingOptionEditText
import com.ig.android.core.dealing.deal.stoplimit.LimitLayout
import com.ig.android.core.dealing.deal.stoplimit.StopLayout
import com.ig.android.core.dealing.deal.stoplimit.StopLimitHintView
import com.ig.android.core.dealing.deal.stoplimit.UnitHintTextView
import com.ig.android.core.dealing.widget.LongClickableButton

/**
 * StopLimitModule needs a direction stream in its constructor, so the caller must build that
 * module when creating this subcomponent.
 */
@Subcomponent(modules = [StopLimitModule::class, EstimateValueModule::class])
interface StopLimitComponent {


    /**
     * Most injection methods share the name inject, and Dagger chooses one by the type of its
     * parameter.
     */
    fun inject(layout: LimitLayout)

    fun inject(layout: StopLayout)

    fun inject(layout: EstimateLayout)

    fun inject(hintTextView: StopLimitHintView)

    fun inject(hintTextView: UnitHintTextView)

    fun injectLongClickableButton(button: LongClickableButton)

    fun inject(stopLimitEditText: IncrementalStopLimitEditText)

    fun inject(trailingOptionEditText: IncrementalTrailingOptionEditText)
}
