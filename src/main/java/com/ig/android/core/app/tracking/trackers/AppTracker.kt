package com.ig.android.core.app.tracking.trackers

import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.adobe.AdobeEvent
import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsEvent
import com.ig.android.core.analytics.trackers.swrve.SwrveEvent
import com.ig.android.core.app.R
import com.ig.android.core.app.tracking.swrve.OrientationProvider
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

class AppTracker @Inject constructor(private val analytics: Analytics,
                                     private val orientationProvider: OrientationProvider,
                                     private val stringResolver: StringResolver) {

    /**
     * Called when the account screen is shown.
     * This is used as a "state" event in Adobe.
     */
    fun trackAccountScreen() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Account"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("account"))
    }

    /**
     * Called when the app hits a critical error.
     * The event is tracked by AppDynamics
     */
    fun trackCriticalError(error: Exception) {
        // The same exception goes to AppDynamics as a critical error and to Newt as a deeplink
        // error.
        analytics.trackAppDynamicsEvent(AppDynamicsEvent.CriticalErrorEvent(error))
        analytics.trackNewtEvent(NewtEvents.deeplinkError(error))
    }

    /**
     * Called when the app is opened from a link.
     *
     * @param linkText optional link text. Can be null
     */
    fun trackLinkOpened(linkText: String?) {
        // Each launch path sends the Adobe platform event first, then the Swrve launch event, then
        // its Newt event.
        trackPlatformLaunched()
        // A null linkText is sent as an empty string so the Swrve map keeps only String values,
        // while the Newt event receives the original nullable value.
        trackLaunch("link", mapOf(Pair("linkText", linkText ?: "")))
        analytics.trackNewtEvent(NewtEvents.appLaunchedLink(linkText))
    }

    /**
     * Called when the app is normally opened by the user.
     */
    fun trackRegularLaunch() {
        trackPlatformLaunched()
        trackLaunch("regular")
        analytics.trackNewtEvent(NewtEvents.appLaunchedRegular())
    }

    /**
     * Called when the rate feature is skipped on the given [screen].
     */
    fun trackRateAppSkipped(screen: String) {
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - rate_app.skipped", mapOf("referrer" to screen)))
        analytics.trackNewtEvent(NewtEvents.rateAppSkipped(screen))
    }

    /**
     * Called when the app is open by a notification click (push notification).
     */
    fun trackPushLaunch() {
        trackPlatformLaunched()
        trackLaunch("push")
        analytics.trackNewtEvent(NewtEvents.appLaunchedPush())
    }

    /**
     * Called when the rate feature is used on the given [screen].
     */
    fun trackRateAppRated(screen: String) {
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - rate_app.rated", mapOf("referrer" to screen)))
        analytics.trackNewtEvent(NewtEvents.rateAppClicked(screen))
    }

    /**
     * Called when the markets screen is shown.
     * This is used as a "state" event in Adobe.
     */
    fun trackMarketsScreen() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Markets"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("markets"))
    }

    /**
     * Called when using the app launch shortcuts.
     *
     * @param shortcut the name of the shortcut that was selected
     */
    fun trackShortcutOpened(shortcut: String) {
        analytics.trackSwrveEvent(SwrveEvent.ActionEvent("app.shortcut.open", mapOf("shortcut" to shortcut)))
        analytics.trackNewtEvent(NewtEvents.shortcutOpened(shortcut))
    }

    /**
     * Called when the trades screen is shown.
     * This is used as a "state" event in Adobe.
     */
    fun trackTradesScreen() {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Trades"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("trades"))
    }

    private fun trackLaunch(type: String, extra: Map<String, String> = emptyMap()) {
        // The extra entries are added last, so a key in extra that matches launchType or
        // orientation replaces the base value.
        analytics.trackSwrveEvent(SwrveEvent.ActionEvent("app.launch", mapOf("launchType" to type,
                "orientation" to orientationName) + extra))
    }

    private fun trackPlatformLaunched() {
        // The white-label name comes from the app_name resource, so each build flavour reports its
        // own name.
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - platform.launched",
                mapOf("app.whitelabel.name" to stringResolver.getString(R.string.app_name))))
    }

    /**
     * This is worked out on every read, so it reflects the orientation at the moment of the launch
     * event and is never cached.
     */
    private val orientationName: String
        get() = if (orientationProvider.isLandscape()) "landscape" else "portrait"
}
