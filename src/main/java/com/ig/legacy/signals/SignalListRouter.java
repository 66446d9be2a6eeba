/*
 * Implements the facade by routing load to the list controller and applyFilters to the filter
 * controller; release frees both, list controller first.
 */
package com.ig.legacy.signals;

import com.ig.legacy.android.endpoint.signals.list.FilterItem;

import java.util.List;
import java.util.Map;

public class SignalListRouter implements SignalListFacade {
    private final SignalListController controller;
    private final SignalListFilterController filterController;

    /**
     * Arguments are stored without null checks, so a null controller fails only when first used.
     */
    public SignalListRouter(SignalListController controller,
                            SignalListFilterController filterController) {
        this.controller = controller;
        this.filterController = filterController;
    }

    @Override
    public void load() {
        controller.load();
    }

    @Override
    public void applyFilters(Map<String, List<FilterItem>> items) {
         filterController.applyFilters(items);
    }

    @Override
    public void release() {
        controller.release();
        filterController.release();
    }
}
