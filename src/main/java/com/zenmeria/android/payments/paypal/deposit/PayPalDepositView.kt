/*
 * Declares what a PayPal deposit screen offers its presenter. Amount edits and submit clicks come
 * out as Observables. The other methods push titles, amounts, charges, progress, errors, success
 * and a PayPal URL to open into the view.
 */
package com.zenmeria.android.payments.paypal.deposit

import androidx.annotation.StringRes
import com.zenmeria.android.payments.ErrorMessage
import io.reactivex.Observable
import kotlin.Unit

interface PayPalDepositView {
    fun amountChanges(): Observable<String>
    fun submitClicks(): Observable<Unit>
    fun showValidationError(message: String)
    fun showProgress(@StringRes messageRes: Int)
    fun showError(errorMessage: ErrorMessage)
    fun setTitle(title: String)
    fun setButtonEnabled(enabled: Boolean)
    fun setAmountHint(hint: String)
    fun setTotalAmount(amount: String)
    fun hideKeyboard()
    fun setChargesLabel(label: String)
    fun hideProgress()
    fun setSurchargeAmount(amount: String)
    fun showDepositSuccess()
    fun setCurrency(currencyIsoCode: String)
    fun openPayPalUrl(url: String)
}
