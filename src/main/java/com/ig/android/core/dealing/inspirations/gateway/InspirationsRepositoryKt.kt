/*
 * Converts raw gateway responses into model objects field by field.
 */
package com.ig.android.core.dealing.inspirations.gateway

import com.ig.android.core.dealing.inspirations.model.InspirationMarketModel
import com.ig.android.core.dealing.inspirations.model.WatchlistModel

/**
 * The knockout flag is true only when market data carries knockout data; the instrument type
 * passes through and may be null.
 */
internal fun toInspirationItemModel(response: InspirationMarketResponse) =
    with(response) {
        InspirationMarketModel(
            instrument.epic,
            instrument.instrumentName,
            marketData.knockoutData != null,
            marketData.instrumentData.instrumentType
        )
    }

/**
 * name!! throws on a null name, so callers must drop those watchlists first, as WatchlistFilter
 * does.
 */
internal fun toWatchlistModel(response: WatchlistResponse) =
    with(response) {
        WatchlistModel(
            isDeletable,
            isEditable,
            id,
            name!!
        )
    }
