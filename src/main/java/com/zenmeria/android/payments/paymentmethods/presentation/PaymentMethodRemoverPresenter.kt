/*
 * Presents the removal of payment methods by linking a removal processor, a remove interactor and
 * a view. After attachView, each item emitted by the processor's confirmed-removals stream is
 * checked against network connectivity and either shown for confirmation or answered with a
 * no-connection error. removePaymentItem hands an item to the interactor, whose result stream
 * drives the loading indicator, returns successful items to the processor as pending removals, and
 * turns failures into an error message. Both subscriptions share one CompositeDisposable, so
 * clearSubscriptions stops both.
 */
package com.zenmeria.android.payments.paymentmethods.presentation

import com.ig.android.core.commons.request.RequestObserver
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.payments.PaymentMethodRemovalException
import com.zenmeria.android.payments.PaymentMethodsRemovalProcessor
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.RemovablePaymentItem
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodsRemoveInteractor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class PaymentMethodRemoverPresenter @Inject constructor(
        private val removalProcessor: PaymentMethodsRemovalProcessor,
        private val removeInteractor: PaymentMethodsRemoveInteractor,
        private val networkConnectionObserver: NetworkConnectionObserver,
        private val stringResolver: StringResolver
) {

    private var view: PaymentMethodRemoverView? = null
    /**
     * Holds both subscriptions made in attachView; clear() disposes them but keeps the container
     * usable, so attachView can subscribe again later.
     */
    private val disposables = CompositeDisposable()

    fun clearSubscriptions() {
        disposables.clear()
    }

    fun removePaymentItem(paymentItem: RemovablePaymentItem) {
        removeInteractor.removePaymentItem(paymentItem)
    }

    fun attachView(view: PaymentMethodRemoverView) {
        this.view = view
        // Runs once per emitted item, so nothing is shown until the processor emits.
        removalProcessor.getConfirmedRemovals()
                .subscribe { item -> handleRemovalRequest(item) }
                .addTo(disposables)

        // The loading callback uses the non-null view parameter, while the others go through the
        // nullable field.
        removeInteractor.observeResults()
            .subscribeWith(RequestObserver.builder<RemovablePaymentItem>()
                .onLoading(Consumer { isLoading -> if (isLoading) view.showLoading() else view.hideLoading() })
                .onData(Consumer { item -> removalProcessor.addPendingRemoval(item) })
                .onError(Consumer { throwable -> showError(throwable) })
                .build())
            .addTo(disposables)
    }

    private fun handleRemovalRequest(item: RemovablePaymentItem) {
        if (networkConnectionObserver.isConnected()) view?.showRemovalConfirmation(item) else view?.showNoConnectionError()
    }

    private fun showError(throwable: Throwable) {
        Timber.e(throwable)
        // Uses the exception's own message only when it is a PaymentMethodRemovalException with
        // non-empty text; any other case falls back to the generic connection-failure string.
        val msg = if (throwable is PaymentMethodRemovalException) {
            if (throwable.errorMessage.isNotEmpty()) {
                throwable.errorMessage
            } else {
                stringResolver.getString(R.string.error_alert_service_connection_failed)
            }

        } else {
            stringResolver.getString(R.string.error_alert_service_connection_failed)
        }
        view?.showErrorMessage(msg)
    }


}
