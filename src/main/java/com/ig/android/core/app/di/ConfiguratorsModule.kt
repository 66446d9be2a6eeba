/*
 * Fixes this app's feature switches and configuration objects as constants for the dealing,
 * markets, onboarding, accounts and session features. It also supplies the factory that picks the
 * deposit screen. Most values are literals; only the deposit factory reads other bindings, and it
 * decides each time it is called rather than at injection.
 */
package com.ig.android.core.app.di

import android.content.Context
import android.content.Intent

import com.ig.android.core.app.developmentpreferences.BottomNavigationEnabledProvider
import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.deal.advanced.OrderType
import com.ig.android.core.session.di.LivePricesAvailable
import com.zenmeria.android.accounts.account.model.AccountInfoProvider
import com.zenmeria.android.accounts.di.BottomBarDefaultNavigation
import com.zenmeria.android.markets.MarketsConfiguration
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentsActivity
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentsTabsActivity
import com.zenmeria.android.payments.paymentmethods.presentation.demodeposit.DepositDemoActivity
import com.zenmeria.onboarding.professionalstatus.di.UpgradeFunctionalityEnabled

import dagger.Module
import dagger.Provides

@Module
class ConfiguratorsModule {

    /**
     * Built once per component. Its aggregation is IgTradingAggregation, whose aggregationKeyFor
     * throws, so dealing code using this configuration cannot ask for per-epic keys.
     */
    @ApplicationScope
    @Provides
    fun provideDealingConfiguration() = DealingConfiguration(
        isFloatingDealScreenEnabled = false,
        stopTypesEnabled = true,
        resultingPositionEnabled = false,
        perPipAndNotionalValueEnabled = false,
        aggregation = IgTradingAggregation,
        marketDataEnabled = true,
        newsAndMarketInfoOnMarketDetailsEnabled = false,
        defaultOrderType = OrderType.PREVIOUSLY_QUOTED
    )

    /**
     * Unscoped constants: each injection reruns the provider, but it returns the same literal
     * every time.
     */
    @HelpGuideAvailable
    @Provides
    fun provideHelpGuideAvailable(): Boolean = true

    @BottomBarDefaultNavigation
    @Provides
    fun provideBottomBarDefaultNavigation() = false

    /**
     * The package name this app expects to run under, exposed under the ExpectedPackageName
     * qualifier.
     */
    @ExpectedPackageName
    @Provides
    fun provideExpectedPackageName(): String = "com.zenmeria.android.cfd"

    @UpgradeFunctionalityEnabled
    @Provides
    fun provideProfessionalStatusConfiguration(): Boolean = true

    @LivePricesAvailable
    @Provides
    fun provideLivePricesAvailable(): Boolean = true

    @ApplicationScope
    @Provides
    fun provideMarketsConfiguration(): MarketsConfiguration = MarketsConfiguration(
        watchlistEditingWithCheckboxes = true,
        popUpMenuEnabled = true
    )

    /**
     * The lambda captures both providers and evaluates them each time it is invoked, so a later
     * change in bottom-navigation or demo status changes which screen opens. With bottom
     * navigation on, a demo client gets DepositDemoActivity and a non-demo client gets
     * PaymentsActivity. With bottom navigation off, every client gets PaymentsTabsActivity.
     */
    @DepositIntent
    @Provides
    fun provideDepositIntent(
        bottomNavigationEnabledProvider: BottomNavigationEnabledProvider,
        accountInfoProvider: AccountInfoProvider
    ): (Context) -> Intent = { context ->
        if (bottomNavigationEnabledProvider.isBottomNavigationEnabled()) {
            if (accountInfoProvider.demoClient) {
                DepositDemoActivity.createIntent(context)
            } else {
                PaymentsActivity.createIntent(context)
            }
        } else {
            PaymentsTabsActivity.createIntent(context)
        }
    }
}
