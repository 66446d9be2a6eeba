/*
 * Watches streamed updates and, when an item's market field changes from an earlier value,
 * schedules one broadcast two seconds later asking for the dynamic hierarchy market list to be
 * refreshed. A single-thread scheduled executor merges bursts, because changes that arrive while a
 * task is already queued are skipped. The broadcast carries the update reference if one was set.
 * After sending it, the task calls reset, which clears the pending names and the subscriptions.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.market.list;

import android.content.Context;
import android.content.Intent;

import com.ig.android.core.base.BuildConfigWrapper;
import com.ig.legacy.android.endpoint.lightstreamer.Fid;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription;
import com.ig.legacy.android.endpoint.lightstreamer.Streamable;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateInfo;
import com.ig.legacy.android.framework.intent.IntentId;
import com.ig.legacy.android.lightstreamer.SchemaBasedUpdateInfo;
import com.ig.legacy.android.ui.screen.signals.IntentExtra;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public final class DynamicHierarchyEpicManager {
    private final ScheduledThreadPoolExecutor executor;
    private final List<String> pendingNames;
    private List<LightstreamerSubscription> subscriptions;
    private Context context;
    private String updateReference;
    private final BuildConfigWrapper buildConfig;

    public DynamicHierarchyEpicManager(Context context, BuildConfigWrapper buildConfig) {
        // One thread, so only one refresh task runs at a time. Its queue also serves as the record
        // of whether a refresh is pending.
        executor = new ScheduledThreadPoolExecutor(1);
        pendingNames = new ArrayList<>();
        subscriptions = new ArrayList<>();
        updateReference = null;
        this.context = context;
        this.buildConfig = buildConfig;
    }

    public synchronized void reset() {
        pendingNames.clear();
        subscriptions.clear();
    }

    /**
     * Returns the live list rather than a copy, and reset empties that same list in place.
     */
    public List<LightstreamerSubscription> getSubscriptions() {
        return subscriptions;
    }

    public void setUpdateReference(String updateReference) {
        this.updateReference = updateReference;
    }

    private class UpdateMarketListRunnable implements Runnable {
        @Override
        public void run() {
            Intent intent = IntentId.X_MINUTE_BINARY_DYNAMIC_HIERARCHY_UPDATE.newIntent(buildConfig.getApplicationId());
            if (updateReference != null) {
                intent.putExtra(IntentExtra.DYNAMIC_HIERARCHY_REFERENCE.name(), updateReference);
            }
            Timber.d("sending broadcast to update market list %s", updateReference);
            context.sendBroadcast(intent);
            // Runs after the broadcast on the executor thread. reset is synchronized, so it does
            // not interleave with a reset called from elsewhere.
            reset();
        }
    }

    private final class DynamicHierarchyStreamable extends Streamable {
        private void scheduleMarketListUpdateIfNeeded() {
            // The queue holds only delayed tasks that have not started. For example, ten changes
            // within two seconds produce one broadcast, and a change after the task starts
            // schedules a new one.
            if (executor.getQueue().isEmpty()) {
                executor.schedule(new UpdateMarketListRunnable(), 2L, TimeUnit.SECONDS);
                Timber.d("scheduleMarketListUpdateIfNeeded: Scheduling a new request");
            } else {
                Timber.d("scheduleMarketListUpdateIfNeeded: request already in queue; skipping");
            }
        }

        @Override
        public void onUpdate(UpdateInfo update) {
            // Assumes a schema-based update, and any other UpdateInfo type throws
            // ClassCastException.
            SchemaBasedUpdateInfo schemaBasedUpdateInfo = (SchemaBasedUpdateInfo) update;
            // Only a present market field with a previous value triggers a refresh, so an item's
            // first snapshot does not.
            if ((schemaBasedUpdateInfo.isPresent(Fid.MKT)) && (schemaBasedUpdateInfo.getOldValue(Fid.MKT) != null)) {
                scheduleMarketListUpdateIfNeeded();
            }
        }
    }
}
