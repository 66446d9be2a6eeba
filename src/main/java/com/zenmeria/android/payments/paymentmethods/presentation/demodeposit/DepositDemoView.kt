/*
 * Defines the contract the presenter drives: display setters, loading and error methods, and three
 * Observable streams (submitted text, amount changes and max-amount taps) that the presenter
 * subscribes to in attach and releases in detach.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.demodeposit

import io.reactivex.Observable

interface DepositDemoView {
    fun showCurrency(currency: String)
    fun showMessage(message: String)
    fun setDecimalPlaces(decimalPlaces: Int)
    fun submitEvents(): Observable<String>
    fun showAvailableMessage(message: String)
    fun showConnectionError()
    fun showFailure(message: String)
    fun setSubmitEnabled(enabled: Boolean)
    fun amountChanges(): Observable<String>
    fun showSuccess(message: String)
    fun showValidationError()
    fun hideLoading()
    fun setLoading(loading: Boolean)
    fun showError(errorMessage: String)
    fun enterMaxAmountEvents(): Observable<Unit>
    fun setMaxAmount(maxAmount: String)
    fun showCappedMessage(message: String)
    fun close()
}
