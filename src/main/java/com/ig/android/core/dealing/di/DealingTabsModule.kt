/*
 * Provides DealingTabsPresenter as the DealingTabsNavigator, cached per DealScope component, so
 * navigator calls within one deal reach that one presenter.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.deal.tabs.DealingTabsNavigator
import com.ig.android.core.dealing.deal.tabs.DealingTabsPresenter
import dagger.Module
import dagger.Provides

@Module
class DealingTabsModule {

    @DealScope
    @Provides
    fun provideDealingTabsNavigator(dealingTabsPresenter: DealingTabsPresenter): DealingTabsNavigator =
        dealingTabsPresenter
}
