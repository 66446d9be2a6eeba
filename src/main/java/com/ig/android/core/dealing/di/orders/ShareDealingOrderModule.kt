/*
 * Dagger module that supplies Mode.Order, one instance per DealScope component, to the
 * share-dealing order component.
 */
package com.ig.android.core.dealing.di.orders

import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.di.DealScope
import dagger.Module
import dagger.Provides

@Module
class ShareDealingOrderModule {

    @DealScope
    @Provides
    fun provideMode(): Mode = Mode.Order
}
