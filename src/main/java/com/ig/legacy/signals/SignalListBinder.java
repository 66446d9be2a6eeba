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

/**
 * Binds signal list fields through the Lightstreamer valve passed to the superclass.
 */
public class SignalListBinder extends LightstreamerBinder implements SignalListBindable {

    public SignalListBinder(@NonNull BindableHelper requestHelper,
                            @NonNull BindableHelper errorHelper,
                            @NonNull LightstreamerValve valve) {
        super(requestHelper, errorHelper, valve);
    }

    @Override
    public void bindFilterItems(@NonNull Updatable<Map<String, List<FilterItem>>> updatable) {
        // Routes to bindAndRelease on the FILTER_ITEMS field.
        bindAndRelease(updatable, SignalListResponseUpdatableField.FILTER_ITEMS);
    }

    @Override
    public void unbindFilterItems(@NonNull Updatable<Map<String, List<FilterItem>>> updatable) {
        // Routes to unbindAndRelease on the FILTER_ITEMS field.
        unbindAndRelease(updatable, SignalListResponseUpdatableField.FILTER_ITEMS);
    }

    @Override
    public void bindSignalList(@NonNull Updatable<List<Signal>> updatable) {
        // Routes to bindAndRelease on the SIGNAL_LIST field.
        bindAndRelease(updatable, SignalListResponseUpdatableField.SIGNAL_LIST);
    }

    @Override
    public void unbindSignalList(@NonNull Updatable<List<Signal>> updatable) {
        // Routes to unbindAndRelease on the SIGNAL_LIST field.
        unbindAndRelease(updatable, SignalListResponseUpdatableField.SIGNAL_LIST);
    }
}
