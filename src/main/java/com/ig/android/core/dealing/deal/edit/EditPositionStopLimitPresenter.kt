/*
 * Drives the stop or limit section of a position edit screen from a stream that reports whether
 * several stops or limits exist. attachView must run before refresh, because refresh reads the
 * lateinit mode that attachView sets. Each emission updates visibility on the view; when the flag
 * is true, it also subscribes to the view's remove-all stream so that its values enable or disable
 * the level field. All subscriptions go into one CompositeDisposable, which dispose clears, while
 * detachView only drops the view reference.
 */
package com.ig.android.core.dealing.deal.edit

import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.stoplimit.MultipleStopLimitStream
import com.ig.android.core.dealing.deal.stoplimit.StopLimit
import com.ig.android.core.dealing.deal.stoplimit.StopLimit.LIMIT
import com.ig.android.core.dealing.deal.stoplimit.StopLimit.STOP
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class EditPositionStopLimitPresenter @Inject constructor(
        private val multipleStopLimitStream: MultipleStopLimitStream,
        private val accountInfoProvider: DealingAccountInfoProvider) {

    private var view: EditPositionStopLimitView? = null
    private lateinit var mode: StopLimit
    /**
     * Holds the remove-all subscription and starts as an already-disposed instance, so it is never
     * null.
     */
    private var subscription: Disposable = Disposables.disposed()
    private val disposables = CompositeDisposable()

    private fun subscribeToStopLimit(stopLimit: StopLimit) {
        multipleStopLimitStream.observeMultipleStopLimit(stopLimit).subscribe { isMultiple: Boolean ->
            view?.apply {
                setMultipleVisibility(isMultiple)

                // Demo clients never see remove-all for stops; for limits only the flag decides,
                // e.g. multiple, STOP, demo client gives hidden.
                setRemoveAllVisibility(isMultiple && !(stopLimit == STOP && accountInfoProvider.isDemoClient))

                if (isMultiple) {
                    subscribeRemoveAll()
                } else {
                    subscription = RxUtils.disposeSafely(subscription)
                }
            }
        }.addTo(disposables)
    }

    private fun subscribeRemoveAll() {
        view?.apply {
            // Repeated values are dropped, and each change goes to FieldEnabledConsumer, so true
            // disables the level field.
            subscription = removeAll()
                    .distinctUntilChanged()
                    .subscribe(FieldEnabledConsumer(this))
                    .addTo(disposables)
        }
    }

    fun detachView() {
        view = null
    }

    fun attachView(view: EditPositionStopLimitView, mode: StopLimit) {
        this.view = view
        this.mode = mode

        when (mode) {
            STOP -> view.setRemoveAllText(R.string.remove_all_stops)
            LIMIT -> view.setRemoveAllText(R.string.remove_all_limits)
        }
    }

    fun dispose() {
        disposables.clear()
    }

    fun refresh() {
        // Each call adds a further subscription to the composite.
        subscribeToStopLimit(mode)
    }
}
