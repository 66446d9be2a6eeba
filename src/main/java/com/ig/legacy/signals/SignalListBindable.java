/*
 * Contract for binding UI updatables to the signal list and its filter items, plus activate and
 * deactivate hooks. Each bind method has an unbind taking the same updatable; the add and remove
 * listener methods come from Bindable.
 */
package com.ig.legacy.signals;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.util.Bindable;
import com.ig.legacy.android.endpoint.signals.list.FilterItem;
import com.ig.legacy.android.endpoint.signals.list.Signal;
import com.ig.legacy.updatable.Updatable;

import java.util.List;
import java.util.Map;

public interface SignalListBindable extends Bindable {

	void activate();

    void deactivate();

	void bindFilterItems(@NonNull Updatable<Map<String, List<FilterItem>>> updatable);

	void bindSignalList(@NonNull Updatable<List<Signal>> updatable);

	void unbindSignalList(@NonNull Updatable<List<Signal>> updatable);

	void unbindFilterItems(@NonNull Updatable<Map<String, List<FilterItem>>> updatable);
}
