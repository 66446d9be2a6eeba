/*
 * Source of the authentication tokens; null means the header is omitted.
 */
package com.ig.core.session.internal.interceptors

internal interface TokensProvider {

    fun getSecurityToken(): String?

    fun getCstToken(): String?

    companion object

}
