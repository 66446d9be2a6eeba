/*
 * Front for the signal list screen: loading the list, applying filter selections and releasing
 * resources.
 */
package com.ig.legacy.signals;

import com.ig.legacy.android.endpoint.signals.list.FilterItem;

import java.util.List;
import java.util.Map;

public interface SignalListFacade {
    void load();

    void applyFilters(Map<String, List<FilterItem>> filterNames);

    void release();
}
