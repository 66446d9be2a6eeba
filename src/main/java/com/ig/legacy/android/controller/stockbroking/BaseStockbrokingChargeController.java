package com.ig.legacy.android.controller.stockbroking;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.Requester;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;
import com.ig.utils.Validate;

import java.math.BigDecimal;

/**
 * Controller of the stockbroking charge request. It receives values for the StockbrokingChargeEstimateRequest and
 * handles calling endpoint. It takes care of a validation and handling price updates when order type is market order.
 */
public abstract class BaseStockbrokingChargeController<REQUEST, CONTAINER extends BaseStockbrokingChargeContainer<REQUEST>, RESULT_CONTAINER extends BaseStockbrokingChargeResultContainer> {

    /**
     * Every setter here writes into the container first and then calls submit, so the sent request
     * always reflects the latest value.
     */
    protected final CONTAINER container;
    private final Updatable<String> bidUpdatable = new Updatable<String>() {
        @Override
        public void update(String data, DisplaySettings displaySettings) {
            // A null or unparseable price becomes null, which makes level validation fail for
            // market orders until a valid price arrives.
            bidPrice = parsePrice(data);
            refreshMarketLevel();
        }
    };
    /**
     * Bid and offer are kept separately so getLatestLivePrice can pick one when the direction
     * changes, without waiting for a new tick.
     */
    private BigDecimal bidPrice;
    private final Updatable<String> offerUpdatable = new Updatable<String>() {
        @Override
        public void update(String data, DisplaySettings displaySettings) {
            offerPrice = parsePrice(data);
            refreshMarketLevel();
        }
    };
    private BigDecimal offerPrice;
    protected OrderType orderType;
    private final Requester<REQUEST> requester;
    protected final RESULT_CONTAINER resultContainer;
    /**
     * Last level entered by the user, kept while a market order uses the live price so it can be
     * restored if the order type changes back.
     */
    private BigDecimal level;

    public BaseStockbrokingChargeController(@NonNull CONTAINER container,
                                            @NonNull Requester<REQUEST> requester, @NonNull RESULT_CONTAINER resultContainer) {
        Validate.notNull(container);
        Validate.notNull(requester);
        Validate.notNull(resultContainer);
        this.container = container;
        this.requester = requester;
        this.resultContainer = resultContainer;
    }

    private BigDecimal parsePrice(String data) {
        if (data == null)
            return null;
        try {
            return new BigDecimal(data);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void refreshMarketLevel() {
        // Only market orders follow live prices; for other order types a price tick neither
        // changes the level nor sends a request.
        if (getOrderType() == OrderType.MARKET) {
            container.setLevel(getLatestLivePrice());
            submit();
        }
    }

    private boolean isValid() {
        // The cast assumes the validator returns a StockbrokingChargeValidationEnum; any other
        // result type would throw here.
        return ((StockbrokingChargeValidationEnum) getValidator().validate()).isValid();
    }

    /**
     * To be called when validation should not find Response to be valid any more. Usually when a request is modified
     */
    public void clearResult() {
        resultContainer.setContent(null);
    }

    /**
     * To conditinally trigger {@link #submit()} depending on the parameter condition
     *
     * @param condition If condition is satisfied call {@link #submit()}
     */
    public void submitIf(boolean condition) {
        if (condition)
            submit();
    }

    /**
     * Used to load the model if it is valid. Clears resultContainer and calls {@link Requester#load(Object)} if successful validation.
     */
    protected synchronized void submit() {
        // A request is sent only when every check passes, so missing fields quietly stop
        // submission.
        if (isValid()) {
            // The old result is cleared before load is called, so it is not shown against the
            // changed request and a result delivered during load is kept.
            clearResult();
            requester.load(container.getContent());
        }
    }

    /**
     * Updatable used to receive live bid prices
     *
     * @return updatable for bid prices
     */
    public Updatable<String> getBidDataUpdatable() {
        return bidUpdatable;
    }

    protected BigDecimal getLatestLivePrice() {
        // A buy is priced at the offer; every other direction, including NONE, uses the bid.
        return container.getDirection() == Direction.BUY ? offerPrice : bidPrice;
    }

    /**
     * Getter for offerUpdatable
     */
    public Updatable<String> getOfferDataUpdatable() {
        return offerUpdatable;
    }

    protected OrderType getOrderType() {
        return orderType;
    }

    protected StockbrokingChargeRequestValidator<?> getValidator() {
        // A new validator is created on each call so that it sees the current order type, disabled
        // flag and live price.
        return new StockbrokingChargeRequestValidator<>(container, orderType,
                resultContainer.isDisabled(), getLatestLivePrice());
    }

    protected boolean isEnabled() {
        return !resultContainer.isDisabled();
    }

    public void setCurrencyCode(String currencyCode) {
        container.setCurrencyCode(currencyCode);
        submit();
    }

    /**
     * Setter for direction. Also takes care of a market order by updating level in container and submitting request.
     */
    public void setDirection(Direction direction) {
        container.setDirection(direction);
        if (getOrderType() == OrderType.MARKET)
            container.setLevel(getLatestLivePrice());
        submit();
    }

    /**
     * Used to (dis)allow request to be sent. Will not be submitted in case of validation fail.
     *
     * @param enable To set enable property
     */
    public void setEnabled(boolean enable) {
        resultContainer.setDisabled(!enable);
        submit();
    }

    public void setEpic(String epic) {
        container.setEpic(epic);
        submit();
    }

    /**
     * Used to set level of the request.
     *
     * @param level If order is of the 'market' type, the param is only stored and not applied to the request
     */
    public void setLevel(BigDecimal level) {
        this.level = level;
        // For market orders the value is only remembered; the container level keeps following live
        // prices.
        if (getOrderType() != OrderType.MARKET) {
            container.setLevel(level);
            submit();
        }
    }

    /**
     * Setter for orderType.
     *
     * @param orderType If order is of the 'market' type, level in container is set immediately to live price and request
     *                  is submitted
     */
    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
        // Leaving a market order puts back the user's stored level, which may be null.
        container.setLevel(getOrderType() == OrderType.MARKET ? getLatestLivePrice() : level);
        submit();
    }

    public <T extends Number> void setSize(T size) {
        container.setSize(size);
        // Falls back to the live price when no level has been set yet, whatever the order type.
        if (container.getLevel() == null)
            container.setLevel(getLatestLivePrice());
        submit();
    }
}
