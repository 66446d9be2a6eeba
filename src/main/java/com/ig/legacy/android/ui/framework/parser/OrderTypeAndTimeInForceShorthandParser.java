/*
 * Builds a short "order type - time in force" label for compact display. Order types come from the
 * injected OrderTypeParser, except STOP, which gets its own label. Time-in-force values use this
 * class's own shorthand table.
 */
package com.ig.legacy.android.ui.framework.parser;

import android.content.res.Resources;

import com.ig.legacy.R;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.TimeInForce;

public class OrderTypeAndTimeInForceShorthandParser extends ResourceStringParser<OrderTypeAndTimeInForce> {

    private OrderTypeParser orderTypeParser;

    public OrderTypeAndTimeInForceShorthandParser(Resources resources, OrderTypeParser orderTypeParser) {
        super(resources);
        this.orderTypeParser = orderTypeParser;
    }

    @Override
    public String parse(OrderTypeAndTimeInForce orderTypeAndTimeInForce) {
        // Both halves must be non-null, or the result is empty. Otherwise the two shorthands are
        // joined with " - ".
        if (orderTypeAndTimeInForce == null || orderTypeAndTimeInForce.getOrderType() == null || orderTypeAndTimeInForce.getTimeInForce() == null)
            return "";
        return orderTypeShorthand(orderTypeAndTimeInForce) + " - " + timeInForceShorthand(orderTypeAndTimeInForce.getTimeInForce());
    }

    private String timeInForceShorthand(TimeInForce timeInForce) {
        int timeInForceResourceId;

        // GOOD_FOR_DAY and GOOD_TILL_DATE reuse the same resources as the full TimeInForceParser
        // labels, while the other four values use shorthand resources. Any other value gives an
        // empty string, leaving output such as "<stop label> - ".
        switch (timeInForce) {

            case GOOD_FOR_DAY:
                timeInForceResourceId = R.string.dma_time_in_force_day;
                break;
            case GOOD_TILL_CANCELLED:
                timeInForceResourceId = R.string.stock_broking_good_till_cancelled_shorthand;
                break;
            case EXECUTE_AND_ELIMINATE:
                timeInForceResourceId = R.string.stock_broking_execute_eliminate_shorthand;
                break;
            case FILL_OR_KILL:
                timeInForceResourceId = R.string.stock_broking_fill_kill_shorthand;
                break;
            case GOOD_TILL_DATE:
                timeInForceResourceId = R.string.dma_time_in_force_date;
                break;
            case GOOD_FOR_DAY_ALL_SESSIONS:
                timeInForceResourceId = R.string.stock_broking_day_all_sessions_shorthand;
                break;
            default:
                return "";
        }
        return getString(timeInForceResourceId);
    }

    private String orderTypeShorthand(OrderTypeAndTimeInForce orderTypeAndTimeInForce) {

        // STOP is caught before delegation, so it shows R.string.stock_broking_stop instead of the
        // order type parser's dma_order_type_stop label.
        if (OrderType.STOP.equals(orderTypeAndTimeInForce.getOrderType())) {
            return getString(R.string.stock_broking_stop);
        }
        return orderTypeParser.parse(orderTypeAndTimeInForce);

    }
}
