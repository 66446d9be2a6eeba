package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.opu;

import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.AbstractEventSubscriptionBuilder;
import com.ig.legacy.android.endpoint.lightstreamer.Streamable;
import com.ig.legacy.android.lightstreamer.LightstreamerFeedDescriptor;

/**
 * Builder for Stockbroking Open Position Update (OPU) subscription event for Lightstreamer. Used to create subscription string
 */
public class OpenPositionEventSubscriptionBuilder extends AbstractEventSubscriptionBuilder {

    public OpenPositionEventSubscriptionBuilder(Streamable streamable, String subscriptionId) {
        super(streamable, subscriptionId);
    }

    /**
     * @return Stockbroking Open Position subscription string
     */
    @Override
    protected String getSubscriptionString() {
        // Builds feed id + "|" + subscription id + "-OP-JSON"; for id "abc" that is "<feed
        // id>|abc-OP-JSON". Only the suffix differs from the working-order builder.
        return (LightstreamerFeedDescriptor.M___MGE.getId()
                + "|"
                + this.subscriptionId
                + "-OP-JSON");
    }
}
