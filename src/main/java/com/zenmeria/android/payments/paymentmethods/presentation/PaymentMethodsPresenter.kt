/*
 * Drives the payment methods list for one direction. attachView sets the title and the
 * withdrawal-only parts, reads the account info once and, unless the account is restricted,
 * follows the interactor's stream of method types, mapping each loaded set to list items. Edit
 * mode lives here, survives recreation through PaymentMethodsState and is switched off whenever
 * nothing can be deleted. All subscriptions go into one CompositeDisposable that detachView
 * clears.
 */
package com.zenmeria.android.payments.paymentmethods.presentation

import android.os.Parcelable
import com.ig.android.core.base.PersistentState
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.payments.PaymentsAccountInfo
import com.zenmeria.android.payments.PaymentsAccountInfoProvider
import com.zenmeria.android.payments.PaymentMethodsRemovalProcessor
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodsInteractor
import com.zenmeria.android.payments.paymentmethods.mapper.PaymentMethodsMapper
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodListItem.PaymentItem
import com.zenmeria.android.payments.tracking.PaymentsTracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.parcel.Parcelize
import javax.inject.Inject

/**
 * Loads the payment methods of one direction and shows them as a list. A client whose account
 * cannot move money yet sees the reason instead; opening the list for the first time goes straight
 * to the default method, if one is stored.
 */
class PaymentMethodsPresenter @Inject constructor(
    private val interactor: PaymentMethodsInteractor,
    private val mapper: PaymentMethodsMapper,
    private val accountInfoProvider: PaymentsAccountInfoProvider,
    private val removalProcessor: PaymentMethodsRemovalProcessor,
    private val itemPresenter: PaymentItemPresenter,
    private val paymentsTracker: PaymentsTracker,
    private val stringResolver: StringResolver
) {

    private val disposables = CompositeDisposable()
    private var view: PaymentMethodsView? = null
    /**
     * Restored in attachView and saved by saveState; it only has an effect while hasDeletableItems
     * is true.
     */
    private var editMode = false
    private var hasDeletableItems = false

    fun attachView(
        view: PaymentMethodsView,
        paymentMethod: PaymentMethod,
        navigateToDefault: Boolean,
        state: PersistentState<PaymentMethodsState>
    ) {
        this.view = view
        // With no saved state, edit mode starts off.
        editMode = state.getState()?.editMode ?: false
        view.setTitle(stringResolver.getString(
            if (paymentMethod == PaymentMethod.DEPOSIT) R.string.payments_deposit else R.string.payments_withdraw))
        view.setVerificationForWithdrawalsVisible(paymentMethod == PaymentMethod.WITHDRAWAL)
        view.setAvailableToWithdrawVisible(paymentMethod == PaymentMethod.WITHDRAWAL)

        // Only the first account info is used; an error or an empty stream shows the load error,
        // since firstOrError fails on empty.
        accountInfoProvider.observeAccountInfo()
            .firstOrError()
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe({ info ->
                if (showRestriction(info)) {
                    view.setProgressVisible(false)
                } else {
                    observePaymentMethods(paymentMethod, navigateToDefault)
                }
            }, { showLoadError() })
            .addTo(disposables)

        // A removed method leaves both lists out of date.
        removalProcessor.getPendingRemovals()
            .subscribe { interactor.clearCache() }
            .addTo(disposables)
    }

    private fun showRestriction(info: PaymentsAccountInfo): Boolean {
        // Without a view it reports a restriction, so nothing is loaded for a detached screen.
        val view = view ?: return true
        return when {
            // Pending registration is checked before dealingEnabled, so an account that is both
            // shows only the registration error.
            info.pendingRegistration -> true.also { view.hidePaymentMethodsList(); view.showInRegistrationError() }
            !info.dealingEnabled -> true.also { view.hidePaymentMethodsList(); view.showAccountInactiveError() }
            else -> false
        }
    }

    private fun observePaymentMethods(paymentMethod: PaymentMethod, navigateToDefault: Boolean) {
        // Local to this subscription and true from the start when no default is wanted, so the
        // first loaded list opens the default at most once and later events never do.
        var defaultOpened = !navigateToDefault
        interactor.observePaymentMethodTypes(paymentMethod)
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe({ event ->
                view?.setProgressVisible(event.isLoading)
                val types = event.data
                // Data takes precedence over the error flag; an event with neither only updates
                // the progress bar.
                when {
                    types != null -> {
                        view?.hideError()
                        val items = mapper.mapPaymentMethods(types, paymentMethod)
                        hasDeletableItems = items.any { it is PaymentItem && it.deletable }
                        // Edit mode is dropped when no item is deletable, even if it was restored
                        // as on.
                        if (!hasDeletableItems) editMode = false
                        view?.showPaymentMethods(items)
                        applyEditState()
                        if (!defaultOpened) {
                            defaultOpened = true
                            // For example, items with defaultMethod false, true, true open the
                            // second one; a list with none marked default opens nothing.
                            items.filterIsInstance<PaymentItem>().firstOrNull { it.defaultMethod }
                                ?.let { itemPresenter.onPaymentItemClick(it) }
                        }
                    }
                    event.isError -> showLoadError()
                }
            }, { showLoadError() })
            .addTo(disposables)
    }

    private fun showLoadError() {
        view?.run {
            setProgressVisible(false)
            hidePaymentMethodsList()
            showAllowToDetectError()
        }
    }

    private fun applyEditState() {
        view?.setPaymentMethodRemoverVisible(hasDeletableItems)
        view?.setEditMode(editMode)
    }

    /**
     * The menu can be built before or after the list loads, so it reapplies the remover visibility
     * and edit mode held at that moment.
     */
    fun onOptionsMenuCreated() = applyEditState()

    fun onEditPaymentMethodsClicked() {
        editMode = !editMode
        // Tracked only when edit mode is turned on.
        if (editMode) paymentsTracker.editPaymentMethods()
        view?.setEditMode(editMode)
    }

    fun saveState(state: PersistentState<PaymentMethodsState>) {
        state.setState(PaymentMethodsState(editMode))
    }

    fun detachView() {
        // Unlike dispose, clear leaves the CompositeDisposable usable, so a later attachView can
        // add to it again.
        disposables.clear()
        view = null
    }
}

/**
 * What the list keeps across recreation.
 */
@Parcelize
data class PaymentMethodsState(val editMode: Boolean) : Parcelable
