/*
 * Exception that carries a message together with a required cause.
 */
package com.ig.android.core.session.interactor

data class SessionDetailsProviderException(
    override val message: String,
    override val cause: Throwable
) : Exception(message, cause)
