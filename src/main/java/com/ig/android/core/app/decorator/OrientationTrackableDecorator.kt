/*
 * Attaches rotation tracking to each decorated BaseActivity by registering activity callbacks that
 * forward resume, pause and configuration changes to a rotation tracker. The tracker is picked
 * once per decoration. Activities that observe home tab changes get the home screen tracker. Any
 * other activity gets a tracker chosen by whether its manifest entry says it handles orientation
 * changes itself. Fragment decoratables and activities that are not BaseActivity are ignored.
 */
package com.ig.android.core.app.decorator

import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import com.ig.android.core.app.tracking.trackers.AutomaticallyHandleRotationTracker
import com.ig.android.core.app.tracking.trackers.HomeScreenRotationTracker
import com.ig.android.core.app.tracking.trackers.ManuallyHandleRotationTracker
import com.ig.android.core.app.tracking.trackers.RotationTracker
import com.ig.android.core.base.ActivityCallbacks
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.Decoratable
import com.ig.android.core.base.HomeTabChangedObservable
import javax.inject.Inject
import javax.inject.Provider

class OrientationTrackableDecorator @Inject constructor(
    private val automaticallyHandleRotationTracker: Provider<AutomaticallyHandleRotationTracker>,
    private val manuallyHandleRotationTracker: Provider<ManuallyHandleRotationTracker>,
    private val homeScreenRotationTracker: Provider<HomeScreenRotationTracker>
) : (Decoratable) -> Unit {
    override operator fun invoke(decoratable: Decoratable) { trackOrientation(decoratable) }

    fun trackOrientation(decoratable: Decoratable) {
        decoratable.apply {
            if (this is Decoratable.ActivityDecoratable) {
                (getActivity() as? BaseActivity)?.run {
                    // Reads the activity's manifest entry. configChanges is a bit mask, so a
                    // declaration of orientation|screenSize has the CONFIG_ORIENTATION bit set and
                    // gives true.
                    val activityInfo =
                        packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)
                    // Activities declaring orientation in configChanges handle rotation themselves
                    val handlesOrientationChanges = activityInfo.configChanges and ActivityInfo.CONFIG_ORIENTATION != 0
                    // Home tab observers take precedence, so the configChanges result is not used
                    // for them.
                    val tracker: RotationTracker = if (this is HomeTabChangedObservable)
                        homeScreenRotationTracker.get()
                    else {
                        if (handlesOrientationChanges)
                            manuallyHandleRotationTracker.get()
                        else automaticallyHandleRotationTracker.get()
                    }

                    // The callback keeps the chosen tracker and the activity, taken from this@run.
                    // Each configuration change passes true only for landscape, so both portrait
                    // and an undefined orientation give false.
                    addActivityCallback(object : ActivityCallbacks {
                        override fun onResume() = tracker.trackRotationStart(this@run)
                        override fun onPause() = tracker.trackRotationEnd(this@run)
                        override fun onConfigurationChanged(newConfig: Configuration) =
                            tracker.trackRotation(
                                this@run,
                                newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                            )
                    })
                }
            }
        }
    }
}
