/*
 * Keeps a set of streaming subscriptions in step with three conditions: the controller is bound,
 * the field mapper has fields, and the subclass's container has data. start attaches the inner
 * listener to the controller and stop detaches it. When the controller reports attachment the
 * listener runs update, and on detachment it drops the subscriptions. Subclasses supply the field
 * ids, the subscriptions built from them and the emptiness test, while the public methods share
 * the started and subscribed flags under the object's lock.
 */
package com.ig.legacy.dataprovider;

import android.content.Context;

import com.ig.legacy.android.controller.UpdatableFieldMapper;
import com.ig.legacy.android.endpoint.lightstreamer.Fid;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.android.lightstreamer.LightstreamerValve;
import com.ig.utils.Validate;

import java.util.List;

/**
 * Valve that controls the status of a set of {@link LightstreamerSubscription}.
 */
@Deprecated
public abstract class AbstractLightstreamerValve implements LightstreamerValve {

    private final Context context;
    private final LightstreamerController controller;
    private final UpdatableFieldMapper fieldMapper;
    private final Listener listener;
    /**
     * Holds exactly what subscribe handed to the controller, so unsubscribe removes the same
     * objects; it is null until the first subscribe and again after each unsubscribe.
     */
    private List<LightstreamerSubscription> subscriptions;
    private boolean subscribed;
    private boolean started;

    public AbstractLightstreamerValve(UpdatableFieldMapper fieldMapper,
                                      Context context,
                                      LightstreamerController controller) {
        listener = new Listener();
        Validate.notNull(fieldMapper);
        Validate.notNull(context);

        this.fieldMapper = fieldMapper;
        this.context = context;
        this.controller = controller;
    }

    /**
     * Reconciles state: it subscribes when bound, started and non-empty,
     * and unsubscribes otherwise. Calling it repeatedly does no harm.
     */
    @Override
    public synchronized void update() {
        // Check if we have something to subscribe to
        // and that the subscription service is available

        final boolean shouldSubscribe;

        shouldSubscribe = controller.isBound()
                && !fieldMapper.isEmpty()
                && !isContainerEmpty();

        if (shouldSubscribe && started) {
            if (!subscribed) {
                subscribe();
            }
        } else if (subscribed) {
            unsubscribe();
        }
    }

    @Override
    public synchronized void start() {
        // The started flag makes repeated start calls attach only once, and stop detaches only
        // after a start.
        if (!started) {
            started = true;
            controller.attach(context, listener);
        }
    }

    @Override
    public synchronized void stop() {
        if (started) {
            started = false;
            controller.detach();
        }
    }

    protected abstract List<LightstreamerSubscription> createSubscriptions(List<Fid> fids);

    protected abstract List<Fid> getFids();

    protected abstract boolean isContainerEmpty();

    private void subscribe() {
        // Field ids are read fresh on every subscribe, so a change in the subclass's list takes
        // effect at the next resubscription.
        subscriptions = createSubscriptions(getFids());
        controller.subscribeAll(subscriptions);
        subscribed = true;
    }

    private void unsubscribe() {
        if (subscriptions != null) {
            controller.unsubscribeAll(subscriptions);
            subscriptions = null;
        }
        subscribed = false;
    }

    private class Listener implements LightstreamerController.Listener {
        @Override
        public void onDetached() {
            unsubscribe();
        }

        @Override
        public void onAttached() {
            update();
        }
    }
}
