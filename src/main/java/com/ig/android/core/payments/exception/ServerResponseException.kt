/*
 * Holds the server message, the result string and the HTTP status code of a failed call.
 */
package com.ig.android.core.payments.exception

data class ServerResponseException internal constructor(
    override val message: String?,
    val result: String?,
    val statusCode: Int
) : Exception() {

}
