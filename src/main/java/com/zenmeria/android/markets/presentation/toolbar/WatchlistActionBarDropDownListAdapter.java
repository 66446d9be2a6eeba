/*
 * Adapts a list of WatchlistModel items for an action bar drop-down. Each row shows its
 * watchlist's name as the title, and every row shares one subtitle string fixed at construction.
 */
package com.zenmeria.android.markets.presentation.toolbar;

import android.content.Context;

import com.ig.android.core.base.customviews.ActionBarDropDownListAdapter;
import com.zenmeria.android.markets.network.models.WatchlistModel;

import java.util.List;

public class WatchlistActionBarDropDownListAdapter extends ActionBarDropDownListAdapter<WatchlistModel> {

    private final String subtitle;

    public WatchlistActionBarDropDownListAdapter(final Context context, final List<WatchlistModel> list, final String subtitle) {
        super(context, list);
        this.subtitle = subtitle;
    }

    @Override
    protected String getTitle(final WatchlistModel item) {
        return item.getName();
    }

    @Override
    protected String getSubtitle(final WatchlistModel item) {
        // Ignores the item, so every row shows the same subtitle, including null if null was
        // passed to the constructor.
        return subtitle;
    }
}
