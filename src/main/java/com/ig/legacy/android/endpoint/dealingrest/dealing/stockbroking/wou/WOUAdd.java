/*
 * Wraps a WorkingOrderResponse as the body field of a working-order add message, set and read
 * through plain accessors.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.wou;

import com.ig.legacy.android.endpoint.dealingrest.dealing.list.WorkingOrderResponse;

public class WOUAdd {
    private WorkingOrderResponse body;

    public WorkingOrderResponse getBody() {
        return this.body;
    }

    public void setBody(WorkingOrderResponse workingOrder) {
        this.body = workingOrder;
    }
}
