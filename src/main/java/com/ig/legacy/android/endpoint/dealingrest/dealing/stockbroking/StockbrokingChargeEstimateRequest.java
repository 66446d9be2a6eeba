/*
 * Request body for a stockbroking charge estimate, holding a price level, a size, an epic, a
 * direction and a currency code as plain getter and setter properties.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;

import java.math.BigDecimal;
import java.math.BigInteger;

public class StockbrokingChargeEstimateRequest {

    private BigDecimal level;
    /**
     * Held as a BigInteger, so the size is a whole number with no fractional part.
     */
    private BigInteger size;
    private String epic;
    private Direction direction;
    private String currencyCode;

    public String getCurrencyCode() {
        return currencyCode;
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

    public BigDecimal getLevel() {
        return level;
    }

    public BigInteger getSize() {
        return size;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void setEpic(String epic) {
        this.epic = epic;
    }

    public void setLevel(BigDecimal level) {
        this.level = level;
    }

    public void setSize(BigInteger size) {
        this.size = size;
    }

}
