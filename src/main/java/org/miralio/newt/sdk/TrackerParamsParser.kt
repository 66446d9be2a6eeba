/*
 * Turns a JSON config string into TrackerParams. Blank input or a top level that is not an object
 * returns null without a report. A missing key, a wrong value type or malformed JSON is reported
 * as ConfigParsingError and also returns null.
 */
package org.miralio.newt.sdk

import com.squareup.moshi.JsonReader
import okio.Buffer

class TrackerParamsParser(private val reporter: TrackerFailureReporter) {
    fun parse(jsonStr: String?): TrackerParams? {
        if (jsonStr.isNullOrBlank()) return null
        val source = Buffer().writeUtf8(jsonStr!!)
        return try {
            val jsonMap = JsonReader.of(source).readJsonValue() as? Map<String, Any?> ?: return null
            return TrackerParams(
                    dispatchInterval = jsonMap.readLong("dispatch_interval"),
                    maxBatchByteSize = jsonMap.readLong("max_batch_byte_size"),
                    maxStorageByteSize = jsonMap.readLong("max_storage_byte_size"),
                    version = jsonMap.getValue("version") as String
            )
        } catch (e: Exception) {
            reporter.report(TrackerError.ConfigParsingError(e))
            null
        }
    }

    // JSON numbers are read back as Double
    private fun Map<String, Any?>.readLong(key: String): Long {
        // A fractional value is truncated toward zero: 60000.0 becomes 60000 and 1.9 becomes 1. A
        // missing key throws here and is caught by the caller's catch.
        return (this.getValue(key) as Double).toLong()
    }
}
