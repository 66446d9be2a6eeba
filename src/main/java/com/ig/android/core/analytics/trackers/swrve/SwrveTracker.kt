/*
 * Adapts a SwrveDelegate to the analytics Tracker and SwrveAbTesting contracts. create builds the
 * delegate from the setup, the application and the device's Android ID, and each later call is
 * forwarded to it. track routes each event subtype to its delegate send call, and
 * setClientTrackingId maps to identify. handlePush skips the delegate and calls the SDK's static
 * push handler.
 */
package com.ig.android.core.analytics.trackers.swrve

import android.app.Application
import android.content.Context
import com.ig.android.core.analytics.trackers.Tracker
import com.ig.android.core.analytics.utils.HardwareDataProvider
import com.ig.android.core.analytics.utils.toUnit
import com.swrve.sdk.SwrvePushServiceDefault

class SwrveTracker internal constructor(
    private val delegate: SwrveDelegate
) : Tracker<SwrveEvent>, SwrveAbTesting {

    companion object {
        fun create(
            swrveSetup: SwrveSetup,
            application: Application,
            hardwareDataProvider: HardwareDataProvider
        ): SwrveTracker {
            // Reading hardwareData here runs its lazy Android ID lookup if nothing has read it
            // yet.
            val delegate = SwrveDelegate(
                swrveSetup,
                application,
                hardwareDataProvider.hardwareData.androidId
            )
            return SwrveTracker(delegate)
        }
    }

    override fun setClientTrackingId(clientTrackingId: String) {
        delegate.identify(clientTrackingId)
    }

    /**
     * The when has no else branch, so it must be exhaustive over SwrveEvent, and toUnit discards
     * the delegate's return so track yields Unit.
     */
    override fun track(event: SwrveEvent) = when (event) {
        is SwrveEvent.ActionEvent -> delegate.sendEvent(event.name, event.payload)
        is SwrveEvent.UserUpdateEvent -> delegate.sendUserUpdate(event.attributes)
    }.toUnit()

    /**
     * data may be null; the Boolean from SwrvePushServiceDefault.handle is returned unchanged.
     */
    fun handlePush(context: Context, data: Map<String, String>?): Boolean {
        return SwrvePushServiceDefault.handle(context, data)
    }

    override fun getAbTestString(uID: String, attributeName: String, defaultValue: String?): String? {
        return delegate.getAbTestString(uID, attributeName, defaultValue)
    }

    override fun getAbTestBoolean(uID: String, attributeName: String, defaultValue: Boolean): Boolean {
        return delegate.getAbTestBoolean(uID, attributeName, defaultValue)
    }
}
