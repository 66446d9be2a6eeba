/*
 * Shows a risk-management switch and, when the presenter asks, builds and animates in a stop/limit
 * editing layout below it. onCreate injects this fragment from the parent's component, and
 * onCreateView injects the switch. onViewCreated turns on layout transitions, starts measuring the
 * stop/limit layout and binds the presenter. The presenter then drives the toggle and show/hide
 * methods through the view interface. Switch changes are copied into a subject that
 * getStopLimitDataChanges combines with the layout's input, and the parent fragment must implement
 * CreatePositionStopLimitComponentProvider.
 */
package com.ig.android.core.dealing.deal.fxticket.create

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.customviews.ExpandableViewAnimator
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.base.isVisible
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.create.stoplimit.CreatePositionStopLimitComponentProvider
import com.ig.android.core.dealing.deal.create.stoplimit.CreatePositionStopLimitLayout
import com.ig.android.core.dealing.deal.create.stoplimit.StopLimitData
import com.ig.android.core.dealing.deal.estimate.presentation.EstimateLayout
import com.ig.android.core.dealing.deal.stoplimit.IncrementalStopLimitEditText
import com.ig.android.core.dealing.deal.stoplimit.IncrementalTrailingOptionEditText
import com.ig.android.core.dealing.deal.stoplimit.LimitLayout
import com.ig.android.core.dealing.deal.stoplimit.StopLayout
import com.ig.android.core.dealing.deal.stoplimit.StopLimitHintView
import com.ig.android.core.dealing.deal.stoplimit.UnitHintTextView
import com.ig.android.core.dealing.widget.LongClickableButton
import com.ig.android.core.dealing.widget.stateswitch.RiskManagementSwitchLayout
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class CreateFxPositionStopLimitContainerFragment :
    PagerVisibilityAwareFragment(), CreateFxPositionStopLimitContainerView {

    @Inject
    lateinit var presenter: CreateFxPositionStopLimitContainerPresenter

    @Inject
    lateinit var expandableViewAnimator: ExpandableViewAnimator

    /**
     * Stays 0 until the global layout listener sees the stop/limit layout with a real height.
     * While it is 0, showing the layout skips the expand animation.
     */
    private var layoutHeight = 0
    /**
     * Holds the latest switch state so getStopLimitDataChanges can combine it with input. It is
     * only fed while something is subscribed to stopLimitToggleChanges, because the push happens
     * in doOnNext.
     */
    private val riskManagementChangesSubject = BehaviorSubject.create<Boolean>()

    /**
     * Inflated once, on first access, with the container passed only for layout params and not
     * attached. The same instance outlives view recreation and is removed and re-added on each
     * hide and show.
     */
    private val stopLimitLayout: CreatePositionStopLimitLayout by lazy {
        val layout = layoutInflater.inflate(
            R.layout.create_position_stop_limit,
            stopLimitContainer,
            false
        ) as CreatePositionStopLimitLayout

        // Only the stop and limit sections are injected here; their child widgets are injected
        // each time showStopLimitLayout runs.
        provideComponent().inject(layout.editableStop)
        provideComponent().inject(layout.editableLimit)
        layout.stopLimitFooter.changeVisibility(false)

        layout
    }

    // View lookups used by this fragment and its stop/limit layout
    private val Fragment.stopLimitContainer: FrameLayout
        get() = view?.findViewById<FrameLayout>(R.id.stopLimitContainer)!!

    /**
     * Each of these getters looks the view up by id on every access and throws if it is missing.
     * The only exception is contentContainer, which may be null.
     */
    private val View.divider: View
        get() = findViewById<View>(R.id.divider)!!

    private val View.riskManagementSwitchLayout: RiskManagementSwitchLayout
        get() = findViewById<RiskManagementSwitchLayout>(R.id.riskManagementSwitchLayout)!!

    private val View.stopLimitDivider: View
        get() = findViewById<View>(R.id.stopLimitDivider)!!

    private val View.contentContainer: LinearLayout?
        get() = findViewById<LinearLayout>(R.id.contentContainer)

    private val View.editableStop: StopLayout
        get() = findViewById<StopLayout>(R.id.editableStop)!!

    private val View.editableLimit: LimitLayout
        get() = findViewById<LimitLayout>(R.id.editableLimit)!!

    private val View.stopLimitFooter: View
        get() = findViewById<View>(R.id.stopLimitFooter)!!

    private val View.estimateView: EstimateLayout
        get() = findViewById<EstimateLayout>(R.id.estimateView)!!

    private val View.hint: StopLimitHintView
        get() = findViewById<StopLimitHintView>(R.id.hint)!!

    private val View.stopUnitHint: UnitHintTextView
        get() = findViewById<UnitHintTextView>(R.id.stopUnitHint)!!

    private val View.limitUnitHint: UnitHintTextView
        get() = findViewById<UnitHintTextView>(R.id.limitUnitHint)!!

    private val View.stopValue: IncrementalStopLimitEditText
        get() = findViewById<IncrementalStopLimitEditText>(R.id.stopValue)!!

    private val View.limitValue: IncrementalStopLimitEditText
        get() = findViewById<IncrementalStopLimitEditText>(R.id.limitValue)!!

    private val View.trailingStep: IncrementalTrailingOptionEditText
        get() = findViewById<IncrementalTrailingOptionEditText>(R.id.trailingStep)!!

    private val View.trailingDistance: IncrementalTrailingOptionEditText
        get() = findViewById<IncrementalTrailingOptionEditText>(R.id.trailingDistance)!!

    private val View.plusButton: LongClickableButton
        get() = findViewById<LongClickableButton>(R.id.plusButton)!!

    private val View.minusButton: LongClickableButton
        get() = findViewById<LongClickableButton>(R.id.minusButton)!!

    /**
     * Throws if there is no parent fragment or it does not implement the provider, so the fragment
     * must be hosted inside such a parent.
     */
    private fun provideComponent() =
        (parentFragment as CreatePositionStopLimitComponentProvider).getStopLimitComponent()

    /**
     * Example: on the first show, layoutHeight is 0, so the container is just made visible. After
     * layout records a height of, say, 480, later shows expand the container to 480.
     */
    private fun addStopLimitLayoutWithAnimation() {
        stopLimitContainer.addView(stopLimitLayout)
        if (layoutHeight != 0) {
            expandableViewAnimator.expand(stopLimitContainer, layoutHeight)
                .addListener(CreateFxPositionStopLimitContainerFragmentAddStopLimitLayoutWithAnimationClosure(stopLimitContainer))
        } else {
            stopLimitContainer.changeVisibility(true)
        }
    }

    override fun setStopLimitToggleChecked(enabled: Boolean) {
        view!!.riskManagementSwitchLayout.setChecked(enabled)
    }

    /**
     * The divider and the switch are shown or hidden together.
     */
    override fun setStopLimitToggleEnabled(enabled: Boolean) {
        view!!.divider.changeVisibility(enabled)
        view!!.riskManagementSwitchLayout.changeVisibility(enabled)
    }

    private fun injectDependencies() {
        provideComponent().inject(this)
    }

    /**
     * Observers are unregistered before detaching. The parent check makes a second call, such as
     * onDestroyView after a hide, do nothing to the view tree.
     */
    private fun removeStopLimitLayout() {
        unregisterObservers(stopLimitLayout)
        stopLimitLayout.parent?.let { (it as ViewGroup).removeView(stopLimitLayout) }
    }

    private fun hideStopLimitLayoutWithAnimation() {
        // The height is read while the layout is still attached, because removal follows right
        // after the collapse starts.
        expandableViewAnimator.collapse(stopLimitContainer, stopLimitLayout.getHeight())
        removeStopLimitLayout()
    }

    private fun enableLayoutTransitions() {
        // The transition is set in a posted runnable rather than directly in onViewCreated. If
        // contentContainer is absent, nothing is set.
        view?.post {
            view?.contentContainer?.layoutTransition = LayoutTransition()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(
            R.layout.fragment_create_fx_position_stop_limit_container,
            container,
            false
        )
        // The switch is injected before the view is returned, so it is ready when the presenter
        // binds in onViewCreated.
        provideComponent().inject(v.riskManagementSwitchLayout)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableLayoutTransitions()
        // Registered before the layout is ever attached. The listener stays until a non-zero
        // height is seen, then removes itself so the first measured height is kept.
        stopLimitLayout.getViewTreeObserver().addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    layoutHeight = stopLimitLayout.getHeight()
                    if (layoutHeight != 0) {
                        stopLimitLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    }
                }
            })
        // Binding comes last so that the listener and transitions exist before the presenter can
        // call show or hide. savedInstanceState lets the presenter restore what saveState wrote.
        presenter.bind(this, savedInstanceState)
    }

    /**
     * Each subscription gets its own switch stream, and every emitted value is also pushed into
     * riskManagementChangesSubject.
     */
    override fun stopLimitToggleChanges(): Observable<Boolean> {
        return view!!.riskManagementSwitchLayout
            .switchChanges()
            .doOnNext(Consumer { enabled -> riskManagementChangesSubject.onNext(enabled) })
    }

    override fun hideStopLimitLayout() {
        // Hiding only runs if the container is visible, so a repeated hide does not collapse and
        // remove again.
        if (isVisible(stopLimitContainer)) {
            hideStopLimitLayoutWithAnimation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, after the fragment is attached, so parentFragment is available to
        // provideComponent.
        injectDependencies()
    }

    fun getStopLimitDataChanges(): Observable<StopLimitData> {
        // Reading stopLimitLayout here inflates it if it has not been inflated yet, which needs
        // the fragment's view to exist.
        return stopLimitLayout.inputChanges().mapToStopLimitChanges(riskManagementChangesSubject)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores presenter state that bind reads back when the fragment is recreated.
        presenter.saveState(outState)
    }

    override fun onDestroyView() {
        // The presenter is disposed first so it stops driving the view. The long-lived layout is
        // then detached, because Android will not add a view that still has a parent to the next
        // view's container.
        presenter.dispose()
        removeStopLimitLayout()
        super.onDestroyView()
    }

    /**
     * Every child widget, including each plus and minus button, is injected on every show, before
     * the layout's presenter is attached with emptyState.
     */
    override fun showStopLimitLayout(emptyState: Boolean) {
        stopLimitLayout.let { layout ->
            provideComponent().apply {
                inject(layout)
                inject(layout.editableStop.estimateView)
                inject(layout.editableLimit.estimateView)
                inject(layout.editableStop.hint)
                inject(layout.editableLimit.hint)
                inject(layout.editableStop.stopUnitHint)
                inject(layout.editableLimit.limitUnitHint)
                inject(layout.editableStop.stopValue)
                injectLongClickableButton(layout.editableStop.stopValue.plusButton)
                injectLongClickableButton(layout.editableStop.stopValue.minusButton)
                inject(layout.editableLimit.limitValue)
                injectLongClickableButton(layout.editableLimit.limitValue.plusButton)
                injectLongClickableButton(layout.editableLimit.limitValue.minusButton)
                inject(layout.editableStop.trailingStep)
                injectLongClickableButton(layout.editableStop.trailingStep.plusButton)
                injectLongClickableButton(layout.editableStop.trailingStep.minusButton)
                inject(layout.editableStop.trailingDistance)
                injectLongClickableButton(layout.editableStop.trailingDistance.plusButton)
                injectLongClickableButton(layout.editableStop.trailingDistance.minusButton)
            }
            layout.attachPresenter(emptyState)
        }
        // Observers are registered and hidden views notified before the layout is added and
        // animated in.
        registerObservers(stopLimitLayout)
        notifyHiddenViews(stopLimitLayout)
        addStopLimitLayoutWithAnimation()
        view!!.stopLimitDivider.changeVisibility(false)
    }

    companion object {

        /**
         * This tag lets addToFragmentManager detect an instance that is already added.
         */
        private const val STOP_LIMIT_LAYOUT_TAG = "create_fx_position_stop_limit"

        @JvmStatic
        fun addToFragmentManager(
            fragmentManager: FragmentManager,
            @IdRes containerId: Int
        ) {
            // The fragment is added only when no fragment with this tag exists, so repeated calls
            // do not stack instances in the container.
            if (!fragmentManager.hasFragmentByTag(STOP_LIMIT_LAYOUT_TAG)) {
                fragmentManager
                    .beginTransaction()
                    .add(
                        containerId,
                        CreateFxPositionStopLimitContainerFragment(),
                        STOP_LIMIT_LAYOUT_TAG
                    )
                    .commit()
            }
        }
    }
}
