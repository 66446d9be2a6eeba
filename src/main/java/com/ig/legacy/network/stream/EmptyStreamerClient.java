/*
 * No-op StreamerClient that the streamer provider emits when auth data is empty. It accepts
 * listeners and subscriptions but keeps no reference to them, so it never connects or calls them
 * back. Each registration returns one shared no-op Unsubscriber or Unlistener, so releasing them
 * later does nothing.
 */
package com.ig.legacy.network.stream;

import androidx.annotation.NonNull;

import com.ig.lightstreamer.ConnectionRawStatusListener;
import com.ig.lightstreamer.ConnectionStatusListener;
import com.ig.lightstreamer.StreamerClient;
import com.ig.lightstreamer.connectiondetails.ConnectionDetails;
import com.ig.lightstreamer.subscription.StreamerSubscription;
import com.ig.lightstreamer.unsubscribe.Unlistener;
import com.ig.lightstreamer.unsubscribe.Unsubscriber;

class EmptyStreamerClient implements StreamerClient {

    /**
     * The same instance is handed back for every subscribe call, and it holds no state.
     */
    private EmptyUnsubscriber unsubscriber = new EmptyUnsubscriber();
    private EmptyUnlistener unlistener = new EmptyUnlistener();

    @NonNull
    @Override
    public Unlistener addConnectionRawStatusListener(
            @NonNull ConnectionRawStatusListener listener) {
        return unlistener;
    }

    @Override
    public Unlistener addConnectionStatusListener(@NonNull ConnectionStatusListener listener) {
        return unlistener;
    }

    @Override
    public Unsubscriber subscribe(@NonNull StreamerSubscription streamerSubscription,
            @NonNull com.ig.lightstreamer.subscription.StreamerListener listener) {
        return unsubscriber;
    }

    @Override
    public void setConnectionDetails(@NonNull ConnectionDetails connectionDetails) {
        // do nothing
    }

    private static class EmptyUnsubscriber implements Unsubscriber {

        @Override
        public void unsubscribe() {
            // do nothing
        }
    }

    private static class EmptyUnlistener implements Unlistener {

        @Override
        public void unlisten() {
            // do nothing
        }
    }
}
