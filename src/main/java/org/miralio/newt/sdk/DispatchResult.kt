/*
 * Sealed set of dispatch outcomes, so a when over them can be exhaustive. They cover nothing to
 * send, success, connection failure, HTTP errors split into server, client and unexpected, rate
 * limiting, server-requested shutdown or reconfiguration, and dropped malformed batches.
 */
package org.miralio.newt.sdk

sealed class DispatchResult {
    object NoDataToDispatch: DispatchResult()
    /**
     * newConfig defaults to null.
     */
    data class BatchSent(val moreDataToDispatch: Boolean, val newConfig: TrackerParams? = null) : DispatchResult()
    object ConnectionError: DispatchResult()
    data class HttpServerError(val statusCode: Int, val message: String): DispatchResult()
    data class HttpClientError(val statusCode: Int, val message: String): DispatchResult()
    data class UnexpectedHttpResponse(val statusCode: Int, val message: String): DispatchResult()
    object RateLimitTriggered: DispatchResult()
    object TrackerShutdownRequested: DispatchResult()
    data class TrackerConfigurationChangeRequested(val newConfig: TrackerParams): DispatchResult()
    data class MalformedBatchDropped(val moreDataToDispatch: Boolean): DispatchResult()

    /**
     * Each fatal subtype wraps the exception that caused it.
     */
    sealed class FatalError : DispatchResult() {
        class BatchFetchingError(val exception: Exception) : FatalError()
        class BatchCleanupError(val exception: Exception) : FatalError()
        class GenericError(val exception: Exception) : FatalError()
    }
}
