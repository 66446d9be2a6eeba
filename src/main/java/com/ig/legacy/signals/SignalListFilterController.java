/*
 * Applies filter selections keyed by filter name and releases the filter request.
 */
package com.ig.legacy.signals;

import com.ig.legacy.android.endpoint.signals.list.FilterItem;

import java.util.List;
import java.util.Map;

public interface SignalListFilterController {
	 void applyFilters(Map<String, List<FilterItem>> filterNames);

    void release();
}
