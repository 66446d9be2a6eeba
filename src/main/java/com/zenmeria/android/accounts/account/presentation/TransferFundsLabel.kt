/*
 * Label provider resolving the transfer_funds string, the same resource TransferFundsTitle
 * resolves, so both yield identical text.
 */
package com.zenmeria.android.accounts.account.presentation

import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.accounts.R

internal object TransferFundsLabel : (StringResolver) -> String {
    override fun invoke(resolver: StringResolver): String = resolver.getString(R.string.transfer_funds)
}
