package com.ig.lightstreamer.subscription;

import androidx.annotation.NonNull;

/**
 * Listener to handle the updates received when subscribing
 */
public interface StreamerListener
{
    /**
     * Implementations should be called with the (bridged) individual updates for the subscription
     *
     * @param itemUpdate contains the latest update for the item, also including the value before the update
     */
    void onUpdate(@NonNull StreamerItemUpdate itemUpdate);

}
