/*
 * Serializable request that adds the edited limit level and share count to the DealRequest fields;
 * both start null until set.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.edit;

import com.ig.legacy.android.endpoint.dealingrest.dealing.DealRequest;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

public class EditStockbrokingOrderRequest extends DealRequest implements Serializable {

    private BigDecimal level;
    private BigInteger size;

    public BigDecimal getLevel() {
        return level;
    }

    public BigInteger getSize() {
        return size;
    }

    public void setLevel(BigDecimal level) {
        this.level = level;
    }

    public void setSize(BigInteger size) {
        this.size = size;
    }
}
