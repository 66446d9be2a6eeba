package com.ig.legacy.android.endpoint.dealingrest.dealing.list;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Always kept sorted by WorkingOrderResponse ordering: instrument name, then creation time.
 */
@SuppressWarnings("serial")
public class WorkingOrderListResponse extends ArrayList<WorkingOrderResponse> {

    public WorkingOrderListResponse() {
    }

    /**
     * @see java.util.ArrayList#add(Object)
     * @param wo the WorkingOrderResponse
     * @return true (as specified by {@link java.util.Collection#add})
     */
    @Override
    public boolean add(final WorkingOrderResponse wo) {
        final boolean addResult = super.add(wo);
        // Re-sorts the whole list on every add, which is O(n log n) per insert. Elements added
        // through other methods, such as addAll or set, are not sorted.
        Collections.sort(this);

        return addResult;
    }
}
