/*
 * Hosts the stop and limit section of the FX order ticket and serves as the view for its
 * presenter. The presenter is attached lazily on the first onShown and then drives the checkboxes,
 * visibility and stop/limit type. This view publishes checkbox selections and combines the latest
 * type with the stop and limit inputs into order data. Presenter state travels in a PersistedState
 * bundle across save and restore, and detaching clears subscriptions so that showing the view
 * again reattaches the presenter.
 */
package com.ig.android.core.dealing.deal.fxticket.create

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.withBundle
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.stoplimit.IncrementalStopLimitEditText
import com.ig.core.android.commons.view.PersistedState
import com.jakewharton.rxbinding2.widget.checkedChanges
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_fx_order_stop_limit.view.*

class CreateFxOrderStopLimitLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CreateFxOrderStopLimitView, VisibilityObserver {

    // Must be injected before the view is first shown or detached, since both use it unguarded.
    @Inject
    lateinit var presenter: CreateFxOrderStopLimitPresenter

    // Presenter bundle taken from a restored PersistedState. It is kept after attaching, so a
    // reattach after detach restores from it again.
    private var savedState: Bundle? = null
    // Guards against restoring state into the presenter twice; cleared on detach so a later
    // onShown attaches again.
    private var presenterAttached = false
    // Holds the latest stop/limit type set by the presenter and replays it to each subscriber of
    // orderDataChanges.
    private val stopLimitTypeSubject = BehaviorSubject.create<StopLimitType>()

    // Inflates the stop/limit layout into this view, which gives the synthetic references such as
    // stopEnabled and limit their child views.
    init {
        inflate(context, R.layout.view_fx_order_stop_limit, this)
        orientation = VERTICAL
    }

    // Emits only when a checkbox becomes checked: Stop for the stop box and Limit for the limit
    // box, while unchecking emits nothing. checkedChanges also emits the current state on
    // subscribe, so a box that is already checked emits at once.
    override fun stopOrLimitChanges(): Observable<StopLimitType.StopOrLimit> =
            Observable.merge(
                    stopEnabled.checkedChanges()
                            .filter(StopCheckedFilter)
                            .map(StopMapper),
                    limitEnabled.checkedChanges()
                            .filter(LimitCheckedFilter)
                            .map(LimitMapper))

    override fun setStopLimitType(stopLimitType: StopLimitType) {
        stopLimitTypeSubject.onNext(stopLimitType)
    }

    override fun setStopOrLimitVisible(visible: Boolean) {
        stopEnabled.changeVisibility(visible)
        limitEnabled.changeVisibility(visible)
    }

    // Toggles whether the stop input is enabled, not its visibility.
    override fun setStopDetailsVisible(enabled: Boolean) {
        stop.isEnabled = enabled
    }

    // Presenter attachment is deferred until the first onShown, and then uses any state restored
    // from a saved bundle.
    override fun onShown() {
        if (!presenterAttached) {
            presenter.restoreState(this, savedState)
            presenterAttached = true
        }
    }

    override fun onHidden() = Unit

    override fun setLimitDetailsVisible(enabled: Boolean) {
        limit.isEnabled = enabled
    }

    // Builds a new stream on each call from the type subject plus the stop and limit input
    // streams.
    fun orderDataChanges(): Observable<OrderStopLimitData> {
        return stopLimitTypeSubject.mapToOrderStopLimitData(stop.observeStops(), limit.getLimits())
    }

    // Setting the checked state also feeds stopOrLimitChanges, so passing true emits Stop to its
    // subscribers.
    override fun setStopFieldVisible(checked: Boolean) {
        stopEnabled.isChecked = checked
    }

    override fun setStopAndLimitSelected(visible: Boolean) {
        stopLimitDivider.changeVisibility(visible)
    }

    override fun setLimitFieldVisible(checked: Boolean) {
        limitEnabled.isChecked = checked
    }

    override fun setStopLimitVisible(visible: Boolean) {
        orderStopLimit.changeVisibility(visible)
    }

    // Ends the presenter's subscriptions and resets the flag, so the next onShown calls
    // restoreState again with whatever savedState holds.
    override fun onDetachedFromWindow() {
        presenter.clearDisposables()
        presenterAttached = false
        super.onDetachedFromWindow()
    }

    // Keeps the presenter bundle until onShown attaches the presenter; state without a bundle is
    // passed straight to the superclass.
    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is PersistedState -> {
                super.onRestoreInstanceState(state.superState)
                savedState = state.state
            }
            else -> {
                super.onRestoreInstanceState(state)
            }
        }
    }

    // Without an attached presenter, the superclass state is returned unwrapped, so a later
    // restore takes the plain branch and leaves savedState unchanged. With one, the presenter
    // writes into a bundle carried by PersistedState.
    override fun onSaveInstanceState(): Parcelable {
        var state: Parcelable = super.onSaveInstanceState()!!
        if (presenterAttached) {
            val savedState = PersistedState(state)
            savedState.withBundle {
                presenter.saveState(this)
            }
            state = savedState
        }
        return state
    }

    // Expects the limit view to be a LimitLayout holding an IncrementalStopLimitEditText with id
    // limitValue; otherwise the lookup fails.
    fun setLimitValue(limitValue: String) {
        limit.findViewById<IncrementalStopLimitEditText>(R.id.limitValue).value.setText(limitValue)
    }

    // Same lookup as setLimitValue, for a stopValue field inside the stop view.
    fun setStopValue(stopValue: String) {
        stop.findViewById<IncrementalStopLimitEditText>(R.id.stopValue).value.setText(stopValue)
    }

    // The predicates pass only true values, and the mappers ignore their input and return a fixed
    // StopOrLimit.
    private object StopCheckedFilter : Predicate<Boolean> {
        override fun test(checked: Boolean) = checked
    }

    private object StopMapper : Function<Boolean, StopLimitType.StopOrLimit> {
        override fun apply(checked: Boolean) = StopLimitType.StopOrLimit.Stop
    }

    private object LimitCheckedFilter : Predicate<Boolean> {
        override fun test(checked: Boolean) = checked
    }

    private object LimitMapper : Function<Boolean, StopLimitType.StopOrLimit> {
        override fun apply(checked: Boolean) = StopLimitType.StopOrLimit.Limit
    }
}
