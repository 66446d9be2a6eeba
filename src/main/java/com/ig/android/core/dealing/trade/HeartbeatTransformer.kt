package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.utils.BinderTransformer
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Listens to the streaming heartbeat and keeps its last value in [lastHeartbeat].
 * If no heartbeat arrives within [TIMEOUT_MILLIS] milliseconds, or the subscription ends
 * or is cancelled, [lastHeartbeat] is set to `-1`.
 */
internal class HeartbeatTransformer<T>(
    private val heartbeat: Flowable<Long>
) : BinderTransformer<T>(), HeartbeatProvider {

    /**
     * @see [HeartbeatProvider.getHeartbeat]
     */
    override
    fun getHeartbeat(): Long = lastHeartbeat

    /**
     * Volatile because the value is written on the stream thread and read by getHeartbeat callers
     * on other threads.
     */
    @Volatile
    private var lastHeartbeat: Long = -1

    /**
     * The timeout is applied after doOnNext, so each heartbeat value is stored before the timer
     * restarts; five seconds without a value raises an error, and the error handler resets
     * lastHeartbeat to -1.
     */
    override fun subscribeSource(): Disposable =
        heartbeat
            .doOnNext { lastHeartbeat = it }
            .timeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            .doOnCancel { lastHeartbeat = -1 }
            .subscribe({ }, { lastHeartbeat = -1 }, { lastHeartbeat = -1 })
}
