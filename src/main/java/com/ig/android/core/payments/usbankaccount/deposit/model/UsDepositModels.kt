/*
 * Converts a deposit model into its API request, wrapping only the amount in a money object; the
 * limits are left out.
 */
package com.ig.android.core.payments.usbankaccount.deposit.model

import com.ig.android.core.payments.usbankaccount.deposit.model.api.ApiUsBankAccountDepositRequest
import com.ig.android.core.payments.usbankaccount.deposit.model.api.UsBankAccountDepositMoney

internal fun UsBankAccountDepositModel.toApiRequest() =
    ApiUsBankAccountDepositRequest(UsBankAccountDepositMoney(depositAmount))
