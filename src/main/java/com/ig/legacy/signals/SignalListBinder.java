/*
 * Binds signal-list and filter-item updatables through an inherited Lightstreamer binder. Each
 * bind or unbind passes the updatable to the inherited bindAndUpdateValve or unbindAndUpdateValve
 * together with a SignalListResponseUpdatableField constant, the same constant
 * SignalListResponseValueExtractor maps to a container getter. activate, deactivate and the
 * listener methods are inherited rather than declared here.
 */
package com.ig.legacy.signals;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.util.BindableHelper;
import com.ig.legacy.android.controller.util.LightstreamerBinder;
import com.ig.legacy.android.endpoint.signals.list.FilterItem;
import com.ig.legacy.android.endpoint.signals.list.Signal;
import com.ig.legacy.android.lightstreamer.LightstreamerValve;
import com.ig.legacy.updatable.Updatable;

import java.util.List;
import java.util.Map;

public class SignalListBinder extends LightstreamerBinder implements SignalListBindable {

    /**
     * Both helpers and the valve go straight to LightstreamerBinder; this class keeps no state of
     * its own.
     */
    public SignalListBinder(@NonNull BindableHelper requestHelper,
                            @NonNull BindableHelper errorHelper,
                            @NonNull LightstreamerValve valve) {
        super(requestHelper, errorHelper, valve);
    }

    /**
     * FILTER_ITEMS pairs with getFilterItems(), which returns the Map<String, List<FilterItem>>
     * type this updatable expects.
     */
    @Override
    public void bindFilterItems(@NonNull Updatable<Map<String, List<FilterItem>>> updatable) {
        // Routes to bindAndUpdateValve on the FILTER_ITEMS field.
        bindAndUpdateValve(updatable, SignalListResponseUpdatableField.FILTER_ITEMS);
    }

    @Override
    public void unbindFilterItems(@NonNull Updatable<Map<String, List<FilterItem>>> updatable) {
        // Routes to unbindAndUpdateValve on the FILTER_ITEMS field.
        unbindAndUpdateValve(updatable, SignalListResponseUpdatableField.FILTER_ITEMS);
    }

    /**
     * SIGNAL_LIST pairs with getSignalList(), matching the List<Signal> type of the updatable.
     */
    @Override
    public void bindSignalList(@NonNull Updatable<List<Signal>> updatable) {
        // Routes to bindAndUpdateValve on the SIGNAL_LIST field.
        bindAndUpdateValve(updatable, SignalListResponseUpdatableField.SIGNAL_LIST);
    }

    @Override
    public void unbindSignalList(@NonNull Updatable<List<Signal>> updatable) {
        // Routes to unbindAndUpdateValve on the SIGNAL_LIST field.
        unbindAndUpdateValve(updatable, SignalListResponseUpdatableField.SIGNAL_LIST);
    }
}
