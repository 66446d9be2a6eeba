/*
 * Maps the time in force of an order-type and time-in-force pair to its full localised label. It
 * is the longer counterpart of the shorthand table in OrderTypeAndTimeInForceShorthandParser.
 */
package com.ig.legacy.android.ui.framework.parser;

import android.content.res.Resources;

import com.ig.legacy.R;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.TimeInForce;

public class TimeInForceParser extends ResourceStringParser<OrderTypeAndTimeInForce> {

    public TimeInForceParser(Resources resources) {
        super(resources);
    }

    @Override
    public String parse(OrderTypeAndTimeInForce orderTypeAndTimeInForce) {
        // Both the order type and the time in force must be present, even though only the time in
        // force is rendered. A null pair, or either half null, gives an empty string.
        if (orderTypeAndTimeInForce == null || orderTypeAndTimeInForce.getOrderType() == null || orderTypeAndTimeInForce.getTimeInForce() == null)
            return "";
        return timeInForceLabel(orderTypeAndTimeInForce.getTimeInForce());
    }

    private String timeInForceLabel(TimeInForce timeInForce) {
        int timeInForceResourceId;

        // Each of the six named values maps to one string resource; for example,
        // GOOD_TILL_CANCELLED reads dma_time_in_force_cancelled. Any other value returns an empty
        // string instead of a label.
        switch (timeInForce) {

            case GOOD_FOR_DAY:
                timeInForceResourceId = R.string.dma_time_in_force_day;
                break;
            case GOOD_TILL_CANCELLED:
                timeInForceResourceId = R.string.dma_time_in_force_cancelled;
                break;
            case EXECUTE_AND_ELIMINATE:
                timeInForceResourceId = R.string.dma_time_in_force_execute_eliminate;
                break;
            case FILL_OR_KILL:
                timeInForceResourceId = R.string.dma_time_in_force_fill_kill;
                break;
            case GOOD_TILL_DATE:
                timeInForceResourceId = R.string.dma_time_in_force_date;
                break;
            case GOOD_FOR_DAY_ALL_SESSIONS:
                timeInForceResourceId = R.string.dma_time_in_force_day_all_sessions;
                break;
            default:
                return "";
        }
        return getString(timeInForceResourceId);
    }
}
