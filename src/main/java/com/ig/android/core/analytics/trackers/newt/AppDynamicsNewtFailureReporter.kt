/*
 * Turns each Newt TrackerError into an AppDynamics error event. report matches the error subtype
 * and picks a message and an optional cause. Warning-level cases send their event at once and
 * return early, while critical cases fall through to one reportCritical call at the end. Both
 * severities pass through sendErrorEvent, which wraps the message and cause in a ReporterException
 * before tracking. Unmatched subtypes produce no event.
 */
package com.ig.android.core.analytics.trackers.newt

import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsEvent
import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsTracker
import org.miralio.newt.sdk.DispatchResult
import org.miralio.newt.sdk.TrackerError
import org.miralio.newt.sdk.TrackerFailureReporter

internal class AppDynamicsNewtFailureReporter(
    private val appDynamicsTracker: AppDynamicsTracker
) : TrackerFailureReporter {

    private fun reportCritical(message: String, exception: Throwable? = null) {
        sendErrorEvent(message, exception, AppDynamicsEvent.Severity.CRITICAL)
    }

    private fun sendErrorEvent(
        message: String,
        throwable: Throwable?,
        severity: AppDynamicsEvent.Severity
    ) {
        val event = AppDynamicsEvent.ErrorEvent(
            ReporterException(message, throwable),
            severity
        )
        appDynamicsTracker.track(event)
    }

    private fun reportWarning(message: String, exception: Throwable?) {
        sendErrorEvent(message, exception, AppDynamicsEvent.Severity.WARNING)
    }

    override fun report(error: TrackerError) {
        // The destructured pair comes only from branches that end in a critical report. For
        // example, EngineStateSaveError yields ("Cannot save Newt engine state", its exception)
        // and reaches the final reportCritical.
        val (name, throwable) = when (error) {
            is TrackerError.EngineStateReadError -> Pair("Cannot read Newt engine state (json: ${error.stateJson})", error.exception)
            is TrackerError.EngineStateSaveError -> Pair("Cannot save Newt engine state", error.exception)
            is TrackerError.MalformedBatchDropped -> {
                // warning
                reportWarning("Dropped malformed batch with ${error.eventCount} events", null)
                return
            }
            is TrackerError.ConfigParsingError -> {
                reportWarning("Cannot parse tracker config received from the backend", error.exception)
                return
            }
            is TrackerError.DispatchError -> {
                // Only the three listed FatalError kinds are reported as critical. Any other
                // DispatchResult value returns from report without sending anything.
                when (val fatalError = error.error) {
                    is DispatchResult.FatalError.BatchFetchingError -> Pair("Dispatch failed: cannot fetch batch", fatalError.exception)
                    is DispatchResult.FatalError.BatchCleanupError -> Pair("Dispatch failed: cannot clean up dispatched batch", fatalError.exception)
                    is DispatchResult.FatalError.GenericError -> Pair("Dispatch failed", fatalError.exception)
                    else -> return
                }
            }
            is TrackerError.StorageError -> {
                reportWarning("Event storage error", error.exception)
                return
            }
            is TrackerError.UserInfoStorageError -> {
                reportWarning("User info storage error", error.exception)
                return
            }
            // StorageFull is matched by equality rather than type and carries no exception, so the
            // critical event is sent with a null cause.
            TrackerError.StorageFull -> {
                reportCritical("Storage full, starting to drop events")
                return
            }
            is TrackerError.StorageRestoredAfterOverflow -> {
                reportWarning("Storage restored, in the meantime dropped ${error.droppedItems} events", null)
                return
            }
            is TrackerError.EngineError -> Pair("Newt engine error", error.exception)
            is TrackerError.UsingInMemoryStorage -> {
                reportWarning("Cannot create Tape storage, falling back to in-memory storage", error.exception)
                return
            }
            else -> return
        }
        reportCritical(name, throwable)
    }

    /**
     * The caller's message and the original throwable become this exception's message and cause,
     * so the underlying error stays attached as the cause.
     */
    private class ReporterException(message: String, cause: Throwable?) : Exception(message, cause)
}
