/*
 * Subcomponent at DealScope that joins MtfRatesModule and EmptyPositionDetailsStreamModule, so it
 * provides rate and empty position bindings. It serves as MtfInjector and MtfMarketDetailsInjector
 * and also injects MtfMarketContainerActivity.
 */
package com.ig.android.core.dealing.deal.mtf.di

import com.ig.android.core.dealing.di.markets.EmptyPositionDetailsStreamModule
import com.ig.android.core.dealing.deal.mtf.MtfMarketContainerActivity
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.MtfInjector
import com.ig.android.core.dealing.di.MtfMarketDetailsInjector
import dagger.Subcomponent

@DealScope
@Subcomponent(modules = [MtfRatesModule::class, EmptyPositionDetailsStreamModule::class])
interface TurbosComponent : MtfInjector, MtfMarketDetailsInjector {
    fun inject(activity: MtfMarketContainerActivity)
}
