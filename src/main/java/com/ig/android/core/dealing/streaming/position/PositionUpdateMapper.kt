/*
 * Turns streamed position updates into domain DealUpdate values for three position kinds. Each
 * public mapper passes an ApiPositionsUpdate to toOptionalUpdate, which reads the header's content
 * type, parses the JSON body into DeleteBody or AddedBody through the injected ObjectMapper, and
 * calls the builder for that case. A deletion carries only the deal id. An addition is built into
 * Mtf, Otc list or share dealing position data and keyed by the position's epic. An unknown
 * content type is logged and yields Empty.
 */
package com.ig.android.core.dealing.streaming.position

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.DmaMapper
import com.ig.android.core.dealing.data.LimitMapper
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.data.RiskTypeMapper
import com.ig.android.core.dealing.data.StopMapper
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.DealUpdate
import com.ig.android.core.dealing.streaming.position.api.AddedBody
import com.ig.android.core.dealing.streaming.position.api.ApiPositionsUpdate
import com.ig.android.core.dealing.streaming.position.api.DeleteBody
import com.ig.android.core.dealing.utils.LoggerHolder
import com.ig.android.core.dealing.utils.extensions.blankToEmpty

internal class PositionUpdateMapper(
  private val stopMapper: StopMapper,
  private val limitMapper: LimitMapper,
  private val objectMapper: ObjectMapper,
  private val dmaMapper: DmaMapper
) {

  /**
   * Deletions are keyed by deal id, while additions are keyed by epic, so consumers must handle
   * both keys.
   */
  fun mapMtfUpdate(apiPositionsUpdate: ApiPositionsUpdate): Optional<DealUpdate<PositionData.Mtf>> =
    apiPositionsUpdate.toOptionalUpdate({ DealUpdate.Deleted(it) }) {
      DealUpdate.Added(it.positionData.epic, buildMtf(it))
    }

  fun mapOtcListUpdate(apiPositionsUpdate: ApiPositionsUpdate): Optional<DealUpdate<PositionData.Otc.List>> =
    apiPositionsUpdate.toOptionalUpdate({ DealUpdate.Deleted(it) }) {
      DealUpdate.Added(it.positionData.epic, buildOtcList(it))
    }

  fun mapShareDealingUpdate(
    apiPositionsUpdate: ApiPositionsUpdate
  ): Optional<DealUpdate<PositionData.ShareDealing>> = apiPositionsUpdate.toOptionalUpdate({ DealUpdate.Deleted(it) }) {
    DealUpdate.Added(it.positionData.epic, buildShareDealing(it))
  }

  /**
   * stripTrailingZeros normalises the size's scale, so a dealSize of 2.500 is stored as 2.5.
   */
  private fun buildMtf(body: AddedBody) = PositionData.Mtf(
    dealId = body.positionData.dealId,
    currency = buildCurrency(body),
    displayName = body.epic.displayName,
    positionRates = PositionRates.Mtf(
      openingLevelFormatted = body.positionData.formattedOpenLevel,
      size = body.positionData.dealSize.stripTrailingZeros(),
      openingLevelValue = body.positionData.openLevel
    ),
    displayPeriod = body.epic.displayPeriod.blankToEmpty(),
    exchangeRateEpic = body.positionData.exchangeRateEpic
  )

  @Suppress("MagicNumber")
  private fun buildOtcList(body: AddedBody): PositionData.Otc.List {
    // The stop level combines four raw fields: level, type, trailing step and trailing distance.
    val stopLevel = stopMapper.levelFromStrings(
      body.positionData.stopLevel,
      body.positionData.stopType,
      body.positionData.trailingStep,
      body.positionData.trailingStopDistance
    )
    // The risk type is mapped once and used both inside the rates and on the position itself.
    val riskType = RiskTypeMapper.map(body.positionData.riskType)
    // Unlike the Mtf and share dealing builders, this one trims displayPeriod and period after
    // blank-to-empty. dma stays null when the API omits it.
    return PositionData.Otc.List(
      dealId = body.positionData.dealId,
      direction = Direction.fromSign(body.positionData.direction),
      currency = buildCurrency(body),
      positionRates = PositionRates.Otc.Individual(
        openingLevelFormatted = body.positionData.formattedOpenLevel,
        size = body.positionData.dealSize.stripTrailingZeros(),
        openingLevelValue = body.positionData.openLevel,
        stopLevel = stopLevel,
        limitLevel = limitMapper.levelFromString(body.positionData.limitLevel),
        dealId = body.positionData.dealId,
        riskType = riskType
      ),
      displayName = body.epic.displayName,
      displayPeriod = body.epic.displayPeriod.blankToEmpty().trim(),
      period = body.positionData.period.blankToEmpty().trim(),
      exchangeRateEpic = body.positionData.exchangeRateEpic,
      riskType = riskType,
      createdDate = body.positionData.createdDate,
      knockoutLevel = body.positionData.knockoutLevel,
      dma = body.positionData.dma?.let { dmaMapper.fromApi(it) }
    )
  }

  /**
   * Share dealing rates carry bookCost but no stop, limit or risk type.
   */
  private fun buildShareDealing(body: AddedBody) = PositionData.ShareDealing(
    dealId = body.positionData.dealId,
    direction = Direction.fromSign(body.positionData.direction),
    currency = buildCurrency(body),
    positionRates = PositionRates.ShareDealing(
      openingLevelFormatted = body.positionData.formattedOpenLevel,
      size = body.positionData.dealSize.stripTrailingZeros(),
      openingLevelValue = body.positionData.openLevel,
      bookCost = body.positionData.bookCost
    ),
    displayName = body.epic.displayName,
    displayPeriod = body.epic.displayPeriod.blankToEmpty(),
    exchangeRateEpic = body.positionData.exchangeRateEpic
  )

  /**
   * The currency is built from the ISO code and the symbol of the position data alone.
   */
  private fun buildCurrency(body: AddedBody) = Currency.Basic(
    code = body.positionData.currencyCodeISO,
    symbol = body.positionData.currencySymbol
  )

  /**
   * The generic T lets all three public mappers share this dispatch and pass only their own
   * builders.
   */
  private fun <T : Any> ApiPositionsUpdate.toOptionalUpdate(
    deletedBuilder: (String) -> T,
    addedBuilder: (AddedBody) -> T
  ): Optional<T> {
    val contentType = header.contentType
    return when (PositionUpdateType.fromKey(contentType)) {
      // From the delete body, only openPosition.dealId is read.
      PositionUpdateType.DELETED -> optionalOf(deletedBuilder(body.parseNode(DeleteBody::class.java).openPosition.dealId))
      PositionUpdateType.ADDED -> optionalOf(addedBuilder(body.parseNode(AddedBody::class.java)))
      // fromKey returns null for any unrecognised content type. That case is logged and yields
      // Empty instead of throwing. Parse errors from readValue are not caught here.
      null -> LoggerHolder.logErrorAndReturn(Empty, "Unknown contentType $contentType", null)
    }
  }

  /**
   * The node is written back to a JSON string and read again as the target class. readValue throws
   * if the JSON does not fit that class.
   */
  private fun <T> JsonNode.parseNode(type: Class<T>): T = objectMapper.readValue(this.toString(), type)

  private enum class PositionUpdateType(private val key: String) {
    DELETED("OpenPositionDelete"),
    ADDED("OpenPositionAdd");

    companion object {
      /**
       * Matching is exact and case-sensitive against each key, so any other string returns null.
       */
      fun fromKey(key: String) = values().firstOrNull { it.key == key }
    }
  }
}
