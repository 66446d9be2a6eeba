/*
 * Injection contract for the alert screen and price widgets, extending DealingInjector: whatever
 * implements it fills the injected fields of each object passed to the matching inject overload.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.alerts.presentation.AlertFragment
import com.ig.android.core.dealing.widget.MarketRatesView
import com.ig.android.core.dealing.widget.button.DealButtonAdditionalInfoView
import com.ig.android.core.dealing.widget.button.EmphasisePriceDealButton

interface AlertInjector : DealingInjector {
    fun inject(fragment: AlertFragment)

    fun inject(ratesView: MarketRatesView)

    fun inject(dealButtonAdditionalInfoView: DealButtonAdditionalInfoView)

    fun inject(emphasisePriceDealButton: EmphasisePriceDealButton)
}
