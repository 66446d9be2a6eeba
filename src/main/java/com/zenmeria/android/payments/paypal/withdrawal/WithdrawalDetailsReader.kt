/*
 * Reads the PayPal details stored under "withdrawal_info_arg", throwing if the entry is missing.
 */
package com.zenmeria.android.payments.paypal.withdrawal

import android.os.Bundle
import com.zenmeria.android.payments.paypal.PayPalDetails

internal object WithdrawalDetailsReader : (Bundle) -> PayPalDetails {
    override fun invoke(bundle: Bundle): PayPalDetails {
        return bundle.getParcelable("withdrawal_info_arg")!!
    }
}
