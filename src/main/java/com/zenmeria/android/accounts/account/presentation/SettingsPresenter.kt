/*
 * Holds the settings screen logic. attach pushes the initial state of every toggle, derived from
 * the account type, the notification settings and the theme provider, then subscribes to the
 * initial-screen stream and, for stockbroking accounts, to the order-summary streams. User actions
 * write to the settings or theme and are tracked. All subscriptions and delayed actions share one
 * CompositeDisposable that detach clears, and every callback goes through the nullable view, so
 * nothing reaches the screen after detach.
 */
package com.zenmeria.android.accounts.account.presentation

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.theme.ThemeProvider
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.request.RequestObserver
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.zenmeria.android.accounts.AccountsBottomNavigationEnabledProvider
import com.zenmeria.android.accounts.account.model.AccountInfoProvider
import com.zenmeria.android.accounts.settings.AccountNotificationsSettings
import com.zenmeria.android.accounts.settings.AccountPreferenceStorage
import com.zenmeria.android.accounts.settings.OrderSummaryPreferenceInteractor
import com.zenmeria.android.accounts.tracking.AccountsTracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SettingsPresenter @Inject constructor(
    private val notificationsSettings: AccountNotificationsSettings,
    private val storage: AccountPreferenceStorage,
    private val accountInfoProvider: AccountInfoProvider,
    private val tracker: AccountsTracker,
    private val orderSummaryPreferenceInteractor: OrderSummaryPreferenceInteractor,
    private val connectionObserver: NetworkConnectionObserver,
    private val themeProvider: ThemeProvider,
    private val bottomNavigationEnabledProvider: AccountsBottomNavigationEnabledProvider
) {
    /**
     * clear() disposes the current contents but keeps the container usable, so a later attach can
     * add to it again.
     */
    private val disposables = CompositeDisposable()
    private var view: SettingsView? = null

    /**
     * For example, an Options account gets alerts disabled; a Stockbroking account gets order
     * summaries enabled, deal settings disabled and the order-summary streams observed; an Mtf
     * account gets compact mode disabled. Stockbroking is matched with `is` while the others are
     * compared with !=.
     */
    fun attach(view: SettingsView) {
        this.view = view
        view.setEnableAlertsEnabled(accountInfoProvider.accountType != AccountType.Options)
        view.setEnableAlertsChecked(notificationsSettings.enabled())
        observeInitialScreen()
        val stockbroking = accountInfoProvider.accountType is AccountType.Stockbroking
        view.setOrderSummariesEnabled(stockbroking)
        view.setDealSettingsEnabled(!stockbroking)
        if (stockbroking) observeOrderSummaries()
        view.setCompactModeEnabled(accountInfoProvider.accountType != AccountType.Mtf)
        view.setCompactModeChecked(themeProvider.isCompactMode)
        view.setDarkModeChecked(themeProvider.isDarkMode)
    }

    fun detach() {
        view = null
        disposables.clear()
    }

    /**
     * Two streams are watched here. The update-result stream toggles the pending state and reports
     * failures, while the second stream keeps the switch in step with the current value.
     */
    private fun observeOrderSummaries() {
        orderSummaryPreferenceInteractor.observeUpdateResult()
            .subscribeWith(
                RequestObserver.builder<Unit>()
                    .onLoading { view?.setOrderSummariesPending(it) }
                    .onError { view?.showServiceConnectionError() }
                    .build()
            )
            .addTo(disposables)
        orderSummaryPreferenceInteractor.observeOrderSummary()
            .subscribe { view?.setOrderSummariesChecked(it) }
            .addTo(disposables)
    }

    /**
     * The summary resource is recomputed on every emission from the account type and the current
     * bottom-navigation flag.
     */
    private fun observeInitialScreen() {
        storage.observeInitialScreen()
            .subscribe { initialScreen ->
                view?.setInitialScreenSummary(
                    initialScreen.nameId(
                        accountInfoProvider.accountType,
                        bottomNavigationEnabledProvider.isBottomNavigationEnabled()
                    )
                )
            }
            .addTo(disposables)
    }

    fun onSetInitialScreenClicked() {
        view?.showSetInitialScreenSheet()
    }

    fun onDealSettingsClicked() {
        view?.openDealSettings()
    }

    fun setNotificationsEnabled(value: Boolean) {
        notificationsSettings.setEnabled(value)
        tracker.trackNotificationsEnabled(value)
    }

    /**
     * When offline, the switch has already flipped because the fragment listener returned true. It
     * is set back to the stored value after the delay, which lands after the switch applies the
     * accepted value. The user is then told there is no connection.
     */
    fun updateOrderSummaries(value: Boolean) {
        if (connectionObserver.isConnected()) {
            orderSummaryPreferenceInteractor.setOrderSummaryEnabled(value)
        } else {
            refreshOrderSummaryToggle()
            view?.showNoInternetDialog()
        }
    }

    private fun refreshOrderSummaryToggle() = runDelayed { view?.setOrderSummariesChecked(storage.isOrderSummariesEnabled()) }

    fun setDarkMode(value: Boolean) {
        themeProvider.isDarkMode = value
        tracker.trackDarkModeEnabled(value)
        // The activity restart is scheduled through runDelayed, so detaching before the delay
        // elapses cancels it.
        runDelayed { view?.restartActivity() }
    }

    fun setCompactMode(value: Boolean) {
        themeProvider.isCompactMode = value
        tracker.trackCompactModeEnabled(value)
        runDelayed { view?.restartActivity() }
    }

    /**
     * Runs the action 300 ms later on IgAndroidSchedulers.scheduler. Because the result is added
     * to disposables, detach cancels anything still waiting.
     */
    private fun runDelayed(action: () -> Unit) {
        IgAndroidSchedulers.scheduler.scheduleDirect({ action() }, 300, TimeUnit.MILLISECONDS).addTo(disposables)
    }

}
