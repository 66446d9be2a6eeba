/*
 * Hosts the stop and limit inputs for creating a position and wires them into dependency
 * injection. onCreate fills the presenter from the parent fragment's component, and onViewCreated
 * attaches it. The presenter calls initViews only once stops and limits are known to be allowed.
 * initViews then injects every nested view and button of the lazily inflated layout, registers
 * observers and adds the layout to the container, and onDestroyView undoes these steps. Callers
 * read the user's input through getStopLimitData.
 */
package com.ig.android.core.dealing.deal.create.stoplimit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.di.tickets.CreatePositionStopLimitComponent
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_create_position_stop_limit.view.*
import kotlinx.android.synthetic.main.view_incremental_edit_text.view.minusButton
import kotlinx.android.synthetic.main.view_incremental_edit_text.view.plusButton
import kotlinx.android.synthetic.main.view_limit.view.limitUnitHint
import kotlinx.android.synthetic.main.view_limit.view.limitValue
import kotlinx.android.synthetic.main.view_stop.view.*
import kotlinx.android.synthetic.main.fragment_create_position_stop_limit_container.*

class CreatePositionStopLimitContainerFragment : PagerVisibilityAwareFragment(), CreatePositionStopLimitContainerView {

    // Inflated once per fragment instance, on first access, with the editable stop and limit
    // injected at once. The lazy value is never reset, so the same layout is reused when the
    // fragment's view is created again.
    private val stopLimitLayout: CreatePositionStopLimitLayout by lazy {
        (layoutInflater.inflate(R.layout.create_position_stop_limit, stopLimitContainer, false) as CreatePositionStopLimitLayout).apply {
            component.run {
                inject(editableStop)
                inject(editableLimit)
            }
        }
    }

    // Looked up on every access by casting the parent fragment. The fragment must therefore be
    // nested in a parent that implements CreatePositionStopLimitComponentProvider, or the cast
    // throws ClassCastException.
    private val component: CreatePositionStopLimitComponent
        get() = (parentFragment as CreatePositionStopLimitComponentProvider).getStopLimitComponent()

    @Inject
    lateinit var presenter: CreatePositionStopLimitContainerPresenter

    // Fills the presenter before onViewCreated attaches it.
    private fun injectDependencies() {
        component.inject(this)
    }

    override fun showStopHintDialog() {
        showMessageDialog(R.string.stop_hint_dialog)
    }

    override fun showLimitHintDialog() {
        showMessageDialog(R.string.limit_hint_dialog)
    }

    // Shows a dialog with an empty title and a single OK button. Both hint dialogs share
    // DIALOG_REQUEST_CODE.
    private fun showMessageDialog(@StringRes messageRes: Int) {
        SingleActionDialogFragment.newInstance(
                DIALOG_REQUEST_CODE,
                "",
                getString(messageRes),
                positiveButtonText = getString(R.string.ok)
        ).show(requireFragmentManager())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_position_stop_limit_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // attach can call initViews straight away, when the flag comes from saved state or the
        // provider emits at once, so the fragment's views must already exist here.
        presenter.attach(this, savedInstanceState)
    }

    // isFreshState is true only when there was no saved instance state, and it is passed on to the
    // layout's attachPresenter.
    override fun initViews(isFreshState: Boolean) {
        component.run {
            inject(stopLimitLayout)
            inject(stopLimitLayout.editableStop.estimateView)
            inject(stopLimitLayout.editableLimit.estimateView)
            inject(stopLimitLayout.editableStop.hint)
            inject(stopLimitLayout.editableLimit.hint)
            inject(stopLimitLayout.editableLimit.limitUnitHint)
            inject(stopLimitLayout.editableStop.stopUnitHint)
            inject(stopLimitLayout.stopValue)
            // The plus and minus buttons of every stepper go through injectLongClickableButton
            // rather than plain inject.
            injectLongClickableButton(stopLimitLayout.stopValue.plusButton)
            injectLongClickableButton(stopLimitLayout.stopValue.minusButton)
            inject(stopLimitLayout.limitValue)
            injectLongClickableButton(stopLimitLayout.limitValue.plusButton)
            injectLongClickableButton(stopLimitLayout.limitValue.minusButton)
            inject(stopLimitLayout.editableStop.trailingStep)
            injectLongClickableButton(stopLimitLayout.editableStop.trailingStep.plusButton)
            injectLongClickableButton(stopLimitLayout.editableStop.trailingStep.minusButton)
            inject(stopLimitLayout.editableStop.trailingDistance)
            injectLongClickableButton(stopLimitLayout.editableStop.trailingDistance.plusButton)
            injectLongClickableButton(stopLimitLayout.editableStop.trailingDistance.minusButton)
        }

        stopLimitLayout.apply {
            // Paired with unregisterObservers in onDestroyView.
            registerObservers(this)
            // The qualified this is needed because the layout is the receiver inside apply. Hint
            // clicks reach the presenter, which calls back showStopHintDialog or
            // showLimitHintDialog.
            nonEditableStop.setOnHintIconClickListener { this@CreatePositionStopLimitContainerFragment.presenter.onStopHintClicked() }
            nonEditableLimit.setOnHintIconClickListener { this@CreatePositionStopLimitContainerFragment.presenter.onLimitHintClicked() }
            attachPresenter(isFreshState)
            // The layout is added last, so it appears only after every injection and listener is
            // in place.
            stopLimitContainer.addView(this)
        }
    }

    // Reading this before initViews has run still forces the lazy inflation of the layout.
    fun getStopLimitData(): Observable<StopLimitData> {
        return stopLimitLayout.inputChanges()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the allowed flag so that a recreated fragment takes it from the bundle rather than
        // querying the provider again.
        presenter.saveState(outState)
    }

    override fun onDestroyView() {
        // Detaching first disposes the pending subscription, so a late result can no longer call
        // initViews.
        presenter.detach()
        stopLimitLayout.run {
            unregisterObservers(this)
            // The reused lazy layout must leave its old parent, or adding it to the new container
            // would throw IllegalStateException.
            parent?.let { (it as ViewGroup).removeView(this) }
        }
        super.onDestroyView()
    }

    companion object {

        private const val DIALOG_REQUEST_CODE = "stop_limit_hint"

        private const val STOP_LIMIT_CONTAINER_FRAGMENT_TAG = "create_position_stop_limit"

        @JvmStatic
        fun addStopLimitFragment(fragmentManager: FragmentManager, @IdRes id: Int) {
            // The transaction is skipped when a fragment with this tag already exists, so repeated
            // calls never add a second copy.
            if (!fragmentManager.hasFragmentByTag(STOP_LIMIT_CONTAINER_FRAGMENT_TAG)) {
                fragmentManager.beginTransaction()
                        .replace(id, CreatePositionStopLimitContainerFragment(), STOP_LIMIT_CONTAINER_FRAGMENT_TAG)
                        .commit()
            }
        }
    }
}
