/*
 * Screen contract for the withdrawal presenter. It supplies amount text and submit clicks as
 * streams and receives the title, hint, currency, loading, error and success updates.
 */
package com.zenmeria.android.payments.paypal.withdrawal

import com.zenmeria.android.payments.ErrorMessage
import io.reactivex.Observable

interface PayPalWithdrawalView {
    /**
     * Emits raw text, which the presenter parses.
     */
    fun amountChanges() : Observable<String>
    fun submitClicks() : Observable<Unit>
    fun setTitle(title: String)
    fun setAmountHint(amountHint: String)
    fun showError(error: ErrorMessage)
    /**
     * Called with each loading flag from the request.
     */
    fun setLoading(show: Boolean)
    fun hideKeyboard()
    fun showValidationError(error: String)
    fun setSubmitEnabled(enabled: Boolean)
    fun showWithdrawalSuccess()
    fun setCurrency(currency: String)
}
