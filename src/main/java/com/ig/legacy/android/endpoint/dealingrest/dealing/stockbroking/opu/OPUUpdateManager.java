/*
 * Parses streamed position JSON into a PositionsListDataItem on one background thread, after a
 * delay. It then hands the result to a listener on the main thread. Pending work is capped, and an
 * overflow drops the backlog and tells the listener instead.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.opu;

import android.util.Log;

import com.ig.android.core.base.json.JacksonObjectMapperFactory;
import com.ig.legacy.android.endpoint.dealingrest.dealing.position.list.PositionsListDataItem;
import com.ig.legacy.android.framework.updatable.MainThreadHandler;
import com.ig.legacy.di.scope.LegacyApplicationScope;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@LegacyApplicationScope
public class OPUUpdateManager {
    /**
     * A single worker thread, so queued parses run one at a time in scheduling order.
     */
    private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

    @Inject
    public OPUUpdateManager() {
    }

    /**
     * Schedule a positions update parsing and posting to listener
     * @param json JSON String to parse from
     * @param listener listen for position  updates
     */
    public void requestUpdate(String json, OPUUpdateManagerListener listener) {
        // The queue holds tasks still waiting out their one-second delay. For example, with 4
        // waiting, a new call makes 5. With 5 waiting, the next call takes the else branch.
        if (executor.getQueue().size() < 5) {
            executor.schedule(new OPUParserRunnable(json, listener), 1, TimeUnit.SECONDS);
        } else {
            // On overflow, every pending parse is discarded, and so is the current json, which is
            // never scheduled. Only onQueueFull reaches the listener.
            executor.getQueue().clear();
            MainThreadHandler.getInstance().post(listener::onQueueFull);
        }
    }

    private class OPUParserRunnable implements Runnable {
        private final String json;
        private final OPUUpdateManagerListener listener;

        public OPUParserRunnable(String json, OPUUpdateManagerListener listener) {
            this.json = json;
            this.listener = listener;
        }

        @Override
        public void run() {
            // A parse failure is logged at debug level and swallowed, so the listener hears
            // nothing for that message.
            try {
                final PositionsListDataItem positionsListDataItem =
                        JacksonObjectMapperFactory.getObjectMapper().readValue(json, PositionsListDataItem.class);
                // Notify UI
                MainThreadHandler.getInstance().post(() -> listener.onPositionsUpdated(positionsListDataItem));
            } catch (Exception e) {
                Log.d("OPUParserRunnable", "Exception in OPUParserRunnable.run", e);
            }
        }
    }

}
