/*
 * Background task that asks its PositionsListDataItem model to recompute its profit and loss
 * through refreshPnl.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.position.list;

import com.ig.legacy.android.framework.backgroundtask.BackgroundTaskRunnable;

public class PositionValueChangeRunnable extends BackgroundTaskRunnable<PositionsListDataItem> {

    @Override
    public void run() {
        getModel().refreshPnl();
    }
}
