/*
 * Request body for a book cost edit: the position size the edit is based on and the new book cost,
 * on top of the deal fields inherited from DealRequest, and Serializable.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking;

import com.ig.legacy.android.endpoint.dealingrest.dealing.DealRequest;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

public class EditBookCostRequest extends DealRequest implements Serializable {
    /**
     * Null until set; BookCostProvider compares it with the earlier size to detect a change.
     */
    private BigInteger currentPositionSize;
    private BigDecimal bookCost;

    public BigDecimal getBookCost() {
        return bookCost;
    }

    public BigInteger getCurrentPositionSize() {
        return currentPositionSize;
    }

    public void setBookCost(final BigDecimal bookCost) {
        this.bookCost = bookCost;
    }

    public void setCurrentPositionSize(final BigInteger size) {
        this.currentPositionSize = size;
    }
}
