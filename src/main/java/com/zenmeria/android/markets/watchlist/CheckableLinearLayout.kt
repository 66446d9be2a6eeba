/*
 * A LinearLayout that can be checked: the checked flag adds the platform's state_checked to its
 * drawable state, so a state-list background follows it. The flag and every child's hierarchy
 * state are kept across save and restore through SavedState.
 */
package com.zenmeria.android.markets.watchlist

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import kotlinx.android.parcel.Parcelize

class CheckableLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0) :
    LinearLayout(context, attrs, defStyleAttrs), Checkable {

    private var checked: Boolean = false

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        if (checked != this.checked) {
            this.checked = checked
            // Rebuilds the drawable state, which runs onCreateDrawableState below; nothing happens
            // when the value is unchanged.
            refreshDrawableState()
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Hands the new state to the background so a state-list drawable switches images, then
        // redraws it.
        background?.run {
            setState(drawableState)
            invalidate()
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the checked state
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        (state as SavedState).run {
            super.onRestoreInstanceState(getSuperState())
            (0 until childCount).forEach {
                // Every child restores from the one shared array, where entries are keyed by the
                // children's view ids.
                getChildAt(it).restoreHierarchyState(childrenState)
            }
            setChecked(this.checked)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val state = super.onSaveInstanceState()!!
        val childStates = SparseArray<android.os.Parcelable>()
        (0 until childCount).forEach {
            getChildAt(it).saveHierarchyState(childStates)
        }
        return SavedState(state, childStates, checked)
    }

    override fun toggle() {
        setChecked(!checked)
        refreshDrawableState()
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

    @Parcelize
    class SavedState(
        private val state: Parcelable,
        val childrenState: SparseArray<Parcelable>,
        val checked: Boolean
    ) : View.BaseSavedState(state)
}
