/*
 * Maps sliding states from the shared subject onto the notifier's opened flag. The flag is true
 * only once a slide-in finishes, and false while the sheet moves or after a slide-out.
 */
package com.ig.android.core.dealing.deal.sliding

import com.ig.android.core.base.SliderOpenedNotifier
import com.ig.android.core.commons.RxUtils
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class SliderController @Inject constructor(
    private val sliderOpenedNotifier: SliderOpenedNotifier,
    private val slidingStateSubject: SlidingStateSubject
) {

    /**
     * Starts out disposed, so dispose can run before observeSlidingState.
     */
    private var subscription: Disposable = Disposables.disposed()

    private fun notifyOpened(isOpened: Boolean) {
        sliderOpenedNotifier.setSliderOpened(isOpened)
    }

    fun observeSlidingState() {
        subscription = slidingStateSubject.observeState().subscribe { state ->
            when (state) {
                SlidingState.SLIDING, SlidingState.SLIDE_OUT_FINISHED -> notifyOpened(false)
                SlidingState.SLIDE_IN_FINISHED -> notifyOpened(true)
                SlidingState.NEVER_SLIDING -> Unit
            }
        }
    }

    fun dispose() {
        // Reports the slider as closed on teardown, whatever state was last seen.
        notifyOpened(false)
        subscription = RxUtils.disposeSafely(subscription)
    }
}
