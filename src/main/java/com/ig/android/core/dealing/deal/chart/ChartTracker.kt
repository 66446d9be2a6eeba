/*
 * Implements ChartsTracker by discarding every raw chart event it receives.
 */
package com.ig.android.core.dealing.deal.chart

import com.ig.android.core.chart.ChartsTracker
import javax.inject.Inject

class ChartTracker @Inject constructor() : ChartsTracker {
    override fun trackEvent(rawEvent: String) {
    }
}
