/*
 * Drives the customer agreements screen. On attach it restores agreements from the saved Bundle or
 * loads them through the get interactor. It then keeps one CustomerAgreementsData in memory,
 * changes its checked and indicate flags in place as the user ticks boxes, and pushes the same
 * object back to the view with a recomputed submit state. Send results are observed only once data
 * is present, and all subscriptions share one CompositeDisposable that detachView clears.
 */
package com.zenmeria.onboarding.customeragreements.presentation

import android.os.Bundle

import com.ig.android.core.base.ContactDetailsProvider
import com.ig.android.core.commons.request.RequestObserver
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.customeragreements.model.CustomerAgreementsData
import com.zenmeria.onboarding.customeragreements.model.CustomerAgreementsItem
import com.zenmeria.onboarding.customeragreements.network.interactor.GetCustomerAgreementsInteractor
import com.zenmeria.onboarding.customeragreements.network.interactor.SendCustomerAgreementsInteractor
import com.zenmeria.onboarding.restrictedaccount.di.RestrictedAccountScope

import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

private const val KEY_CUSTOMER_AGREEMENTS = "customer_agreements"

@RestrictedAccountScope
class CustomerAgreementsPresenter @Inject constructor(
    private val contactDetailsProvider: ContactDetailsProvider,
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val sendInteractor: SendCustomerAgreementsInteractor,
    private val getInteractor: GetCustomerAgreementsInteractor,
    private val stringResolver: StringResolver
) {

    /**
     * Null between detachView and attachView; view calls use safe calls, so they are skipped then.
     */
    private var view: CustomerAgreementsView? = null
    /**
     * Shared by every handler and changed in place; saveState serializes it so a recreated screen
     * keeps the user's ticks.
     */
    private var agreements: CustomerAgreementsData? = null

    /**
     * Cleared rather than disposed, so the presenter can subscribe again on the next attach.
     */
    private val disposables = CompositeDisposable()

    /**
     * Also sets the header's agree-to-all flag so the header checkbox matches the items.
     */
    private fun CustomerAgreementsData.setAllChecked(checked: Boolean) {
        items.forEach {
            it.checked = checked
        }
        header.agreeToAllChecked = checked
    }

    /**
     * Matching is by equality, so every item equal to the given one changes. With three items of
     * which two are checked, the header flag stays false until the third is ticked.
     */
    private fun CustomerAgreementsData.setItemChecked(checked: Boolean, item: CustomerAgreementsItem) {
        items.forEach {
            if (it == item) it.checked = checked
        }
        header.agreeToAllChecked = items.all(CustomerAgreementsItem::checked)
    }

    /**
     * True when no required item is unchecked, so a list with no required items passes.
     */
    private fun CustomerAgreementsData.allRequiredAccepted() = items.none { it.required && !it.checked }

    private fun CustomerAgreementsData.getCheckedItems() = items.filter(CustomerAgreementsItem::checked)

    private fun CustomerAgreementsData.hasCheckedItem() = items.any(CustomerAgreementsItem::checked)

    private fun CustomerAgreementsData.hasRequiredItem() = items.any(CustomerAgreementsItem::required)

    // Flags every required item that is still unchecked so the view can highlight it
    private fun CustomerAgreementsData.acceptRequiredItems() {
        // The header's restricted flag makes the header binder swap the description for the
        // restricted view.
        header.restrictedViewVisible = true
        items.forEach {
            if (it.required && !it.checked) {
                it.indicate = true
            }
        }
    }

    /**
     * An empty support number picks the message without a phone; otherwise the number is formatted
     * into the message. Used for send failures.
     */
    private fun buildPhoneErrorMessage(): String {
        val phoneNumber = contactDetailsProvider.getPrimarySupportPhoneNumber()
        return if (phoneNumber.isEmpty()) {
            stringResolver.getString(R.string.customer_agreements_error_no_phone)
        } else {
            stringResolver.getFormattedString(R.string.customer_agreements_error_with_phone, phoneNumber)
        }
    }

    /**
     * Same choice with the generic service messages, used when loading fails.
     */
    private fun buildServiceErrorMessage(): String {
        val phoneNumber = contactDetailsProvider.getPrimarySupportPhoneNumber()
        return if (phoneNumber.isEmpty()) {
            stringResolver.getString(R.string.service_unexpected_error_no_phone_number)
        } else {
            stringResolver.getFormattedString(R.string.service_unexpected_error, phoneNumber)
        }
    }

    /**
     * Callers run this only after storing loaded or restored data, which it reads.
     */
    private fun updateView() {
        view?.let { view ->
            agreements!!.let {
                // Submit starts enabled only if at least one item already arrives checked.
                view.setSubmitEnabled(it.hasCheckedItem())
                view.showTitle(it.header.title)
                view.showAgreements(it)
            }
        }
    }

    private fun closeOrCancel() {
        // With no required items the view is closed; if any item is required, or no data is held,
        // it is cancelled.
        if (agreements?.hasRequiredItem() == false) view?.close() else view?.cancel()
    }

    private fun subscribeSend() {
        val observer = sendInteractor.observeResults()
            .subscribeWith(
                RequestObserver.builder<Unit>()
                    .onLoading(Consumer {
                        // True shows loading and false hides it, covering the whole send request.
                        if (it) view?.showLoading() else view?.hideLoading()
                    })
                    .onData(Consumer {
                        view?.showSendSuccess()
                    })
                    .onError(Consumer {
                        // Every send failure shows the same phone-based message, whatever the
                        // error.
                        view?.showError(buildPhoneErrorMessage())
                    })
                    .build()
            )

        observer.addTo(disposables)
    }

    private fun subscribeGet() {
        val observer = getInteractor.observeResults()
            .subscribeWith(
                RequestObserver.builder<CustomerAgreementsData>()
                    .onLoading(Consumer {
                        if (it) view?.showLoading() else view?.hideLoading()
                    })
                    .onData(Consumer {
                        agreements = it
                        updateView()
                        // Send results are observed from here or after a restore, once data is in
                        // place.
                        subscribeSend()
                    })
                    .onError(Consumer {
                        // Both the load-error state and a message with the support number are
                        // shown.
                        view?.showLoadError()
                        view?.showError(buildServiceErrorMessage())
                    })
                    .build()
            )

        observer.addTo(disposables)
    }

    fun detachView() {
        view = null
        // Pending get and send results are no longer delivered once this runs.
        disposables.clear()
    }

    fun saveState(outState: Bundle) {
        // Stores null when nothing has loaded yet, and attachView then loads again.
        outState.putSerializable(KEY_CUSTOMER_AGREEMENTS, agreements)
    }

    fun onLinkClicked(item: CustomerAgreementsItem) {
        view?.openLink(item.link)
    }

    fun attachView(view: CustomerAgreementsView, savedInstanceState: Bundle?) {
        this.view = view
        (savedInstanceState?.getSerializable(KEY_CUSTOMER_AGREEMENTS) as? CustomerAgreementsData)?.let {
            agreements = it
            updateView()
            subscribeSend()
        } ?: getInteractor.loadCustomerAgreements().apply {
            subscribeGet()
        }
    }

    /**
     * Submit is enabled by the requested value directly, not by a recount of the items.
     */
    fun onSelectAll(isChecked: Boolean) {
        agreements?.setAllChecked(isChecked)
        view?.let {
            it.showAgreements(agreements!!)
            it.setSubmitEnabled(isChecked)
        }
        // The hint shows only when ticking all, not when clearing.
        if (isChecked) view?.showSelectAllHint()
    }

    fun onItemChecked(isChecked: Boolean, item: CustomerAgreementsItem) {
        agreements?.setItemChecked(isChecked, item)
        view?.let {
            it.showAgreements(agreements!!)
            // Submit is enabled when any item is checked, not only when all are.
            it.setSubmitEnabled(agreements!!.hasCheckedItem())
        }
    }

    fun onDismiss() {
        closeOrCancel()
    }

    fun onSubmit() {
        val data = agreements!!
        // Only checked items are sent. For example, with A required and checked, B optional and
        // unchecked, and C optional and checked, A and C are sent.
        if (data.allRequiredAccepted()) {
            if (networkConnectionObserver.isConnected()) {
                sendInteractor.sendCustomerAgreements(data.getCheckedItems())
            } else {
                // Without a connection nothing is sent.
                view?.showNoConnection()
            }
        } else {
            // The rejected submit redraws the list with the new flags, and showContent puts the
            // list back on screen.
            agreements?.acceptRequiredItems()
            view?.let {
                it.showAgreements(agreements!!)
                it.showContent()
            }
        }
    }

    fun onRetry() {
        // Retry does not reload; it closes or cancels just as dismiss does.
        closeOrCancel()
    }
}
