/*
 * Carries per-market details attached to a trading signal: prices, epic, names, several boolean
 * flags, scaling, delay, view permission and two market statuses. Jackson fills it through the
 * setters and does no checking here.
 */
package com.ig.legacy.android.endpoint.signals.list;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;
import com.ig.legacy.android.endpoint.market.detail.ViewPermission;

public class EnrichingInfo {

    /**
     * This and the other primitive boolean fields default to false, so a flag absent from the JSON
     * reads as false rather than as unknown.
     */
    private boolean applyScaling;
    /**
     * Bid, offer and lot size are kept as strings exactly as received; nothing in this class
     * parses them.
     */
    private String bidPrice;
    /**
     * Filled from the JSON key controlledMarketStatus by the annotated setter; it stays null when
     * that key is absent.
     */
    private MarketStatusModel controlledMarketStatusModel;
    /**
     * Primitive, so a missing value reads as 0; getDelayTime boxes it, so that getter never
     * returns null.
     */
    private int delayTime;
    private boolean dmaTradeable;
    private boolean editable;
    private boolean defaultEpic;
    private String epic;
    private String instrumentVersion;
    private boolean ixiAvailable;
    private String lotSize;
    private String marketName;
    private MarketStatusModel marketStatusModel;
    private boolean mtfAvailable;
    private String newsSymbol;
    private String offerPrice;
    private boolean otcTradeable;
    private String prompt;
    /**
     * Boxed Float, unlike applyScaling, so it stays null when no value was given.
     */
    private Float scalingFactor;
    private ViewPermission viewPermission;


    public String getBidPrice() {
        return bidPrice;
    }

    public MarketStatusModel getControlledMarketStatusModel() {
        return controlledMarketStatusModel;
    }

    public Integer getDelayTime() {
        return delayTime;
    }

    public String getEpic() {
        return epic;
    }

    public String getInstrumentVersion() {
        return instrumentVersion;
    }

    public String getLotSize() {
        return lotSize;
    }

    public String getMarketName() {
        return marketName;
    }

    public MarketStatusModel getMarketStatusModel() {
        return marketStatusModel;
    }

    public String getNewsSymbol() {
        return newsSymbol;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getPrompt() {
        return prompt;
    }

    public Float getScalingFactor() {
        return scalingFactor;
    }

    public ViewPermission getViewPermission() {
        return viewPermission;
    }

    public boolean isApplyScaling() {
        return applyScaling;
    }

    public boolean isDefaultEpic() {
        return defaultEpic;
    }

    public boolean isDmaTradeable() {
        return dmaTradeable;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isIxiAvailable() {
        return ixiAvailable;
    }

    public boolean isMtfAvailable() {
        return mtfAvailable;
    }

    public boolean isOtcTradeable() {
        return otcTradeable;
    }

    public void setApplyScaling(boolean applyScaling) {
        this.applyScaling = applyScaling;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    /**
     * The annotation binds the JSON key controlledMarketStatus to this setter, so the field name
     * need not match the response.
     */
    @JsonProperty("controlledMarketStatus")
    public void setControlledMarketStatusModel(MarketStatusModel controlledMarketStatusModel) {
        this.controlledMarketStatusModel = controlledMarketStatusModel;
    }

    public void setDefaultEpic(boolean defaultEpic) {
        this.defaultEpic = defaultEpic;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setDmaTradeable(boolean dmaTradeable) {
        this.dmaTradeable = dmaTradeable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setEpic(String epic) {
        this.epic = epic;
    }

    public void setInstrumentVersion(String instrumentVersion) {
        this.instrumentVersion = instrumentVersion;
    }

    public void setIxiAvailable(boolean ixiAvailable) {
        this.ixiAvailable = ixiAvailable;
    }

    public void setLotSize(String lotSize) {
        this.lotSize = lotSize;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    /**
     * Jackson calls this for the key marketStatus and passes the value through
     * MarketStatusModelDeserializer, so an unmatched string or code arrives here as SUSPEND.
     */
    @JsonProperty("marketStatus")
    public void setMarketStatusModel(MarketStatusModel marketStatusModel) {
        this.marketStatusModel = marketStatusModel;
    }

    public void setMtfAvailable(boolean mtfAvailable) {
        this.mtfAvailable = mtfAvailable;
    }

    public void setNewsSymbol(String newsSymbol) {
        this.newsSymbol = newsSymbol;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public void setOtcTradeable(boolean otcTradeable) {
        this.otcTradeable = otcTradeable;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setScalingFactor(Float scalingFactor) {
        this.scalingFactor = scalingFactor;
    }

    public void setViewPermission(ViewPermission viewPermission) {
        this.viewPermission = viewPermission;
    }
}
