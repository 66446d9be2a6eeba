/*
 * Decides which account tabs a MyAccountsTabsView shows by listening to account info updates,
 * listing LIVE before DEMO and hiding the tab bar when fewer than two apply. observeAccounts
 * stores the subscription so that disposeSubscription can end it, and onDestroy only signals the
 * rate-app communicator.
 */
package com.ig.legacy.myaccounts.presentation

import com.ig.android.core.commons.RxUtils
import com.ig.legacy.LegacyRateAppEventsCommunicator
import com.ig.legacy.accounts.LegacyAccountInfo
import com.ig.legacy.accounts.LegacyAccountInfoProvider
import com.ig.legacy.di.scope.LegacyActivityScope
import com.ig.legacy.properties.PropertyManager

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

@LegacyActivityScope
class MyAccountsTabsPresenter @Inject constructor(
        private val accountDataProvider: LegacyAccountInfoProvider,
        private val propertyManager: PropertyManager,
        private val rateAppEventsCommunicator: LegacyRateAppEventsCommunicator) {

    private var subscription: Disposable = Disposables.disposed()

    /**
     * Shows the demo tab when the user has active demo accounts, or in every case when the user is
     * not a CFD trader, so a non-CFD trader always gets both tabs.
     */
    private fun isDemoTabVisible(info: LegacyAccountInfo) = info.hasActiveDemoAccounts || !propertyManager.isCFDTrader

    private fun isLiveTabVisible(info: LegacyAccountInfo) = info.hasActiveLiveAccounts || !propertyManager.isCFDTrader

    fun disposeSubscription() {
        subscription = RxUtils.disposeSafely(subscription)
    }

    fun observeAccounts(view: MyAccountsTabsView) {
        // Each call replaces the stored subscription, so disposeSubscription must run before a
        // second call for the earlier subscription to be released.
        subscription = accountDataProvider.observeAccountInfo().subscribe { account ->
            val tabList = arrayListOf<MyAccountsTab>()
            if (isLiveTabVisible(account)) tabList.add(MyAccountsTab.LIVE)
            if (isDemoTabVisible(account)) tabList.add(MyAccountsTab.DEMO)
            // With fewer than two tabs the tab bar is not needed
            if (tabList.size < 2) view.hideTabBar()
            view.showTabs(tabList)
        }
    }

    fun onDestroy() {
        rateAppEventsCommunicator.onRateAppPrompted()
    }
}
