/*
 * Pairs a display feed with a deal feed; either may be absent.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.list;

public class SubscriptionFeedContainer {

    private SubscriptionFeed display;
    private SubscriptionFeed deal;

    public SubscriptionFeed getDeal() {
        return deal;
    }

    public SubscriptionFeed getDisplay() {
        return display;
    }

    public void setDeal(final SubscriptionFeed deal) {
        this.deal = deal;
    }

    public void setDisplay(final SubscriptionFeed display) {
        this.display = display;
    }

    @Override
    public String toString() {

        // Starts from Object's toString and appends each feed only when it is non-null, so a
        // container with neither feed prints just that prefix.
        StringBuilder str = new StringBuilder(super.toString());
        if (display != null) {
            str.append(". DISPLAY: ").append(display);
        }
        if (deal != null) {
            str.append(". DEAL: ").append(deal);
        }

        return str.toString();
    }

}
