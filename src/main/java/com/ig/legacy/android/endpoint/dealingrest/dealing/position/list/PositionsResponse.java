/*
 * Position list that re-sorts itself on each single-item add, using
 * PositionsListDataItem.compareTo. Epic lookups scan in list order and return the first match.
 * Removal matches by deal id and stops at the first match.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.position.list;

import java.util.ArrayList;
import java.util.Collections;

public class PositionsResponse extends ArrayList<PositionsListDataItem> {

    /**
     * The whole list is re-sorted after each append, so items added this way stay ordered by name,
     * period and creation date.
     */
    @Override
    public boolean add(final PositionsListDataItem object) {
        final boolean result = super.add(object);
        Collections.sort(this);
        return result;
    }

    /**
     * The argument is matched against epics.
     */
    public boolean containsEpic(final String epicName) {
        return indexOfEpic(epicName) != -1;
    }

    /**
     * Returns the deal id of the first item whose epic matches, or an empty string when none does,
     * including on an empty list. epicName must be non-null, since equals is called on it.
     */
    public String findDealIdByEpic(final String epicName) {
        final int size = size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (epicName.equals(get(i).getEpic())) {
                    return get(i).getDealId();
                }
            }
        }
        return "";
    }

    public int indexOfEpic(final String epicName) {
        final int size = size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (epicName.equals(get(i).getEpic())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public boolean removeByDealId(final String dealId) {
        // Returns right after the first removal, so the for-each iterator is never advanced past a
        // structural change.
        for (final PositionsListDataItem item : this) {
            if (item.getDealId().equals(dealId)) {
                remove(item);
                return true;
            }
        }
        return false;
    }

    public void replaceItem(final PositionsListDataItem newItem) {
        removeByDealId(newItem.getDealId());
        add(newItem);
    }
}
