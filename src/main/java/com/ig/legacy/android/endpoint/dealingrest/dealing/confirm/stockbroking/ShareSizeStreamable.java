/*
 * Writes each integer share size from a streaming subscription into a MarketDataContainer as the
 * long position total, and can reset that total to zero. A null container turns both operations
 * into no-ops.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking;

import android.util.Log;

import com.ig.legacy.android.endpoint.lightstreamer.Streamable;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateInfo;
import com.ig.legacy.controller.market.MarketDataContainer;
import com.ig.legacy.utils.core.NumberValidationUtils;

public class ShareSizeStreamable extends Streamable {

    private static final String TAG = "ShareSizeStreamable";

    private MarketDataContainer marketDataContainer;

    public ShareSizeStreamable(MarketDataContainer marketDataContainer) {
        this.marketDataContainer = marketDataContainer;
    }

    @Override
    public void onUpdate(UpdateInfo updateInfo) {
        if (updateInfo != null) {
            // field 1 of the update carries the share size
            String sharesSizeString = updateInfo.getValue(1);
            Log.d(TAG, "new share size from LS: " + sharesSizeString);
            // A value of "250" sets the total to 250. A null or non-integer value leaves the
            // previous total in place.
            if (sharesSizeString != null && marketDataContainer != null && NumberValidationUtils.isInteger(sharesSizeString)) {
                marketDataContainer.setLongPositionTotalSize(Integer.valueOf(sharesSizeString));
            }
        }

    }

    /**
     * Sets zero directly rather than through onUpdate, so it works without any stream update
     * arriving.
     */
    public void resetLongPositionSize() {
        if (marketDataContainer != null) {
            marketDataContainer.setLongPositionTotalSize(0);
        }
    }
}
