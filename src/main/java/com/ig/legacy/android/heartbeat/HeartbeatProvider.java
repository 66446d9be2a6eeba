/*
 * Keeps one heartbeat streaming subscription while data listeners exist. Adding a listener marks a
 * subscription as pending and feeds the shared Heartbeat through requestData. When that data
 * arrives, or when the controller reports it is attached while a subscription is pending,
 * restoreFromDatabase drops any old subscription and, if the controller is bound, subscribes a new
 * one. Removing the last listener unsubscribes. If deactivate ran while listeners remained, the
 * controller detach waits until that moment.
 */
package com.ig.legacy.android.heartbeat;

import android.content.Context;

import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.dataprovider.BaseProvider;
import com.ig.legacy.android.dataprovider.DataProviderListener;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription;
import com.ig.legacy.android.framework.RequestStateDatabase;
import com.ig.legacy.android.lightstreamer.HeartbeatEventSubscriptionBuilder;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.di.scope.LegacyActivityScope;
import com.ig.utils.Validate;

import io.reactivex.Single;
import javax.inject.Inject;
import retrofit2.Response;

@LegacyActivityScope
public class HeartbeatProvider extends BaseProvider<Heartbeat> {

    private final LightstreamerController controller;
    private final Heartbeat heartbeat;

    private LightstreamerSubscription heartbeatSubscription;

    /**
     * Set when deactivate finds listeners still present. removeListener detaches once the last
     * listener goes, and activate clears the flag.
     */
    private boolean detachPending;
    /**
     * Set by every addListener. The attach callback subscribes only while it is true, and a
     * subscribe on a bound controller clears it.
     */
    private boolean pendingSubscribe;

    private final LightstreamerController.Listener controllerListener = new LightstreamerController.Listener() {
        @Override
        public void onAttached() {
            if (pendingSubscribe) {
                restoreFromDatabase();
            }
        }

        @Override
        public void onDetached() {
        }
    };

    @Inject
    public HeartbeatProvider(LegacyAccountInfoProvider accountInfoProvider, Heartbeat heartbeat, LightstreamerController controller, RequestStateDatabase
        requestStateDatabase) {
        super(accountInfoProvider, HeartbeatProvider.class.getName(), requestStateDatabase);
        this.controller = Validate.notNull(controller);
        this.heartbeat = Validate.notNull(heartbeat);
    }

    private void restoreFromDatabase() {
        // Each call builds a fresh subscription object, so the previous one is removed first to
        // keep repeated calls from stacking streams while bound.
        unsubscribeHeartbeat();
        // When the controller is not bound, pendingSubscribe stays true, so a later onAttached
        // callback retries.
        if (controller.isBound()) {
            heartbeatSubscription = new HeartbeatEventSubscriptionBuilder(heartbeat).build();
            controller.subscribe(heartbeatSubscription);
            pendingSubscribe = false;
        }
    }

    private void deferSubscription() {
        pendingSubscribe = true;
        // The held heartbeat is wrapped as an already successful response, so no request is built
        // here. Only the base provider's request path is reused.
        requestData(Single.just(Response.success(heartbeat)));
    }

    private void unsubscribeHeartbeat() {
        // When the controller is not bound, the reference is kept, so a later call can still
        // unsubscribe it.
        if (heartbeatSubscription != null && controller.isBound()) {
            controller.unsubscribe(heartbeatSubscription);
            heartbeatSubscription = null;
        }
    }

    @Override
    public void deactivate(Context context) {
        super.deactivate(context);
        if (getListeners().isEmpty()) {
            controller.detach();
        } else {
            detachPending = true;
        }
    }

    @Override
    public synchronized void addListener(DataProviderListener listener) {
        super.addListener(listener);
        deferSubscription();
    }

    @Override
    protected void onDataReceived(Heartbeat model) {
        super.onDataReceived(model);
        restoreFromDatabase();
    }

    @Override
    public void activate(Context context) {
        super.activate(context);
        detachPending = false;
        if (!controller.isAttached()) {
            controller.attach(context, controllerListener);
        }
    }

    @Override
    public synchronized void removeListener(DataProviderListener listener) {
        super.removeListener(listener);
        if (getListeners().isEmpty()) {
            unsubscribeHeartbeat();
            if (detachPending) {
                detachPending = false;
                controller.detach();
            }
        }
    }
}
