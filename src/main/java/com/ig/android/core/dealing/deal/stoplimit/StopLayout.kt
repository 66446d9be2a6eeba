/*
 * A stop-loss input row that inflates its own layout, takes its presenter and settings by
 * injection, and hands itself to the presenter while attached to a window. It emits a stream of
 * StopInput by combining the stop type, the visible stop value, the stop unit and both trailing
 * fields. The stop type comes from the spinner, from the single-type label, or is fixed to NORMAL
 * when stop types are turned off. Child view state and the chosen stop type are saved in a
 * SavedState of its own rather than the shared hierarchy container.
 */
package com.ig.android.core.dealing.deal.stoplimit

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.ig.android.core.base.addDecimalInputFilter
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.afterVisibleTextChanged
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.lazyValue
import com.ig.android.core.base.setDimmedState
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.StopInput
import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.utils.changeVisibility
import com.ig.android.core.dealing.widget.StopTypeAdapterItem
import com.ig.android.core.dealing.widget.createAdapter
import com.ig.android.core.dealing.widget.asString
import com.ig.android.core.dealing.widget.toStopType
import com.jakewharton.rxbinding2.widget.textChanges

import io.reactivex.Observable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.view_stop.view.*

class StopLayout
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), StopView {

    // Must be injected before the view is attached, since onAttachedToWindow calls attach on it
    // straight away.
    @Inject lateinit var presenter: StopPresenter
    @Inject lateinit var dealingConfiguration: DealingConfiguration
    @Inject lateinit var stopUnitChanges: Observable<StopLimitUnit>

    // Built lazily on first use, so dealingConfiguration must already be injected by then.
    // replay(1).refCount() shares one upstream and gives each new subscriber the latest type.
    private val types: Observable<StopType> by lazyValue {
        val source = if (dealingConfiguration.stopTypesEnabled) {
            val spinnerTypes = stopTypes.stopTypeSelections()
            // Reads the single-type label; empty text is dropped, and text that does not map back
            // to a StopType throws at the !! below.
            val textViewType = stopType.afterTextChanged()
                .filter(Predicate<String> { it.isNotEmpty() })
                .map { it.toStopType(context)!! }
            Observable.merge(spinnerTypes, textViewType)
        } else Observable.just(StopType.NORMAL)
        source.replay(1).refCount()
    }
    // Filled only on restore, and used as the saved type when neither the spinner nor the label
    // gives one.
    private var lastStopType: StopType? = null
    // Holds the latest visibility (true only for VISIBLE), so late subscribers see the current
    // value at once.
    private val visibilitySubject = BehaviorSubject.create<Boolean>()

    init {
        inflate(context, R.layout.view_stop, this)
        val sidePadding = resources.getDimensionPixelSize(R.dimen.spacing_16)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.spacing_2)
        setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding)
    }

    // Gives the stop value's text helper the visibility stream, with repeated equal values
    // removed.
    private fun stopValueChanges(): Observable<String> =
        stopValue.value.afterVisibleTextChanged(visibilitySubject.distinctUntilChanged())

    private fun publishVisibility() = visibilitySubject.onNext(visibility == View.VISIBLE)

    // The spinner's selected item wins; otherwise the label text is parsed, and the result is null
    // if both are absent or unparsable.
    private fun getSelectedStopType(): StopType? =
        (stopTypes.selectedItem as? StopTypeAdapterItem)?.stopType ?:
            stopType.text?.toString()?.let { it.toStopType(context) }

    override fun observeStopType() = types

    override fun setStopType(stopType: StopType) = stopTypes.setStopType(stopType)

    override fun clearStopInfo() = stopInfo.changeVisibility(false)

    // Child states are kept in SavedState instead of the default hierarchy state.
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) =
        dispatchThawSelfOnly(container)

    // Freezes only this view, so onSaveInstanceState below stores the children in its own
    // container.
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) =
        dispatchFreezeSelfOnly(container)

    // combineLatest emits only once all five sources have emitted, and after that on any change.
    // The two trailing text streams give their current text when subscribed.
    fun observeStops(): Observable<StopInput> =
        Observable.combineLatest(
            types,
            stopValueChanges(),
            stopUnitChanges,
            trailingStep.value.textChanges().map { it.toString() },
            trailingDistance.value.textChanges().map { it.toString() },
            StopLayoutStopsInlinedCombineLatestClosure()
        )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter is attached before visibility is published, then released in
        // onDetachedFromWindow before super runs.
        presenter.attach(this)
        publishVisibility()
    }

    override fun onDetachedFromWindow() {
        presenter.detach()
        super.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast assumes the state came from onSaveInstanceState below; a null or foreign state
        // throws here.
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)

        (0 until childCount).forEach {
            getChildAt(it).restoreHierarchyState(savedState.childrenStates)
        }
        // Replays the saved type through the presenter so it can set up the view for that type
        // again.
        savedState.selectedStopType?.let {
            lastStopType = it
            presenter.onStopTypeSpinnerSelected(it)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // The !! assumes super gives a non-null state, which BaseSavedState needs.
        val superState = super.onSaveInstanceState()!!
        val childStates = SparseArray<Parcelable>()

        (0 until childCount).forEach {
            getChildAt(it).saveHierarchyState(childStates)
        }

        // Example: spinner hidden with no selection and empty label text gives null, so a type
        // restored earlier is kept across a second save.
        return SavedState(superState, childStates, getSelectedStopType() ?: lastStopType)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Keeps visibilitySubject current, so stop value changes follow whether the row is shown.
        publishVisibility()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setDimmedState(enabled)
        stopTypes.isEnabled = enabled
        trailingDistance.isEnabled = enabled
        trailingStep.isEnabled = enabled
        stopValue.isEnabled = enabled
        hint.isEnabled = enabled
        // The estimate is shown only while enabled, with INVISIBLE passed as the hidden mode.
        estimateView.changeVisibility(enabled, View.INVISIBLE)
    }

    // Goes through the presenter, unlike setStopType, which only moves the spinner.
    fun setInitialStopType(stopType: StopType) = presenter.onStopTypeSelected(stopType)

    override fun setLabel(labelId: Int) = label.setText(labelId)

    override fun setSingleStopTypeLabel(stopType: StopType) =
        this.stopType.setText(stopType.asString(context))

    override fun setSingleStopTypeLabelVisibility(visible: Boolean) =
        stopType.changeVisibility(visible)

    override fun setStopDecimalPlaces(decimalPlaces: Int) =
        stopValue.value.addDecimalInputFilter(decimalPlaces)

    override fun setStopInfo(info: String) {
        stopInfo.text = info
        stopInfo.changeVisibility(true)
    }

    override fun setStopTypesSpinnerData(items: List<StopType>) =
        stopTypes.setAdapter(createAdapter(context, items))

    override fun setStopTypesSpinnerVisibility(visible: Boolean) =
        stopTypes.changeVisibility(visible, View.INVISIBLE)

    override fun setTrailingDistanceHint(hint: String) {
        trailingDistanceHint.text = hint
    }

    override fun setTrailingDistanceVisibility(visible: Boolean) {
        trailingDistanceGroup.changeVisibility(visible)
    }

    override fun setTrailingStepHint(hint: String) {
        trailingStepHint.text = hint
    }

    override fun setTrailingStepVisibility(visible: Boolean) {
        trailingStepGroup.changeVisibility(visible)
    }

    // Parcelize writes all three fields; the outer state also goes to BaseSavedState as its super
    // state.
    @Parcelize class SavedState(
        private val state: Parcelable,
        val childrenStates: SparseArray<Parcelable>,
        val selectedStopType: StopType?
    ) : View.BaseSavedState(state)
}
