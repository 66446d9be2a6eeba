/*
 * Collects the inputs of a stockbroking deal ticket and turns them into the request objects sent
 * for quotes, at-quote deals and on-exchange orders. The builder is itself a
 * BaseStockbrokingRequest. Each getStockbroking…Request method builds a new request, copies the
 * shared timestamp, deal reference, direction and epic into it, and then adds the fields that
 * request type needs. Order type and time in force are stored in two slots, one for each kind of
 * size unit, so setSizeUnit should come before setType or setTimeInForce. The at-quote request is
 * the only output kept in a field; it stays null until applyContent fills it from a quote
 * confirmation.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking;

import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.Content;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.SizeUnit;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.StockbrokingAtQuoteRequest;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.StockbrokingGetQuoteConsiderationRequest;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.StockbrokingGetQuoteRequest;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.StockbrokingOnExchangeConsiderationRequest;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.StockbrokingOnExchangeRequest;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.TimeInForce;
import com.ig.legacy.utils.core.NumberValidationUtils;
import com.ig.utils.Validate;

import java.math.BigDecimal;

public class StockbrokingRequestBuilder extends BaseStockbrokingRequest {

    /**
     * Consideration amount; both consideration requests send it as considerationAmount.
     */
    private BigDecimal amount;
    private boolean queueIfClosed;
    private BigDecimal level;
    private Integer size;
    /**
     * Size that getSize returns when the size unit is not shares.
     */
    private Integer considerationSize;
    private String considerationConversionCurrencyCode;

    // Order type and time in force are kept separately for share and non-share size units
    private OrderType sharesOrderType;
    private OrderType nonSharesOrderType;
    private TimeInForce sharesTimeInForce;
    private TimeInForce nonSharesTimeInForce;

    /**
     * Live prices from the setters. getLivePrice reads the bid for SELL and the offer for any
     * other direction, including a null direction.
     */
    private BigDecimal currentMarketBid;
    private BigDecimal currentMarketOffer;
    private StockbrokingAtQuoteRequest atQuoteRequest;

    /**
     * Starts as the default unit. The current unit picks which size, order type and time in force
     * slot the getters read and the setters write.
     */
    private SizeUnit sizeUnit = SizeUnit.getDefault();

    private String tradeCurrencyCode;

    /**
     * Works on the caller's instance and returns it typed as T, so the concrete request methods
     * can create, fill and assign it in one expression.
     */
    private <T extends BaseStockbrokingRequest> T copyCommonFields(T request) {
        Validate.notNull(request);

        request.setSubmittedTimestamp(getSubmittedTimestamp());

        request.setDealReference(getDealReference());
        request.setDirection(getDirection());
        request.setEpic(getEpic());

        return request;
    }

    /**
     * Replaces any earlier at-quote request with a new one built from the confirmed quote, so the
     * latest call wins.
     */
    public void applyContent(Content content) {
        atQuoteRequest = new StockbrokingAtQuoteRequest();
        copyCommonFields(atQuoteRequest);

        // Runs after copyCommonFields, so the quote's direction overrides the direction copied
        // from the ticket.
        atQuoteRequest.setDirection(content.getDirection());
        atQuoteRequest.setLevel(content.getLevel());
        atQuoteRequest.setCurrencyCode(content.getCurrency());
        // The quantity arrives as text. A value such as "250" becomes 250; text that isInteger
        // rejects leaves the size null rather than throwing.
        String quantity = content.getReportData().getQuantity().getValue();
        atQuoteRequest.setSize(NumberValidationUtils.isInteger(quantity)? Integer.valueOf(quantity) : null);

        atQuoteRequest.setRequestId(content.getRequestId());
        atQuoteRequest.setQuoteOriginId(content.getRspName());
        atQuoteRequest.setQuoteId(content.getQuoteId());
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getConsiderationConversionCurrencyCode() {
        return considerationConversionCurrencyCode;
    }

    public Integer getConsiderationSize() {
        return considerationSize;
    }

    /**
     * MARKET orders have no stored level (setType clears it), so the live price is used instead.
     * For example, a SELL with bid 99.5 and offer 100 gives 99.5.
     */
    public BigDecimal getLevel() {
        return getType() == OrderType.MARKET ? getLivePrice() : level;
    }

    public BigDecimal getLivePrice() {
        return getDirection() == Direction.SELL ? currentMarketBid : currentMarketOffer;
    }

    public boolean getQueueIfClosed() {
        return queueIfClosed;
    }

    /**
     * Shares return the share count; otherwise the consideration size is returned.
     */
    public Integer getSize() {
        return sizeUnit.isShares() ? size : considerationSize;
    }

    public SizeUnit getSizeUnit() {
        return sizeUnit;
    }

    public StockbrokingAtQuoteRequest getStockbrokingAtQuoteRequest() {
        return atQuoteRequest;
    }

    /**
     * Prices the quote at the live bid or offer, even when a limit level has been entered.
     */
    public StockbrokingGetQuoteConsiderationRequest getStockbrokingGetQuoteConsiderationRequest() {
        final StockbrokingGetQuoteConsiderationRequest request =
                copyCommonFields(new StockbrokingGetQuoteConsiderationRequest());

        request.setOrderLevel(getLivePrice());
        request.setTradeCurrencyCode(tradeCurrencyCode);
        request.setConsiderationAmount(amount);
        request.setConsiderationCurrencyCode(considerationConversionCurrencyCode);

        return request;
    }

    /**
     * Sends the raw share size field, not getSize, so the result does not depend on the size unit.
     */
    public StockbrokingGetQuoteRequest getStockbrokingGetQuoteRequest() {
        final StockbrokingGetQuoteRequest request = copyCommonFields(new StockbrokingGetQuoteRequest());

        request.setIsoCurrencyCode(tradeCurrencyCode);
        request.setSize(size);

        return request;
    }

    public StockbrokingOnExchangeConsiderationRequest getStockbrokingOnExchangeConsiderationRequest() {
        final StockbrokingOnExchangeConsiderationRequest request = copyCommonFields(new StockbrokingOnExchangeConsiderationRequest());

        // getLevel and getTimeInForce both follow the current size unit and order type, so they
        // must be set before this is built.
        request.setOrderLevel(getLevel());
        request.setInstrumentCurrencyCode(tradeCurrencyCode);
        request.setConsiderationAmount(amount);
        request.setConsiderationCurrency(considerationConversionCurrencyCode);
        request.setTimeInForce(getTimeInForce());

        return request;
    }

    public StockbrokingOnExchangeRequest getStockbrokingOnExchangeRequest() {
        final StockbrokingOnExchangeRequest request = copyCommonFields(new StockbrokingOnExchangeRequest());

        request.setLevel(getLevel());
        request.setCurrencyCode(tradeCurrencyCode);
        // Uses the share size field directly, as the get-quote request does.
        request.setSize(size);
        request.setTimeInForce(getTimeInForce());
        request.setType(getType());
        request.setQueueIfClosed(queueIfClosed);

        return request;
    }

    public TimeInForce getTimeInForce() {
        return sizeUnit.isShares() ? sharesTimeInForce : nonSharesTimeInForce;
    }

    public String getTradeCurrencyCode() {
        return tradeCurrencyCode;
    }

    public OrderType getType() {
        return sizeUnit.isShares() ? sharesOrderType : nonSharesOrderType;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setConsiderationConversionCurrencyCode(String considerationConversionCurrencyCode) {
        this.considerationConversionCurrencyCode = considerationConversionCurrencyCode;
    }

    public void setConsiderationSize(Integer considerationSize) {
        this.considerationSize = considerationSize;
    }

    public void setCurrentMarketBid(BigDecimal currentMarketBid) {
        this.currentMarketBid = currentMarketBid;
    }

    public void setCurrentMarketOffer(BigDecimal currentMarketOffer) {
        this.currentMarketOffer = currentMarketOffer;
    }

    public void setLevel(BigDecimal level) {
        this.level = level;
    }

    public void setQueueIfClosed(boolean queueIfClosed) {
        this.queueIfClosed = queueIfClosed;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setSizeUnit(SizeUnit sizeUnit) {
        this.sizeUnit = sizeUnit;
    }

    /**
     * Stores the value only in the slot for the current size unit; the other slot keeps its old
     * value and reappears if the unit changes back.
     */
    public void setTimeInForce(TimeInForce timeInForce) {
        if (sizeUnit.isShares()) {
            sharesTimeInForce = timeInForce;
        } else {
            nonSharesTimeInForce = timeInForce;
        }
    }

    public void setTradeCurrencyCode(String tradeCurrencyCode) {
        this.tradeCurrencyCode = tradeCurrencyCode;
    }

    /**
     * Writes into the slot for the current size unit, in the same way as setTimeInForce.
     */
    public void setType(OrderType type) {
        if (sizeUnit.isShares()) {
            sharesOrderType = type;
        } else {
            nonSharesOrderType = type;
        }
        // A market order has no limit level, so the stored level is cleared and getLevel falls
        // back to the live price.
        if (type == OrderType.MARKET) {
            setLevel(null);
        }
    }
}
