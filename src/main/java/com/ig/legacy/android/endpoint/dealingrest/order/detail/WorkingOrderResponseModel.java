/*
 * Takes a working order response and splits it. The workingOrderData key fills the
 * WorkingOrderModel. The dealingRulesData, holdingsData, instrumentData, marketSnapshotData and
 * metaData keys go straight into one MarketDataModel that is created with the object. Only the
 * setters carry JSON names, and reading back goes through the three getters.
 */
package com.ig.legacy.android.endpoint.dealingrest.order.detail;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.DealingRulesDataModel;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.HoldingsDataModel;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.InstrumentDataModel;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.MarketDataModel;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.MarketSnapshotDataModel;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.MetaDataModel;

/**
 * Working order data together with the market data it belongs to.
 */
public class WorkingOrderResponseModel {

    /**
     * Null until setWorkingOrderModel runs, unlike the market model, which exists from
     * construction.
     */
    private WorkingOrderModel workingOrderModel;
    /**
     * Created at construction so each market setter and getInstrumentDataModel can delegate to it
     * without a null check.
     */
    private MarketDataModel marketDataModel = new MarketDataModel();

    /**
     * Shortcut that reads the instrument data straight from the shared market model.
     */
    public InstrumentDataModel getInstrumentDataModel() {
        return marketDataModel.getInstrumentDataModel();
    }

    public MarketDataModel getMarketDataModel() {
        return marketDataModel;
    }

    public WorkingOrderModel getWorkingOrderModel() {
        return workingOrderModel;
    }

    @JsonProperty(value = "dealingRulesData")
    public void setDealingRulesDataModel(final DealingRulesDataModel dealingRulesDataModel) {
        marketDataModel.setDealingRulesDataModel(dealingRulesDataModel);
    }

    @JsonProperty(value = "holdingsData")
    public void setHoldingsDataModel(final HoldingsDataModel holdingsDataModel) {
        marketDataModel.setHoldingsDataModel(holdingsDataModel);
    }

    @JsonProperty(value = "instrumentData")
    public void setInstrumentDataModel(final InstrumentDataModel instrumentDataModel) {
        marketDataModel.setInstrumentDataModel(instrumentDataModel);
    }

    @JsonProperty(value = "marketSnapshotData")
    public void setMarketSnapshotDataModel(final MarketSnapshotDataModel marketSnapshotDataModel) {
        marketDataModel.setMarketSnapshotDataModel(marketSnapshotDataModel);
    }

    @JsonProperty(value = "metaData")
    public void setMetaDataModel(final MetaDataModel metaDataModel) {
        marketDataModel.setMetaDataModel(metaDataModel);
    }

    @JsonProperty("workingOrderData")
    public void setWorkingOrderModel(final WorkingOrderModel workingOrderModel) {
        this.workingOrderModel = workingOrderModel;
    }

}
