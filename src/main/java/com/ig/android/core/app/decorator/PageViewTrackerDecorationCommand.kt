/*
 * Sends a screen-view event to both Adobe and Newt analytics when a freshly created activity is a
 * TrackableScreen.
 */
package com.ig.android.core.app.decorator

import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.adobe.AdobeEvent
import com.ig.android.core.app.tracking.trackers.NewtEvents
import com.ig.android.core.base.Decoratable
import com.ig.android.core.base.tracking.TrackableScreen
import javax.inject.Inject

class PageViewTrackerDecorationCommand @Inject constructor(
    private val analytics: Analytics
) : (Decoratable) -> Unit {
    override operator fun invoke(decoratable: Decoratable) { trackPageView(decoratable) }

    fun trackPageView(decoratable: Decoratable) {
        decoratable.apply {
            getActivity().let {
                // Screens with saved state are skipped, so a rotation does not count as a second
                // view.
                if (it is TrackableScreen && !hasSavedInstanceState()) {
                    // The Adobe state name is the prefix plus the screen name, so a screenName of
                    // Watchlist becomes "Android IGT - Watchlist". Newt receives the bare name.
                    analytics.trackAdobeEvent(AdobeEvent.StateEvent(ADOBE_SCREEN_PREFIX + it.screenName))
                    analytics.trackNewtEvent(NewtEvents.screenOpened(it.screenName))
                }
            }
        }
    }
}

private const val ADOBE_SCREEN_PREFIX = "Android IGT - "
