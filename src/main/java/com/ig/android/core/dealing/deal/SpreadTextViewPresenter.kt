/*
 * Turns each rates emission into a spread string for a SpreadView, delivered on
 * IgAndroidSchedulers.scheduler. One Disposable tracks the live subscription between subscribe and
 * unsubscribe.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.base.toDisplayOrDash
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import javax.inject.Inject

class SpreadTextViewPresenter @Inject constructor(
        private val ratesStream: Flowable<out Rates>
) {

    /**
     * The field starts as an already-disposed Disposable instead of null, so it is never null.
     */
    private var subscription: Disposable = Disposables.disposed()

    fun unsubscribe() {
        subscription = RxUtils.disposeSafely(subscription)
    }

    fun subscribe(view: SpreadView) {
        subscription = ratesStream
                .observeOn(IgAndroidSchedulers.scheduler)
                .subscribe(SpreadValueConsumer(view))
    }

    /**
     * A nested class that holds only the view, which the consumer updates on each emission.
     */
    private class SpreadValueConsumer(private val view: SpreadView) : Consumer<Rates> {

        override fun accept(rates: Rates) {
            view.setSpreadValue(value = rates.prices.spread.toDisplayOrDash())
        }
    }
}
