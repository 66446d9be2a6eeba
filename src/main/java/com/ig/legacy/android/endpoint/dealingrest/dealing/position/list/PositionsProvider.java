/*
 * Activity-scoped provider that loads the open positions through PositionListApi, keeps them
 * sorted, subscribes Lightstreamer updates per item and listens to OPUManager for added, deleted
 * and refreshed positions. resumeAfterConnect clears background tasks and subscriptions, then
 * starts the load. onDataReceived sorts the list, seeds P&L inputs, subscribes the items and then
 * attaches the OPU listener and subscription through onReconnected. Add and delete events edit the
 * loaded list in place and republish it, a refresh forces a full reload, and onStopped detaches
 * the OPU listener and subscription.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.position.list;

import com.ig.android.core.base.BuildConfigWrapper;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.dataprovider.BaseProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.position.list.gateway.PositionListApi;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.opu.OPUListener;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.opu.OPUManager;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.opu.OPUSubscriptionProvider;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerListProvider;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription;
import com.ig.legacy.android.framework.RequestStateDatabase;
import com.ig.legacy.android.framework.backgroundtask.BackgroundTask;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.di.scope.LegacyActivityScope;
import com.ig.legacy.updatable.Updatable;
import com.ig.utils.Validate;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@LegacyActivityScope
@BaseProvider.RequestOnResume
public class PositionsProvider extends LightstreamerListProvider<PositionsResponse> implements OPUListener {

    private final OPUManager opuManager;
    private final PositionListApi positionListApi;

    /**
     * Obtained once in the constructor and reused for every subscribe and unsubscribe.
     */
    private LightstreamerSubscription opuSubscription;
    /**
     * Set only by onDataReceived; findDealId and indexOfEpic dereference it, so they need
     * isDataReceived to be true first.
     */
    private PositionsResponse response;

    @Inject
    public PositionsProvider(final NetworkConnectionObserver networkConnectionObserver,
            final LegacyAccountInfoProvider accountInfoProvider,
            final LightstreamerController lightstreamerController,
            final RequestStateDatabase requestStateDatabase,
            final OPUManager opuManager,
            final OPUSubscriptionProvider opuSubscriptionProvider,
            final BuildConfigWrapper buildConfigWrapper,
            final PositionListApi positionListApi) {

        super(networkConnectionObserver, accountInfoProvider, lightstreamerController,
                PositionsProvider.class.getName(),
                requestStateDatabase, buildConfigWrapper);
        Validate.notNull(opuManager);
        this.opuManager = opuManager;
        Validate.notNull(opuSubscriptionProvider);
        this.opuSubscription = opuSubscriptionProvider.getOPUSubscription();
        this.positionListApi = positionListApi;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public void onPositionAdded(final PositionsListDataItem item) {
        // Events before the first load are ignored. Item registrations are cleared and
        // subscriptions dropped before the list changes, then replaceItem removes any item with
        // the same deal id and inserts the new one in sorted order.
        final PositionsResponse data = getData();
        if (data != null) {
            onDataReady();
            unsubscribeAll();
            data.containsEpic(item.getDealId());
            data.replaceItem(item);
            onSuccess(data);
        }
    }

    @Override
    public void onPositionsRefreshed() {
        // A refresh is not applied incrementally but marks a new request as required and reloads
        // everything.
        setNewRequestRequired(true);
        resumeAfterConnect();
    }

    @Override
    public synchronized void onInvalidUpdate() {
    }

    @Override
    public void onDataReceived(final PositionsResponse response) {
        // Sorting before storing makes the indexes used by getSubscriptions and
        // registerItemUpdatable refer to the sorted order.
        Collections.sort(response);
        this.response = response;
        for (final PositionsListDataItem item : this.response) {
            item.updatePnlInputs();
        }
        subscribeAll();
        onReconnected();
    }

    public String findDealId(final String epicName) {
        return response.findDealIdByEpic(epicName);
    }

    public int indexOfEpic(final String epicName) {
        return response.indexOfEpic(epicName);
    }

    @Override
    public void onPositionDeleted(final String dealId) {
        // Nothing happens until data has loaded.
        final PositionsResponse data = getData();
        if (data != null) {
            onDataReady();
            unsubscribeAll();
            data.removeByDealId(dealId);
            onSuccess(data);
        }
    }

    @Override
    public List<LightstreamerSubscription> getSubscriptions(final int position) {
        // The position index refers to the current data list; getData must already hold data.
        return getData().get(position).getLightStreamerSubscriptions();
    }

    public boolean isDataReceived() {
        return response != null;
    }

    public void registerItemUpdatable(final int adapterIndex,
            final Enum<?> fieldSubscription,
            final Updatable<?> updatable) {
        getData().get(adapterIndex).register(fieldSubscription, updatable);
    }

    @Override
    protected void onReconnected() {
        // Attached only after a load completes, so OPU events are received only while loaded data
        // exists.
        opuManager.addListener(this);
        subscribe(opuSubscription);
    }

    @Override
    public void onDataReady() {
        for (final PositionsListDataItem item : getData()) {
            item.clear();
        }
    }

    @Override
    protected void onStopped() {
        opuManager.removeListener(this);
        if (opuSubscription != null) {
            unsubscribe(opuSubscription);
        }
    }

    public void resumeAfterConnect() {
        // Pending background tasks and all subscriptions, including the OPU one, are cleared
        // before the new request is issued.
        BackgroundTask.clear();
        unsubscribeAll();
        if (opuSubscription != null) {
            unsubscribe(opuSubscription);
        }
        loadData(positionListApi.getPositions());
    }

    public void unregisterItemUpdatable(final int adapterIndex,
            final Enum<?> fieldSubscription,
            final Updatable<?> updatable) {
        getData().get(adapterIndex).unregister(fieldSubscription, updatable);
    }
}
