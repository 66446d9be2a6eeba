/*
 * Custom view that hosts the limit input field, its label, hint and estimate, and reports what the
 * user enters. Once it is attached to a window, its presenter sets the label and decimal places
 * through LimitView. getLimits combines the injected unit stream with the text of the value field
 * and turns each pair into a LimitInput. Visibility is pushed into a subject that the text
 * observation receives, so text changes are tied to whether the view is shown. Child state is
 * stored inside this view's own SavedState rather than in the window-wide container, so several
 * instances whose children share ids do not overwrite each other's state.
 */
package com.ig.android.core.dealing.deal.stoplimit

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ig.android.core.base.addDecimalInputFilter
import com.ig.android.core.base.afterVisibleTextChanged
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.setDimmedState
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.LimitInput
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.view_limit.view.*

class LimitLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LimitView {

    // Both fields are lateinit and must be injected before the view is attached, otherwise
    // accessing them throws.
    @Inject lateinit var presenter: LimitPresenter

    @Inject lateinit var limitUnitChanges: Observable<StopLimitUnit>

    // A BehaviorSubject replays the last visibility to late subscribers, such as a getLimits call
    // made after attach.
    private val visibilityChangedSubject = BehaviorSubject.create<Boolean>()

    init {
        inflate(context, R.layout.view_limit, this)

        resources.run {
            val horizontalPadding = getDimensionPixelSize(R.dimen.spacing_16)
            val verticalPadding = getDimensionPixelSize(R.dimen.spacing_2)
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attach(this)
        // Publishes the current visibility after attach so the text stream starts from the real
        // state rather than waiting for a visibility change.
        publishVisibility()
    }

    override fun onDetachedFromWindow() {
        presenter.detach()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        publishVisibility()
    }

    override fun setLabel(labelId: Int) {
        label.setText(labelId)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setDimmedState(enabled)
        limitValue.isEnabled = enabled
        hint.isEnabled = enabled
        estimateView.changeVisibility(enabled, INVISIBLE)
    }

    override fun setLimitDecimalPlaces(decimalPlaces: Int) {
        limitValue.value.addDecimalInputFilter(decimalPlaces)
    }

    fun getLimits(): Observable<LimitInput> {
        return Observables.combineLatest(
                limitUnitChanges,
                observeLimitValue(),
                ::toLimitInput
        )
    }

    private fun observeLimitValue(): Observable<String> {
        // distinctUntilChanged stops the repeated visibility events from attach and
        // onVisibilityChanged from re-triggering the text stream.
        return limitValue.value.afterVisibleTextChanged(visibilityChangedSubject.distinctUntilChanged())
    }

    private fun toLimitInput(unit: StopLimitUnit, limitValue: String): LimitInput {
        // Text that does not parse, such as "abc", gives a null value inside Level or Distance
        // rather than an error.
        val value = limitValue.toBigDecimalOrNull()
        return when (unit) {
            StopLimitUnit.LEVEL -> LimitInput.Level(value)
            StopLimitUnit.DISTANCE -> LimitInput.Distance(value)
        }
    }

    private fun publishVisibility() {
        visibilityChangedSubject.onNext(visibility == View.VISIBLE)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()!!
        val savedState = SavedState(superState, SparseArray())

        // Each child writes into the single childrenStates array, keyed by view ids.
        for (i in 0 until childCount) {
            this@LimitLayout.getChildAt(i).saveHierarchyState(savedState.childrenStates)
        }

        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast expects the SavedState built in onSaveInstanceState; any other state type
        // throws.
        val savedState: SavedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)

        for (i in 0 until childCount) {
            this@LimitLayout.getChildAt(i).restoreHierarchyState(savedState.childrenStates)
        }
    }


    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        // Saves only this view's own state; the children are saved through onSaveInstanceState
        // instead.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }

    // Parcelable holder for the parent state plus the per-child states.
    @Parcelize
    class SavedState(
        private val state: Parcelable,
        val childrenStates: SparseArray<Parcelable>
    ) : BaseSavedState(state)
}
