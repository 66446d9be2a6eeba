/*
 * Stores the tracker engine State as one compact JSON array string under a single key. saveState
 * writes the foreground flag, then a tracker-state tag with its extra values, then a storage-state
 * tag with its extra value, and getState reads them back in that same order. For example, a
 * background engine in Ok with 12 dropped items is saved as [false,"ok","storage_full",12].
 * getState never throws: missing or unparseable data yields a default State. Save failures are
 * only reported.
 */
package org.miralio.newt.sdk

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.ByteArrayOutputStream
import okio.Buffer
import okio.buffer
import okio.sink

/**
 * Persists the [State] using provided [store].
 */
internal class PersistentTrackerEngineStateStore(
    private val store: KeyValueStore,
    private val errorReporter: TrackerFailureReporter
) : TrackerEngine.TrackerEngineStateStore {

    companion object {
        const val STATE_STORAGE_KEY = "engine_state"
    }

    @Suppress("TooGenericExceptionCaught")
    override fun getState(): TrackerEngine.State {
        // A missing or non-string entry counts as no saved state and is not reported as an error.
        val serializedState = store.get(STATE_STORAGE_KEY) as? String
            ?: return TrackerEngine.State()
        try {
            // The format is positional: one array holding unnamed values in the exact order
            // saveState writes them, so both methods must change together.
            val reader = JsonReader.of(Buffer().also { it.writeUtf8(serializedState) })
            return with(reader) {
                beginArray()
                val isForeground = nextBoolean()

                // Only the transient_error tag carries extra values: the cause's enum name, then
                // the retry interval. An unknown cause name makes valueOf throw, which lands in
                // the catch below.
                val trackerState = when (val trackerStateType = nextString()) {
                    "ok" -> TrackerEngine.TrackerState.Ok
                    "transient_error" ->
                        TrackerEngine.TrackerState.TransientError(
                            TrackerEngine.TrackerState.TransientErrorCause.valueOf(nextString()),
                            nextLong()
                        )
                    else -> error("Unknown tracker state type: $trackerStateType")
                }

                val storageState = when (val storageStateType = nextString()) {
                    "storage_ok" -> TrackerEngine.StorageState.StorageOk
                    "storage_full" -> TrackerEngine.StorageState.StorageFull(nextInt())
                    else -> error("Unknown storage state type: $storageStateType")
                }
                // endArray fails if values remain, so a record with extra entries is rejected as a
                // whole.
                endArray()
                TrackerEngine.State(isForeground, trackerState, storageState)
            }
        } catch (e: Exception) {
            errorReporter.report(TrackerError.EngineStateReadError(serializedState, e))
            // Clearing the store keeps the same unreadable record from being reported again on the
            // next read.
            store.clear()
            return TrackerEngine.State()
        }
    }

    override fun saveState(state: TrackerEngine.State) {
        @Suppress("TooGenericExceptionCaught")
        try {
            val buffer = ByteArrayOutputStream()
            // The bare values go in an array: an object takes no value without a name, even in
            // lenient mode.
            with(JsonWriter.of(buffer.sink().buffer()).apply { setLenient(true) }) {
                beginArray()
                value(state.foreground)
                when (state.trackerState) {
                    // A shutdown is not persisted: the next start begins in Ok.
                    TrackerEngine.TrackerState.Ok, TrackerEngine.TrackerState.Shutdown -> {
                        value("ok")
                    }
                    is TrackerEngine.TrackerState.TransientError -> {
                        value("transient_error")
                        value(state.trackerState.cause.name)
                        // Written as a Long to match the nextLong that getState uses for this
                        // value.
                        value(state.trackerState.nextRetryInterval)
                    }
                }
                when (state.storageState) {
                    TrackerEngine.StorageState.StorageOk -> {
                        value("storage_ok")
                    }
                    is TrackerEngine.StorageState.StorageFull -> {
                        value("storage_full")
                        // getState reads this count back with nextInt.
                        value(state.storageState.droppedItems)
                    }
                }
                endArray()
                // flush pushes the okio buffer into the ByteArrayOutputStream, so toByteArray
                // below sees the complete array.
                flush()
                close()
            }
            val string = buffer.toByteArray().toString(Charsets.UTF_8)
            store.put(STATE_STORAGE_KEY, string)
        } catch (e: Exception) {
            // A failure before put leaves the previously stored state unchanged, and the caller
            // never sees the exception.
            errorReporter.report(TrackerError.EngineStateSaveError(e))
        }
    }
}
