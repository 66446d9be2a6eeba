/*
 * Keeps the id of the selected watchlist in SharedPreferences under a single fixed key. The id
 * therefore outlives the object, and separate instances backed by the same preferences file see
 * the same value.
 */
package com.zenmeria.android.markets.presentation.presenters;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import javax.inject.Inject;

public class SelectedWatchlistCache {

    private static final String SELECTED_WATCHLIST_ID_KEY = "selected_watchlist_id";
    private final SharedPreferences preferences;

    @Inject
    public SelectedWatchlistCache(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * When nothing has been stored, the fallback passed to getString is returned, so callers that
     * must tell "never set" apart should ask hasSelectedWatchlistId first.
     */
    @NonNull
    public String getSelectedWatchlistId() {
        return preferences.getString(SELECTED_WATCHLIST_ID_KEY, "");
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after this call already sees the new id.
     */
    public void setSelectedWatchlistId(@NonNull String id) {
        preferences.edit()
                .putString(SELECTED_WATCHLIST_ID_KEY, id)
                .apply();
    }

    /**
     * This checks only whether the key exists, not whether the stored value is usable.
     */
    public boolean hasSelectedWatchlistId() {
        return preferences.contains(SELECTED_WATCHLIST_ID_KEY);
    }

}
