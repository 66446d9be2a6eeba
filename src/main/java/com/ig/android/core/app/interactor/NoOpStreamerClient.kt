package com.ig.android.core.app.interactor

import com.ig.android.core.base.DebugFlag
import com.ig.android.core.commons.RxUtils
import com.ig.lightstreamer.ConnectionRawStatusListener
import com.ig.lightstreamer.ConnectionStatusListener
import com.ig.lightstreamer.StreamerClient
import com.ig.lightstreamer.connectiondetails.ConnectionDetails
import com.ig.lightstreamer.subscription.StreamerListener
import com.ig.lightstreamer.subscription.StreamerSubscription
import com.ig.lightstreamer.unsubscribe.Unlistener
import com.ig.lightstreamer.unsubscribe.Unsubscriber
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Action
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * This implementation of [com.ig.lightstreamer.StreamerClient] never streams anything, but gives
 * the possibility to track subscriptions on debug builds. If a [StreamerSubscription] item is not
 * removed from tracking after 2 seconds, a log is displayed.
 *
 * The returned unlisteners do nothing. The returned unsubscribers remove the item from tracking
 * on debug builds and do nothing otherwise.
 */
class NoOpStreamerClient @Inject constructor(
    @DebugFlag
    private val debugBuild: Boolean
) : StreamerClient {

    /**
     * Items are kept as strings, so two subscriptions to the same item share one entry and one
     * unsubscribe removes only one copy.
     */
    private val subscribedItems = Collections.synchronizedList(mutableListOf<String>())
    private val noOpUnlistener = NoOpUnlistener
    private val noOpUnsubscriber = NoOpUnsubscriber
    /**
     * Starts disposed so the first untrack can dispose it without a null check.
     */
    private var unsubscribeTimer: Disposable = Disposables.disposed()
    private var timedSubscription: StreamerSubscription? = null

    override fun setConnectionDetails(connectionDetails: ConnectionDetails) {
        // NO OP
    }

    override fun addConnectionRawStatusListener(listener: ConnectionRawStatusListener): Unlistener =
        noOpUnlistener

    override fun addConnectionStatusListener(listener: ConnectionStatusListener): Unlistener =
        noOpUnlistener

    /**
     * In release builds nothing is tracked and the shared no-op unsubscriber is returned.
     */
    override fun subscribe(subscription: StreamerSubscription, listener: StreamerListener):
        Unsubscriber = if (debugBuild) trackSubscription(subscription) else noOpUnsubscriber

    /**
     * The unsubscriber captures this subscription, so calling it untracks exactly this item.
     */
    private fun trackSubscription(subscription: StreamerSubscription): Unsubscriber {
        val unsubscriber = Unsubscriber { untrackSubscription(subscription) }
        addSubscription(subscription)
        return unsubscriber
    }

    /**
     * Only one timer reference is held: each new subscription replaces it, and earlier timers
     * still run and can still log.
     */
    private fun addSubscription(subscription: StreamerSubscription) {
        subscribedItems.add(subscription.item.toString())
        timedSubscription = subscription
        // Logs the item if it is still tracked once the delay has passed.
        unsubscribeTimer = Completable.timer(2, TimeUnit.SECONDS)
            .subscribe(
                Action {
                    // The check runs on the timer's thread while subscribe and unsubscribe may run
                    // elsewhere; the list is synchronized.
                    if (subscribedItems.contains(subscription.item.toString())) {
                        Timber.d("Left subscription: ${subscription.item}")
                    }
                }
            )
    }

    private fun untrackSubscription(subscription: StreamerSubscription) {
        subscribedItems.remove(subscription.item.toString())
        // Disposes only the most recent timer, and only when it belongs to the subscription just
        // removed.
        if (timedSubscription === subscription) {
            unsubscribeTimer = RxUtils.disposeSafely(unsubscribeTimer)
        }
    }
}
