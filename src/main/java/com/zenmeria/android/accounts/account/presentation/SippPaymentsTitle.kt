package com.zenmeria.android.accounts.account.presentation

import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.accounts.R

/**
 * Title of the SIPP payments menu entry.
 */
internal object SippPaymentsTitle : (StringResolver) -> String {
    override fun invoke(resolver: StringResolver): String = resolver.getString(R.string.sipp_payments)
}
