/*
 * Builds the logout menu title by looking up R.string.logout through the given StringResolver.
 */
package com.zenmeria.android.accounts.account.presentation

import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.accounts.R

internal object LogoutTitle : Function1<StringResolver, String> {
    override fun invoke(resolver: StringResolver) = resolver.getString(R.string.logout)
}
