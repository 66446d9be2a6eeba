package com.ig.legacy.android.factory;

import com.ig.legacy.android.endpoint.market.detail.MiniMarketSnapshotData;
import com.ig.legacy.android.model.AbstractContainer;

/**
 * "Real" implementation of the mini snapshot container.
 * <p>
 * It wraps a data object and delegates all getters to the data object.
 */
public class SimpleMiniSnapshotContainer extends AbstractContainer<MiniMarketSnapshotData> implements MiniSnapshotContainer {

    @Override
    public String getBid() {
        return getContent().getBid();
    }

    @Override
    public String getClientTime() {
        return getContent().getClientTime();
    }

    @Override
    public String getOffer() {
        return getContent().getOffer();
    }

    @Override
    public String getUpdateTime() {
        // Update time comes from the snapshot's last update time property.
        return getContent().getLastUpdateTime();
    }
}
