/*
 * Immutable holder for three optional tokens and a live flag.
 */
package com.ig.core.session.data

data class Session(
    val clientToken: String?,
    val securityToken: String?,
    val liveClientToken: String?,
    val isLive: Boolean
) {

    companion object {
        /**
         * It has no tokens, yet isLive is true.
         */
        val default = Session(
            clientToken = null,
            securityToken = null,
            liveClientToken = null,
            isLive = true
        )
    }
}
