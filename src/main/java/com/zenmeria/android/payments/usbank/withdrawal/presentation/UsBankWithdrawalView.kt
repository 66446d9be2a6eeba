/*
 * Declares what the withdrawal presenter can do to the screen: title, amount hint, currency, fees,
 * net amount, button state and several progress, error and message displays. User input flows back
 * to the presenter only through the viewEvents stream of amount edits and withdrawal taps.
 */
package com.zenmeria.android.payments.usbank.withdrawal.presentation

import com.zenmeria.android.payments.ErrorMessage
import com.zenmeria.android.payments.paymentmethods.mapper.MethodViewModel
import io.reactivex.Observable

/**
 * Screen contract of the ACH and wire withdrawals, driven by UsBankWithdrawalPresenter.
 */
interface UsBankWithdrawalView {

    fun setActivityTitle()

    fun showPaymentMethod(methodViewModel: MethodViewModel)

    fun showSorryDialog(message: String)

    fun showWithdrawalSubmitted(message: String)

    fun showProgressBar(visible: Boolean)

    fun showErrorMessage(errorMessage: ErrorMessage)

    fun setAmountHint(value: String)

    fun setSurcharge(surcharge: String)

    fun hideKeyboard()

    fun showSnackbar(message: String)

    fun showNoInternetError()

    fun setCurrency(currencyIsoCode: String)

    fun setButtonActivated(activated: Boolean)

    /**
     * The screen's only input channel, so both events carry the amount text as typed.
     */
    fun viewEvents(): Observable<ViewEvent>

    fun setNetAmount(netAmount: String)

    fun showFeesPanels()

    fun showProgressDialog(visible: Boolean)

    fun showContent()

    fun showErrorContainer(visible: Boolean)
}
