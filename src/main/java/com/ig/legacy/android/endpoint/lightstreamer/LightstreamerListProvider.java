package com.ig.legacy.android.endpoint.lightstreamer;

import android.content.Context;
import android.util.Log;

import com.ig.android.core.base.BuildConfigWrapper;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.framework.RequestStateDatabase;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.utils.Validate;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Wraps LightstreamerController to manage simple streaming subscriptions.
 *
 * <p>Subclasses should use {@link #subscribe(LightstreamerSubscription)} and
 * {@link #unsubscribe(LightstreamerSubscription)} to register and unregister their own
 * subscriptions.
 *
 */
public abstract class LightstreamerListProvider<DATA_TYPE extends List<?>> extends ListProvider<DATA_TYPE> {

    /**
     * The controller and network observer are required, checked non-null once in the constructor
     * and never replaced.
     */
    private final LightstreamerController controller;
    private final NetworkConnectionObserver networkObserver;
    private boolean hasPendingResubscribe;
    private String pendingDataAdapter;
    private String pendingMode;
    private static final String LOG_TAG = LightstreamerListProvider.class.toString();

    /**
     * The last request passed to loadData, kept so retry can run it again; it stays null until
     * loadData has been called.
     */
    private Single<Response<DATA_TYPE>> pendingRequest;


    //region Constructor

    /**
     * Creates a new provider bound to the given Lightstreamer controller.
     *
     */
    public LightstreamerListProvider(
            NetworkConnectionObserver networkObserver,
            LegacyAccountInfoProvider accountInfoProvider,
            LightstreamerController controller,
            String dataSetIdentifier,
            RequestStateDatabase requestState, BuildConfigWrapper configWrapper) {
        super(accountInfoProvider, dataSetIdentifier, requestState, configWrapper);

        Validate.notNull(controller);
        this.controller = controller;

        Validate.notNull(networkObserver);
        this.networkObserver = networkObserver;
    }

    //endregion

    /**
     * Attaches Lightstreamer to activity.
     *
     * @param context Activity from which lightstreamer service is attached.
     */
    @Override
    public void activate(Context context) {
        super.activate(context);

        // The shared listener is handed over here, so onAttached and onDetached drive
        // resubscription and teardown for this provider.
        controller.attach(context, lightstreamerListener);
    }

    /**
     * Deactivates this instance and detaches it from Lightstreamer.
     *
     * @param activity Activity to be deactivated.
     */
    @Override
    public void deactivate(Context activity) {
        super.deactivate(activity);

        controller.detach();
    }

    /**
     * Subscribes to a LightstreamerSubscription.
     *
     * @param sub Subscription information.
     */
    public void subscribe(LightstreamerSubscription sub) {
        // Calls made while the controller is unbound are dropped silently, not queued.
        if (controller.isBound()) {
            controller.subscribe(sub);
        }
    }



    /**
     * Called after all subscriptions of this provider were removed.
     */
    protected abstract void onStopped();

    /**
     * Triggered when Lightstreamer was attached again.
     */
    protected abstract void onReconnected();

    /**
     * Unsubscribes one or more subscriptions from streaming updates.
     *
     * @param subscriptions One or more subscriptions to be unsubscribed.
     */
    protected void unsubscribeMerged(List<LightstreamerSubscription> subscriptions) {
        Log.d(LOG_TAG, "unsubscribe(subscriptions)");

        // An empty list returns early because the merger returns null for empty input.
        if (controller.isBound() && subscriptions.size() > 0) {
            controller.unsubscribeAll(new LightstreamerSubscriptionMerger().merge(subscriptions));
        }
    }

    /**
     * Retry data retrieval, typically after a call to unsubscribe.
     */
    @Override
    public void retry() {
        // Existing subscriptions are dropped first so the repeated request does not leave
        // duplicate streams behind.
        unsubscribeAll();
        if (getData() != null) {
            onDataReady();
        }
        resetRetryAttempt();
        // If loadData was never called, pendingRequest is still null and null is passed on here.
        requestData(pendingRequest);
        setNewRequestRequired(false);
    }

    //region Subscription management

    /**
     * Event handler for derived types.
     *
     * Called on retry when data is already present.
     */
    public abstract void onDataReady();

    /**
     * Unsubscribe to streaming updates for the provided subscription.
     *
     * @param subscription Subscription details.
     */
    public void unsubscribe(LightstreamerSubscription subscription) {
        if (controller.isBound()) {
            controller.unsubscribe(subscription);
        }
    }

    /**
     * Unsubscribe to all streaming updates.
     */
    public void unsubscribeAll() {
        Log.d(LOG_TAG, "unsubscribe()");

        List<LightstreamerSubscription> subscriptions = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            subscriptions.addAll(getSubscriptions(i));
        }
        unsubscribeMerged(subscriptions);
    }

    /**
     * Retrieves specific data.
     *
     * @param data Request to be executed.
     */
    protected void loadData(Single<Response<DATA_TYPE>> data) {
        // Offline, the request is not sent and a 503 with the no-connection error is reported
        // instead.
        if (networkObserver.isConnected()) {
            requestData(data);
        } else {
            onError(503, GlobalErrors.NO_INTERNET_CONNECTION);
        }
        // The request is stored even when it was not sent, so a later retry after reconnecting
        // runs it.
        this.pendingRequest = data;
    }

    /**
     * Returns the Lightstreamer subscriptions for the item at the given index.
     *
     * <p>Used by {@link #unsubscribeAll()} and {@link #subscribeAll()}.
     *
     * @param index Index of the item.
     * @return List of one or more Lightstreamer subscriptions.
     */
    public abstract List<LightstreamerSubscription> getSubscriptions(int index);

    /**
     * Subscribes one or more subscriptions for streaming updates.
     *
     * <p>Marks a new request as required if Lightstreamer is not bound.
     *
     * @param subs One or more subscriptions to be subscribed.
     */
    protected void subscribeMerged(List<LightstreamerSubscription> subs) {
        // Inactive providers ignore the call; an active one with no bound controller flags a new
        // request so the data is fetched again later.
        if (this.isActive()) {
            if (controller.isBound()) {
                // An empty list is skipped because the merger would return null for it.
                if (subs.size() > 0) {
                    controller.subscribeAll(new LightstreamerSubscriptionMerger().merge(subs));
                }
            } else {
                setNewRequestRequired(true);
            }
        }
    }

    /**
     * Any reset of the data also tears down its streams, so nothing keeps updating items that are
     * gone.
     */
    @Override
    protected void onDataReset() {
        super.onDataReset();
        unsubscribeAll();
        onStopped();
    }

    /**
     * A retry runs only when the network is up; offline, nothing is done here.
     */
    protected void restoreFromDatabase() {
        if (networkObserver.isConnected()) {
            retry();
        }
    }

    /**
     * Subscribe to streaming updates.
     */
    public void subscribeAll() {
        Log.d(LOG_TAG, " .. subscribeAll()");

        List<LightstreamerSubscription> subscriptions = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            List<LightstreamerSubscription> subscription = getSubscriptions(i);
            // Null lists from getSubscriptions are skipped here, but unsubscribeAll does not skip
            // them.
            if (subscription != null) {
                subscriptions.addAll(subscription);
            }
        }
        subscribeMerged(subscriptions);
    }

    /**
     * Unsubscribes all subscriptions from Lightstreamer and notifies {@link #onStopped()}.
     */
    private void resetSubscriptions() {
        unsubscribeAll();
        onStopped();
    }

    /**
     * Any pending adapter and mode are replayed once and then cleared before the subclass is told
     * of the reconnect.
     */
    private void resumeAfterConnect() {
        if (hasPendingResubscribe) {
            controller.handleUpdate(pendingDataAdapter, pendingMode);
            pendingDataAdapter = null;
            pendingMode = null;
            hasPendingResubscribe = false;
        }

        onReconnected();
        restoreFromDatabase();
    }

    //endregion

    //region Private fields

    private final LightstreamerController.Listener lightstreamerListener =
            new LightstreamerController.Listener() {
                @Override
                public void onAttached() {
                    resumeAfterConnect();
                }

                @Override
                public void onDetached() {
                    resetSubscriptions();
                }

            };

    //endregion

}
