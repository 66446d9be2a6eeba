/*
 * Holds a point-in-time price view of one market: formatted bid, offer, best bid and best offer,
 * high and low prices, and change figures. It also holds option and binary values, scaling data,
 * the update time, two market status objects and an order book. Prices and changes are kept as
 * strings, so the class does no number formatting or arithmetic of its own. Values are set one at
 * a time through setters, with @JsonProperty on the two status setters binding the marketStatus
 * and controlledMarketStatus keys. The order book is the exception: it is created with the object,
 * and only its contents change.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.detail;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;

public class MarketSnapshotDataModel {
    private Float binaryOdds;
    /**
     * The price, high/low, change and spread values are stored as the strings supplied, with no
     * parsing or formatting in this class.
     */
    private String bestBidFormatted;
    private String bestOfferFormatted;
    private String bidFormatted;
    private String offerFormatted;
    /**
     * A boxed Integer like delayTime below. It is null when nothing was set, so unboxing it
     * without a check throws.
     */
    private Integer decimalPlacesFactor;
    private Integer delayTime;
    private String controlledSpread;
    private String highFormatted;
    private String instrumentVersion;
    private String lowFormatted;
    private String netChange;
    private String percentageChange;
    private Float premium;
    private Float scalingFactor;
    /**
     * A boxed flag that sits beside scalingFactor. The two can be null independently, because
     * nothing here ties one to the other.
     */
    private Boolean scaled;
    private String underlyingAsk;
    private String underlyingBid;
    private String updateTime;
    private MarketStatusModel controlledMarketStatusModel;
    private MarketStatusModel marketStatusModel;
    /**
     * Built when the snapshot is constructed and never replaced through any method here. Callers
     * can therefore fill it through its own setters without a null check, and there is no setter
     * that could swap it out.
     */
    private final OrderBookModel orderBookModel = new OrderBookModel();

    /**
     * @return A formatted best bid price
     */
    public String getBestBidFormatted() {
        return bestBidFormatted;
    }

    /**
     * @return A formatted best offer price
     */
    public String getBestOfferFormatted() {
        return bestOfferFormatted;
    }

    /**
     * @return A formatted bid price
     */
    public String getBidFormatted() {
        return bidFormatted;
    }

    /**
     * @return The binary odds
     */
    public Float getBinaryOdds() {
        return binaryOdds;
    }

    /**
     * @return The controlled risk markets MarketStatus
     */
    public MarketStatusModel getControlledMarketStatusModel() {
        return controlledMarketStatusModel;
    }

    /**
     * @return The formatted controlled spread data
     */
    public String getControlledSpread() {
        return controlledSpread;
    }

    public Integer getDecimalPlacesFactor() {
        return decimalPlacesFactor;
    }

    /**
     * @return The delay time
     */
    public Integer getDelayTime() {
        return delayTime;
    }

    public String getHighFormatted() {
        return highFormatted;
    }

    /**
     * @return The instrument version
     */
    public String getInstrumentVersion() {
        return instrumentVersion;
    }

    public String getLowFormatted() {
        return lowFormatted;
    }

    /**
     * @return The MarketStatus of the instrument
     */
    public MarketStatusModel getMarketStatusModel() {
        return marketStatusModel;
    }

    public String getNetChange() {
        return netChange;
    }

    /**
     * @return A formatted offer price
     */
    public String getOfferFormatted() {
        return offerFormatted;
    }

    /**
     * Returns the same instance on every call, so changes made through it are visible to every
     * holder of this snapshot.
     */
    public OrderBookModel getOrderBookModel() {
        return orderBookModel;
    }

    public String getPercentageChange() {
        return percentageChange;
    }

    /**
     * @return The premium of the option
     */
    public Float getPremium() {
        return premium;
    }

    public Float getScalingFactor() {
        return scalingFactor;
    }

    public String getUnderlyingAsk() {
        return underlyingAsk;
    }

    public String getUnderlyingBid() {
        return underlyingBid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Boolean isScaled() {
        return scaled;
    }

    public void setBestBidFormatted(String bestBidFormatted) {
        this.bestBidFormatted = bestBidFormatted;
    }

    public void setBestOfferFormatted(String bestOfferFormatted) {
        this.bestOfferFormatted = bestOfferFormatted;
    }

    public void setBidFormatted(String bidFormatted) {
        this.bidFormatted = bidFormatted;
    }

    public void setBinaryOdds(Float binaryOdds) {
        this.binaryOdds = binaryOdds;
    }

    /**
     * Binds the JSON key controlledMarketStatus to this setter; the Model suffix on the field and
     * getter exists only on the Java side.
     */
    @JsonProperty("controlledMarketStatus")
    public void setControlledMarketStatusModel(MarketStatusModel controlledMarketStatusModel) {
        this.controlledMarketStatusModel = controlledMarketStatusModel;
    }

    public void setControlledSpread(String controlledSpread) {
        this.controlledSpread = controlledSpread;
    }

    public void setDecimalPlacesFactor(Integer decimalPlacesFactor) {
        this.decimalPlacesFactor = decimalPlacesFactor;
    }

    public void setDelayTime(Integer delayTime) {
        this.delayTime = delayTime;
    }

    public void setHighFormatted(String highFormatted) {
        this.highFormatted = highFormatted;
    }

    public void setInstrumentVersion(String instrumentVersion) {
        this.instrumentVersion = instrumentVersion;
    }

    public void setLowFormatted(String lowFormatted) {
        this.lowFormatted = lowFormatted;
    }

    /**
     * The same mapping applies to marketStatus. Both statuses share the MarketStatusModel type and
     * are stored independently.
     */
    @JsonProperty("marketStatus")
    public void setMarketStatusModel(MarketStatusModel marketStatusModel) {
        this.marketStatusModel = marketStatusModel;
    }

    public void setNetChange(String netChange) {
        this.netChange = netChange;
    }

    public void setOfferFormatted(String offerFormatted) {
        this.offerFormatted = offerFormatted;
    }

    public void setPercentageChange(String percentageChange) {
        this.percentageChange = percentageChange;
    }

    public void setPremium(Float premium) {
        this.premium = premium;
    }

    public void setScaled(Boolean scaled) {
        this.scaled = scaled;
    }

    public void setScalingFactor(Float scalingFactor) {
        this.scalingFactor = scalingFactor;
    }

    public void setUnderlyingAsk(String underlyingAsk) {
        this.underlyingAsk = underlyingAsk;
    }

    public void setUnderlyingBid(String underlyingBid) {
        this.underlyingBid = underlyingBid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
