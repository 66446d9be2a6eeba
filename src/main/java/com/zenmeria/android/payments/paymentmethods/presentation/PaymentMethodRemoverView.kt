/*
 * Callbacks the removal presenter uses to show confirmation, connectivity errors, failure messages
 * and loading.
 */
package com.zenmeria.android.payments.paymentmethods.presentation

import com.zenmeria.android.payments.RemovablePaymentItem

interface PaymentMethodRemoverView {

    fun showRemovalConfirmation(paymentItem: RemovablePaymentItem)

    fun showNoConnectionError()

    fun showErrorMessage(msg: String)

    fun showLoading()

    fun hideLoading()
}
