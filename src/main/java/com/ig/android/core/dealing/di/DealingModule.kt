/*
 * Builds the dealing object graph: a DealingFacade from DealingFacadeFactory, an Account from
 * AccountProvider, and order and position list providers that the facade creates for that account.
 * The facade, account and both list providers carry DealingScope, so each is made once per scoped
 * component, and the two list providers share that one facade and account. The formatter, the
 * submit blocker and the two service APIs built from the session-aware ServiceFactory are
 * unscoped.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.DealingFacade
import com.ig.android.core.dealing.StopAndLimitFormatter
import com.ig.android.core.dealing.StopAndLimitFormatterImpl
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.deal.AccountProvider
import com.ig.android.core.dealing.deal.SubmitsBlocker
import com.ig.android.core.dealing.deal.mtf.turbos.TurbosApi
import com.ig.android.core.dealing.trade.OrdersListProvider
import com.ig.android.core.dealing.trade.PositionsListProvider
import com.ig.android.core.dealing.widget.signal.gateway.SignalDetailsApi
import dagger.Module
import dagger.Provides

@Module
class DealingModule {

    @DealingScope
    @Provides
    fun provideDealingFacade(provider: DealingFacadeFactory): DealingFacade =
        provider.get()

    @Provides
    fun provideStopAndLimitFormatter(formatter: StopAndLimitFormatterImpl): StopAndLimitFormatter =
        formatter

    @DealingScope
    @Provides
    fun provideDealingAccount(accountProvider: AccountProvider): Account = accountProvider.buildAccount()

    /**
     * Hands out the SubmitsBlocker value itself, so every request receives that same instance.
     */
    @Provides
    fun provideSubmitBlocker(): SubmitsBlocker = SubmitsBlocker

    @DealingScope
    @Provides
    fun provideOrdersListProvider(
        dealingFacade: DealingFacade,
        account: Account,
    ): OrdersListProvider = dealingFacade.createOrdersListProvider(account)

    /**
     * The aggregation strategy is read from DealingConfiguration only once, when this scoped
     * provider is first created.
     */
    @DealingScope
    @Provides
    fun providePositionListProvider(
        dealingFacade: DealingFacade,
        account: Account,
        dealingConfiguration: DealingConfiguration,
    ): PositionsListProvider = dealingFacade.createPositionsListProvider(
        account,
        dealingConfiguration.aggregation.aggregationStrategy,
    )

    /**
     * Unscoped, so each injection calls createService again on the session-aware factory.
     */
    @Provides
    fun provideSignalDetailsApi(
            @SessionAwareClient retrofitServiceFactory: ServiceFactory
    ): SignalDetailsApi =
            retrofitServiceFactory.createService(SignalDetailsApi::class.java)

    @Provides
    fun provideTurbosApi(@SessionAwareClient serviceFactory: ServiceFactory): TurbosApi =
            serviceFactory.createService(TurbosApi::class.java)
}
