/*
 * Wraps a Lightstreamer client so that callers subscribe through one shared connection and get
 * back handles that undo their registrations. setConnectionDetails must run before subscribe,
 * which otherwise throws, and whenever the details change it drops every subscription and
 * disconnects. Each subscribe cancels any pending delayed disconnect, connects and subscribes;
 * when the last subscription is removed, a disconnect is scheduled on the executor after the
 * configured timeout. Status changes and server errors from the Lightstreamer client reach the
 * status notifier and the error listener through an inner forwarder registered in the constructor.
 */
package com.ig.lightstreamer;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.ig.android.core.commons.logger.CoreSdkLogger;
import com.ig.android.core.commons.logger.NoOpSdkLogger;
import com.ig.lightstreamer.connectiondetails.ConnectionDetails;
import com.ig.lightstreamer.connectiondetails.Credentials;
import com.ig.lightstreamer.connectiondetails.TimeOut;
import com.ig.lightstreamer.subscription.ItemUpdateMapper;
import com.ig.lightstreamer.subscription.StreamerListener;
import com.ig.lightstreamer.subscription.StreamerSubscription;
import com.ig.lightstreamer.subscription.SubscriptionMapper;
import com.ig.lightstreamer.tracker.RunnableTracker;
import com.ig.lightstreamer.tracker.TrackerId;
import com.ig.lightstreamer.unsubscribe.Unlistener;
import com.ig.lightstreamer.unsubscribe.Unsubscriber;
import com.lightstreamer.client.LightstreamerClient;
import com.lightstreamer.client.Subscription;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class LStreamerClient implements StreamerClient {
    /**
     * One minute, 60000 ms: the delay before disconnecting once no subscriptions remain, unless
     * the builder sets another TimeOut.
     */
    private static final long DEFAULT_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1);
    private final LightstreamerClient client;
    private final SubscriptionMapper subscriptionMapper;
    private final ErrorListener errorListener;
    private final CoreSdkLogger logger;
    private final ScheduledExecutorService executor;
    private final RunnableTracker tracker;
    private final TimeOut timeOut;
    private ConnectionStatusNotifier statusNotifier;
    /**
     * Holds the last scheduled delayed disconnect; subscribe cancels it so a new subscription is
     * not cut off.
     */
    private Future<?> disconnectFuture;
    /**
     * Null until the first setConnectionDetails call, so that first call always applies its
     * details.
     */
    private ConnectionDetails connectionDetails;

    private LStreamerClient(LightstreamerClient client, ErrorListener errorListener, CoreSdkLogger logger, RunnableTracker tracker, ScheduledExecutorService executor, TimeOut timeOut) {
        this.client = client;
        this.executor = executor;
        this.timeOut = timeOut;
        // Routes status changes into statusNotifier and server errors to errorListener.
        this.client.addListener(new ClientEventForwarder());
        this.errorListener = errorListener;
        this.logger = logger;
        this.tracker = tracker;
        this.subscriptionMapper = new SubscriptionMapper(new ItemUpdateMapper(), logger);
        this.statusNotifier = new ConnectionStatusNotifier(logger, tracker);

    }

    @NonNull
    private Unsubscriber createUnsubscriber(Subscription subscription, String description) {
        final TrackerId trackerId = new TrackerId();

        // Registered with the tracker; if the Unsubscriber was never used and the subscription is
        // still active, it logs the subscription description and unsubscribes it.
        Runnable removalRunnable = new Runnable() {
            @Override
            public void run() {
                if (subscription.isActive()) {
                    logger.error("LightstreamerSDK",
                        "Subscription should be unsubscribed using the Unsubscriber: "
                            + description);
                    unsubscribeAndScheduleDisconnect(subscription);
                }
            }
        };

        Unsubscriber unsubscriber = new Unsubscriber() {
            @Override
            public void unsubscribe() {
                // Removes the tracker entry so that only this explicit path releases the
                // subscription.
                tracker.remove(trackerId);
                if (subscription.isActive()) {
                    unsubscribeAndScheduleDisconnect(subscription);
                } else {
                    // A second call finds the subscription inactive and only logs.
                    logger.error("LightstreamerSDK",
                        "You cannot unsubscribe from a subscription twice: "
                            + description);
                }
            }
        };

        tracker.register(trackerId, removalRunnable, unsubscriber);
        return unsubscriber;
    }

    private void unsubscribeAndScheduleDisconnect(Subscription subscription) {
        if(subscription.isActive()){ client.unsubscribe(subscription);}
        // Once no subscriptions are left, the connection stays open for timeOut before
        // disconnectIfConnected runs; with the default, a subscribe within 60 s cancels the
        // disconnect.
        if (client.getSubscriptions()
            .isEmpty()) {
            disconnectFuture =
                executor.schedule(this::disconnectIfConnected, timeOut.getMillis(), TimeUnit.MILLISECONDS);
        }
    }

    private boolean isSameConnection(ConnectionDetails connectionDetails) {
        return connectionDetails.equals(this.connectionDetails);
    }

    private void disconnectIfConnected() {
        if (isConnected()) { client.disconnect();}
    }

    @NonNull
    private Status currentStatus(){
        return Status.byName(client.getStatus());
    }

    private boolean isConnected() {
        // Any status that does not map to DISCONNECTED counts as connected, including retrying or
        // stalled states that map to CONNECTING.
        return !currentStatus().equals(Status.DISCONNECTED);
    }

    private void unsubscribeAll() {
        for (Subscription subscription : client.getSubscriptions()) {
            client.unsubscribe(subscription);
        }
    }

    @Override
    @CheckResult
    @NonNull
    public Unlistener addConnectionRawStatusListener(@NonNull ConnectionRawStatusListener listener) {
        return statusNotifier.addRawStatusListener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public Unlistener addConnectionStatusListener(@NonNull ConnectionStatusListener listener) {
        return statusNotifier.addStatusListener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public Unsubscriber subscribe(@NonNull StreamerSubscription subscription,
                                  @NonNull StreamerListener listener) {
        // The server address is set only by setConnectionDetails, so subscribing before that call
        // throws.
        if (client.connectionDetails.getServerAddress() == null){
            throw new java.lang.NullPointerException("Connection details cannot be null");
        }
        if (disconnectFuture != null){
            // cancel(false) does not interrupt a disconnect that has already started running.
            disconnectFuture.cancel(false);
        }
        client.connect();
        Subscription lsSubscription = subscriptionMapper.subscribe(subscription, listener);
        client.subscribe(lsSubscription);
        // The StreamerSubscription's toString becomes the description used in leak and
        // double-unsubscribe log messages.
        return createUnsubscriber(lsSubscription, subscription.toString());
    }

    @Override
    public void setConnectionDetails(@NonNull ConnectionDetails connectionDetails) {
        // Equal details are a no-op, so existing subscriptions survive repeated calls with the
        // same values.
        if (isSameConnection(connectionDetails)) {
            return;
        }

        this.connectionDetails = connectionDetails;
        // Subscriptions and the connection are dropped before the new address is set, so nothing
        // keeps running against the old server.
        unsubscribeAll();
        disconnectIfConnected();
        client.connectionDetails.setServerAddress(connectionDetails.getUri()
            .toString());
        // User and password are set only for real credentials; with the no-credentials value,
        // whatever the client already held is left unchanged.
        if (!connectionDetails.getCredentials()
            .equals(Credentials.Companion.getNoCredentials())) {

            client.connectionDetails.setUser(connectionDetails.getCredentials()
                .getAccountId());
            client.connectionDetails.setPassword(connectionDetails.getCredentials()
                .getAuthHeader());
        }
    }

    /**
     * Collects the required error listener, executor and tracker, with defaults of a one-minute
     * timeout, a no-op logger and the INVISION adapter set.
     */
    public static class Builder {
        private final ErrorListener errorListener;
        private final ScheduledExecutorService executor;
        private final RunnableTracker tracker;
        private TimeOut timeOut = new TimeOut(DEFAULT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        private CoreSdkLogger logger = new NoOpSdkLogger();
        private AdapterSet adapterSet = AdapterSet.INVISION;
        private LightstreamerClient client = null;

        public Builder(@NonNull ErrorListener errorListener, ScheduledExecutorService executor, RunnableTracker tracker) {
            this.errorListener = errorListener;
            this.executor = executor;
            this.tracker = tracker;
        }

        public Builder setLogger(@NonNull CoreSdkLogger logger) {
            this.logger = logger;
            return this;
        }

        public Builder setTimeOut(@NonNull TimeOut timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public LStreamerClient build() {
            if (client == null) {
                // The server address is left null here; setConnectionDetails supplies it later.
                client = new LightstreamerClient(null, adapterSet.getAdapter());
            }
            return new LStreamerClient(client, errorListener, logger, tracker, executor, timeOut);

        }
    }

    /**
     * Extends the no-op listener so that only server errors and status changes are handled.
     */
    private class ClientEventForwarder extends NoOpClientListener {

        @Override
        public void onServerError(final int errorCode, final String errorUpdate) {
            // Only error code 1 reaches the error listener; every other code is just logged.
            if (errorCode == 1) {
                errorListener.onError(errorUpdate);
            } else {
                logger.error("LightstreamerSDK", "server error: " + errorCode + ", " + errorUpdate);
            }
        }

        @Override
        public void onStatusChange(final String newStatus) {
            // The raw status string is passed on unmapped, and the notifier does the mapping.
            statusNotifier.setStatus(newStatus);
            logger.debug("LightstreamerSDK", "status change: " + newStatus);
        }
    }
}
