/*
 * Takes a list of position items, a direction, a contract size and a latest price given as text,
 * and keeps all but the opening level in fields, with the price converted to BigDecimal when the
 * object is built.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.position;

import com.ig.legacy.android.endpoint.dealingrest.dealing.position.list.PositionsListDataItem;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;

import java.math.BigDecimal;
import java.util.List;

public class AggregatePnlCalculator {

    private final List<PositionsListDataItem> positions;
    private final Direction direction;
    private final BigDecimal contractSize;
    private BigDecimal latestPrice;

    public AggregatePnlCalculator(final List<PositionsListDataItem> positions, final Direction direction,
                                  final String latestPrice,
                                  final BigDecimal contractSize,
                                  final String openLevel) {
        new PnlCalculator();
        this.positions = positions;
        this.direction = direction;
        this.contractSize = contractSize;
        // A null latest price leaves the field null, while a non-numeric string makes the
        // BigDecimal constructor throw NumberFormatException, so construction fails.
        if (latestPrice != null) {
            this.latestPrice = new BigDecimal(latestPrice);
        }

        if (openLevel != null) {
            new BigDecimal(openLevel);
        }

    }

    private boolean isValid() {
        return latestPrice != null && contractSize != null
                && direction != null && positions != null;
    }

}
