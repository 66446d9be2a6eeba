/*
 * Holds the body of a stockbroking confirm or quote: account and market identifiers, bid and offer
 * prices, the deal direction, the report type with its display data, and an FX rate to the account
 * currency. Jackson maps JSON properties onto the bean setters. getLevel works out a single price
 * from the direction and is kept out of JSON. Every field starts null and nothing is validated, so
 * callers must null-check each value they read.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;

import java.io.Serializable;
import java.math.BigDecimal;

public class Content implements Serializable{
    private String accountId;
    private BigDecimal bidPrice;
    private String channel;
    private String countryId;
    private String currency;
    private String currencySymbol;
    /**
     * Drives getLevel, so it must be set before getLevel is called: a switch on a null enum throws
     * NullPointerException.
     */
    private Direction direction;
    private String epic;
    private String locale;
    private BigDecimal offerPrice;
    private String quoteId;
    private ReportData reportData;
    private ReportType reportType;
    private String requestId;
    private String rspName;
    /**
     * Stored as received; no amount in this class is converted with it.
     */
    private BigDecimal tradeToAccountFxRate;

    /**
     * JsonIgnore stops Jackson from writing or reading a level property, because the value is
     * computed rather than stored.
     */
    @JsonIgnore
    public BigDecimal getLevel() {
        // With bidPrice 101.5 and offerPrice 102, BUY yields 102 and SELL yields 101.5. The result
        // is null when the chosen price was not sent.
        switch(direction) {
            case BUY:  return offerPrice;
            case SELL: return bidPrice;
            // Any other Direction constant returns the offer price, or the bid price when there is
            // no offer; if both are null the result is null.
            default: return offerPrice != null ? offerPrice : bidPrice;
        }
    }

    public String getAccountId() {
        return accountId;
    }

    public BigDecimal getBidPrice() {
        return bidPrice;
    }

    public String getChannel() {
        return channel;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public Direction getDirection() {
        return direction;
    }

    public String getEpic() {
        return epic;
    }

    public String getLocale() {
        return locale;
    }

    public BigDecimal getOfferPrice() {
        return offerPrice;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public ReportData getReportData() {
        return reportData;
    }

    public ReportType getReportType() {
        return reportType;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRspName() {
        return rspName;
    }

    public BigDecimal getTradeToAccountFxRate() {
        return tradeToAccountFxRate;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setBidPrice(BigDecimal bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void setEpic(String epic) {
        this.epic = epic;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setOfferPrice(BigDecimal offerPrice) {
        this.offerPrice = offerPrice;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    public void setReportData(ReportData reportData) {
        this.reportData = reportData;
    }

    public void setReportType(ReportType reportType) {
        this.reportType = reportType;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRspName(String rspName) {
        this.rspName = rspName;
    }

    public void setTradeToAccountFxRate(BigDecimal tradeToAccountFxRate) {
        this.tradeToAccountFxRate = tradeToAccountFxRate;
    }

    /**
     * reportData is appended through its own toString. ReportData does not override it, so that
     * part prints in Object's default class-and-hash form.
     */
    @Override
    public String toString() {
        return "Content{" +
                "countryId='" + countryId + '\'' +
                ", tradeToAccountFxRate=" + tradeToAccountFxRate +
                ", epic='" + epic + '\'' +
                ", accountId='" + accountId + '\'' +
                ", reportType=" + reportType +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", locale='" + locale + '\'' +
                ", channel='" + channel + '\'' +
                ", currency='" + currency + '\'' +
                ", direction=" + direction +
                ", offerPrice=" + offerPrice +
                ", bidPrice=" + bidPrice +
                ", quoteId='" + quoteId + '\'' +
                ", requestId='" + requestId + '\'' +
                ", rspName='" + rspName + '\'' +
                ", reportData=" + reportData +
                '}';
    }

    /**
     * With Jackson's default settings, a report type name outside this list fails deserialization
     * of the whole payload.
     */
    public enum ReportType {
        ACKNOWLEDGE, FULL_FILL, REJECTION, CANCELED, EDIT, UNSUPPORTED, EDIT_BOOKCOST
    }
}
