/*
 * Orders WatchlistModel values so that a null entry comes first, then editable watchlists, then
 * non-editable ones.
 */
package com.zenmeria.android.markets.network.interactors;

import com.zenmeria.android.markets.network.models.WatchlistModel;

import java.util.Comparator;

import javax.inject.Inject;

public final class CustomWatchlistFirstComparator implements Comparator<WatchlistModel> {

    @Inject
    public CustomWatchlistFirstComparator() {
    }

    @Override
    public int compare(final WatchlistModel left, final WatchlistModel right) {
        if (left == right) {
            return 0;
        }
        if (left == null) {
            return -1;
        }
        if (right == null) {
            return 1;
        }
        // Equal editability gives 0, so a stable sort such as List.sort keeps their incoming
        // order; for example, editable left against non-editable right yields -1, so the left one
        // sorts first.
        if (left.isEditable() == right.isEditable()) {
            return 0;
        }
        if (!left.isEditable() && right.isEditable()) {
            return 1;
        }
        if (left.isEditable() && !right.isEditable()) {
            return -1;
        }
        return 0;
    }
}
