/*
 * Supplies the trades screens with Retrofit-style API services and with the MTF or regular list
 * implementations. The services come from the session-aware `ServiceFactory`. The adapter and
 * view-holder provider are chosen by account type on every provision.
 */
package com.ig.android.core.dealing.di

import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.AccountType
import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.inspirations.gateway.InspirationsApi
import com.ig.android.core.dealing.orders.presentation.MtfOrdersAdapter
import com.ig.android.core.dealing.orders.presentation.OrdersAdapter
import com.ig.android.core.dealing.orders.presentation.RegularOrdersAdapter
import com.ig.android.core.dealing.positions.closed.OptionsClosedPositionsApi
import com.ig.android.core.dealing.positions.presentation.MtfPositionItemViewHolderProvider
import com.ig.android.core.dealing.positions.presentation.PositionItemViewHolderProvider
import com.ig.android.core.dealing.positions.presentation.RegularPositionItemViewHolderProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/**
 * Module providing auxiliary dependencies to trades module.
 */
@Module
internal class TradesModule {

    /**
     * Provides InspirationsApi
     */
    @Provides
    fun provideInspirationsApi(
        @SessionAwareClient
        serviceFactory: ServiceFactory
    ): InspirationsApi = serviceFactory.createService(InspirationsApi::class.java)

    /**
     * Provides OptionsClosedPositionsApi
     */
    @Provides
    fun provideOptionsClosedPositionsApi(
        @SessionAwareClient serviceFactory: ServiceFactory
    ): OptionsClosedPositionsApi =
        serviceFactory.createService(OptionsClosedPositionsApi::class.java)

    /**
     * Provides a proper OrdersAdapter
     */
    @Provides
    fun provideOrdersAdapter(
        accountInfoProvider: DealingAccountInfoProvider,
        regularOrdersAdapterProvider: Provider<RegularOrdersAdapter>,
        mtfOrdersAdapterProvider: Provider<MtfOrdersAdapter>
    ): OrdersAdapter<out RecyclerView.ViewHolder> {
        // The account type is read each time this binding is resolved, because the method is
        // unscoped and nothing caches the result.
        val accountType = accountInfoProvider.accountType
        return if (accountType == AccountType.Mtf) {
            // Calling `Provider.get()` only on the chosen branch means the other adapter is never
            // constructed.
            mtfOrdersAdapterProvider.get()
        } else {
            // Every account type other than `Mtf` falls through to the regular adapter.
            regularOrdersAdapterProvider.get()
        }
    }

    /**
     * Provides a proper PositionItemViewHolderProvider
     */
    @Provides
    fun providePositionItemViewHolderProvider(
        accountInfoProvider: DealingAccountInfoProvider,
        mtfPositionItemViewHolderProvider: Provider<MtfPositionItemViewHolderProvider>,
        regularPositionItemViewHolderProvider: Provider<RegularPositionItemViewHolderProvider>
    ): PositionItemViewHolderProvider {
        // Same selection as the orders adapter, applied to the position view-holder provider.
        val accountType = accountInfoProvider.accountType
        return if (accountType == AccountType.Mtf) {
            mtfPositionItemViewHolderProvider.get()
        } else {
            // Any non-`Mtf` account uses the regular provider, and the MTF provider is never
            // instantiated.
            regularPositionItemViewHolderProvider.get()
        }
    }
}
