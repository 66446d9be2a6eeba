/*
 * Declares the single operation that loads bank wire transfer details.
 */
package com.ig.android.core.payments.usbankaccount.deposit

import com.ig.android.core.payments.usbankaccount.deposit.model.WireTransferInfo
import io.reactivex.Single

interface WireTransferDepositController {

    fun loadWireTransferInfo() : Single<WireTransferInfo>
}
