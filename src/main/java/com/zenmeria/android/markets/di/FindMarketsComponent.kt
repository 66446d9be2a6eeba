/*
 * Dagger subcomponent in FindMarketsScope that injects the find-markets activity and its three
 * fragments. It uses FindMarketsModule together with bindings from its parent MarketsComponent,
 * and is obtained through FindMarketsComponentHolder.
 */
package com.zenmeria.android.markets.di

import dagger.Subcomponent
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.zenmeria.android.markets.presentation.screens.BrowseMarketsFragment
import com.zenmeria.android.markets.presentation.screens.FindMarketsActivity
import com.zenmeria.android.markets.presentation.screens.SearchMarketsMenuFragment
import com.zenmeria.android.markets.watchlist.search.MarketSearchFragment

@FindMarketsScope
@Subcomponent(modules = [FindMarketsModule::class])
interface FindMarketsComponent : ErrorHandlingComponent {
    fun inject(activity: FindMarketsActivity)
    fun inject(fragment: BrowseMarketsFragment)
    fun inject(fragment: SearchMarketsMenuFragment)
    fun inject(fragment: MarketSearchFragment)
}
