/*
 * Runs the home screen with bottom tabs. attachView selects the starting tab and keeps the account
 * badge in step with update state. Tab picks are tracked and then shown, and Back can be
 * redirected to the markets tab. On resume, the view is sent to the drawer screens when bottom
 * navigation is off. The view is held only between attachView and detachView; calls made outside
 * that window reach a null view and do nothing.
 */
package com.ig.android.core.app.presentation

import com.ig.android.core.app.developmentpreferences.BottomNavigationEnabledProvider
import com.ig.android.core.app.tracking.trackers.AppTracker
import com.ig.android.core.app.updateapp.InAppUpdatesStorage
import com.ig.android.core.base.HomeTabType
import com.zenmeria.android.accounts.di.BottomBarDefaultNavigation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class HomePresenter @Inject constructor(
    private val tracker: AppTracker,
    private val storage: InAppUpdatesStorage,
    @BottomBarDefaultNavigation private val backToDefaultTab: Boolean,
    private val bottomNavigationEnabledProvider: BottomNavigationEnabledProvider
) {
    private var view: HomeView? = null
    /**
     * clear() disposes the current subscriptions but leaves the container usable, so a later
     * attachView can add new ones; after dispose() any added subscription would be disposed at
     * once.
     */
    private val disposables = CompositeDisposable()

    /**
     * The account tab carries a badge while an app update can be downloaded or installed.
     */
    fun attachView(view: HomeView, tab: HomeTabType) {
        this.view = view
        view.selectTab(tab)
        // combineLatest emits only once both streams have emitted; then, for example, update false
        // and install true gives true and shows the badge.
        Observables.combineLatest(storage.observeUpdateAvailable(), storage.observeInstallAvailable())
            { updateAvailable, installAvailable -> updateAvailable || installAvailable }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { view.setAccountBadgeVisible(it) }
            .addTo(disposables)
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    /**
     * Without bottom navigation (another session, a changed switch) the drawer screens take over.
     */
    fun onResume() {
        if (!bottomNavigationEnabledProvider.isBottomNavigationEnabled()) {
            view?.openInitialScreen()
        }
    }

    fun onTabSelected(tab: HomeTabType) {
        when (tab) {
            HomeTabType.MARKETS -> tracker.trackMarketsScreen()
            HomeTabType.TRADES -> tracker.trackTradesScreen()
            HomeTabType.ACCOUNT -> tracker.trackAccountScreen()
        }
        // Tracking runs before the tab is shown, so every selection is tracked even when no view
        // is attached.
        view?.showTab(tab)
    }

    /**
     * With back-to-default on, Back from another tab returns to the markets tab first.
     */
    fun onBackPressed(currentTab: HomeTabType): Boolean =
        if (backToDefaultTab && currentTab != HomeTabType.MARKETS) {
            view?.selectTab(HomeTabType.MARKETS)
            // true means Back was handled here; false, on MARKETS or with backToDefaultTab off,
            // leaves Back to the caller's default handling.
            true
        } else {
            false
        }
}
