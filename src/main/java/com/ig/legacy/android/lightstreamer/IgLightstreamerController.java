/*
 * Maps the legacy controller contract onto an Rx streaming client. subscribe splits a subscription
 * string on spaces into items. For each item it builds one raw or merge StreamerSubscription, with
 * fields resolved from that item's schema list. All item streams go into one CompositeDisposable
 * keyed by the subscription, and unsubscribe disposes it. Attached and bound state is just the
 * listener set: bind and unbind do nothing, and isBound equals isAttached. Connection status comes
 * from the client provider's status stream, subscribed in the constructor.
 */
package com.ig.legacy.android.lightstreamer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ig.android.core.commons.IgAndroidSchedulers;
import com.ig.android.core.lightstreamer.rx.RxStreamerClient;
import com.ig.android.core.lightstreamer.rx.RxStreamerSubscription;
import com.ig.android.core.lightstreamer.rx.StreamerClientProvider;
import com.ig.legacy.android.endpoint.lightstreamer.Fid;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription;
import com.ig.legacy.android.endpoint.lightstreamer.SubscriptionType;
import com.ig.legacy.utils.core.logs.Log;
import com.ig.lightstreamer.subscription.Field;
import com.ig.lightstreamer.subscription.Item;
import com.ig.lightstreamer.subscription.MaxFrequency;
import com.ig.lightstreamer.subscription.StreamerItemUpdate;
import com.ig.lightstreamer.subscription.StreamerSubscription;
import com.ig.lightstreamer.subscription.Update;

import io.reactivex.BackpressureStrategy;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * This class is responsible to create {@link StreamerSubscription} and to subscribe to the them using
 * Lightstreamer client
 */
public class IgLightstreamerController implements LightstreamerController {
    private static final String TAG = "IgLightstreamerController";

    /**
     * Keyed by the subscription object, so equality of LightstreamerSubscription decides what
     * counts as already subscribed.
     */
    private final Map<LightstreamerSubscription, Disposable> subscriptionsByItem = Collections.synchronizedMap(new HashMap<>());
    /**
     * Being a set, attaching the same listener twice keeps one entry, but onAttached is still
     * called each time.
     */
    private Set<Listener> listeners = new HashSet<>();
    /**
     * Cached because Enum.values returns a new array copy on every call.
     */
    private final Fid[] fids = Fid.values();
    private final RxStreamerClient streamerClient;
    /**
     * Written by the status callback and read by isConnected, so volatile makes the latest status
     * visible across threads. It starts false and changes only when the status stream emits.
     */
    private volatile boolean connected;

    @Inject
    IgLightstreamerController(StreamerClientProvider streamerClientProvider, RxStreamerClient streamerClient) {
        this.streamerClient = streamerClient;
        streamerClientProvider.status().subscribe(status -> {
            connected = status;
            log("StreamerClientProvider update status, connected: " + connected);
        });
    }

    private StreamerItemUpdateInfo toItemUpdateInfo(@NonNull StreamerItemUpdate update, Field[] fields) {
        StreamerItemUpdateInfo.Builder builder = StreamerItemUpdateInfo.newBuilder();
        // Adds one entry per requested field, in order, so positions in the info match positions
        // in the schema. A field absent from the update is added as null and unchanged, which
        // keeps later fields in place.
        for (Field field : fields) {
            Update fieldUpdate = update.getUpdate(field);
            if (fieldUpdate != null) {
                builder.addField(fieldUpdate.getValue(), update.isChanged(field));
            } else {
                builder.addField(null, false);
            }
        }
        return builder.build();
    }

    private Field toField(String schema) {
        // lookup fid by schema, return Field for fid if found or Field for schema in upperCase if not found
        for (Fid fid : fids) {
            if (fid.getSchema().equals(schema)) {
                return new Field(fid.getFid());
            }
        }
        return new Field(schema.toUpperCase());
    }

    private StreamerSubscription buildMergeSubscription(LightstreamerSubscription subscription, String item, Field[] fields) {
        return StreamerSubscription.builder().mergeMode()
                .withItem(new Item(item))
                .withFields(fields)
                .withMaxFrequency(new MaxFrequency(subscription.getUpdateFrequency()))
                .build();
    }

    private StreamerSubscription buildRawSubscription(String item, Field[] fields) {
        return StreamerSubscription.builder().rawMode()
                .withItem(new Item(item))
                .withFields(fields)
                .build();
    }

    private Disposable subscribeItem(LightstreamerSubscription subscription, String item, int itemPos) {
        // Schema lists are indexed by item position, so the subscription needs one list per
        // space-separated item, or get throws for the missing index.
        List<String> itemSchemas = subscription.getSchemas().get(itemPos);
        Field[] fields = toFields(itemSchemas);
        log("Processing subscribeSingle: itemPos [" + itemPos + "], subscription:" + item);
        StreamerSubscription streamerSubscription;
        if (subscription.getSubscriptionType() == SubscriptionType.RAW) {
            streamerSubscription = buildRawSubscription(item, fields);
        } else {
            streamerSubscription = buildMergeSubscription(subscription, item, fields);
        }

        RxStreamerSubscription<StreamerItemUpdateInfo> rxSubscription = new RxStreamerSubscription<>(streamerSubscription,
                update -> toItemUpdateInfo(update, fields), BackpressureStrategy.LATEST);
        return streamerClient.create(rxSubscription)
                .observeOn(IgAndroidSchedulers.getScheduler())
                .subscribe(itemUpdateInfo -> subscription.dispatchUpdate(itemPos + 1, itemUpdateInfo.getItemName(), itemUpdateInfo));
    }

