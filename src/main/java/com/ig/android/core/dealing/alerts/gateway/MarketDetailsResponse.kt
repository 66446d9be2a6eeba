/*
 * Models the market details body as a sealed pair of types that share instrument and snapshot
 * data. Code holding the base type can read those two fields without knowing which endpoint method
 * produced the value.
 */
package com.ig.android.core.dealing.alerts.gateway

import com.fasterxml.jackson.annotation.JsonProperty

sealed class MarketDetailsResponse(
    open val instrumentData: InstrumentData,
    open val marketSnapshotData: MarketSnapshotData
) {

    data class RegularMarketDetailsResponse(
        @JsonProperty("instrumentData") override val instrumentData: InstrumentData,
        @JsonProperty("marketSnapshotData") override val marketSnapshotData: MarketSnapshotData
    ) : MarketDetailsResponse(instrumentData, marketSnapshotData)

    /**
     * Only this variant reads holdingsData, and that field may be null.
     */
    data class ShareDealingMarketDetailsResponse(
        @JsonProperty("instrumentData") override val instrumentData: InstrumentData,
        @JsonProperty("marketSnapshotData") override val marketSnapshotData: MarketSnapshotData,
        @JsonProperty("holdingsData") val holdingsData: HoldingsData?
    ) : MarketDetailsResponse(instrumentData, marketSnapshotData)
}
