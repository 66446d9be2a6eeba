/*
 * Measures web view page load times. A page start begins an Adobe start metric and a LoadTimes
 * timer keyed by web view name and URL. A page finish ends the Adobe metric and stops the timer
 * under an equal key. trackPageStarted must come before trackPageFinished with the same name and
 * URL for the Newt load-time event to be sent.
 */
package com.ig.android.core.app.tracking.trackers

import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.adobe.AdobeEvent
import com.ig.android.core.base.tracking.WebViewTracker
import javax.inject.Inject

class WebViewTrackerImpl @Inject constructor(
    private val analytics: Analytics,
    private val loadTimes: LoadTimes
) : WebViewTracker {

    override fun trackPageStarted(webViewName: String, url: String?) {
        loadTimes.startTiming(
            TrackingKey(
                webViewName = webViewName,
                url = url
            )
        )
        analytics.trackAdobeEvent(
            AdobeEvent.MetricEvent.Start(name = "Android IGT - $webViewName.loadtime")
        )
    }

    override fun trackPageFinished(webViewName: String, url: String?) {
        analytics.trackAdobeEvent(
            AdobeEvent.MetricEvent.End(name = "Android IGT - $webViewName.loadtime")
        )
        // TrackingKey is a data class, so the timer is matched on equal name and URL. When
        // stopTiming returns null, the Adobe End metric has still been sent, but no Newt event is.
        loadTimes.stopTiming(
            TrackingKey(
                webViewName = webViewName,
                url = url
            )
        )?.run {
            analytics.trackNewtEvent(
                NewtEvents.webViewLoadTime(
                    webViewName = webViewName,
                    url,
                    this.toLong()
                )
            )
        }
    }
}
