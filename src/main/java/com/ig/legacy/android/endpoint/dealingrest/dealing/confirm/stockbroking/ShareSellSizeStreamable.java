/*
 * Listens on a streaming subscription and passes each integer share size it receives to a
 * listener, tagged with the deal ID given at construction. Missing or non-integer values are
 * logged and dropped.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking;

import android.util.Log;

import com.ig.legacy.android.endpoint.lightstreamer.Streamable;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateInfo;
import com.ig.legacy.utils.core.NumberValidationUtils;

public class ShareSellSizeStreamable extends Streamable {

    private static final String TAG = "ShareSellSizeStreamable";

    private String dealId;

    /**
     * Must be non-null, because a valid update calls it without a check.
     */
    ShareSellSizeChangeListener listener;

    public ShareSellSizeStreamable(String dealId, ShareSellSizeChangeListener listener) {
        this.dealId = dealId;
        this.listener = listener;
    }

    public interface ShareSellSizeChangeListener {
        void onSizeChanged(String dealId, int totalSize);
    }

    @Override
    public void onUpdate(UpdateInfo updateInfo) {
        if (updateInfo != null) {
            // field 1 of the update carries the share size
            String sharesSizeString = updateInfo.getValue(1);

            Log.d(TAG, "onUpdate: " + sharesSizeString + ", dealId" + dealId);
            // An update of "300" for deal ID D calls onSizeChanged(D, 300). A null updateInfo or a
            // null field does nothing.
            if (sharesSizeString != null && NumberValidationUtils.isInteger(sharesSizeString)) {
                listener.onSizeChanged(dealId, Integer.valueOf(sharesSizeString));
            }
        }

    }
}
