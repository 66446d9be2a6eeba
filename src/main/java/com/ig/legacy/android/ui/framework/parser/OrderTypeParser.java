/*
 * Maps the order type of an order-type and time-in-force pair to its localised label.
 */
package com.ig.legacy.android.ui.framework.parser;

import android.content.res.Resources;

import com.ig.legacy.R;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;

public class OrderTypeParser extends ResourceStringParser<OrderTypeAndTimeInForce> {

    public OrderTypeParser(Resources resources) {
        super(resources);
    }

    @Override
    public String parse(OrderTypeAndTimeInForce orderTypeAndTimeInForce) {
        // The pair must have both an order type and a time in force, even though only the order
        // type is rendered. If either is missing, the result is empty.
        if (orderTypeAndTimeInForce == null || orderTypeAndTimeInForce.getOrderType() == null || orderTypeAndTimeInForce.getTimeInForce() == null)
            return "";
        return orderTypeLabel(orderTypeAndTimeInForce.getOrderType());
    }

    private String orderTypeLabel(OrderType orderType) {
        int orderTypeResourceId;

        // Only STOP, LIMIT and MARKET have labels; any other order type returns an empty string.
        switch (orderType) {

            case STOP:
                orderTypeResourceId = R.string.dma_order_type_stop;
                break;
            case LIMIT:
                orderTypeResourceId = R.string.order_type_limit;
                break;
            case MARKET:
                orderTypeResourceId = R.string.dma_order_type_market;
                break;
            default:
                return "";
        }
        return getString(orderTypeResourceId);
    }

}
