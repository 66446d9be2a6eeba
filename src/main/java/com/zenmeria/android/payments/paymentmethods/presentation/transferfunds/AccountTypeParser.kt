/*
 * Maps a product code to a localized account type label. Codes it does not know come back as
 * given, and null comes back as an empty string.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds

import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.payments.R
import javax.inject.Inject

/**
 * The name of an account's product, as the account pickers show it.
 */
class AccountTypeParser @Inject constructor(private val stringResolver: StringResolver) {

    /**
     * PHYSICAL and SHARES share one label, and matching is exact and case-sensitive.
     */
    fun parse(productCode: String?): String = when (productCode) {
        "CFD" -> stringResolver.getString(R.string.account_type_cfd)
        "SPREADBET" -> stringResolver.getString(R.string.account_type_spreadbet)
        "PHYSICAL", "SHARES" -> stringResolver.getString(R.string.account_type_share_dealing)
        else -> productCode.orEmpty()
    }
}
