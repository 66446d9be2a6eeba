/*
 * Records how long the home screen stays in each orientation, labelling each span with the home
 * tab that was showing. The first start call with no tab name yet does not start a span. Instead,
 * it registers a tab-change listener on the activity. Each later tab change closes the running
 * span under the old tab name, switches the name, and opens a new span. Orientation is read from
 * the provider only when a span ends.
 */
package com.ig.android.core.app.tracking.trackers

import com.ig.android.core.app.tracking.swrve.OrientationProvider
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.HomeTabChangedObservable
import com.ig.android.core.base.HomeTabType
import com.ig.android.core.base.TabChangeObserver
import java.lang.ref.WeakReference
import javax.inject.Inject

class HomeScreenRotationTracker @Inject constructor(
    private val orientationTracker: OrientationTracker,
    private val orientationProvider: OrientationProvider
) : RotationTracker {

    private var screenName: String? = null

    /**
     * Weak, so this tracker does not keep a finished activity in memory.
     */
    private var observedActivity: WeakReference<BaseActivity>? = null

    override fun trackRotationStart(activity: BaseActivity) {
        if (screenName == null) {
            // Identity check: a listener is added once per activity instance, but a recreated
            // activity gets its own.
            if (observedActivity?.get() !== activity) {
                observedActivity = WeakReference(activity)
                observeTabChanges(activity)
            }
        } else {
            orientationTracker.markStart()
        }
    }

    override fun trackRotation(activity: BaseActivity, isLandscape: Boolean) {
        // No-op
    }

    override fun trackRotationEnd(activity: BaseActivity) {
        val isLandscape = orientationProvider.isLandscape()
        orientationTracker.trackOrientation(isLandscape, screenName)
    }

    private fun observeTabChanges(activity: BaseActivity) {
        // Throws ClassCastException if the activity does not implement HomeTabChangedObservable.
        val tabChangedObservable = activity as HomeTabChangedObservable
        tabChangedObservable.addTabChangedObserver(object : TabChangeObserver {
            override fun onTabChanged(type: HomeTabType) {
                // Ending before renaming makes the finished span carry the previous tab's name.
                trackRotationEnd(activity)
                screenName = screenName(type)
                trackRotationStart(activity)
            }
        })
    }

    private fun screenName(type: HomeTabType) = when (type) {
        HomeTabType.MARKETS -> "WatchlistScreen"
        HomeTabType.TRADES -> "TradesScreen"
        HomeTabType.ACCOUNT -> "AccountScreen"
    }
}
