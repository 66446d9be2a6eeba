/*
 * Holds one working order as a mutable bean: identifiers, direction, trigger level, text for the
 * size and for the stop, limit and trailing distances, a fee, the request type, and a DMA flag
 * with its DmaData. Most setters store their argument as given. Two normalise their input:
 * setCurrencyData replaces null with CurrencyData's default, and setSizeFormatted replaces empty
 * text with "0". Nothing ties the dma flag to dmaData, so either can be set without the other.
 */
package com.ig.legacy.android.endpoint.dealingrest.order.detail;

import com.ig.legacy.android.endpoint.dealingrest.dealing.RequestType;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.data.deal.market.detail.model.CurrencyData;
import com.ig.utils.StringUtils;

import java.math.BigDecimal;

public class WorkingOrderModel {

    private String dealId;
    private String trailingStopIncrementFormatted;
    private Direction direction;
    private String channel;
    /**
     * The trigger level is a BigDecimal, while size and distances are stored as already formatted
     * text.
     */
    private BigDecimal triggerLevel;
    private Boolean guaranteedStop;
    /**
     * Both flags are boxed and null until set, and the is-getters return Boolean, so unboxing an
     * unset value throws NullPointerException.
     */
    private Boolean dma;
    private DmaData dmaData;
    /**
     * Null only before setCurrencyData runs, because that setter replaces null with
     * CurrencyData.getDefault().
     */
    private CurrencyData currencyData;
    private String dealReference;
    private String sizeFormatted;
    private BigDecimal limitedRiskTradingFee;
    private RequestType requestType;
    private String limitDistanceFormatted;
    private String stopDistanceFormatted;

    public String getChannel() {
        return channel;
    }

    public CurrencyData getCurrencyData() {
        return currencyData;
    }

    public String getDealId() {
        return dealId;
    }

    public String getDealReference() {
        return dealReference;
    }

    public Direction getDirection() {
        return direction;
    }

    public DmaData getDmaData() {
        return dmaData;
    }

    public String getLimitDistanceFormatted() {
        return limitDistanceFormatted;
    }

    public BigDecimal getLimitedRiskTradingFee() {
        return limitedRiskTradingFee;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String getSizeFormatted() {
        return sizeFormatted;
    }

    public String getStopDistanceFormatted() {
        return stopDistanceFormatted;
    }

    public String getTrailingStopIncrementFormatted() {
        return trailingStopIncrementFormatted;
    }

    public BigDecimal getTriggerLevel() {
        return triggerLevel;
    }

    public Boolean isDma() {
        return dma;
    }

    public Boolean isGuaranteedStop() {
        return guaranteedStop;
    }

    public void setChannel(final String channel) {
        this.channel = channel;
    }

    public void setCurrencyData(final CurrencyData currencyData) {
        // Example: setCurrencyData(null) stores whatever CurrencyData.getDefault() returns, so
        // callers need not add their own null fallback after this call.
        this.currencyData = null == currencyData ? CurrencyData.getDefault() : currencyData;
    }

    public void setDealId(final String dealId) {
        this.dealId = dealId;
    }

    public void setDealReference(final String dealReference) {
        this.dealReference = dealReference;
    }

    public void setDirection(final Direction direction) {
        this.direction = direction;
    }

    public void setDma(final Boolean dma) {
        this.dma = dma;
    }

    public void setDmaData(final DmaData dmaData) {
        this.dmaData = dmaData;
    }

    public void setGuaranteedStop(final Boolean guaranteedStop) {
        this.guaranteedStop = guaranteedStop;
    }

    public void setLimitDistanceFormatted(final String limitDistanceFormatted) {
        this.limitDistanceFormatted = limitDistanceFormatted;
    }

    public void setLimitedRiskTradingFee(final BigDecimal limitedRiskTradingFee) {
        this.limitedRiskTradingFee = limitedRiskTradingFee;
    }

    public void setRequestType(final RequestType requestType) {
        this.requestType = requestType;
    }

    public void setSizeFormatted(final String sizeFormatted) {
        // Input that StringUtils.isEmpty reports as empty becomes "0", so "" stores "0" while
        // "1.5" is kept; the other formatted fields get no such default.
        this.sizeFormatted = StringUtils.isEmpty(sizeFormatted) ? "0" : sizeFormatted;
    }

    public void setStopDistanceFormatted(final String stopDistanceFormatted) {
        this.stopDistanceFormatted = stopDistanceFormatted;
    }

    public void setTrailingStopIncrementFormatted(final String trailingStopIncrementFormatted) {
        this.trailingStopIncrementFormatted = trailingStopIncrementFormatted;
    }

    public void setTriggerLevel(final BigDecimal triggerLevel) {
        this.triggerLevel = triggerLevel;
    }

}
