/*
 * Binding contract for the combined signal list and filter list. Like SignalListBindable but with
 * reset in place of activate; the add and remove listener methods come from Bindable, since
 * SignalListFacadeBinder overrides them.
 */
package com.ig.legacy.signals;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.util.Bindable;
import com.ig.legacy.android.endpoint.signals.list.FilterItem;
import com.ig.legacy.android.endpoint.signals.list.Signal;
import com.ig.legacy.updatable.Updatable;

import java.util.List;
import java.util.Map;

public interface SignalListFacadeBindable extends Bindable {
    void reset();

    void deactivate();

    void bindFilterItems(@NonNull Updatable<Map<String, List<FilterItem>>> updatable);

    void bindSignalList(@NonNull Updatable<List<Signal>> updatable);

    void unbindSignalList(@NonNull Updatable<List<Signal>> updatable);

    void unbindFilterItems(@NonNull Updatable<Map<String, List<FilterItem>>> updatable);
}
