/*
 * Tracks whether the device has an active network connection and publishes it as a stream of
 * ConnectionStatus values. Two sources feed one BehaviorSubject: a connectivity broadcast receiver
 * registered on the application, and a check posted through delayedActions one second after any
 * activity resumes. observeStatusChanges hands that subject out with repeated values dropped. Both
 * registrations happen once, in init.
 */
package com.ig.core.android.commons.network

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.ig.core.android.commons.activity.ActivityLifecycleCallbacksAdapter
import com.ig.core.android.commons.actions.DelayedActions
import com.ig.core.android.commons.network.ConnectionStatus.CONNECTED
import com.ig.core.android.commons.network.ConnectionStatus.DISCONNECTED
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class NetworkConnectionObserver(
        application: Application,
        private val delayedActions: DelayedActions) {

    private val connectivityManager: ConnectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Replays the latest status to each new subscriber. Until the first broadcast or resume check,
     * subscribers receive nothing.
     */
    private val statusSubject = BehaviorSubject.create<ConnectionStatus>()

    init {
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        application.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (isConnected()){
                    statusSubject.onNext(CONNECTED)
                }
                else if (intent!=null && intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true)) {
                    statusSubject.onNext(DISCONNECTED)
                }
            }
        }, filter)

        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
            override fun onActivityResumed(activity: Activity) {
                scheduleStatusCheck()
            }
        })
    }

    /**
     * Returns false when there is no active network at all.
     */
    fun isConnected() = connectivityManager.activeNetworkInfo?.isConnected ?: false

    /**
     * The receiver and the resume check can both report the same state, so distinctUntilChanged
     * passes on only real changes.
     */
    fun observeStatusChanges(): Observable<ConnectionStatus> = statusSubject.distinctUntilChanged()

    // Re-evaluates the connection one second after an activity resumes
    private fun scheduleStatusCheck() {
        // Unlike the receiver, this check always emits one of the two states.
        delayedActions.postActionDelayed(Runnable {
            statusSubject.onNext(
                    if (isConnected()) CONNECTED
                    else DISCONNECTED)
        }, 1000)
    }
}
