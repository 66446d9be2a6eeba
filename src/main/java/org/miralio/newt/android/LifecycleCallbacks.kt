/*
 * Counts activities that are started but not yet stopped, and turns the count reaching one or zero
 * into AppLaunched or AppClosed. Each event is sent on the handler's thread 700 ms later.
 */
package org.miralio.newt.android

import android.app.Activity
import android.os.Handler
import io.reactivex.ObservableEmitter
import org.miralio.newt.sdk.EngineEvent.SystemEvent

class LifecycleCallbacks(
    private val handler: Handler,
    private val emitter: ObservableEmitter<SystemEvent>
) :
    EmptyActivityLifecycleCallbacks() {

  private var count: Int = 0

  override fun onActivityStarted(activity: Activity) {
    count += 1
    if (count == 1) {
      // Clearing pending messages makes the latest transition within 700 ms the only one emitted.
      handler.removeCallbacksAndMessages(null)
      handler.postDelayed({
        emitter.onNext(SystemEvent.AppLaunched)
      }, 700)
    }
  }

  override fun onActivityStopped(activity: Activity) {
    // The guard keeps the count at zero or above when a stop arrives without a matching start.
    if (count > 0) {
      count -= 1
    }

    if (count == 0) {
      handler.removeCallbacksAndMessages(null)
      handler.postDelayed({
        emitter.onNext(SystemEvent.AppClosed)
      }, 700)
    }
  }
}
