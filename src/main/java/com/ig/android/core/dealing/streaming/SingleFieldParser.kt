package com.ig.android.core.dealing.streaming

import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.lightstreamer.subscription.Field

/**
 * Holds a validator, a content mapper, a Jackson mapper and the single field it reads; it exposes
 * no members of its own.
 */
internal class SingleFieldParser(
  private val validator:     (String) -> Boolean,
  private val contentMapper: (String) -> String,
  private val objectMapper:  ObjectMapper,
  private val field:         Field
)
