/*
 * Supplies the streaming setup for one working order to AbstractLightstreamerValve through three
 * overrides: the field list, the subscriptions built from a field list, and whether the order
 * container is empty. createSubscriptions returns two subscriptions. The first is a merge-mode
 * feed named from the fields and the container's deal id, and it delivers to the given streamable.
 * The second comes from the WOU subscription provider. The deal id is read each time subscriptions
 * are built, so the feed name reflects the container at that moment.
 */
package com.ig.legacy.android.dataprovider.order;

import android.content.Context;

import com.ig.legacy.android.controller.UpdatableFieldMapper;
import com.ig.legacy.android.controller.order.WorkingOrderContainer;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.wou.WOUSubscriptionProvider;
import com.ig.legacy.android.endpoint.lightstreamer.Fid;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription;
import com.ig.legacy.android.endpoint.lightstreamer.SubscriptionType;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateRate;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.android.lightstreamer.LightstreamerFeedDescriptor;
import com.ig.legacy.dataprovider.AbstractLightstreamerValve;
import com.ig.legacy.streamable.WorkingOrderStreamable;
import com.ig.utils.StringUtils;
import com.ig.utils.Validate;

import java.util.ArrayList;
import java.util.List;

public final class WorkingOrderLightstreamerValve extends AbstractLightstreamerValve {

    private final WorkingOrderStreamable streamable;

    private final WorkingOrderContainer container;
    private final WOUSubscriptionProvider wouSubscriptionProvider;

    public WorkingOrderLightstreamerValve(WOUSubscriptionProvider wouSubscriptionProvider,
                                          LightstreamerController lightstreamerController,
                                          WorkingOrderContainer container,
                                          UpdatableFieldMapper updatableFieldMapper,
                                          WorkingOrderStreamable streamable,
                                          Context context) {
        super(updatableFieldMapper, context, lightstreamerController);

        Validate.notNull(container);
        Validate.notNull(streamable);

        this.container = container;
        this.streamable = streamable;
        this.wouSubscriptionProvider = wouSubscriptionProvider;
    }

    @Override
    protected List<LightstreamerSubscription> createSubscriptions(List<Fid> fids) {
        List<String> stringFids = new ArrayList<>();
        List<String> schemas = new ArrayList<>();

        for (Fid fid : fids) {
            stringFids.add(fid.getFid());
            schemas.add(fid.getSchema());
        }
        String feedId = LightstreamerFeedDescriptor.V2_M.getId() + StringUtils.joinIterable(stringFids, ",")
                + "|" + container.getDealId();

        // Attaching the streamable ties updates on this feed to it.
        LightstreamerSubscription lightstreamerSubscription = new LightstreamerSubscription(feedId,
                                   SubscriptionType.MERGE, UpdateRate.THREE, schemas);
        lightstreamerSubscription.addStreamable(streamable);

        List<LightstreamerSubscription> lightstreamerSubscriptions = new ArrayList<>();
        lightstreamerSubscriptions.add(lightstreamerSubscription);
        // Added second, so the returned list always holds the order feed first and the WOU
        // subscription second.
        lightstreamerSubscriptions.add(wouSubscriptionProvider.getWOUSubscription());

        return lightstreamerSubscriptions;
    }

    @Override
    protected List<Fid> getFids() {
        List<Fid> fids = new ArrayList<>();
        fids.add(Fid.WO_CONTRACT_SIZE);
        return fids;
    }

    @Override
    protected boolean isContainerEmpty() {
        return container.isEmpty();
    }
}
