package com.zenmeria.android.payments.paypal.deposit

import androidx.annotation.StringRes
import com.zenmeria.android.payments.ErrorMessage
import io.reactivex.Observable
import kotlin.Unit

/**
 * Contract a deposit screen exposes to its presenter, which reacts to amount and button streams.
 */
interface PayPalDepositView {
    fun amountChanges(): Observable<String>
    fun withdrawClicks(): Observable<Unit>
    fun showValidationError(message: String)
    fun showMessageRes(@StringRes messageRes: Int)
    fun showError(errorMessage: ErrorMessage)
    fun setTitle(title: String)
    fun setButtonEnabled(enabled: Boolean)
    fun setAmountHint(hint: String)
    fun showCurrency(currencyIsoCode: String)
    fun hideKeyboard()
    fun showProgressMessage(message: String)
    fun dismissProgress()
    fun showFailure(message: String)
    fun showSubmitting()
    fun setCurrency(currencyIsoCode: String)
    fun showSuccess(message: String)
}
