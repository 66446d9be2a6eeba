/*
 * Subscription that the merger grows in place. It starts with an empty string and no schemas, and
 * the merger appends strings, schemas and streamables while counting its members.
 */
package com.ig.legacy.android.endpoint.lightstreamer;

/**
 * Allows combining the incoming update data from multiple Receivers for the
 * same LightstreamerSubscription.
 */

class MergedLightstreamerSubscription extends LightstreamerSubscription {

    /**
     * Members added so far; the merger starts a new subscription once this reaches 250.
     */
    private int mergedCount;

    public MergedLightstreamerSubscription(SubscriptionType subscriptionType, double updatesPerSecond) {
        super("", subscriptionType, updatesPerSecond, null);

        this.mergedCount = 0;
    }

    public void incrementMergedCount() {
        this.mergedCount++;
    }

    public int getMergedSubscriptionCount() {
        return this.mergedCount;
    }

    @Override
    public String getSubscriptionString() {
        return this.subscriptionString;
    }

    public void setSubscriptionString(String subscriptionString) {
        this.subscriptionString = subscriptionString;
    }
}
