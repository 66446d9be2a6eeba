/*
 * Supplies the current session's security token and client token, read fresh on each call.
 */
package com.ig.core.session.internal.interceptors

import com.ig.core.session.internal.SessionHolder

internal class SessionTokensProvider(private val sessionHolder: SessionHolder) :
    TokensProvider {

    override fun getSecurityToken(): String? =
        sessionHolder.session.securityToken

    override fun getCstToken(): String? =
        sessionHolder.session.clientToken
}
