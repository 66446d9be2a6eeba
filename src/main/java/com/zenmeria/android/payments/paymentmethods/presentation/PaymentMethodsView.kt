/*
 * Implemented by the list screen and driven by PaymentMethodsPresenter. Its three errors cover a
 * pending registration, an account without dealing and a failed load, each shown with the list
 * hidden.
 */
package com.zenmeria.android.payments.paymentmethods.presentation

/**
 * The list of deposit or withdrawal methods.
 */
interface PaymentMethodsView {
    fun setTitle(title: String)
    fun setProgressVisible(visible: Boolean)
    fun setEditMode(editMode: Boolean)
    fun showPaymentMethods(items: List<PaymentMethodListItem>)
    fun hidePaymentMethodsList()
    fun setPaymentMethodRemoverVisible(visible: Boolean)
    fun setVerificationForWithdrawalsVisible(visible: Boolean)
    fun setAvailableToWithdrawVisible(visible: Boolean)
    fun showInRegistrationError()
    fun showAllowToDetectError()
    fun showAccountInactiveError()
    fun hideError()
}
