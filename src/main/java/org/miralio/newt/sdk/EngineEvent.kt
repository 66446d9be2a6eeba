/*
 * Sealed set of events an engine can receive: periodic dispatch ticks, storage outcomes,
 * configuration change requests, connection and server failures, shutdown, restart and slowdown
 * commands, batch send or drop results, and app launch or close.
 */
package org.miralio.newt.sdk

sealed class EngineEvent {
    data class PeriodicDispatch(val nextTickDelay: Long) : EngineEvent()

    sealed class StorageEvent : EngineEvent() {
        data class EventTracked(val storageStats: Stats) : StorageEvent()
        object EventStorageFull : StorageEvent()
        class EventStorageError(error: Throwable) : StorageEvent()
    }

    data class ConfigurationChangeRequested(val newConfig: TrackerParams) : EngineEvent()

    object ConnectionError : EngineEvent()

    object ServerError : EngineEvent()

    // Commands

    object ShutdownRequested : EngineEvent()

    object RestartRequested : EngineEvent()

    object DispatchSlowdownRequested : EngineEvent()

    // Dispatcher Results

    data class BatchSent(
        val moreDataToDispatch: Boolean,
        val newConfig: TrackerParams? = null
    ) : EngineEvent()

    /**
     * Result when a batch is discarded; the flag tells whether stored events remain to be
     * dispatched.
     */
    data class BatchDropped(val moreDataToDispatch: Boolean) : EngineEvent()

    sealed class SystemEvent : EngineEvent() {
        object AppLaunched : SystemEvent()
        object AppClosed : SystemEvent()
    }
}
