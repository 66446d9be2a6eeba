package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;

import java.math.BigDecimal;

/**
 * Request body for an order estimate, holding an epic, a consideration amount with its own
 * currency code, a direction, an order level and a trade currency code.
 */
public class StockbrokingOrderEstimateRequest {

    private String epic;
    /**
     * Paired with considerationCurrencyCode, which may differ from tradeCurrencyCode.
     */
    private BigDecimal considerationAmount;
    private String considerationCurrencyCode;
    private Direction direction;
    private BigDecimal orderLevel;
    private String tradeCurrencyCode;

    public BigDecimal getConsiderationAmount() {
        return considerationAmount;
    }

    public String getConsiderationCurrencyCode() {
        return considerationCurrencyCode;
    }

    /**
     * Jackson writes the direction as the string returned by its toString rather than through its
     * default handling.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    public Direction getDirection() {
        return direction;
    }

    public String getEpic() {
        return epic;
    }

    public BigDecimal getOrderLevel() {
        return orderLevel;
    }

    public String getTradeCurrencyCode() {
        return tradeCurrencyCode;
    }

    public void setConsiderationAmount(BigDecimal considerationAmount) {
        this.considerationAmount = considerationAmount;
    }

    public void setConsiderationCurrencyCode(String considerationCurrencyCode) {
        this.considerationCurrencyCode = considerationCurrencyCode;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void setEpic(String epic) {
        this.epic = epic;
    }

    /**
     * The setter takes a parameter named level but fills orderLevel, which is the property the
     * getter exposes.
     */
    public void setOrderLevel(BigDecimal level) {
        this.orderLevel = level;
    }

    public void setTradeCurrencyCode(String tradeCurrencyCode) {
        this.tradeCurrencyCode = tradeCurrencyCode;
    }
}
