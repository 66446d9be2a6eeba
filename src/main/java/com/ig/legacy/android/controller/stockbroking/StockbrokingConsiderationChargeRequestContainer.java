/*
 * Maps the generic accessors of BaseStockbrokingChargeContainer onto a
 * StockbrokingOrderEstimateRequest and renames fields on the way. Currency code maps to the trade
 * currency code, level to the order level and size to the consideration amount. The consideration
 * currency code has its own getter and setter.
 */
package com.ig.legacy.android.controller.stockbroking;

import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingOrderEstimateRequest;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;

import java.math.BigDecimal;

/**
 * A POJO implementation of a {@link BaseStockbrokingChargeContainer}
 */
public class StockbrokingConsiderationChargeRequestContainer extends BaseStockbrokingChargeContainer<StockbrokingOrderEstimateRequest> {

    /**
     * Constructor
     * See {@link BaseStockbrokingChargeContainer}
     */
    public StockbrokingConsiderationChargeRequestContainer() {
        // Starts with an empty request so the setters can write into it straight away; isEmpty
        // stays false unless content is later set to null.
        content = new StockbrokingOrderEstimateRequest();
    }

    public String getConsiderationCurrencyCode() {
        return content.getConsiderationCurrencyCode();
    }

    @Override
    public String getCurrencyCode() {
        // This is the trade currency, not the consideration currency read by
        // getConsiderationCurrencyCode.
        return content.getTradeCurrencyCode();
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
        return content.getOrderLevel();
    }

    @Override
    public BigDecimal getSize() {
        // Reads back the consideration amount that setSize stores.
        return content.getConsiderationAmount();
    }

    @Override
    public boolean isEmpty() {
        return content == null;
    }

    /**
     * @param considerationCurrencyCode The consideration currency code
     */
    public void setConsiderationCurrencyCode(String considerationCurrencyCode) {
        content.setConsiderationCurrencyCode(considerationCurrencyCode);
    }

    @Override
    public void setCurrencyCode(String currencyCode) {
        content.setTradeCurrencyCode(currencyCode);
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
        content.setOrderLevel(level);
    }

    @Override
    public void setSize(Number size) {
        // The cast needs a BigDecimal: passing an Integer, for example, throws ClassCastException,
        // while null passes through unchanged.
        BigDecimal bigDecimal = (BigDecimal) size;
        content.setConsiderationAmount(bigDecimal);
    }
}
