package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.wou;

import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.AbstractEventSubscriptionBuilder;
import com.ig.legacy.android.endpoint.lightstreamer.Streamable;
import com.ig.legacy.android.lightstreamer.LightstreamerFeedDescriptor;

/**
 * Builder for Stockbroking Working Order Update (WOU) subscription event for Lightstreamer. Used to create subscription string
 */
public class WorkingOrderEventSubscriptionBuilder extends AbstractEventSubscriptionBuilder {

    public WorkingOrderEventSubscriptionBuilder(Streamable streamable, String subscriptionId) {
        super(streamable, subscriptionId);
    }

    /**
     * @return Stockbroking Working Order subscription string
     */
    @Override
    protected String getSubscriptionString() {
        // Same shape as the open-position string, but with the "-WO-JSON" suffix; for id "abc" it
        // is "<feed id>|abc-WO-JSON".
        return (LightstreamerFeedDescriptor.M___MGE.getId()
                + "|"
                + this.subscriptionId
                + "-WO-JSON");
    }
}
