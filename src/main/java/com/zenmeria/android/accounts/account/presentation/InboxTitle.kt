/*
 * Title provider that resolves the inbox_title string resource through whichever StringResolver it
 * is passed.
 */
package com.zenmeria.android.accounts.account.presentation

import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.accounts.R

internal object InboxTitle : (StringResolver) -> String {
    override fun invoke(resolver: StringResolver): String = resolver.getString(R.string.inbox_title)
}
