/*
 * Writes the checked values of each filter group into the filters request and then submits it;
 * release unbinds that controller.
 */
package com.ig.legacy.signals;

import com.ig.legacy.android.controller.util.BasicController;
import com.ig.legacy.android.endpoint.signals.list.FilterItem;
import com.ig.legacy.android.endpoint.signals.list.FilterNames;
import com.ig.legacy.android.endpoint.signals.list.Filters;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SimpleSignalFilterController implements SignalListFilterController {
    private final BasicController<Filters> filtersController;

    public SimpleSignalFilterController(BasicController<Filters> filtersController) {
        this.filtersController = filtersController;
    }

    @Override
    public void applyFilters(Map<String, List<FilterItem>> filterItems) {
        // The request is fully updated before submit, so one submission carries every filter.
        applyToRequest(filterItems);
        filtersController.submit();
    }

    void applyToRequest(Map<String, List<FilterItem>> items) {
        // Every FilterNames constant is written, so items needs a list for each name; a missing
        // key gives null and activeValues throws NullPointerException.
        for (FilterNames filter: FilterNames.values()) {
            filtersController.getRequest().setFilter(filter, activeValues(items.get(filter.getName())));
        }
    }

    /**
     * Keeps actual values of checked items in list order, e.g. A checked, B unchecked, C checked
     * gives [A, C].
     */
    List<String> activeValues(List<FilterItem> filters){
        List<String> activeValues = new ArrayList<>();
        for (FilterItem item :filters) {
            if (item.getCheckedStatus()) activeValues.add(item.getActualValue());
        }
        return activeValues;
    }

    @Override
    public void release() {
        filtersController.unbind();
    }
}
