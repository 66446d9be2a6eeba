/*
 * Defines every failure kind a tracker can hand to a TrackerFailureReporter as one sealed
 * hierarchy, so a `when` over them can be exhaustive; most cases wrap the causing Throwable, while
 * others carry a count or the state text that failed to read.
 */
package org.miralio.newt.sdk

sealed class TrackerError {
    /**
     * This is a plain class, not a data class, so two instances are equal only when they are the
     * same object.
     */
    class EngineError(val exception: Throwable) : TrackerError()

    data class DispatchError(val error: DispatchResult.FatalError) : TrackerError()

    data class UsingInMemoryStorage(val exception: Throwable) : TrackerError()

    data class StorageError(val exception: Throwable) : TrackerError()

    object StorageFull : TrackerError()

    data class StorageRestoredAfterOverflow(val droppedItems: Int) : TrackerError()

    data class UserInfoStorageError(val exception: Throwable) : TrackerError()

    data class EngineStateSaveError(val exception: Throwable) : TrackerError()

    data class EngineStateReadError(val stateJson: String, val exception: Throwable) : TrackerError()

    class ConfigParsingError(val exception: Throwable) : TrackerError()

    data class MalformedBatchDropped(val eventCount: Int) : TrackerError()
}
