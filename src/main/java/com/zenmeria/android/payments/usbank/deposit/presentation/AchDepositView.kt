/*
 * Defines what the deposit presenter asks of its screen. It exposes setters and messages for each
 * state, plus the viewEvents stream that the presenter publishes and splits into deposit clicks
 * and input changes.
 */
package com.zenmeria.android.payments.usbank.deposit.presentation

import com.zenmeria.android.payments.ErrorMessage
import io.reactivex.Observable

interface AchDepositView {

    fun setTitle(title: String)

    fun setCurrency(currency: String)

    fun setLoading(loading: Boolean)

    fun showError(message: ErrorMessage)

    fun showFailure(message: String)

    fun showValidationError(message: String)

    fun showNoInternetError()

    fun showAccountNumber(accountNumber: String)

    fun setAmountHint(string: String)

    fun setDepositButtonEnabled(enabled: Boolean)

    fun showDepositSuccess(message: String)

    fun hideKeyboard()

    /**
     * Subscribed to once per attach through publish/connect.
     */
    val viewEvents: Observable<ViewEvent>
}
