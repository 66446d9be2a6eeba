/*
 * Decides, from an account's subtype, which streamer fields to request for a position and how each
 * update is turned into a PositionRates variant. subscribe switches on the subtype. CFD, OPTIONS
 * and FOREX use the formatted stop, limit and trailing fields, and SPREADBET uses the raw ones;
 * both build Otc.Individual carrying the deal id. SHAREDEALING adds book cost, and MTF reads only
 * open level and size. Each parser is a closure over decimalPlaces, plus dealId where used, and is
 * handed to a new PositionSubscription. The caller must still call subscribe(dealId) on the
 * returned object to get data.
 */
package com.ig.android.core.dealing.streaming.position.subscription

import com.ig.android.core.dealing.account.Account
import com.ig.android.core.dealing.account.AccountSubtype
import com.ig.android.core.dealing.data.LimitMapper
import com.ig.android.core.dealing.data.RiskTypeMapper
import com.ig.android.core.dealing.data.StopMapper
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.utils.extensions.valueOrEmpty
import com.ig.android.core.dealing.utils.extensions.valueOrException
import com.ig.android.core.dealing.utils.formatting.formatDecimal
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.StreamerItemUpdate

class PositionSubscriptionFactory(
        private val client: RxStreamerClient,
        private val stopMapper: StopMapper,
        private val limitMapper: LimitMapper) {

    private companion object {

        /**
         * Companion Field constants shared by the OTC field arrays and parsers; the field names
         * are the streamer's own and are used as they stand.
         */
        val openLevel = Field("OPU_OPEN_LEVEL")
        val size = Field("OPU_SIZE")
        val stopTypeEnum = Field("OPU_STOP_TYPE_ENUM")
        val stopType = Field("OPU_STOP_TYPE")
        val fmtStopLevel = Field("OPU_FMT_STOP_LEVEL")
        val fmtLimitLevel = Field("OPU_FMT_LIMIT_LEVEL")
        val fmtTrailingStopDistance = Field("OPU_FMT_TRAILING_STOP_DISTANCE")
        val fmtTrailingStopIncrement = Field("OPU_FMT_TRAILING_STOP_INCREMENT")
        val stopLevel = Field("OPU_STOP_LEVEL")
        val limitLevel = Field("OPU_LIMIT_LEVEL")
        val trailingStopDistance = Field("OPU_TRAILING_STOP_DISTANCE")
        val trailingStep = Field("OPU_TRAILING_STEP")

        /**
         * OTC non-spread-bet layout: stop, limit and trailing values come from the OPU_FMT_
         * variants.
         */
        private val individualFields = arrayOf(
                openLevel,
                size,
                fmtStopLevel,
                fmtLimitLevel,
                fmtTrailingStopDistance,
                fmtTrailingStopIncrement,
                stopTypeEnum,
                stopType
        )

        /**
         * Spread-bet layout: same shape as individualFields but with the unformatted stop, limit,
         * trailing distance and step fields.
         */
        private val spreadBetFields = arrayOf(
                openLevel,
                size,
                stopLevel,
                limitLevel,
                trailingStopDistance,
                trailingStep,
                stopTypeEnum,
                stopType
        )

        /**
         * Declares its own openLevel and size, which match the outer names and field strings;
         * Mtf.fields must list every field mtfParser reads.
         */
        object Mtf {

            val openLevel = Field("OPU_OPEN_LEVEL")
            val size = Field("OPU_SIZE")

            val fields = arrayOf(openLevel, size)

        }

        object ShareDealing {

            val openLevel = Field("OPU_OPEN_LEVEL")
            val size = Field("OPU_SIZE")
            val bookCost = Field("OPU_BOOK_COST")

            val fields = arrayOf(openLevel, size, bookCost)

        }

    }

    /**
     * Each call builds a new PositionSubscription; nothing is cached between calls.
     */
    private fun mtfSubscription(decimalPlaces: Int) = PositionSubscription(client, fields = Mtf.fields, parser = mtfParser(decimalPlaces))

    private fun shareDealingSubscription(decimalPlaces: Int) = PositionSubscription(client, fields = ShareDealing.fields, parser = shareDealingParser(decimalPlaces))

    private fun individualSubscription(dealId: String, decimalPlaces: Int) = PositionSubscription(client, fields = individualFields, parser = individualParser(dealId, decimalPlaces))

    private fun spreadBetSubscription(dealId: String, decimalPlaces: Int) = PositionSubscription(client, fields = spreadBetFields, parser = spreadBetParser(dealId, decimalPlaces))

    /**
     * Open level and size are required. A missing value (valueOrException) or a non-numeric one
     * (toBigDecimal) throws, and PositionSubscription.parse catches it and drops the update.
     */
    private fun mtfParser(decimalPlaces: Int)
            = { it: StreamerItemUpdate ->
        val openLevel = it.valueOrException(Mtf.openLevel)
                .toBigDecimal()

        PositionRates.Mtf(
                openingLevelFormatted = formatDecimal(openLevel, decimalPlaces),

                openingLevelValue = openLevel,

                size = it.valueOrException(Mtf.size)
                        .toBigDecimal()
        )
    }

    /**
     * Like mtfParser but bookCost is also required, so an update lacking it is dropped as a whole.
     */
    private fun shareDealingParser(decimalPlaces: Int)
            = { it: StreamerItemUpdate ->
        val openLevel = it.valueOrException(ShareDealing.openLevel)
                .toBigDecimal()

        PositionRates.ShareDealing(
                openingLevelFormatted = formatDecimal(openLevel, decimalPlaces),

                openingLevelValue = openLevel,

                size = it.valueOrException(ShareDealing.size)
                        .toBigDecimal(),
                bookCost = it.valueOrException(ShareDealing.bookCost)
                        .toBigDecimal()
        )
    }

    /**
     * Inside each initializer the right-hand openLevel, limitLevel and stopLevel names still
     * resolve to the companion Fields, because the local val is not in scope until its own line
     * ends.
     */
    private fun individualParser(dealId: String, decimalPlaces: Int)
            = { it: StreamerItemUpdate ->
        val openLevel = it.valueOrException(openLevel)
                .toBigDecimal()
        val limitLevel = it.valueOrEmpty(fmtLimitLevel)
        val stopLevel = stopMapper.levelFromStrings(
                level = it.valueOrEmpty(fmtStopLevel),
                stopType = it.valueOrEmpty(stopTypeEnum),
                stepText = it.valueOrEmpty(fmtTrailingStopIncrement),
                distText = it.valueOrEmpty(fmtTrailingStopDistance)
        )

        PositionRates.Otc.Individual(
                openingLevelFormatted = formatDecimal(openLevel, decimalPlaces),

                openingLevelValue = openLevel,

                size = it.valueOrException(size)
                        .toBigDecimal(),

                stopLevel = stopLevel,

                dealId = dealId,

                limitLevel = limitMapper.levelFromString(limitLevel),

                riskType = RiskTypeMapper.map(it.valueOrException(stopType).toInt())
        )
    }

    /**
     * Produces the same Otc.Individual type as individualParser; only the source fields for stop,
     * limit and trailing values differ.
     */
    private fun spreadBetParser(dealId: String, decimalPlaces: Int)
            = { it: StreamerItemUpdate ->
        val openLevel = it.valueOrException(openLevel)
                .toBigDecimal()
        val limitLevel = it.valueOrEmpty(limitLevel)
        val stopLevel = stopMapper.levelFromStrings(
                level = it.valueOrEmpty(stopLevel),
                stopType = it.valueOrEmpty(stopTypeEnum),
                stepText = it.valueOrEmpty(trailingStep),
                distText = it.valueOrEmpty(trailingStopDistance)
        )

        PositionRates.Otc.Individual(
                openingLevelFormatted = formatDecimal(openLevel, decimalPlaces),

                openingLevelValue = openLevel,

                size = it.valueOrException(size)
                        .toBigDecimal(),

                stopLevel = stopLevel,

                dealId = dealId,

                limitLevel = limitMapper.levelFromString(limitLevel),

                riskType = RiskTypeMapper.map(it.valueOrException(stopType).toInt())
        )
    }

    /**
     * An exhaustive when used as an expression with no else, so a new AccountSubtype fails to
     * compile until it is mapped here. For example, FOREX with deal "D1" and 2 decimal places
     * gives individualFields, and its parser emits Otc.Individual with dealId "D1". decimalPlaces
     * is used only to format the opening level.
     */
    fun subscribe(dealId: String, account: Account, decimalPlaces: Int): PositionSubscription<out PositionRates> {
        return when (account.accountSubtype) {
            AccountSubtype.CFD,
            AccountSubtype.OPTIONS,
            AccountSubtype.FOREX -> individualSubscription(dealId, decimalPlaces)
            AccountSubtype.SPREADBET -> spreadBetSubscription(dealId, decimalPlaces)
            // Share-dealing and MTF parsers do not capture dealId; the deal id still reaches the
            // stream through the item built in PositionSubscription.subscribe.
            AccountSubtype.SHAREDEALING -> shareDealingSubscription(decimalPlaces)
            AccountSubtype.MTF -> mtfSubscription(decimalPlaces)
        }
    }
}
