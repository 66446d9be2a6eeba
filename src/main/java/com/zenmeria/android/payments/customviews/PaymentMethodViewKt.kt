/*
 * Fills a PaymentMethodView from a MethodViewModel, showing the warning icon when the method is
 * not valid; delete and click handlers are left unset.
 */
@file:JvmName("PaymentMethodViewKt")

package com.zenmeria.android.payments.customviews

import com.zenmeria.android.payments.paymentmethods.mapper.MethodViewModel

fun PaymentMethodView.bindViewModel(methodViewModel: MethodViewModel) {
    setIcon(methodViewModel.icon)
    setName(methodViewModel.name)
    setNumber(methodViewModel.number)
    setWarningVisible(!methodViewModel.valid)
}
