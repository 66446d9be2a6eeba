/*
 * Models one row of a positions list as a closed hierarchy: OTC rows, either individual or
 * aggregated, share dealing rows and MTF rows. Every row exposes the same display and sorting
 * fields plus a Flowable of position details whose element type narrows in each subtype. A `when`
 * over the sealed type can therefore be exhaustive and still get the matching details type. The
 * data classes compare by all constructor fields, including the stream reference.
 */
package com.ig.android.core.dealing.positions.data.models

import com.ig.android.core.dealing.data.MtfInstrument
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey
import io.reactivex.Flowable

/**
 * A row of the positions list.
 * It defines the properties that every row provides.
 */
sealed class PositionListItem {

    abstract val epic: String
    abstract val displayName: String
    abstract val editable: Boolean
    abstract val sortablePeriod: Int
    abstract val decimalPlacesFactor: Int
    /**
     * The `out` projection is what lets each subtype override this with a stream of its own
     * narrower details type.
     */
    abstract val positionDetailsStream: Flowable<out PositionDetails>
    /**
     * Any value above zero makes hasMarketDelay true; for example, 0 gives false and 1 gives true.
     */
    abstract val marketDelayTime: Long

    /**
     * true, if this item's instrument has market delay
     */
    val hasMarketDelay: Boolean
        get() = marketDelayTime > 0L

    sealed class Otc : PositionListItem() {

        /**
         * Both OTC rows can be handled together here, with Individual narrowing this further to
         * `Otc.List` and Aggregated to `Otc.Aggregated`.
         */
        abstract override val positionDetailsStream: Flowable<out PositionDetails.Otc>
        abstract val knockout: Boolean
        abstract val instrumentType: String?

        data class Individual(

            override val epic: String,
            override val displayName: String,
            override val editable: Boolean,
            override val sortablePeriod: Int,
            override val decimalPlacesFactor: Int,

            override val positionDetailsStream: Flowable<PositionDetails.Otc.List>,
            override val knockout: Boolean,
            override val marketDelayTime: Long,
            override val instrumentType: String?,
            val positionData: PositionData.Otc.List

        ) : Otc()

        /**
         * Holds an aggregationKey where Individual holds a single positionData.
         */
        data class Aggregated(

            override val epic: String,
            override val displayName: String,
            override val editable: Boolean,
            override val sortablePeriod: Int,
            override val decimalPlacesFactor: Int,

            override val positionDetailsStream: Flowable<PositionDetails.Otc.Aggregated>,
            override val knockout: Boolean,
            override val marketDelayTime: Long,
            override val instrumentType: String?,
            val aggregationKey: AggregationKey

        ) : Otc()
    }

    /**
     * Has no knockout or instrumentType, unlike the OTC rows.
     */
    data class ShareDealing(

        override val epic: String,
        override val displayName: String,
        override val editable: Boolean,
        override val sortablePeriod: Int,
        override val decimalPlacesFactor: Int,

        override val positionDetailsStream: Flowable<PositionDetails.ShareDealing>,
        override val marketDelayTime: Long,
        val positionData: PositionData.ShareDealing

    ) : PositionListItem()

    /**
     * The constructor takes no marketDelayTime, because the body fixes it.
     */
    data class Mtf(

        override val epic: String,
        override val displayName: String,
        override val editable: Boolean,
        override val sortablePeriod: Int,
        override val decimalPlacesFactor: Int,

        override val positionDetailsStream: Flowable<PositionDetails.Mtf>,
        val mtfInstrument: MtfInstrument

    ) : PositionListItem() {

        /**
         * MTF items always report no market delay
         */
        override val marketDelayTime: Long = 0L
    }
}
