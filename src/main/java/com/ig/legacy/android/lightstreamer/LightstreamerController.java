/*
 * Contract used by HeartbeatProvider and the subscription valve. attach registers a Listener that
 * gets onAttached, and detach later calls onDetached. bind and unbind bracket subscription work,
 * and subscriptions are added or removed singly or in lists. In IgLightstreamerController, bound
 * and attached are the same state, and handleUpdate is ignored.
 */
package com.ig.legacy.android.lightstreamer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerBinding;
import com.ig.legacy.android.endpoint.lightstreamer.LightstreamerSubscription;

import java.util.List;

/**
 * Attaches listeners and manages Lightstreamer subscriptions.
 */
public interface LightstreamerController extends LightstreamerBinding {

    interface Listener {
        void onDetached();

        void onAttached();
    }

    void attach(@NonNull Context context, @NonNull Listener listener);

    void detach();

    boolean isAttached();

    boolean isDetached();

    void bind();

    void unbind();

    boolean isBound();

    boolean isConnected();

    void subscribe(LightstreamerSubscription payload);

    void subscribeAll(final List<? extends LightstreamerSubscription> payload);

    void unsubscribe(final LightstreamerSubscription payload);

    void unsubscribeAll(final List<? extends LightstreamerSubscription> payload);

    void handleUpdate(String updateId, String updateMsg);
}
