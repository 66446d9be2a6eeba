/*
 * Forwards market-screen user actions to analytics. Search queries and the watchlists screen go to
 * both Adobe and Newt, while watchlist loads go to Newt only.
 */
package com.ig.android.core.app.tracking.trackers

import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.adobe.AdobeEvent
import com.zenmeria.android.markets.tracking.MarketsTracker
import javax.inject.Inject

class MarketsTrackerImpl @Inject constructor(private val analytics: Analytics) : MarketsTracker {

    /**
     * The raw query text is sent unchanged to both backends, under "search.query" for Adobe.
     */
    override fun trackQuery(searchQuery: String) {
        analytics.trackAdobeEvent(
            AdobeEvent.ActionEvent(
                "Android Acme - user.search",
                mapOf("search.query" to searchQuery)
            )
        )
        analytics.trackNewtEvent(NewtEvents.search(searchQuery))
    }

    /**
     * Reports the watchlists screen as opened.
     */
    override fun trackWatchlistsScreen() {
        // Sent as an Adobe state event, not an action, unlike the search event.
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android Acme - Watchlists"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("watchlists"))
    }

    /**
     * No Adobe event is sent here, only the Newt event with the watchlist id.
     */
    override fun trackWatchlistLoaded(watchlistId: String) {
        analytics.trackNewtEvent(NewtEvents.watchlistLoaded(watchlistId))
    }
}
