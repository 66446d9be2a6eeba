/*
 * Describes the heartbeat stream subscription for a streamable: one merge-mode item on the V2-M
 * feed, with the single UPDATE field and the ONE update rate. The base builder assembles these
 * overrides into the subscription that HeartbeatProvider sends to the controller.
 */
package com.ig.legacy.android.lightstreamer;

import com.ig.legacy.android.endpoint.lightstreamer.Fid;
import com.ig.legacy.android.endpoint.lightstreamer.Streamable;
import com.ig.legacy.android.endpoint.lightstreamer.SubscriptionType;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateRate;

import java.util.Collections;
import java.util.List;

public class HeartbeatEventSubscriptionBuilder extends SubscriptionBuilder {
    public HeartbeatEventSubscriptionBuilder(Streamable streamable) {
        super(streamable);
    }

    @Override
    protected List<String> getSchema() {
        return Collections.singletonList(Fid.UPDATE.getFid());
    }

    @Override
    protected String getSubscriptionString() {
        // The string has no spaces, so IgLightstreamerController treats it as a single item at
        // position 0. That item matches the one-entry schema list.
        return LightstreamerFeedDescriptor.V2_M.getId() + "HEARTBEAT|HB.U.HEARTBEAT.IP";
    }

    @Override
    protected SubscriptionType getSubscriptionType() {
        return SubscriptionType.MERGE;
    }

    @Override
    protected double getUpdateRate() {
        return UpdateRate.ONE.getUpdatesPerSecond();
    }
}
