package com.ig.legacy.android.lightstreamer;

import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription;
import com.ig.legacy.android.endpoint.lightstreamer.Streamable;
import com.ig.legacy.android.endpoint.lightstreamer.SubscriptionType;
import com.ig.utils.Validate;

import java.util.List;

/**
 * Base class for builders that provide the information required to create a LightstreamerSubscription.
 */
public abstract class SubscriptionBuilder {

    private final Streamable streamable;

    /**
     * The streamable is mandatory; construction fails on null.
     */
    protected SubscriptionBuilder(Streamable streamable) {
        Validate.notNull(streamable);
        this.streamable = streamable;
    }

    /**
     * Creates the subscription.
     *
     * @return the subscription
     */
    public LightstreamerSubscription build() {
        // Subclasses supply string, type and rate; schema and data adapter default to null unless
        // overridden.
        LightstreamerSubscription subscription = new LightstreamerSubscription(getSubscriptionString(), getSubscriptionType(), getUpdateRate(), getSchema());
        subscription.addStreamable(getUpdateReceiver());
        subscription.setDataAdapter(getDataAdapter());
        return subscription;
    }

    /**
     * Returns the data adapter identifier.
     *
     * @return the data adapter identifier
     */
    protected String getDataAdapter() {
        return null;
    }

    /**
     * Returns the schema to use for the subscription.
     *
     * @return the schema to use for the subscription
     */
    protected List<String> getSchema() {
        return null;
    }

    /**
     * Gets the subscription string.
     *
     * @return the subscription string
     */
    protected abstract String getSubscriptionString();

    /**
     * Gets the subscription type.
     *
     * @return the subscription type
     */
    protected abstract SubscriptionType getSubscriptionType();

    /**
     * Gets the update rate.
     *
     * @return the update rate
     */
    protected abstract double getUpdateRate();

    /**
     * Gets the update receiver.
     *
     * @return the update receiver
     */
    protected Streamable getUpdateReceiver() {
        return streamable;
    }
}
