/*
 * Maps a UsBankAccountInfo to the API request, copying routing number, account number and currency
 * unchanged.
 */
package com.ig.android.core.payments.usbankaccount.details.model

import com.ig.android.core.payments.usbankaccount.details.model.api.ApiUsBankAccountAddEditRequest

internal fun UsBankAccountInfo.toApiRequest() = ApiUsBankAccountAddEditRequest(
    routingNumber = routingNumber,
    accountNumber = accountNumber,
    currency = currency
)
