/*
 * Decides whether the stop/limit inputs are shown and tells the view to build them. On attach it
 * reads the allowed flag from saved state if there is one, and otherwise subscribes to the
 * provider. A true flag triggers initViews and a false one leaves the view empty. saveState writes
 * the last flag received, while detach disposes the subscription and drops the view.
 */
package com.ig.android.core.dealing.deal.create.stoplimit

import android.os.Bundle
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.StopsLimitsAllowedProvider
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

private const val STOPS_LIMITS_ALLOWED_KEY = "stops_limits_allowed"

class CreatePositionStopLimitContainerPresenter @Inject constructor(
        private val stopsLimitsAllowedProvider: StopsLimitsAllowedProvider
) {

    private var view: CreatePositionStopLimitContainerView? = null

    private var stopsLimitsAllowed: Boolean? = null
    /**
     * Starts out disposed, so the field is never null even if detach runs before attach.
     */
    private var disposable: Disposable = Disposables.disposed()

    private fun loadStopsLimitsAllowed(savedInstanceState: Bundle?): Single<Boolean> =
            if (savedInstanceState != null && savedInstanceState.containsKey(STOPS_LIMITS_ALLOWED_KEY)) {
                Single.just(savedInstanceState.getBoolean(STOPS_LIMITS_ALLOWED_KEY))
            } else {
                stopsLimitsAllowedProvider
                        .observeStopsLimitsAllowed()
            }

    fun detach() {
        disposable = RxUtils.disposeSafely(disposable)
        view = null
    }

    fun saveState(bundle: Bundle) {
        // Nothing is written until a flag has arrived, so a restore before then asks the provider
        // again.
        stopsLimitsAllowed?.let { bundle.putBoolean(STOPS_LIMITS_ALLOWED_KEY, it) }
    }


    fun attach(view: CreatePositionStopLimitContainerView, savedInstanceState: Bundle?) {
        this.view = view
        disposable = loadStopsLimitsAllowed(savedInstanceState)
                .subscribe { it: Boolean ->
                    stopsLimitsAllowed = it

                    if (it) {
                        // freshState is true only when there is no saved bundle.
                        view.initViews(savedInstanceState == null)
                    }
                }
    }

    fun onLimitHintClicked() {
        view?.showLimitHintDialog()
    }

    fun onStopHintClicked() {
        view?.showStopHintDialog()
    }
}
