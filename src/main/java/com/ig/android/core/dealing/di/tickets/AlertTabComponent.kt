/*
 * Subcomponent for AlertInjector targets, built from the alert tab module, dealer-aware alert
 * streams and two deal button modules, one of which binds PricePresenter to
 * BidOfferPricePresenter.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.alerts.di.DealerAwareAlertStreamsModule
import dagger.Subcomponent
import com.ig.android.core.dealing.di.AlertInjector

@Subcomponent(modules = [AlertTabModule::class, DealerAwareAlertStreamsModule::class, BidOfferPriceDealButtonModule::class, NoAdditionalInfoDealButtonModule::class])
interface AlertTabComponent : AlertInjector
