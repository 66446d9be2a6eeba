/*
 * Shows the stop and limit inputs for a new position and lets an injected presenter fill them
 * through the CreatePositionStopLimitView methods. The presenter must be injected before
 * attachPresenter or any visibility callback runs. The presenter calls back into the setters here,
 * and they switch between the editable and read-only widgets and fill whichever one is active.
 * Visibility callbacks start and stop level updates, while detaching from the window ends distance
 * updates. inputChanges exposes the user's limit and stop edits as a single StopLimitData stream.
 */
package com.ig.android.core.dealing.deal.create.stoplimit

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.deal.stoplimit.IncrementalStopLimitEditText

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_create_position_stop_limit.view.*
import kotlinx.android.synthetic.main.view_stop.view.stopTypes
import kotlinx.android.synthetic.main.view_stop.view.trailingStep

/**
 * Provides access to limit and stop input.
 */
class CreatePositionStopLimitLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CreatePositionStopLimitView, VisibilityObserver {

    /**
     * Accessing this before injection throws UninitializedPropertyAccessException, so injection
     * has to happen before attachPresenter, onShown or onHidden.
     */
    @Inject lateinit var presenter: CreatePositionStopLimitPresenter

    init {
        inflate(context, R.layout.view_create_position_stop_limit, this)
        orientation = VERTICAL
    }

    /**
     * When withDistanceUnits is true, the presenter also prefills stop and limit distances once
     * the unit stream first reports DISTANCE.
     */
    fun attachPresenter(withDistanceUnits: Boolean) {
        presenter.attachView(this, withDistanceUnits)
    }


    /**
     * Detaching clears only the distance subscriptions and drops the view reference; level
     * subscriptions are cleared by onHidden.
     */
    override fun onDetachedFromWindow() {
        presenter.detachView()
        super.onDetachedFromWindow()
    }

    /**
     * Each call adds a new pair of level subscriptions, so a second onShown without an onHidden
     * between them leaves both pairs pushing values.
     */
    override fun onShown() {
        presenter.startLevelObservation()
    }

    override fun onHidden() {
        presenter.clearLevelSubscriptions()
    }

    fun inputChanges(): Observable<StopLimitData> {
        val limitValueChanges = editableLimit.getLimits()
        val stopValueChanges = editableStop.observeStops()
        // combineLatest emits nothing until both the limit and stop streams have emitted once;
        // after that, a change on either side emits together with the other side's latest value.
        return Observables.combineLatest(limitValueChanges, stopValueChanges) { limitChanges, stopChanges ->
            StopLimitData(limitInput = limitChanges, stopInput = stopChanges)
        }
    }


    /**
     * The two widgets are switched with opposite flags, so the editable and read-only limit views
     * swap places.
     */
    override fun setLimitEditable(editable: Boolean) {
        editableLimit.changeVisibility(editable)
        nonEditableLimit.changeVisibility(!editable)
    }

    override fun setStopEditable(editable: Boolean) {
        editableStop.changeVisibility(editable)
        nonEditableStop.changeVisibility(!editable)
    }

    override fun setLimitWillApplyToWholePositionWarningVisibility(visible: Boolean) {
        limitWarning.changeVisibility(visible)
    }

    override fun setStopWillApplyToWholePositionWarningVisibility(visible: Boolean) {
        stopWarning.changeVisibility(visible)
    }

    /**
     * The presenter passes true for distances and false for levels, so distances go into the
     * stopValue edit field and levels go to the read-only widget.
     */
    override fun setStopValue(stopValue: String, editable: Boolean) {
        if (editable) {
            editableStop.findViewById<IncrementalStopLimitEditText>(R.id.stopValue).value.setText(stopValue)
        } else {
            nonEditableStop.setValue(stopValue)
        }
    }

    override fun setLimitValue(limitValue: String, editable: Boolean) {
        if (editable) {
            editableLimit.findViewById<IncrementalStopLimitEditText>(R.id.limitValue).value.setText(limitValue)
        } else {
            nonEditableLimit.setValue(limitValue)
        }
    }

    override fun setStopType(stopType: StopType) {
        stopTypes.setStopType(stopType)
    }

    override fun setTrailingIncrement(step: String) {
        trailingStep.value.setText(step)
    }
}
