/*
 * Container of mini market snapshot data exposing bid, offer, update time and client time as
 * strings.
 */
package com.ig.legacy.android.factory;

import com.ig.legacy.android.endpoint.market.detail.MiniMarketSnapshotData;
import com.ig.legacy.android.model.Container;

public interface MiniSnapshotContainer extends Container<MiniMarketSnapshotData> {

    String getBid();

    String getClientTime();

    String getOffer();

    String getUpdateTime();
}
