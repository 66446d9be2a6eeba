/*
 * Callback for OPUUpdateManager; both methods are invoked on the main thread.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.opu;

import com.ig.legacy.android.endpoint.dealingrest.dealing.position.list.PositionsListDataItem;

public interface OPUUpdateManagerListener {
    void onPositionsUpdated(PositionsListDataItem dataItem);

    void onQueueFull();
}
