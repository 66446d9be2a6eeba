/*
 * Records the choice made in the rate-app dialog. Both buttons are tracked with the screen name,
 * but only Rate changes the stored state.
 */
package com.ig.android.core.app.rateapp

import com.ig.android.core.app.tracking.trackers.AppTracker
import javax.inject.Inject

class RateAppPresenter @Inject constructor(
    private val propertyManager: RateAppPropertyManager,
    private val tracker: AppTracker
) {
    /**
     * A rated app is never asked again.
     */
    fun onRateClicked(screen: String) {
        propertyManager.markRated()
        tracker.trackRateAppRated(screen)
    }

    fun onSkipClicked(screen: String) {
        // Skipping stores nothing; the prompt time set when the dialog was shown already holds the
        // next prompt back for the interval.
        tracker.trackRateAppSkipped(screen)
    }
}