    private void log(String message) {
        Log.debug(TAG, message);
    }

    private Field[] toFields(List<String> schemas) {
        final List<Field> fields = new ArrayList<>();
        for (String schema : schemas) {
            fields.add(toField(schema));
        }
        return fields.toArray(new Field[fields.size()]);
    }


    /**
     * Attaches a {@link Listener} to this Controller and notifies it at once
     *
     * @param context not used
     * @param listener to attach
     */
    @Override
    public void attach(@NonNull Context context, @NonNull Listener listener) {
        listeners.add(listener);
        listener.onAttached();
    }

    @Override
    public void unbind() {
        log("Processing command: unbind, do nothing");
    }

    /**
     * Unsubscribes from the given {@link LightstreamerSubscription}; errors while disposing are logged
     *
     * @param subscription to unsubscribe from
     */
    @Override
    public void unsubscribe(final LightstreamerSubscription subscription) {
        log("Processing command: UNSUBSCRIBE_SINGLE, Payload: " + subscription);
        if (subscriptionsByItem.containsKey(subscription)) {
            Disposable disposable = subscriptionsByItem.get(subscription);
            // The entry is removed only after dispose returns. If dispose throws, the error is
            // logged and the subscription stays in the map.
            try {
                disposable.dispose();
                subscriptionsByItem.remove(subscription);
            } catch (Exception e) {
                Log.error(TAG, "unsubscribe\n" + subscription.toString(), e);
            }
        }
    }

    @Override
    public void unsubscribeAll(final List<? extends LightstreamerSubscription> subscriptions) {
        log("Processing command: UNSUBSCRIBE_MULTIPLE, Payload: " + subscriptions);
        try {
            // unsubscribe catches its own failures, so this outer catch only sees errors from the
            // list or its iteration.
            for (LightstreamerSubscription subscription : subscriptions) {
                unsubscribe(subscription);
            }
        } catch (Exception e) {
            Log.error(TAG, "unsubscribe", e);
        }
    }

    /**
     * Detaches all the {@link Listener} attached to this Controller
     */
    @Override
    public void detach() {
        log("doDetach[" + this + "], state[Attached] listeners:" + listeners.size());
        // Every listener gets onDetached before the set is emptied. Afterwards isAttached and
        // isBound both return false.
        for (Listener listener : listeners) {
            listener.onDetached();
        }
        listeners.clear();
    }

    /**
     * Subscribes to the given {@link LightstreamerSubscription}
     *
     * @param subscription to subscribe to
     */
    @Override
    public void subscribe(final LightstreamerSubscription subscription) {
        log("Processing command: SUBSCRIBE_SINGLE, Payload: " + subscription);
        // An equal subscription already in the map is skipped, so subscribing twice does not open
        // duplicate streams.
        if (!subscriptionsByItem.containsKey(subscription)) {
            // For example, "A B" gives item A at index 0 and item B at index 1, each with its own
            // schema list and its own stream.
            String[] items = subscription.getSubscriptionString().split(" ");
            CompositeDisposable disposable = new CompositeDisposable();
            for (int i = 0; i < items.length; i++) {
                disposable.add(subscribeItem(subscription, items[i], i));
            }
            // Stored only after every item stream has been created, so unsubscribe sees all of
            // them through one disposable.
            subscriptionsByItem.put(subscription, disposable);
        }
    }

    /**
     * Subscribes to the given list of {@link LightstreamerSubscription}s
     *
     * @param subscriptions to subscribe to
     */
    @Override
    public void subscribeAll(final List<? extends LightstreamerSubscription> subscriptions) {
        log("Processing command: SUBSCRIBE_MULTIPLE, Payload: " + subscriptions);
        if (subscriptions.size() == 0) {
            log("no subscriptions to add!");
            return;
        }

        for (LightstreamerSubscription subscription : subscriptions) {
            subscribe(subscription);
        }
    }

    @Override
    public void handleUpdate(String updateId, String updateMsg) {
        // ignore
    }

    @Override
    public void bind() {
        log("Processing command: bind, do nothing");
    }

    @Override
    public boolean isAttached() {
        log("isAttached[" + this + "], listeners:" + listeners.size());
        return !listeners.isEmpty();
    }

    @Override
    public boolean isBound() {
        // Bound and attached are the same state here: true while at least one listener is
        // attached.
        return isAttached();
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isDetached() {
        log("isDetached[" + this + "], listeners:" + listeners.size());
        return listeners.isEmpty();
    }
}
