/*
 * Contract for sending one serialized batch, reporting success, an HTTP error status, or a caught
 * exception as a BatchResult.
 */
package org.miralio.newt.sdk

interface EventSender {

    fun send(data: ByteArray): BatchResult

    sealed class BatchResult {
        data class Success(val body: String? = null) : BatchResult()
        data class HttpError(val statusCode: Int, val message: String, val body: String? = null) : BatchResult()
        data class Error(val exception: Exception) : BatchResult()
    }
}
