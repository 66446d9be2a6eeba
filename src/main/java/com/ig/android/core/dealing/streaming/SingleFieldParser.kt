package com.ig.android.core.dealing.streaming

import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.StreamerItemUpdate
import com.ig.android.core.dealing.utils.LoggerHolder

/**
 * Reads one JSON field of a streamed item: a value the validator accepts is passed through the
 * content mapper and read by the Jackson mapper.
 */
internal class SingleFieldParser(
  private val validator:     (String) -> Boolean,
  private val contentMapper: (String) -> String,
  private val objectMapper:  ObjectMapper,
  private val field:         Field
) {

  /**
   * Gives default when the field is absent or refused, or when reading or mapping it fails.
   */
  inline fun <reified T : Any, R> parseField(update: StreamerItemUpdate, default: R, mapKeepRaw: (T) -> R): R =
    try {
      read(update, T::class.java)?.let(mapKeepRaw) ?: default
    } catch (e: Exception) {
      LoggerHolder.logError("Could not parse a streamed field", e)
      default
    }

  fun <T : Any> read(update: StreamerItemUpdate, type: Class<T>): T? =
    update.getValue(field)
      ?.takeIf(validator)
      ?.let { objectMapper.readValue(contentMapper(it), type) }
}
