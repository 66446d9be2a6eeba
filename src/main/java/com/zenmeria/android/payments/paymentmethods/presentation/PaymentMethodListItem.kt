/*
 * Defines the four kinds of row a payment methods list can hold: a section header, a saved method,
 * an extra row for adding a method or showing instructions, and a restricted-withdrawal notice.
 */
package com.zenmeria.android.payments.paymentmethods.presentation

import androidx.annotation.StringRes
import com.zenmeria.android.payments.paymentmethods.mapper.MethodViewModel

sealed class PaymentMethodListItem {
    data class Header(@StringRes val title: Int, @StringRes val description: Int) : PaymentMethodListItem()
    /**
     * Unless set otherwise, a saved method is not the default and can be deleted.
     */
    data class PaymentItem(val paymentAction: PaymentAction, val methodViewModel: MethodViewModel, val defaultMethod: Boolean = false, val deletable: Boolean = true) : PaymentMethodListItem()
    data class AdditionalPaymentItem(val paymentAction: PaymentAction, @StringRes val title: Int) : PaymentMethodListItem()
    data class RestrictedWithdrawalItem(@StringRes val description: Int) : PaymentMethodListItem()
}
