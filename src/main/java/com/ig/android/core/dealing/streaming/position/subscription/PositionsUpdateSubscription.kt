/*
 * Turns a per-account streamed position feed into typed values. The UPDATE field of each tick
 * loses its prefix, is parsed as JSON into ApiPositionsUpdate and is passed to the injected
 * mapper. Ticks that lack the prefix, fail to parse or map to Empty are removed by filterEmpty, so
 * subscribers see only mapped results.
 */
package com.ig.android.core.dealing.streaming.position.subscription

import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.streaming.position.api.ApiPositionsUpdate
import com.ig.android.core.dealing.utils.LoggerHolder
import com.ig.android.core.dealing.utils.extensions.filterEmpty
import com.ig.android.core.dealing.utils.extensions.valueOrEmpty
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.lightstreamer.rx.RxStreamerSubscription
import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.Item
import com.ig.lightstreamer.subscription.StreamerItemUpdate
import com.ig.lightstreamer.subscription.StreamerSubscription
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

internal class PositionsUpdateSubscription<T : Any>(
  private val rxStreamerClient: RxStreamerClient,
  private val mapper: (ApiPositionsUpdate) -> Optional<T>,
  private val objectMapper: ObjectMapper
) {

  companion object {
    private val UPDATE_FIELD = Field("UPDATE")
  }

  private fun parseUpdate(update: StreamerItemUpdate): Optional<T> {
    val valueString = update.valueOrEmpty(UPDATE_FIELD)
    return try {
      // Only values carrying the "OPU" prefix followed by a JSON payload are position updates
      if (valueString.startsWith("OPU") && valueString.length > 3) {
        objectMapper.readValue(valueString.removePrefix("OPU"), ApiPositionsUpdate::class.java)
          .let(mapper::invoke)
      } else {
        Empty
      }
    } catch (exception: Exception) {
      LoggerHolder.logError("Failed parsing tick $valueString", exception)
      Empty
    }
  }

  private fun buildSubscription(item: Item): StreamerSubscription =
    StreamerSubscription.builder().distinctMode()
      .withItem(item)
      .withFields(UPDATE_FIELD)
      .build()

  private fun buildItem(accountId: String) = Item("M___.MGE|$accountId-OP-JSON")

  fun subscribe(accountId: String): Flowable<T> =
    rxStreamerClient.create(
      RxStreamerSubscription(
        streamerSubscription = buildSubscription(buildItem(accountId)),
        itemFactory = ::parseUpdate,
        backpressureStrategy = BackpressureStrategy.BUFFER
      )
    ).filterEmpty()
}
