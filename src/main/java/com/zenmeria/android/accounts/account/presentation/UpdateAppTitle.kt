/*
 * Builds the update prompt title by resolving R.string.app_name first, then inserting it into the
 * R.string.update_app format string.
 */
package com.zenmeria.android.accounts.account.presentation

import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.accounts.R

internal object UpdateAppTitle : Function1<StringResolver, String> {
    override fun invoke(resolver: StringResolver) =
        resolver.getFormattedString(R.string.update_app, resolver.getString(R.string.app_name))
}
