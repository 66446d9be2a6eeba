/*
 * Builds the full "order type - time in force" label by joining the results of the injected
 * OrderTypeParser and TimeInForceParser.
 */
package com.ig.legacy.android.ui.framework.parser;

import android.content.res.Resources;

import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;

public class OrderTypeAndTimeInForceParser extends ResourceStringParser<OrderTypeAndTimeInForce> {

    private OrderTypeParser orderTypeParser;
    private TimeInForceParser timeInForceParser;

    public OrderTypeAndTimeInForceParser(Resources resources, OrderTypeParser orderTypeParser, TimeInForceParser timeInForceParser) {
        super(resources);
        this.orderTypeParser = orderTypeParser;
        this.timeInForceParser = timeInForceParser;
    }

    @Override
    public String parse(OrderTypeAndTimeInForce orderTypeAndTimeInForce) {
        // A null pair, or a pair with either half null, yields an empty string. For example, LIMIT
        // with GOOD_FOR_DAY gives the limit label, then " - ", then the day label. An unmapped
        // value leaves its side of the dash empty.
        if (orderTypeAndTimeInForce == null || orderTypeAndTimeInForce.getOrderType() == null || orderTypeAndTimeInForce.getTimeInForce() == null)
            return "";
        return orderTypeParser.parse(orderTypeAndTimeInForce) + " - " + timeInForceParser.parse(orderTypeAndTimeInForce);
    }
}
