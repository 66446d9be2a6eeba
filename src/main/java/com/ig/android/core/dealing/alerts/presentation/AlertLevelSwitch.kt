/*
 * A two-button toggle, built on SwitchView, for choosing whether an alert triggers above or below
 * a level, starting with no direction chosen. Observers get the current direction through
 * stateChanges, a BehaviorSubject that starts at NONE and replays the latest value to each new
 * subscriber. Each change made by a tap or by the state setter also writes the direction's apiName
 * into stateToSave, and onRestoreInstanceState reads that value back to check or uncheck the
 * switch.
 */
package com.ig.android.core.dealing.alerts.presentation

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.Button
import com.ig.android.core.base.getResourceIdFromAttribute
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.alerts.model.AlertLevelDirection
import com.ig.android.core.dealing.alerts.model.AlertLevelDirection.HIGHER
import com.ig.android.core.dealing.alerts.model.AlertLevelDirection.LOWER
import com.ig.android.core.dealing.alerts.model.AlertLevelDirection.NONE
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class AlertLevelSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SwitchView(context, attrs, defStyleAttr) {

    /**
     * Keeping the subject private and exposing it only as an Observable lets just this class push
     * new directions.
     */
    private val stateSubject = BehaviorSubject.createDefault(NONE)
    val stateChanges: Observable<AlertLevelDirection> = stateSubject

    init {
        // Set up front so that saving before any choice records NONE rather than nothing.
        stateToSave = NONE.apiName

        findViewById<Button>(R.id.leftButton).run {
            setBackgroundResource(context.getResourceIdFromAttribute(R.attr.toggleDefaultDrawable))
            setText(R.string.alert_higher_than)
        }

        findViewById<Button>(R.id.rightButton).run {
            setBackgroundResource(context.getResourceIdFromAttribute(R.attr.toggleDefaultDrawable))
            setText(R.string.alert_lower_than)
        }

        setOnCheckedChangeListener {
            // Checked maps to LOWER, which matches the right button's label, and unchecked maps to
            // HIGHER, so a tap never gives NONE; NONE only comes from the initial value or from
            // the setter.
            val state = if (it) LOWER else HIGHER
            stateSubject.onNext(state)
            stateToSave = state.apiName
        }

    }

    /**
     * Reads which button is selected instead of asking stateSubject, so it reflects what the view
     * shows; when neither button is selected it returns NONE.
     */
    var state: AlertLevelDirection
        get() = when {
            findViewById<Button>(R.id.leftButton).isSelected -> HIGHER
            findViewById<Button>(R.id.rightButton).isSelected -> LOWER
            else -> NONE
        }
        set(value) {
            stateSubject.onNext(value)
            // NONE and HIGHER both leave the switch unchecked; only LOWER checks it.
            isChecked = value == LOWER
            stateToSave = value.apiName
        }

    override fun onRestoreInstanceState(state: Parcelable) {
        val savedState = state as? SwitchView.TabToggleSavedState

        if (savedState == null) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(savedState.superState)

        // A missing saved value falls back to NONE.
        stateToSave = savedState.stateToSave ?: NONE.apiName

        val direction = AlertLevelDirection.fromApiName(stateToSave!!)

        // NONE matches neither branch, so it leaves isChecked as it is, and the restore itself
        // never calls stateSubject.
        if (direction == HIGHER) {
            isChecked = false
        }

        if (direction == LOWER) {
            isChecked = true
        }
    }

}
