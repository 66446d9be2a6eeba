/*
 * Sends one stored batch per dispatch call and turns the outcome into a DispatchResult. When
 * connected, it reads events from EventsStorage through EventBatcher, posts the bytes with
 * EventSender, and maps success, HTTP status codes or exceptions to results. Stored events are
 * removed only after a successful send or a 400 response; other outcomes leave them in storage.
 * Failures while reading or removing from storage become FatalError results instead of thrown
 * exceptions.
 */
package org.miralio.newt.sdk

import java.io.IOException

internal class EventDispatcher(
    private val logger: Logger,
    private val eventsBatcher: EventBatcher,
    private val eventsStorage: EventsStorage,
    private val eventsSender: EventSender,
    private val configParser: TrackerParamsParser,
    private val isConnected: () -> Boolean,
    private val reporter: TrackerFailureReporter
) {
    /**
     * Removes the batch's count of events from storage, then passes to mapResult whether any
     * events remain; an exception from the removal, the size check or mapResult itself becomes
     * BatchCleanupError.
     */
    private fun removeBatchAndMap(
        batch: Batch,
        mapResult: (Boolean) -> DispatchResult
    ): DispatchResult {
        return try {
            eventsStorage.remove(batch.count)

            val moreDataToDispatch = eventsStorage.getSize() != 0
            mapResult(moreDataToDispatch)
        } catch (ex: Exception) {
            DispatchResult.FatalError.BatchCleanupError(
                ex
            )
        }
    }

    fun dispatch(): DispatchResult {
        // Without a connection nothing is read from storage and ConnectionError is returned.
        return if (isConnected()) {
            val batch = try {
                // Storage read failures and the batcher's exception for an oversized first event
                // both end up as BatchFetchingError.
                eventsStorage.read { eventsBatcher.createBatch(it) }
            } catch (ex: Exception) {
                return DispatchResult.FatalError.BatchFetchingError(ex)
            }

            return if (batch.count == 0) {
                DispatchResult.NoDataToDispatch
            } else {
                logger.debug { "Dispatching batch of ${batch.count} events" }

                when (val result = eventsSender.send(batch.data)) {
                    is EventSender.BatchResult.Success -> {
                        logger.debug { "Dispatch successful" }
                        // The response body is parsed for a new configuration only after the batch
                        // has been removed.
                        removeBatchAndMap(batch) {
                            DispatchResult.BatchSent(
                                it, configParser.parse(result.body)
                            )
                        }
                    }
                    is EventSender.BatchResult.HttpError -> {
                        logger.error(null) { result.toString() }

                        // Status mapping: 410 asks for shutdown, 400 drops the batch, 413 needs a
                        // parsable config in the body, and 429 signals rate limiting; otherwise
                        // 404 maps to HttpClientError, 503 to HttpServerError and 302 to
                        // UnexpectedHttpResponse.
                        when (result.statusCode) {
                            410 -> DispatchResult.TrackerShutdownRequested
                            400 -> {
                                // The failure is reported before removal, so it is reported even
                                // if the removal then fails.
                                reporter.report(TrackerError.MalformedBatchDropped(batch.count))
                                removeBatchAndMap(batch) { DispatchResult.MalformedBatchDropped(it) }
                            }
                            413 -> {
                                configParser.parse(result.body) ?.let {
                                    DispatchResult.TrackerConfigurationChangeRequested(it)
                                }  ?: DispatchResult.UnexpectedHttpResponse(
                                    result.statusCode,
                                    result.message
                                )
                            }
                            429 -> {
                                DispatchResult.RateLimitTriggered
                            }
                            else -> when (result.statusCode) {
                                in 400..499 -> DispatchResult.HttpClientError(
                                    result.statusCode,
                                    result.message
                                )
                                in 500..599 -> DispatchResult.HttpServerError(
                                    result.statusCode,
                                    result.message
                                )
                                else ->
                                    DispatchResult.UnexpectedHttpResponse(
                                        result.statusCode,
                                        result.message
                                    )
                            }
                        }
                    }
                    is EventSender.BatchResult.Error -> {
                        logger.error(result.exception) {
                            "Error!"
                        }
                        // An IOException is treated like a lost connection and the batch is kept;
                        // any other exception is fatal.
                        when (result.exception) {
                            is IOException -> DispatchResult.ConnectionError
                            else -> DispatchResult.FatalError.GenericError(
                                result.exception
                            )
                        }
                    }
                }
            }
        } else { DispatchResult.ConnectionError }
    }
}
