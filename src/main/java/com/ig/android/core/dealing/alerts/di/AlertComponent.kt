/*
 * Dagger subcomponent in deal scope that injects the edit-alert activity. It combines the
 * standalone alert streams, alerts API, bid/offer deal button, no-additional-info deal button and
 * no-signals modules. It also inherits the alert and dealing-state injector methods.
 */
package com.ig.android.core.dealing.alerts.di

import com.ig.android.core.dealing.widget.signal.NoSignalsModule
import com.ig.android.core.dealing.di.tickets.BidOfferPriceDealButtonModule
import com.ig.android.core.dealing.di.tickets.NoAdditionalInfoDealButtonModule
import com.ig.android.core.dealing.alerts.presentation.EditAlertActivity
import com.ig.android.core.dealing.di.AlertInjector
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.DealingStateInjector
import dagger.Subcomponent
import com.ig.android.core.dealing.deal.mtf.standalone.StandaloneAlertStreamsModule

@DealScope
@Subcomponent(modules = [StandaloneAlertStreamsModule::class, AlertsModule::class, BidOfferPriceDealButtonModule::class, NoAdditionalInfoDealButtonModule::class, NoSignalsModule::class])
interface AlertComponent : AlertInjector, DealingStateInjector {
    fun inject(activity: EditAlertActivity)
}
