package com.ig.lightstreamer.subscription;

import com.lightstreamer.client.ItemUpdate;
import com.lightstreamer.client.SubscriptionListener;

/**
 * Empty SubscriptionListener, so subclasses override only the callbacks they need.
 */
abstract class BaseSubscriptionListener implements SubscriptionListener {

    @Override
    public void onItemUpdate(ItemUpdate itemUpdate) {
        //no-op
    }

    @Override
    public void onSubscriptionError(int code, String message) {
        //no-op
    }
}
