/*
 * Applied to each decoratable, this adds a lifecycle callback to screens that are BaseActivity
 * instances. The callback starts the launcher controller on resume and stops it on pause, and
 * passes itself as the RateAppView. It shows the dialog under the activity's simple class name.
 */
package com.ig.android.core.app.rateapp

import com.ig.android.core.base.ActivityCallbacks
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.Decoratable
import javax.inject.Inject

/**
 * Lets every screen show the rate-app prompt while it is in front.
 */
class RateAppDecoratorCommand @Inject constructor(
    private val controller: RateAppLauncherController
) : (Decoratable) -> Unit {

    override fun invoke(decoratable: Decoratable) {
        // Fragments and activities that are not BaseActivity return here untouched.
        val activity = (decoratable as? Decoratable.ActivityDecoratable)?.getActivity() as? BaseActivity ?: return
        activity.addActivityCallback(object : ActivityCallbacks, RateAppView {
            override fun onResume() = controller.start(this)

            override fun onPause() = controller.stop()

            override fun showRateAppDialog() =
                RateAppDialogFragment.show(activity.supportFragmentManager, activity.javaClass.simpleName)
        })
    }
}
