/*
 * Collapsible market depth panel holding five depth rows, whose values area expands or collapses
 * when the indicator is tapped or a row price is clicked. The expanded flag is published through
 * stateChanges, saved and restored with instance state, and applied to the layout once the values
 * area's natural height has been measured. Lifecycle start and stop events feed a visibility flag
 * that is combined with the expanded state to say whether the rows are showing.
 * rowVisibilityChanges emits nothing until onStart has run, so the view must be registered as a
 * lifecycle observer.
 */
package com.ig.android.core.dealing.deal.mtf.deal.depth

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ig.android.core.base.customviews.ExpandableViewAnimator
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.core.android.commons.view.PersistedState
import com.ig.core.android.commons.view.hideKeyboard
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.synthetic.main.view_market_depth.view.*

class MarketDepthLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
), LifecycleObserver {

    // Receives each new expanded value from toggleFromTouch. As a BehaviorSubject it replays the
    // latest value to new subscribers, but it holds nothing until the first toggle.
    private val stateChanges = BehaviorSubject.create<Boolean>()

    private val visibleSubject = BehaviorSubject.create<Boolean>()

    lateinit var directionChanges: Observable<DealDirection>

    // Starts collapsed. onRestoreInstanceState can overwrite it before the first measure, and
    // applyExpandedState then uses the restored value.
    private var expanded: Boolean = false

    // Zero means not measured yet; onMeasure captures the values area's natural height the first
    // time it is nonzero.
    private var expandedHeight: Int = 0

    private val animator = ExpandableViewAnimator()

    fun expandedChanges(): Observable<Boolean> {
        return stateChanges
    }

    // A price click from any of the five rows first toggles the panel, then passes on only text
    // that parses as a number: "12.5" is emitted, "abc" is dropped but still toggles.
    fun rowInputChanges(): Observable<String> {
        return Observable.merge(
            listOf(
                depth1.priceClicks(),
                depth2.priceClicks(),
                depth3.priceClicks(),
                depth4.priceClicks(),
                depth5.priceClicks()
            )
        )
            .doOnNext { toggleFromTouch() }
            .filter { it.toBigDecimalOrNull() != null }
    }

    // Emits true only when the host is started and the panel is expanded. startWith seeds the
    // expanded value as it is when this method is called, because stateChanges is empty before the
    // first toggle.
    fun rowVisibilityChanges(): Observable<Boolean> {
        return Observables.combineLatest(
            visibleSubject,
            stateChanges.startWith(expanded)
        ) { visible, expanded ->
            visible && expanded
        }
    }

    private fun applyExpandedState() {
        // Applies the state without animation, after measurement, to reflect the initial or
        // restored state; a collapsed panel gets height 0.
        marketDepthValues.layoutParams.height = if (expanded) expandedHeight else 0

        marketDepthArrow.rotation = if (expanded) 0f else 180f

        updateLabel()
    }

    private fun updateLabel() {
        marketDepthLabel.setText(if (expanded) R.string.hide_market_depth else R.string.show_market_depth)
    }

    // Flips the state and publishes it before animating, so subscribers see the new value at once.
    private fun toggleFromTouch() {
        expanded = !expanded
        stateChanges.onNext(expanded)

        if (expanded) {
            animator.expand(marketDepthValues, expandedHeight, marketDepthArrow, animate = true)
        } else {
            animator.collapse(marketDepthValues, expandedHeight, marketDepthArrow, animate = false)
        }

        updateLabel()
    }

    init {
        LinearLayout.inflate(context, R.layout.view_market_depth, this)
        orientation = VERTICAL
        // Only ACTION_UP toggles, so one tap toggles once. The keyboard is hidden first, which
        // requires the context to be an Activity or the cast throws.
        marketDepthIndicator.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                (context as Activity).hideKeyboard()
                toggleFromTouch()
            }

            return@setOnTouchListener super.onTouchEvent(event)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // On the first measure with a nonzero height, the natural height is stored and the state
        // is applied in a posted call rather than inside onMeasure. While the measured height is
        // still 0, this branch runs again on the next measure.
        if (expandedHeight == 0) {
            expandedHeight = marketDepthValues.measuredHeight
            post { applyExpandedState() }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is PersistedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // Reads the flag that onSaveInstanceState stored under the same key; state of any other
        // type goes straight to the superclass.
        expanded = state.state.getBoolean("expanded_state")
    }

    override fun onSaveInstanceState(): Parcelable {
        // Wraps the superclass state so the flag travels with it; the non-null assertion throws if
        // the superclass returns no state.
        return PersistedState(super.onSaveInstanceState()!!)
            .also {
                it.state = Bundle().apply {
                    putBoolean("expanded_state", expanded)
                }
            }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Start and stop drive the visibility half of rowVisibilityChanges.
        visibleSubject.onNext(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        visibleSubject.onNext(false)
    }
}
