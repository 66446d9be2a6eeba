/*
 * Stores the values of a charge estimate request by reading and writing them straight through to
 * one request object. That object is created in the constructor, so the container is never empty.
 */
package com.ig.legacy.android.controller.stockbroking;

import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingChargeEstimateRequest;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Container which extends {@link BaseStockbrokingChargeContainer} to keep values of {@link StockbrokingChargeEstimateRequest}.
 */
public class StockbrokingChargeRequestContainer extends BaseStockbrokingChargeContainer<StockbrokingChargeEstimateRequest> {

    public StockbrokingChargeRequestContainer() {
        // Because content is set here, isEmpty returns false from the start and the controller can
        // call setters at once.
        content = new StockbrokingChargeEstimateRequest();
    }

    @Override
    public String getCurrencyCode() {
        return content.getCurrencyCode();
    }

    @Override
    public Direction getDirection() {
        return content.getDirection();
    }

    @Override
    public String getEpic() {
        return content.getEpic();
    }

    @Override
    public BigDecimal getLevel() {
        // The controller's validator reads this level only for orders that are not MARKET orders.
        return content.getLevel();
    }

    @Override
    public BigInteger getSize() {
        // The return type is narrowed to BigInteger, the request's own size type.
        return content.getSize();
    }

    @Override
    public void setCurrencyCode(String currencyCode) {
        content.setCurrencyCode(currencyCode);
    }

    @Override
    public void setDirection(Direction direction) {
        content.setDirection(direction);
    }

    @Override
    public void setEpic(String epic) {
        content.setEpic(epic);
    }

    @Override
    public void setLevel(BigDecimal level) {
        content.setLevel(level);
    }

    @Override
    public void setSize(Number size) {
        // The cast means any Number other than a BigInteger, such as an Integer, throws
        // ClassCastException; a null size passes the cast and clears the size.
        content.setSize((BigInteger) size);
    }

}
