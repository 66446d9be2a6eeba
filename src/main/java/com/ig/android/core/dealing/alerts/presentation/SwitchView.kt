package com.ig.android.core.dealing.alerts.presentation

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.ig.android.core.dealing.R

/**
 * A two-way toggle of a left and a right button. Checked means the right button is selected,
 * unchecked the left one; until a side is set neither is selected. A tap on a button reports the
 * new checked state to the listener; setting the state in code does not.
 */
open class SwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val leftButton: Button
    private val rightButton: Button
    private var listener: ((Boolean) -> Unit)? = null

    /** What a subclass keeps across a save and restore of the view's state. */
    var stateToSave: String? = null

    var isChecked: Boolean
        get() = rightButton.isSelected
        set(value) {
            rightButton.isSelected = value
            leftButton.isSelected = !value
        }

    init {
        orientation = HORIZONTAL
        inflate(context, R.layout.view_switch, this)
        leftButton = findViewById(R.id.leftButton)
        rightButton = findViewById(R.id.rightButton)
        leftButton.setOnClickListener { onButtonClicked(false) }
        rightButton.setOnClickListener { onButtonClicked(true) }
    }

    private fun onButtonClicked(checked: Boolean) {
        isChecked = checked
        listener?.invoke(checked)
    }

    fun setCheckedState(checked: Boolean) {
        isChecked = checked
    }

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    override fun onSaveInstanceState(): Parcelable? =
        TabToggleSavedState(super.onSaveInstanceState()).also { it.stateToSave = stateToSave }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is TabToggleSavedState) {
            super.onRestoreInstanceState(state.superState)
            stateToSave = state.stateToSave
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    class TabToggleSavedState : View.BaseSavedState {
        var stateToSave: String? = null

        constructor(superState: Parcelable?) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            stateToSave = parcel.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(stateToSave)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TabToggleSavedState> {
                override fun createFromParcel(source: Parcel) = TabToggleSavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<TabToggleSavedState>(size)
            }
        }
    }
}
