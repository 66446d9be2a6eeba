/*
 * Builds one upload batch as a JSON object that holds an array of already serialized events, the
 * api key, format version 1 and the current params version. createBatch takes events in order and
 * stops before the first one that would push the whole serialized object past maxBatchByteSize. It
 * starts counting from the size of an empty serialization.
 */
package org.miralio.newt.sdk

import com.squareup.moshi.JsonWriter
import java.io.ByteArrayOutputStream
import okio.Buffer
import okio.buffer
import okio.sink

/**
 * Current format of a batch is as follows:
 *
 * {
 *   "batch": [{"id": "zzz'}, {"id": "aaa"}, ...],
 *   "api_key": "aoeushtnhs",
 *   "version": 1,
 *   "params_version": -1
 * }
 */
internal class EventBatcher(
    private val apiKey: String,
    private val trackerParamsProvider: TrackerParamsProvider
) {

    /**
     * Serializing with no events gives the byte cost of the envelope alone, which is the starting
     * size for createBatch.
     */
    private fun emptyBatchSize(): Int = serializeBatch { }.size

    private fun serializeBatch(writeBatch: (JsonWriter) -> Unit): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val jsonWriter = JsonWriter.of(byteArrayOutputStream.sink().buffer())

        jsonWriter.serializeNulls = true
        jsonWriter.beginObject() // Open top-level object

        // "batch":
        val batchArrayJsonWriter = jsonWriter.name("batch")
        batchArrayJsonWriter.beginArray() // Open "batch" array

        writeBatch(batchArrayJsonWriter)

        batchArrayJsonWriter.endArray() // Close "batch" array

        // "api_key":
        jsonWriter.name("api_key").value(apiKey)

        // "version":
        jsonWriter.name("version").value(1)

        // "params_version":
        jsonWriter.name("params_version").value(trackerParamsProvider.params.version)

        jsonWriter.endObject() // Close top-level object
        // The writer sits on a buffered sink, so it must be flushed and closed before the stream's
        // bytes are read.
        jsonWriter.flush()
        jsonWriter.close()

        return byteArrayOutputStream.toByteArray()
    }

    fun createBatch(events: Sequence<ByteArray>): Batch {
        var currentBatch: ByteArray? = null
        var currentCount: Int = 0
        var currentSize: Int = emptyBatchSize()

        val writeBatch = { jsonWriter: JsonWriter ->
            for (event in events) {
                // An existing event adds an extra "," byte to the batch
                val sizeWithNextEvent = currentSize + event.size + (if (currentCount > 0) 1 else 0)
                if (sizeWithNextEvent > trackerParamsProvider.params.maxBatchByteSize) {
                    // Only an oversized first event throws, as IllegalArgumentException; a later
                    // one just ends the batch.
                    require(currentCount > 0) {
                        "Event size [${event.size}] exceeds max batch size " +
                                "[${trackerParamsProvider.params.maxBatchByteSize}]"
                    }
                    break
                }

                currentSize = sizeWithNextEvent
                currentCount++

                jsonWriter.value(Buffer().write(event))
            }
        }

        // The lambda runs inside serializeBatch, so currentCount is final before the Batch is
        // built; an empty sequence yields a count of 0.
        currentBatch = serializeBatch(writeBatch)

        return Batch(currentBatch, currentCount)
    }
}
