/*
 * Turns a counted start/stop signal, plus the emptiness of a field mapper and a container, into
 * binding and subscribing on a LightstreamerController. Subclasses supply the subscriptions for
 * the container. They are built lazily, merged and cached until unsubscribe clears the cache, so
 * the next subscribe rebuilds them from the container's current content.
 */
package com.ig.legacy.android.lightstreamer;

import com.ig.legacy.android.controller.UpdatableFieldMapper;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscriptionMerger;
import com.ig.legacy.android.model.Container;

import java.util.List;

/**
 * Subscribes only while started at least once and both mapper and container have content; update()
 * re-evaluates that state after every change.
 */
public abstract class AbstractLightstreamerSubscriptionValve<T extends Container> implements LightstreamerValve {
    protected boolean subscribed;
    protected List<LightstreamerSubscription> subscriptions;
    private LightstreamerController controller;
    private UpdatableFieldMapper fieldMapper;
    private T container;
    private final LightstreamerSubscriptionMerger subscriptionMerger;
    /**
     * Each start must be matched by a stop. For example, two starts and one stop leave the count
     * at 1, and the valve stays open.
     */
    private int startCount;

    protected AbstractLightstreamerSubscriptionValve(LightstreamerController controller, T container, UpdatableFieldMapper fieldMapper) {
        this.controller = controller;
        this.container = container;
        this.fieldMapper = fieldMapper;
        this.subscriptionMerger = new LightstreamerSubscriptionMerger();
    }

    private void subscribe() {
        // Set before the calls and rolled back if bind or subscribe throws, so a failed attempt is
        // retried on the next update().
        subscribed = true;
        try {
            controller.bind();
            controller.subscribeAll(getLightstreamerSubscriptions());
        } catch (RuntimeException e) {
            subscribed = false;
            throw e;
        }
    }

    private void unsubscribe() {
        // Uses the cached list, so it removes exactly what subscribe sent. Clearing the cache
        // afterwards makes the next subscribe call createSubscriptions again.
        controller.unsubscribeAll(getLightstreamerSubscriptions());
        controller.unbind();
        subscriptions = null;
        subscribed = false;
    }

    private List<LightstreamerSubscription> getLightstreamerSubscriptions() {
        if (subscriptions == null) {
            subscriptions = createSubscriptions(container);
            // Merging runs only on a non-empty list; a null or empty result is cached as it is.
            if (subscriptions != null && !subscriptions.isEmpty()) {
                subscriptions = subscriptionMerger.merge(subscriptions);
            }
        }
        return subscriptions;
    }

    protected abstract List<LightstreamerSubscription> createSubscriptions(T container);

    @Override
    public void update() {
        // For example, a valve started once whose container becomes empty unsubscribes on the next
        // update. Refilling the container and calling update subscribes again with freshly built
        // subscriptions.
        if (startCount > 0 && !fieldMapper.isEmpty() && !container.isEmpty()) {
            if (!subscribed) {
                subscribe();
            }
        } else if (subscribed) {
            unsubscribe();
        }
    }

    @Override
    public void start() {
        startCount++;
        update();
    }

    @Override
    public void stop() {
        startCount--;
        update();
    }

}
