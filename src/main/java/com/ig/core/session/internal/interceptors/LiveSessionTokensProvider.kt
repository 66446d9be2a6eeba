/*
 * Supplies the current session's security token with its live client token as CST.
 */
package com.ig.core.session.internal.interceptors

import com.ig.core.session.internal.SessionHolder

internal class LiveSessionTokensProvider(private val sessionHolder: SessionHolder) : TokensProvider {
    override fun getSecurityToken(): String? = sessionHolder.session.securityToken

    override fun getCstToken(): String? = sessionHolder.session.liveClientToken
}
