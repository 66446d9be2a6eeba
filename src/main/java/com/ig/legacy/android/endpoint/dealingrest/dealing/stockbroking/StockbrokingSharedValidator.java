/*
 * Adds size-threshold checks on top of StockbrokingValidator for validators tied to one deal
 * request type, keeping the request, minimum size and size reduction passed at construction.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking;

import com.ig.legacy.android.endpoint.dealingrest.dealing.DealRequest;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;

public class StockbrokingSharedValidator<RequestType extends DealRequest> extends StockbrokingValidator {

    protected final Integer minimumSize;
    protected final Integer sizeReduction;
    protected final RequestType request;


    public StockbrokingSharedValidator(RequestType request, MarketStatusModel marketStatus, boolean onEditScreen,
      boolean offline, Integer minimumSize, Integer sizeReduction) {
        super(marketStatus, onEditScreen, offline);
        this.request = request;
        this.minimumSize = minimumSize;
        this.sizeReduction = sizeReduction;
    }

    /**
     * The check is strict: with minimumSize 10, a size of 10 fails and 11 passes. A null size
     * fails. minimumSize must be non-null because it is unboxed here.
     */
    protected boolean isSizeAboveMinimum(Integer size) {
        return size != null && size > this.minimumSize;
    }

    /**
     * The threshold is lowered by sizeReduction. With minimum 10 and reduction 3, 8 passes and 7
     * fails. A null size or a null reduction returns false.
     */
    protected boolean isSizeAboveReducedMinimum(Integer size) {
        return size != null && this.sizeReduction != null && size > this.minimumSize - this.sizeReduction;
    }
}
