/*
 * Drives the deal settings view from stored preferences, account info and feature providers.
 * attachView keeps the view, pushes the initial summaries and visibility, and starts Rx
 * subscriptions collected in one CompositeDisposable. detachView clears them and drops the view,
 * so calls are expected in attach/detach pairs. Every view call goes through view?., so callbacks
 * after detach do nothing.
 */
package com.ig.android.core.dealing.settings.presentation

import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.forceopen.ForceOpenProvider
import com.ig.android.core.dealing.settings.DealPreferencesStorage
import com.ig.android.core.dealing.settings.StopAndLimitAsLevelSupportedProvider
import com.ig.android.core.dealing.settings.network.interactor.DealPreference
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class DealSettingsPresenter @Inject constructor(
        private val storage: DealPreferencesStorage,
        private val preferencesController: PreferencesController,
        private val netOffForceOpenSummaryResolver: NetOffForceOpenSummaryResolver,
        private val forceOpenProvider: ForceOpenProvider,
        private val accountInfoProvider: DealingAccountInfoProvider,
        private val stopAndLimitAsLevelSupportedProvider: StopAndLimitAsLevelSupportedProvider
) {
    private val disposables = CompositeDisposable()
    private var view: DealSettingsView? = null
    /**
     * Recomputed on each read. Forex accounts get the plain size summary; every other account type
     * gets the variant that also mentions currency.
     */
    private val dealSizeSummaryRes
        get() = if (accountInfoProvider.accountType == AccountType.Forex) {
            R.string.deal_settings_deal_size_summary
        } else {
            R.string.deal_settings_deal_size_and_currency_summary
        }

    fun attachView(view: DealSettingsView) {
        this.view = view
        // Listeners are rebound on every attach because the fragment attaches again on each
        // resume.
        view.bindPreferenceListeners()
        view.setDealSizeSummary(dealSizeSummaryRes)
        preferencesController.attach(view, DealPreference.DEAL_SIZE, DealPreference.STOPS_AND_LIMITS)
        observeAdvancedOptionsSummary()
        observeForceOpenVisibility()
        observeStopsAndLimitsVisibility()
        updateStopsLimitsAsLevelVisibility()
    }

    fun detachView() {
        preferencesController.detach()
        // clear() disposes current subscriptions but leaves the container usable for the next
        // attachView, unlike dispose().
        disposables.clear()
        view = null
    }

    fun savePreference(preference: DealPreference, value: Boolean) {
        preferencesController.setPreference(preference, value)
    }

    fun onAdvancedOptionsClicked() {
        view?.openAdvancedDealingOptions()
    }

    fun updateForceOpenSummary() {
        // The summary combines two stored flags: whether force open is shown and its value.
        view?.setForceOpenSummary(
            netOffForceOpenSummaryResolver.resolveSummary(
                storage.isPreferenceEnabled(DealPreference.SHOW_FORCE_OPEN),
                storage.isPreferenceEnabled(DealPreference.FORCE_OPEN_VALUE)
            )
        )
    }

    fun onNavigationRequested() {
        view?.openDealingNavigator()
    }

    private fun observeAdvancedOptionsSummary() {
        storage.advancedOptions
            .subscribe {
                // A true emission maps to the "on" string and false to "off".
                view?.setAdvancedOptionsSummary(if (it) R.string.on else R.string.off)
            }
            .addTo(disposables)
    }

    private fun observeForceOpenVisibility() {
        forceOpenProvider.isForceOpenAvailable()
            .subscribe { enabled -> view?.setForceOpenVisible(enabled) }
            .addTo(disposables)
    }

    private fun observeStopsAndLimitsVisibility() {
        accountInfoProvider.observeAccountInfo()
            .map { it.alignNwtpDealSettings }
            .distinctUntilChanged()
            .subscribe { enabled -> view?.setStopsAndLimitsVisible(enabled) }
            .addTo(disposables)
    }

    private fun updateStopsLimitsAsLevelVisibility() {
        // This is read once per attach rather than observed, so a change only shows after the next
        // resume.
        view?.setStopsLimitsAsLevelVisible(stopAndLimitAsLevelSupportedProvider.isSupported)
    }
}
