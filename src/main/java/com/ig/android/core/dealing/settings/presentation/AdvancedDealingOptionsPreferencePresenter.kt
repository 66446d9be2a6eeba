/*
 * Connects the settings screen to DealPreferencesStorage. attachView subscribes the view to the
 * three stored values and to the account info. The three on-change methods only write to storage,
 * so the view shows a change only through those subscriptions. detachView clears the
 * subscriptions, after which the presenter can be attached again.
 */
package com.ig.android.core.dealing.settings.presentation

import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.deal.advanced.FillOption
import com.ig.android.core.dealing.deal.advanced.OrderType
import com.ig.android.core.dealing.deal.fxticket.JapaneseTicketsEnabledProvider
import com.ig.android.core.dealing.settings.DealPreferencesStorage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * The advanced dealing options of the current account: whether deal tickets show them, and the
 * default fill option and order type they start with. Japanese tickets choose their own order
 * type, so the order type choice is hidden for them.
 */
class AdvancedDealingOptionsPreferencePresenter @Inject constructor(
        private val storage: DealPreferencesStorage,
        private val accountInfoProvider: DealingAccountInfoProvider,
        private val ticketsEnabledProvider: JapaneseTicketsEnabledProvider
) {
    private val disposables = CompositeDisposable()
    private var view: AdvancedDealingOptionsPreferenceView? = null

    fun attachView(view: AdvancedDealingOptionsPreferenceView) {
        this.view = view
        // These lambdas use the view argument rather than the field, so they hold on to it until
        // detachView clears them.
        storage.advancedOptions
            .subscribe { view.showAdvancedOptionsEnabled(it) }
            .addTo(disposables)
        storage.observeDefaultFillOption()
            .subscribe { view.selectFillOption(it) }
            .addTo(disposables)
        storage.observeDefaultOrderType()
            .subscribe { view.selectOrderType(it) }
            .addTo(disposables)
        // Order types are shown only when the account's Japanese ticket type is not enabled.
        // distinctUntilChanged skips account updates that leave this result unchanged.
        accountInfoProvider.observeAccountInfo()
            .map { !ticketsEnabledProvider.isTicketTypeEnabled(it.japaneseTicketsData) }
            .distinctUntilChanged()
            .subscribe { view.setOrderTypesVisible(it) }
            .addTo(disposables)
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun onShowAdvancedOptionsChanged(enabled: Boolean) {
        storage.setShowAdvancedOptions(enabled)
    }

    fun onFillOptionSelected(fillOption: FillOption) {
        storage.setDefaultFillOption(fillOption)
    }

    fun onOrderTypeSelected(orderType: OrderType) {
        storage.setDefaultOrderType(orderType)
    }
}
