/*
 * Supplies fixed stream settings for event subscriptions: a one-field schema, a raw subscription
 * type and one update per second, leaving only the subscription string to subclasses. The
 * subscription id is checked non-null at construction and kept for subclasses to use when they
 * build that string.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking;

import com.ig.legacy.android.endpoint.lightstreamer.Fid;
import com.ig.legacy.android.endpoint.lightstreamer.Streamable;
import com.ig.legacy.android.endpoint.lightstreamer.SubscriptionType;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateRate;
import com.ig.legacy.android.lightstreamer.SubscriptionBuilder;
import com.ig.utils.Validate;

import java.util.Collections;
import java.util.List;

public abstract class AbstractEventSubscriptionBuilder extends SubscriptionBuilder {
    protected String subscriptionId;

    protected AbstractEventSubscriptionBuilder(Streamable streamable, String subscriptionId) {
        super(streamable);
        Validate.notNull(subscriptionId);
        this.subscriptionId = subscriptionId;
    }

    @Override
    protected List<String> getSchema() {
        // Only the update field's id is subscribed, so each event carries a single field.
        return Collections.singletonList(Fid.UPDATE.getFid());
    }

    @Override
    protected abstract String getSubscriptionString();

    @Override
    protected SubscriptionType getSubscriptionType() {
        return SubscriptionType.RAW;
    }

    @Override
    protected double getUpdateRate() {
        return UpdateRate.ONE.getUpdatesPerSecond();
    }
}
