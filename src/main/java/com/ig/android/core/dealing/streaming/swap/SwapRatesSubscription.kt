/*
 * Streams the buy and sell swap rates of one epic for a given roll number. subscribe names the two
 * fields from the roll number and builds a merge-mode subscription throttled to one update per
 * second. It wraps that subscription with a mapper that turns each update into SwapRates, and
 * filterEmpty drops updates that fail to convert.
 */
package com.ig.android.core.dealing.streaming.swap

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.asOptional
import com.ig.android.core.dealing.utils.extensions.filterEmpty
import com.ig.android.core.dealing.utils.extensions.subscriptionString
import com.ig.android.core.dealing.utils.extensions.valueOrException
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.lightstreamer.rx.RxStreamerSubscription
import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.Item
import com.ig.lightstreamer.subscription.MaxFrequency
import com.ig.lightstreamer.subscription.StreamerItemUpdate
import com.ig.lightstreamer.subscription.StreamerSubscription
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.math.BigDecimal

internal class SwapRatesSubscription(private val rxStreamerClient: RxStreamerClient) {

  private fun createUpdateMapper(fieldLong: Field, fieldShort: Field): (update: StreamerItemUpdate) -> Optional<SwapRates> =
    { update ->
      try {
        SwapRates(
          BigDecimal(update.valueOrException(fieldLong)),
          BigDecimal(update.valueOrException(fieldShort))
        ).asOptional()
      } catch (exception: Exception) {
        // A missing field or a value that BigDecimal can't parse both end up here as Empty, with
        // no logging, so that tick is skipped.
        Empty
      }
    }

  fun subscribe(epic: String, rollNumber: Int): Flowable<SwapRates> {
    // For rollNumber 2 this gives SWAP_2_LONG and SWAP_2_SHORT, and the mapper puts long into
    // swapBuy and short into swapSell.
    val swapLongField = Field("SWAP_${rollNumber}_LONG")
    val swapShortField = Field("SWAP_${rollNumber}_SHORT")

    val fields = arrayOf(swapLongField, swapShortField)
    return StreamerSubscription.builder().mergeMode()
      .withItem(Item("V2-F-${fields.subscriptionString()}|$epic"))
      .withFields(*fields)
      .withMaxFrequency(MaxFrequency(1.0))
      .build()
      .let { subscription ->
        RxStreamerSubscription(
          subscription,
          createUpdateMapper(swapLongField, swapShortField),
          BackpressureStrategy.LATEST
        )
      }
      .let(rxStreamerClient::create)
      .filterEmpty()
  }
}
