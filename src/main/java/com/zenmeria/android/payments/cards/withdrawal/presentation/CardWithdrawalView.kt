/*
 * The screen the presenter drives: account loading and details, messages, the amount hint,
 * currency, submit state, and a stream of typed amounts and withdrawal clicks.
 */
package com.zenmeria.android.payments.cards.withdrawal.presentation

import com.zenmeria.android.payments.ErrorMessage
import com.zenmeria.android.payments.paymentmethods.mapper.MethodViewModel

import io.reactivex.Observable

interface CardWithdrawalView {

    fun showErrorMessage(message: ErrorMessage)

    fun showError(message: String)

    fun showTitle(title: String)

    fun hideAccountDetails()

    fun showAccountDetails()

    fun hideAccountLoading()

    fun showAccountLoading()

    /**
     * The presenter publishes this stream and connects it once per attach.
     */
    fun viewEvents(): Observable<ViewEvent>

    fun hideKeyboard()

    fun showSuccess(message: String)

    fun setLoading(loading: Boolean)

    fun showAmountHint(text: String)

    fun setCurrency(currencyCode: String)

    fun setSubmitEnabled(enabled: Boolean)

    fun showDefaultMethod(method: MethodViewModel)
}
