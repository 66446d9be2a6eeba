/*
 * Hands out typed position streams for an account by pairing one shared streamer client and JSON
 * mapper with a per-product mapping function. Each subscribe call builds a fresh
 * PositionsUpdateSubscription whose mapper picks the MTF, OTC list or share dealing shape out of
 * the same parsed update, so the three streams differ only in that step.
 */
package com.ig.android.core.dealing.streaming.position.subscription

import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.streaming.DealUpdate
import com.ig.android.core.dealing.streaming.position.PositionUpdateMapper
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import io.reactivex.Flowable

class PositionUpdateSubscriptionFactory internal constructor(
  private val rxStreamerClient: RxStreamerClient,
  private val positionUpdateMapper: PositionUpdateMapper,
  private val objectMapper: ObjectMapper
) {

  fun subscribeMtfPositions(accountId: String): Flowable<DealUpdate<PositionData.Mtf>> =
    PositionsUpdateSubscription(
      rxStreamerClient = rxStreamerClient,
      mapper = positionUpdateMapper::mapMtfUpdate,
      objectMapper = objectMapper
    )
      .subscribe(accountId)

  /**
   * Like the other two methods, this builds a new subscription object and Flowable on every call;
   * nothing is cached between calls.
   */
  fun subscribeOtcPositions(accountId: String): Flowable<DealUpdate<PositionData.Otc.List>> =
    PositionsUpdateSubscription(
      rxStreamerClient = rxStreamerClient,
      mapper = positionUpdateMapper::mapOtcListUpdate,
      objectMapper = objectMapper
    )
      .subscribe(accountId)

  fun subscribeShareDealingPositions(accountId: String): Flowable<DealUpdate<PositionData.ShareDealing>> =
    PositionsUpdateSubscription(
      rxStreamerClient = rxStreamerClient,
      mapper = positionUpdateMapper::mapShareDealingUpdate,
      objectMapper = objectMapper
    )
      .subscribe(accountId)
}
