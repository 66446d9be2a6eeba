/*
 * Fetches markets, working orders and positions through MarketApi and turns the responses into
 * domain models with V2MarketsMapper. The single-item lookups convert failures into domain
 * exceptions. The combined lookups zip a deal request with a market request and return the mapped
 * market paired with an optional mapped deal. A deal whose instrument epic differs from the
 * requested epic fails the whole result.
 */
package com.ig.android.core.dealing.markets

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.MarketDataNotAvailableException
import com.ig.android.core.dealing.OrderNotFoundException
import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.markets.data.api.ApiOrderDataResponse
import com.ig.android.core.dealing.markets.data.api.ApiPositionDataResponse
import com.ig.android.core.dealing.utils.LoggerHolder
import com.ig.android.core.dealing.utils.response.mapErrorTo
import com.ig.android.core.dealing.utils.response.mapHttpNotFoundErrorTo
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith

class V2MarketsRepository internal constructor(
  private val marketApi: MarketApi,
  v2MarketsMapper: V2MarketsMapper
) : MarketsRepository {

  private val mapper: V2MarketsMapper = v2MarketsMapper

  /**
   * Equal epics pass silently. A mismatch is logged and then thrown, so a deal is never paired
   * with another instrument's market.
   */
  private fun checkEpicMatches(dealId: String, epic: String, instrumentEpic: String) {
    if (epic != instrumentEpic) {
      val message =
          "Details of dealId=$dealId does not match epic. Instrument epic=$instrumentEpic, passed epic=$epic"
      LoggerHolder.logDebug(message)
      throw IllegalStateException(message)
    }
  }

  /**
   * Unlike the market lookups, this wraps only the not-found case in a domain exception
   * (OrderNotFoundException).
   */
  override fun getMtfOrder(dealId: String): Single<OrderData.Mtf> = marketApi.fetchWorkingOrder(dealId).mapHttpNotFoundErrorTo { source ->
    OrderNotFoundException(source)
  }
      .map(mapper::mapMtfOrderData)

  override fun getMarketDetail(epic: String, account: Account): Single<MarketData.Detail> =
      marketApi.fetchMarketDetails(epic)
          .map { apiMarketDetail ->
            mapper.mapMarketData(apiMarketDetail, account)
          }
          .mapErrorTo {
            MarketDataNotAvailableException(it)
          }

  override fun getMarketWithOrder(
    dealId: String,
    epic: String,
    account: Account
  ): Single<Pair<MarketData.Detail, Optional<OrderData.Otc.Detail>>> {
    // A failed order lookup still yields the market, paired with an empty order
    val orderSingle = marketApi.fetchWorkingOrder(dealId)
        .map { optionalOf<ApiOrderDataResponse>(it) }
        .onErrorReturn { Empty }
        .doOnSuccess {
          // This step runs after onErrorReturn, so an epic mismatch thrown here is not turned into
          // Empty. RxJava routes it to onError instead, which fails the zipped Single. An Empty
          // order skips the check.
          it.orNull()
              ?.instrumentData
              ?.epic
              ?.let { associatedEpic -> checkEpicMatches(dealId, epic, associatedEpic) }
        }

    // Market errors are not recovered from, because without market data there is nothing to
    // return, so the combined Single fails.
    val marketSingle = marketApi
        .fetchMarketDetails(epic)
        .mapErrorTo { e -> MarketDataNotAvailableException(e) }

    // zipWith emits only after both sources succeed. The order side can fail only through the epic
    // check.
    return orderSingle
        .zipWith(marketSingle)
        .map { (orderWrapper, market) ->
          mapper.run {
            // For example, an Empty order gives (mapped market, Empty), while a present order is
            // mapped with mapOtcOrderData inside the Optional.
            mapMarketData(market, account) to orderWrapper.map(mapper::mapOtcOrderData)
          }
        }
  }

  override fun getMtfMarketDetail(epic: String): Single<MtfMarketData.Detail> =
      marketApi.fetchMtfMarketDetails(epic)
          .map { apiMarketDetail ->
            mapper.mapMtfMarketData(apiMarketDetail)
          }
          .mapErrorTo {
            MarketDataNotAvailableException(it)
          }

  override fun getMarketWithPosition(
    dealId: String,
    epic: String,
    account: Account
  ): Single<Pair<MarketData.Detail, Optional<PositionData.Otc.Detail>>> {
    // A failed position lookup still yields the market, paired with an empty position
    val positionSingle = marketApi.fetchPosition(dealId)
        .map { optionalOf<ApiPositionDataResponse>(it) }
        .onErrorReturn { Empty }
        .doOnSuccess {
          // This follows the same ordering as the order lookup: a mismatch thrown here escapes
          // onErrorReturn and fails the result.
          it.orNull()
              ?.position
              ?.epic
              ?.let { associatedEpic -> checkEpicMatches(dealId, epic, associatedEpic) }
        }

    val marketSingle = marketApi
        .fetchMarketDetails(epic)
        .mapErrorTo { e -> MarketDataNotAvailableException(e) }

    return positionSingle
        .zipWith(marketSingle)
        .map { (positionWrapper, market) ->
          mapper.run {
            // A missing position leaves Empty beside the mapped market, and a present one is
            // converted by mapOtcPositionData.
            mapMarketData(market, account) to positionWrapper.map(mapper::mapOtcPositionData)
          }
        }
  }
}
