/*
 * Holds the descriptive data for one instrument: identifiers, display names, document links,
 * option details, lot size and a set of capability flags. It also holds nested opening hours,
 * subscription feeds, currencies and view permission objects. The bean is filled through its
 * setters, and most getters return the stored value as is, so most Boolean flags can come back
 * null. Only isAlertsAllowed and isEditable collapse null to false, and getLotSize turns null into
 * NaN. isCall and isPut derive their answers from optionType, and setMarketName passes its input
 * through an unescape step before storing it.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.detail;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ig.legacy.android.endpoint.dealingrest.alert.price.detail.InstrumentType;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.DMADetails;
import com.ig.legacy.android.endpoint.dealingrest.market.list.SubscriptionFeedContainer;
import com.ig.legacy.android.endpoint.market.detail.ViewPermission;
import com.ig.legacy.data.deal.market.detail.model.CurrencyData;
import com.ig.legacy.utils.core.StringEscapeUtils;

import java.util.List;

public class InstrumentDataModel {
    private Boolean alertsAllowed;
    private Boolean atQuoteEnabled;
    private Boolean binary;
    @JsonProperty("openingHours") private OpeningHoursModel openingHours;
    private Boolean controlledRiskAllowed;
    /**
     * A Boolean flag, not a currency code; the list of currencies is held in currencies below.
     */
    private Boolean currency;
    private String epic;
    private List<CurrencyData> currencies;
    private Boolean editable;
    private InstrumentType instrumentType;
    private String isin;
    private String kiidUrl;
    /**
     * Boxed, so an absent value stays null here; getLotSize turns that null into NaN.
     */
    private Float lotSize;
    private String marketName;
    private Boolean mtfAvailable;
    private Boolean newsAccessible;
    private Boolean onExchangeAllowed;
    private Boolean option;
    private String optionType;
    private String prompt;
    private Boolean share;
    private SubscriptionFeedContainer subscriptionFeeds;
    private Boolean marketAnalysisAvailable;
    private String unit;
    private ViewPermission viewPermission;
    private String w8benUrl;
    private String underlyingIndicativePrice;
    private Boolean stopsLimitsAllowed;
    private DMADetails dmaMarketData;

    public List<CurrencyData> getCurrencies() {
        return currencies;
    }

    public DMADetails getDmaMarketData() {
        return dmaMarketData;
    }

    public String getEpic() {
        return epic;
    }

    public InstrumentType getInstrumentType() {
        return instrumentType;
    }

    public String getIsin() {
        return isin;
    }

    public String getKiidUrl() {
        return kiidUrl;
    }

    /**
     * Returns Float.NaN for a missing lot size, so callers never unbox null. Arithmetic with NaN
     * yields NaN, however, and comparisons such as getLotSize() > 0 are false. For example, a null
     * field gives NaN, while a stored 10.0f is returned as 10.0.
     */
    public Float getLotSize() {
        return lotSize == null ? Float.NaN : lotSize;
    }

    public String getMarketName() {
        return marketName;
    }

    public OpeningHoursModel getOpeningHours() {
        return openingHours;
    }

    public String getOptionType() {
        return optionType;
    }

    public String getPrompt() {
        return prompt;
    }

    public SubscriptionFeedContainer getSubscriptionFeeds() {
        return subscriptionFeeds;
    }

    public String getUnderlyingIndicativePrice() {
        return underlyingIndicativePrice;
    }

    public String getUnit() {
        return unit;
    }

    public ViewPermission getViewPermission() {
        return viewPermission;
    }

    public String getW8benUrl() {
        return w8benUrl;
    }

    /**
     * Returns false if alertsAllowed was never set.
     */
    public boolean isAlertsAllowed() {
        return Boolean.TRUE.equals(alertsAllowed);
    }

    /**
     * Returns the boxed field, which is null if it was never set. This and the other
     * Boolean-returning is methods differ from isAlertsAllowed here: using one directly in a
     * condition throws a NullPointerException when the value is null.
     */
    public Boolean isAtQuoteEnabled() {
        return atQuoteEnabled;
    }

    public Boolean isBinary() {
        return binary;
    }

    /**
     * Compares optionType to "call" ignoring case, so "CALL" and "Call" both match. A null
     * optionType gives false because the literal is the receiver. A value that matches neither
     * "call" nor "put" gives false from both isCall and isPut.
     */
    public boolean isCall() {
        return "call".equalsIgnoreCase(getOptionType());
    }

    public Boolean isControlledRiskAllowed() {
        return controlledRiskAllowed;
    }

    public Boolean isCurrency() {
        return currency;
    }

    /**
     * Returns false when editable was never set.
     */
    public boolean isEditable() {
        return Boolean.TRUE.equals(editable);
    }

    public Boolean isMarketAnalysisAvailable() {
        return marketAnalysisAvailable;
    }

    public Boolean isMtfAvailable() {
        return mtfAvailable;
    }

    public Boolean isNewsAccessible() {
        return newsAccessible;
    }

    public Boolean isOnExchangeAllowed() {
        return onExchangeAllowed;
    }

    public Boolean isOption() {
        return option;
    }

    /**
     * Mirrors isCall for "put", so isCall and isPut can never both be true for the same
     * optionType.
     */
    public boolean isPut() {
        return "put".equalsIgnoreCase(getOptionType());
    }

    public Boolean isShare() {
        return share;
    }

    public Boolean isStopsLimitsAllowed() {
        return stopsLimitsAllowed;
    }

    /**
     * Takes a primitive, so once this is called the field holds TRUE or FALSE and isAlertsAllowed
     * reports it directly. Only an object whose setter was never called falls back to false.
     */
    public void setAlertsAllowed(boolean alertsAllowed) {
        this.alertsAllowed = alertsAllowed;
    }

    public void setAtQuoteEnabled(Boolean atQuoteEnabled) {
        this.atQuoteEnabled = atQuoteEnabled;
    }

    public void setBinary(Boolean binary) {
        this.binary = binary;
    }

    public void setControlledRiskAllowed(Boolean controlledRiskAllowed) {
        this.controlledRiskAllowed = controlledRiskAllowed;
    }

    public void setCurrencies(List<CurrencyData> currencies) {
        this.currencies = currencies;
    }

    public void setCurrency(Boolean currency) {
        this.currency = currency;
    }

    public void setDmaMarketData(DMADetails dmaMarketData) {
        this.dmaMarketData = dmaMarketData;
    }

    /**
     * Takes the same kind of primitive parameter as setAlertsAllowed, so editable is non-null
     * after this call.
     */
    public void setEditable(boolean isEditable) {
        editable = isEditable;
    }

    public void setEpic(String epic) {
        this.epic = epic;
    }

    public void setInstrumentType(InstrumentType instrumentType) {
        this.instrumentType = instrumentType;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public void setKiidUrl(String kiidUrl) {
        this.kiidUrl = kiidUrl;
    }

    public void setLotSize(Float lotSize) {
        this.lotSize = lotSize;
    }

    public void setMarketAnalysisAvailable(Boolean marketAnalysisAvailable) {
        this.marketAnalysisAvailable = marketAnalysisAvailable;
    }

    /**
     * Stores the result of StringEscapeUtils.unescape rather than the raw argument, so
     * getMarketName returns the unescaped form, not the string passed in.
     */
    public void setMarketName(String marketName) {
        this.marketName = StringEscapeUtils.unescape(marketName);
    }

    public void setMtfAvailable(Boolean mtfAvailable) {
        this.mtfAvailable = mtfAvailable;
    }

    public void setNewsAccessible(Boolean newsAccessible) {
        this.newsAccessible = newsAccessible;
    }

    public void setOnExchangeAllowed(Boolean onExchangeAllowed) {
        this.onExchangeAllowed = onExchangeAllowed;
    }

    public void setOpeningHours(OpeningHoursModel openingHours) {
        this.openingHours = openingHours;
    }

    public void setOption(Boolean option) {
        this.option = option;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setShare(Boolean share) {
        this.share = share;
    }

    public void setStopsLimitsAllowed(Boolean stopsLimitsAllowed) {
        this.stopsLimitsAllowed = stopsLimitsAllowed;
    }

    public void setSubscriptionFeeds(SubscriptionFeedContainer subscriptionFeeds) {
        this.subscriptionFeeds = subscriptionFeeds;
    }

    public void setUnderlyingIndicativePrice(String underlyingIndicativePrice) {
        this.underlyingIndicativePrice = underlyingIndicativePrice;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setViewPermission(ViewPermission viewPermission) {
        this.viewPermission = viewPermission;
    }

    public void setW8benUrl(String w8benUrl) {
        this.w8benUrl = w8benUrl;
    }
}
