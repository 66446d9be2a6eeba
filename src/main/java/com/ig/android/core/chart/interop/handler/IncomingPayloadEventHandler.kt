package com.ig.android.core.chart.interop.handler

import com.ig.android.core.chart.data.IncomingInteropEvent
import com.ig.android.core.chart.util.JsonMapper
import com.ig.android.core.chart.util.LoggerHolder

/**
 * Handler for incoming events that carry a payload.
 *
 * @param <T> Type of payload to be mapped and passed to the callback.
 */
internal class IncomingPayloadEventHandler<T : Any>(
    private val mapper: JsonMapper,
    private val targetEvent: IncomingInteropEvent,
    private val payloadType: Class<T>,
    private val callback: (T) -> Unit
) : InteropEventHandler {

  private fun parsePayload(rawEvent: String, payloadType: Class<T>): T {
    return mapper.fromJson(IncomingInteropEvent.extractData(rawEvent), payloadType)
  }

  override fun handle(event: String): Boolean {
    if (targetEvent.matches(event)) {
      try {
        // Only the data part of the raw event is deserialized into payloadType.
        val payload = parsePayload(event, payloadType)
        callback.invoke(payload)
        return true
      } catch (e: Exception) {
        LoggerHolder.coreSdkLogger.error("ChartSDK", "Failed handling event $event", e)
      }
    }
    // Also reached after a logged failure, so false does not always mean the event failed to
    // match.
    return false
  }
}
