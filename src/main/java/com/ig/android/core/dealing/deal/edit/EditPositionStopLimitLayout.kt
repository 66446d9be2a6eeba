/*
 * Shows the edit controls for either the stop or the limit of an existing position, picked once
 * from a required XML attribute. It inflates a shared frame, puts the stop- or limit-specific
 * content into it, injects its dependencies and keeps one data controller that matches the choice.
 * onShown attaches the presenter and controller once per window attachment, then refreshes and
 * subscribes; onHidden disposes those subscriptions; onDetachedFromWindow releases both so a later
 * onShown attaches again. Saved state carries child view states, the controller's last values and
 * whether the value field was enabled.
 */
package com.ig.android.core.dealing.deal.edit

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.setDimmedState
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.deal.stoplimit.IncrementalStopLimitEditText
import com.ig.android.core.dealing.deal.stoplimit.IncrementalTrailingOptionEditText
import com.ig.android.core.dealing.deal.stoplimit.StopLayout
import com.ig.android.core.dealing.deal.stoplimit.StopLimit
import com.ig.android.core.dealing.deal.stoplimit.StopLimitHintView
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.widget.StopTypeSpinner
import com.jakewharton.rxbinding2.widget.checkedChanges
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.parcel.Parcelize

class EditPositionStopLimitLayout
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), EditPositionStopLimitView, VisibilityObserver {

    @Inject
    lateinit var presenter: EditPositionStopLimitPresenter

    @Inject
    lateinit var stopControllerProvider: Provider<EditPositionStopController>

    @Inject
    lateinit var limitControllerProvider: Provider<EditPositionLimitController>

    // Fixed at construction and decides which content, controller and value field ids are used for
    // the life of the view.
    private val stopLimit: StopLimit

    private val dataController: EditPositionDataController

    // True between the first onShown and the next detach, so attachView is not repeated on every
    // show.
    private var bound = false

    init {
        View.inflate(context, R.layout.view_edit_position_stop_limit, this)
        orientation = VERTICAL

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.EditPositionStopLimitLayout)

        // The attribute is read as a string and used as an ordinal. For example, "1" selects the
        // second StopLimit constant. A missing attribute fails the !!, a non-number fails the
        // parse and an out-of-range number fails the array index.
        val stopLimitIntValue = attributes.getString(R.styleable.EditPositionStopLimitLayout_stop_limit)
        val intStopValue = Integer.parseInt(stopLimitIntValue!!)
        stopLimit = StopLimit.values()[intStopValue]

        when (stopLimit) {
            StopLimit.LIMIT -> View.inflate(context, R.layout.view_edit_position_limit,
                    findViewById<LinearLayout>(R.id.stopLimitContent))
            StopLimit.STOP -> View.inflate(context, R.layout.view_edit_position_stop,
                    findViewById<LinearLayout>(R.id.stopLimitContent))
        }
        attributes.recycle()
        // Must run before the providers are read just below, since the lateinit fields are unset
        // until injection.
        initDependencies()
        dataController = when (stopLimit) {
            StopLimit.LIMIT -> limitControllerProvider.get()
            StopLimit.STOP -> stopControllerProvider.get()
        }
    }

    override fun setStopLevel(level: String) {
        valueLayout.value.setText(level)
    }

    override fun onShown() {
        if (!bound) {
            dataController.attachView(this)
            presenter.attachView(this, stopLimit)
            bound = true
        }
        // Runs on every show, because onHidden disposes the presenter's work and the level
        // subscription.
        presenter.refresh()
        dataController.subscribeToLevel()
    }

    override fun onHidden() {
        presenter.dispose()
        dataController.disposeSubscription()
    }

    // Child states are kept in SavedState instead of the shared container.
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        // Only this view's own state goes through the shared container. Children are restored from
        // SavedState in onRestoreInstanceState.
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        dispatchFreezeSelfOnly(container)
    }

    override fun onDetachedFromWindow() {
        presenter.detachView()
        dataController.detachView()
        // Cleared so the next onShown attaches the presenter and controller to this view again.
        bound = false
        super.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Assumes the state came from onSaveInstanceState below. Any other Parcelable type throws
        // here.
        val ss = state as SavedState
        super.onRestoreInstanceState(ss.superState)
        for (i in 0 until childCount) {
            getChildAt(i).restoreHierarchyState(ss.childrenStates)
        }

        // Runs after the child states are restored, so the controller's last values are applied
        // over the restored widgets.
        dataController.applyLastValues(ss.lastValues)

        // Comes last because disabling empties the value field, which overrides any text restored
        // above.
        setFieldEnabled(ss.lastEnabledState)
    }

    override fun onSaveInstanceState(): Parcelable {
        val parcelable = super.onSaveInstanceState()!!
        val childrenStates = SparseArray<Parcelable>()
        for (i in 0 until childCount) {
            getChildAt(i).saveHierarchyState(childrenStates)
        }

        val lastValues = dataController.lastValues
        // The value field's enabled flag stands for the whole section's enabled state.
        val lastEnabledState = valueLayout.isEnabled

        return SavedState(parcelable, lastValues, childrenStates, lastEnabledState)
    }

    // Every caller gets the same shared stream, so the checkbox is observed through one upstream
    // subscription.
    override fun removeAll(): Observable<Boolean> = removeAllLazy.value

    override fun setFieldEnabled(enabled: Boolean) {
        findViewById<LinearLayout>(R.id.stopLimitContent).setDimmedState(enabled)
        valueLayout.isEnabled = enabled
        findViewById<StopLimitHintView>(R.id.hint).isEnabled = enabled
        // Disabling clears the entered level. Enabling leaves the field empty until a value is set
        // again.
        if (!enabled) valueLayout.value.setText("")
        // The stop type spinner only exists in the stop content.
        if (stopLimit == StopLimit.STOP) {
            findViewById<StopTypeSpinner>(R.id.stopTypes).isEnabled = enabled
        }
    }

    override fun setMultipleVisibility(visible: Boolean) {
        if (visible) {
            valueLayout.value.setHint(R.string.multiple)
        } else {
            valueLayout.value.hint = null
        }
    }

    override fun setRemoveAllText(textId: Int) {
        findViewById<AppCompatCheckBox>(R.id.removeAllCheckBox).setText(textId)
    }

    override fun setRemoveAllVisibility(visible: Boolean) {
        val view = findViewById<AppCompatCheckBox>(R.id.removeAllCheckBox)
        view.changeVisibility(visible)
    }

    override fun setStopType(stopType: StopType) {
        findViewById<StopLayout>(R.id.stop).setInitialStopType(stopType)
    }

    // These lookups go through the stop content, so they rely on this view having been built in
    // STOP mode.
    override fun setTrailingStopDistance(distance: String) {
        findViewById<StopLayout>(R.id.stop)
                .findViewById<IncrementalTrailingOptionEditText>(R.id.trailingDistance)
                .value
                .setText(distance)
    }

    override fun setTrailingStopIncrement(increment: String) {
        findViewById<StopLayout>(R.id.stop)
                .findViewById<IncrementalTrailingOptionEditText>(R.id.trailingStep)
                .value
                .setText(increment)
    }

    // Built on first use of removeAll. share() lets several subscribers reuse a single
    // checked-change listener.
    private val removeAllLazy: Lazy<Observable<Boolean>> = lazy {
        findViewById<AppCompatCheckBox>(R.id.removeAllCheckBox)
                .checkedChanges()
                .share()
    }

    // Holds what the overridden dispatch methods keep out of the shared container, together with
    // the controller values and the enabled flag.
    @Parcelize
    class SavedState(private val state: Parcelable,
                     val lastValues: LastValues,
                     val childrenStates: SparseArray<Parcelable>,
                     val lastEnabledState: Boolean
    ) : View.BaseSavedState(state)

    // Mutable holder the data controller fills and reads back through applyLastValues. A null
    // field means no value was recorded.
    @Parcelize
    class LastValues(
            var lastValue: String? = null,
            var lastStopType: StopType? = null,
            var lastTrailingIncrement: String? = null,
            var lastTrailingDistance: String? = null
    ) : Parcelable

    // Looked up again on each access, using the stop or limit field id that matches stopLimit.
    private val valueLayout: IncrementalStopLimitEditText
        get() {
            val id = when (stopLimit) {
                StopLimit.STOP -> R.id.stopValue
                StopLimit.LIMIT -> R.id.limitValue
            }
            return findViewById(id)
        }

    private fun initDependencies() {
        // The hosting context must implement DealingComponentContainer, or this cast throws during
        // construction.
        val component = (context as DealingComponentContainer).marketInjector()

        component.inject(this)
    }
}
