/*
 * Chooses the ItemViewHolderProvider implementation that markets lists receive, based on the
 * account type.
 */
package com.zenmeria.android.markets.di

import com.ig.android.core.base.AccountType
import com.zenmeria.android.markets.MarketsAccountInfoProvider
import com.zenmeria.android.markets.mtf.MtfItemViewHolderProvider
import com.zenmeria.android.markets.presentation.presenters.ItemViewHolderProvider
import com.zenmeria.android.markets.presentation.presenters.MarketItemViewHolderProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class MarketItemsModule {

    /**
     * Both candidates arrive as javax.inject.Provider, so only the chosen one is built; an Mtf
     * account, for example, creates only MtfItemViewHolderProvider. The account type is read once
     * per injection.
     */
    @Provides
    fun provideItemViewHolderProvider(
        mtfItemViewHolderProvider: Provider<MtfItemViewHolderProvider>,
        marketViewHolderProvider: Provider<MarketItemViewHolderProvider>,
        accountInfoProvider: MarketsAccountInfoProvider
    ): ItemViewHolderProvider =
            if (accountInfoProvider.accountType == AccountType.Mtf) {
                mtfItemViewHolderProvider.get()
            } else {
                marketViewHolderProvider.get()
            }
}
