/*
 * Holds one market's dealing limits as a mutable bean: a currency conversion string, five
 * UnitValue limits on distances and deal size, and a trailing stop preference. Each getter returns
 * its field unchanged and each setter overwrites it. A field that was never set therefore reads
 * null, and callers must check it before use.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.detail;

import com.ig.legacy.core.deal.market.detail.model.UnitValue;

/**
 * Declared final, so no subclass can change how values are stored. Instances are filled through
 * the setters after the implicit no-argument constructor.
 */
public final class DealingRulesDataModel {

    private String currencyConversion;

    /**
     * The UnitValue limits below are stored exactly as passed. Nothing here checks that a minimum
     * is below the maximum, or that any of them is present at all.
     */
    private UnitValue maxStopOrLimitDistance;
    private UnitValue minControlledRiskStopDistance;
    private UnitValue minDealSize;
    private UnitValue minNormalStopOrLimitDistance;
    private UnitValue minStepDistance;
    /**
     * Holds HIDE, SHOW_DISABLED or SHOW_ENABLED_DEFAULT_OFF once set, and null before that.
     */
    private TrailingStopPreference trailingStopPreference;

    /**
     * @return The currency pair used for currency conversion
     */
    public String getCurrencyConversion() {
        return currencyConversion;
    }

    /**
     * @return The maximum stop or limit distance allowed
     */
    public UnitValue getMaxStopOrLimitDistance() {
        return maxStopOrLimitDistance;
    }

    /**
     * @return The minimum controlled risk stop distance
     */
    public UnitValue getMinControlledRiskStopDistance() {
        return minControlledRiskStopDistance;
    }

    /**
     * @return The minimum deal size allowed
     */
    public UnitValue getMinDealSize() {
        return minDealSize;
    }

    /**
     * @return The minimum distance for a normal stop or limit order
     */
    public UnitValue getMinNormalStopOrLimitDistance() {
        return minNormalStopOrLimitDistance;
    }

    /**
     * @return The minimum step distance
     */
    public UnitValue getMinStepDistance() {
        return minStepDistance;
    }

    /**
     * Returns null if the preference was never set, with no fallback to the HIDE default.
     */
    public TrailingStopPreference getTrailingStopPreference() {
        return trailingStopPreference;
    }

    public void setCurrencyConversion(String currencyConversion) {
        this.currencyConversion = currencyConversion;
    }

    public void setMaxStopOrLimitDistance(UnitValue maxStopOrLimitDistance) {
        this.maxStopOrLimitDistance = maxStopOrLimitDistance;
    }

    public void setMinControlledRiskStopDistance(UnitValue minControlledRiskStopDistance) {
        this.minControlledRiskStopDistance = minControlledRiskStopDistance;
    }

    public void setMinDealSize(UnitValue minDealSize) {
        this.minDealSize = minDealSize;
    }

    public void setMinNormalStopOrLimitDistance(UnitValue minNormalStopOrLimitDistance) {
        this.minNormalStopOrLimitDistance = minNormalStopOrLimitDistance;
    }

    public void setMinStepDistance(UnitValue minStepDistance) {
        this.minStepDistance = minStepDistance;
    }

    public void setTrailingStopPreference(TrailingStopPreference trailingStopPreference) {
        this.trailingStopPreference = trailingStopPreference;
    }

}
