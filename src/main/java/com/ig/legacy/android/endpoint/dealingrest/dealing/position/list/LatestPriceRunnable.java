/*
 * Background task that copies the latest-column text of its PositionsListDataItem model into that
 * item's POSITION_DATA_ITEM_LATEST field, using the item's delayed display settings.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.position.list;

import android.text.TextUtils;

import com.ig.legacy.android.framework.backgroundtask.BackgroundTaskRunnable;

public class LatestPriceRunnable extends BackgroundTaskRunnable<PositionsListDataItem> {


    @Override
    public void run() {
        // An empty latest column value is shown as "-"
        String latest = getModel().getLatestColumnValue();
        // TextUtils.isEmpty counts both null and "" as empty.
        latest = TextUtils.isEmpty(latest) ? "-" : latest;

        getModel().update(PositionsListDataItem.PositionsListDataItemField.POSITION_DATA_ITEM_LATEST, latest,
                getModel().getDelayedDisplaySettings());
    }
}
