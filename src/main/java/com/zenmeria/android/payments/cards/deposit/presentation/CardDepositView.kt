/*
 * Declares what the card deposit presenter needs from its screen: one stream of user events, plus
 * setters and display calls for layout, validation, confirmation, errors and results.
 */
package com.zenmeria.android.payments.cards.deposit.presentation

import com.zenmeria.android.payments.ErrorMessage
import com.zenmeria.android.payments.cards.deposit.data.model.DepositModel
import com.zenmeria.android.payments.cards.deposit.data.model.ThreeDSecureModel
import com.zenmeria.android.payments.paymentmethods.mapper.MethodViewModel
import io.reactivex.Observable

interface CardDepositView {
    /**
     * The presenter subscribes once through publish, so this one stream carries both input changes
     * and deposit clicks.
     */
    fun viewEvents(): Observable<ViewEvent>
    fun setSubmitEnabled(enabled: Boolean)
    fun showDepositSuccess()
    fun showThreeDSecure(threeDSecureModel: ThreeDSecureModel)
    fun showError(error: ErrorMessage)
    fun showResultingBalance()
    fun setContentVisible(visible: Boolean)
    fun setTitle(title: String)
    fun setPaymentMethod(methodViewModel: MethodViewModel)
    fun setCurrency(currencyCode: String)
    fun setAmountHint(amountHint: String)
    fun showConfirmation(deposit: DepositModel, surchargeString: String)
    fun hideKeyboard()
    fun showValidationError(error: String)
    fun showTrialTradingError(error: String)
    fun showLoading(show: Boolean)
    fun setProgressVisible(visible: Boolean)
}
