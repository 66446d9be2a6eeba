/*
 * Models the opening level and size of a streamed position as a sealed hierarchy. OTC positions
 * split into a single deal or an aggregate of several deals, alongside MTF and share dealing
 * variants. Each concrete type exposes an empty companion value with blank text, zero numbers and
 * no stop or limit. Because the hierarchy is sealed, when expressions over it can be exhaustive.
 */
package com.ig.android.core.dealing.streaming.position

import com.ig.android.core.dealing.data.AggregatedLimit
import com.ig.android.core.dealing.data.AggregatedRiskType
import com.ig.android.core.dealing.data.AggregatedStop
import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.RiskType
import com.ig.android.core.dealing.data.Stop

import java.math.BigDecimal

/**
 * The subclasses override all three properties and pass the same values up to this constructor.
 */
sealed class PositionRates(
  open val openingLevelFormatted: String,
  open val openingLevelValue: BigDecimal,
  open val size: BigDecimal
) {

  sealed class Otc(
    override val openingLevelFormatted: String,
    override val openingLevelValue: BigDecimal,
    override val size: BigDecimal
  ) : PositionRates(openingLevelFormatted, openingLevelValue, size) {

    /**
     * Individual takes the stop from its constructor, while Aggregated derives it from
     * aggregatedStop.
     */
    abstract val stopLevel: Stop.Level?

    data class Individual(
      override val openingLevelFormatted: String,
      override val openingLevelValue: BigDecimal,
      override val size: BigDecimal,
      override val stopLevel: Stop.Level?,
      val dealId: String,
      val limitLevel: Limit.Level?,
      val riskType: RiskType
    ) : Otc(openingLevelFormatted, openingLevelValue, size) {

      companion object {
        /**
         * The empty value still carries RiskType.CONTROLLED, so a check on risk type alone cannot
         * tell it apart from a real position.
         */
        val empty = Individual(
            openingLevelFormatted = "",
            openingLevelValue = BigDecimal.ZERO,
            size = BigDecimal.ZERO,
            stopLevel = null,
            dealId = "",
            limitLevel = null,
            riskType = RiskType.CONTROLLED
        )
      }
    }

    /**
     * Groups several deal ids under one opening level and size; dealIds can be empty, as it is in
     * the empty value.
     */
    data class Aggregated(
      override val openingLevelFormatted: String,
      override val openingLevelValue: BigDecimal,
      override val size: BigDecimal,
      val dealIds: List<String>,
      val aggregatedStop: AggregatedStop,
      val aggregatedLimit: AggregatedLimit,
      val aggregatedRiskType: AggregatedRiskType
    ) : Otc(openingLevelFormatted, openingLevelValue, size) {

      companion object {
        val empty = Aggregated(
            openingLevelFormatted = "",
            openingLevelValue = BigDecimal.ZERO,
            size = BigDecimal.ZERO,
            dealIds = emptyList(),
            aggregatedStop = AggregatedStop.Empty,
            aggregatedLimit = AggregatedLimit.Empty,
            aggregatedRiskType = AggregatedRiskType.CONTROLLED
        )
      }

      /**
       * This is lazy and declared outside the constructor, so equals, hashCode and copy ignore it,
       * and it is computed once from aggregatedStop. For example, a Single stop yields its stop,
       * while Empty or Multiple yield null because no single level applies.
       */
      override val stopLevel: Stop.Level? by lazy {
        when (aggregatedStop) {
          is AggregatedStop.Single -> aggregatedStop.stop
          AggregatedStop.Empty, is AggregatedStop.Multiple -> null
        }
      }
    }
  }

  /**
   * Carries only the three shared fields, with no stop or limit data.
   */
  data class Mtf(
    override val openingLevelFormatted: String,
    override val openingLevelValue: BigDecimal,
    override val size: BigDecimal
  ) : PositionRates(openingLevelFormatted, openingLevelValue, size) {

    companion object {
      val empty = Mtf(
          openingLevelFormatted = "",
          openingLevelValue = BigDecimal.ZERO,
          size = BigDecimal.ZERO
      )
    }
  }

  /**
   * Adds bookCost to the shared fields, and the empty value sets it to zero.
   */
  data class ShareDealing(
    override val openingLevelFormatted: String,
    override val openingLevelValue: BigDecimal,
    override val size: BigDecimal,
    val bookCost: BigDecimal
  ) : PositionRates(openingLevelFormatted, openingLevelValue, size) {

    companion object {
      val empty = ShareDealing(
          openingLevelFormatted = "",
          openingLevelValue = BigDecimal.ZERO,
          size = BigDecimal.ZERO,
          bookCost = BigDecimal.ZERO
      )
    }
  }
}
