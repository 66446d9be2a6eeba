/*
 * Wraps one UsBankAccountStatus; the mapper's toPresentationDetails fills it with a NoAccount
 * status.
 */
package com.ig.android.core.payments.usbankaccount.details.model

import com.ig.android.core.payments.usbankaccount.model.UsBankAccountStatus

data class UsBankAccountPresentationDetails(
    val usBankAccountStatus: UsBankAccountStatus,
)
