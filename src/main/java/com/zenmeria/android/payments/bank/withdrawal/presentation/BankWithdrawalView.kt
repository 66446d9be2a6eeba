/*
 * Contract the presenter drives: display calls for account, amount, loading and result states,
 * plus a stream of withdrawal clicks and amount edits.
 */
package com.zenmeria.android.payments.bank.withdrawal.presentation

import androidx.annotation.StringRes
import com.zenmeria.android.payments.ErrorMessage
import com.zenmeria.android.payments.paymentmethods.mapper.MethodViewModel
import io.reactivex.Observable

interface BankWithdrawalView {
  fun showAccountDetails()
  fun hideAccountDetails()
  fun showError(errorMessage: ErrorMessage)
  fun showMethodDetails(methodViewModel: MethodViewModel)
  fun showConfirmation(
    message: String,
    model: BankWithdrawalModel
  )

  fun setLoading(loading: Boolean)
  fun showAmountHint(hint: String)
  fun hideKeyboard()
  fun showAmountError(message: String)
  fun setCurrency(currencyIsoCode: String)
  fun setSubmitEnabled(enabled: Boolean)
  /**
   * Subscribed once per bind through publish and connect; the amounts it emits are raw text that
   * the presenter parses.
   */
  fun viewEvents(): Observable<ViewEvent>
  fun showSuccessMessage(message: String)
  fun showAccountLoading()
  fun hideAccountLoading()
  fun setTitle(@StringRes titleRes: Int)
}
