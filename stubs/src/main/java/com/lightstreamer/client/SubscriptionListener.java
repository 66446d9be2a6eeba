// Stand-in for the Lightstreamer client library (no version of it is served): the subscription
// events the app listens to.
package com.lightstreamer.client;

public interface SubscriptionListener {
    void onItemUpdate(ItemUpdate itemUpdate);

    void onSubscriptionError(int code, String message);
}
