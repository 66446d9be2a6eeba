/*
 * Groups the sections of a market detail response: dealing rules, holdings, instrument, knockout,
 * snapshot and metadata. It also carries a flag saying whether only level 1 price data is present.
 * The @JsonProperty annotations on the setters bind shorter JSON keys such as dealingRulesData and
 * metaData to fields whose names end in Model. Renaming a setter therefore leaves the wire name
 * unchanged.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.detail;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ig.legacy.data.deal.knockout.KnockoutData;

public class MarketDataModel {

    private DealingRulesDataModel dealingRulesDataModel;
    private HoldingsDataModel holdingsDataModel;
    private InstrumentDataModel instrumentDataModel;
    private KnockoutData knockoutData;
    private MarketSnapshotDataModel marketSnapshotDataModel;
    private MetaDataModel metaDataModel;
    private boolean level1PriceDataOnly;

    public DealingRulesDataModel getDealingRulesDataModel() {
        return dealingRulesDataModel;
    }

    public HoldingsDataModel getHoldingsDataModel() {
        return holdingsDataModel;
    }

    public InstrumentDataModel getInstrumentDataModel() {
        return instrumentDataModel;
    }

    public KnockoutData getKnockoutData() {
        return knockoutData;
    }

    public MarketSnapshotDataModel getMarketSnapshotDataModel() {
        return marketSnapshotDataModel;
    }

    public MetaDataModel getMetaDataModel() {
        return metaDataModel;
    }

    public boolean isLevel1PriceDataOnly() {
        return level1PriceDataOnly;
    }

    @JsonProperty("dealingRulesData")
    public void setDealingRulesDataModel(DealingRulesDataModel dealingRulesDataModel) {
        this.dealingRulesDataModel = dealingRulesDataModel;
    }

    @JsonProperty("holdingsData")
    public void setHoldingsDataModel(HoldingsDataModel holdingsDataModel) {
        this.holdingsDataModel = holdingsDataModel;
    }

    @JsonProperty("instrumentData")
    public void setInstrumentDataModel(InstrumentDataModel instrumentDataModel) {
        this.instrumentDataModel = instrumentDataModel;
    }

    /**
     * The annotation repeats the bean name, so the key would be knockoutData either way.
     */
    @JsonProperty("knockoutData")
    public void setKnockoutData(KnockoutData knockoutData) {
        this.knockoutData = knockoutData;
    }

    public void setLevel1PriceDataOnly(boolean level1PriceDataOnly) {
        this.level1PriceDataOnly = level1PriceDataOnly;
    }

    @JsonProperty("marketSnapshotData")
    public void setMarketSnapshotDataModel(MarketSnapshotDataModel marketSnapshotDataModel) {
        this.marketSnapshotDataModel = marketSnapshotDataModel;
    }

    @JsonProperty("metaData")
    public void setMetaDataModel(MetaDataModel metaDataModel) {
        this.metaDataModel = metaDataModel;
    }
}
