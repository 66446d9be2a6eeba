/*
 * A LinearLayout that inflates the advanced dealing options panel, with fill option radio buttons,
 * a points-through field and an order type spinner, and lets an injected presenter drive it. User
 * input flows out as one combined AdvancedData stream, while the presenter pushes values back
 * through the setters. The presenter is attached on onShown and detached when the view leaves the
 * window. View state is kept only as a presenter-written bundle, which is handed back on the next
 * attach.
 */
package com.ig.android.core.dealing.deal.advanced

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.base.addDecimalInputFilter
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.fromHtmlCompat
import com.ig.android.core.base.withBundle
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.core.android.commons.view.PersistedState
import com.jakewharton.rxbinding2.widget.checkedChanges
import io.reactivex.Observable
import io.reactivex.functions.Function3
import kotlinx.android.synthetic.main.view_advanced_dealing_options_content.view.*
import javax.inject.Inject

class AdvancedDealingOptionsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), AdvancedOptionsView, VisibilityObserver {

    @Inject lateinit var presenter: AdvancedDealingOptionsPresenter
    private var attached = false
    private var savedState: Bundle? = null

    /**
     * combineLatest emits nothing until each of the three sources has emitted once, so no
     * AdvancedData appears until a fill option is checked. replay(1).refCount() shares one
     * upstream subscription among subscribers while at least one is subscribed, and gives a newly
     * arriving subscriber the latest value.
     */
    private val inputChanges by lazy {
        // filter { it } drops the unchecking event of the radio button that lost its check, so
        // each switch yields a single FillOption for the newly checked button.
        val fillChanges = Observable.merge(
            fullSizeOption.checkedChanges().filter { it }.map { FillOption.FULL_SIZE_ONLY },
            partialFillOption.checkedChanges().filter { it }.map { FillOption.ACCEPT_PARTIAL_FILL }
        )

        val pointsChanges = pointsThrough.afterTextChanged()

        val orderTypeChanges = dealOrderTypeSpinner.orderTypeChanges()

        Observable.combineLatest(pointsChanges, fillChanges, orderTypeChanges,
            Function3 { pointsAway: String, fillOption: FillOption, orderType: OrderType ->
                AdvancedData(fillOption, pointsAway, orderType)
            })
            .replay(1)
            .refCount()
    }

    init {
        inflate(context, R.layout.view_advanced_dealing_options_content, this)
        // Injection runs after inflation, and the cast throws ClassCastException unless the
        // context implements DealingComponentContainer.
        injectDependencies()
    }

    private fun injectDependencies() {
        (context as DealingComponentContainer).marketInjector().inject(this)
    }

    override fun inputChanges(): Observable<AdvancedData> = inputChanges

    override fun hidePanel() {
        visibility = View.GONE
    }

    override fun showPanel() {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
    }

    /**
     * Shows the market-order info dialog over the hosting activity.
     */
    override fun showMarketOrderInfo() {
        // The cast requires the context to be an AppCompatActivity, otherwise showing the dialog
        // throws.
        SingleActionDialogFragment
            .newInstance(
                SINGLE_ACTION_DIALOG_TAG,
                title = context.getString(R.string.deal_ticket_market_order),
                message = fromHtmlCompat(context.getString(R.string.market_order_first_time_message)),
                positiveButtonText = context.getString(R.string.ok)
            )
            .show((context as AppCompatActivity).supportFragmentManager)
    }

    override fun setPointsAwayFieldVisibility(visible: Boolean) {
        // The hidden state is INVISIBLE rather than GONE, so the field keeps its space in the
        // layout.
        pointsThroughLayout.changeVisibility(visible, hiddenVisibility = View.INVISIBLE)
    }

    override fun setFillOption(fillOption: FillOption) {
        updateFillOptionRadioButtons(fullSizeOption, partialFillOption, fillOption)
    }

    override fun setOrderType(orderType: OrderType) {
        dealOrderTypeSpinner.selectOrderType(orderType)
    }

    override fun setOrderTypes(orderTypes: List<OrderType>) {
        dealOrderTypeSpinner.setOrderTypes(orderTypes)
    }

    override fun setPointsAway(pointsAway: String) {
        pointsThrough.setText(pointsAway)
    }

    override fun setPointsThroughCurrentDecimalFactor(decimalPlacesFactor: Int) {
        pointsThrough.addDecimalInputFilter(decimalPlacesFactor)
    }

    override fun onDetachedFromWindow() {
        // Resetting the flag lets the next onShown call attach the presenter again, with the last
        // restored bundle if any.
        presenter.detach()
        attached = false
        super.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is PersistedState) {
            super.onRestoreInstanceState(state)
        } else {
            super.onRestoreInstanceState(state.superState)
            // The bundle is only stored here; it reaches the presenter at the next attach, so a
            // restore after the presenter is already attached has no effect until it is detached.
            savedState = state.state
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val state = PersistedState(superState!!)
        state.withBundle {
            // The presenter writes its own state into the bundle wrapped by PersistedState, which
            // onRestoreInstanceState later unwraps.
            presenter.saveState(this)
        }
        return state
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        // Children are not frozen or thawed on their own, so field, radio and spinner values come
        // back only through the presenter bundle.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Attaches the presenter at most once per attachment cycle, passing any bundle restored
     * earlier. onDetachedFromWindow resets the flag so a later onShown attaches again.
     */
    override fun onShown() {
        if (!attached) {
            presenter.attach(this, savedState)
            attached = true
        }
    }

    /**
     * Hiding leaves the presenter attached; only window detachment detaches it.
     */
    override fun onHidden() {
    }

    companion object {
        /**
         * Tag under which the market-order info dialog is shown in the activity's fragment
         * manager.
         */
        private const val SINGLE_ACTION_DIALOG_TAG = "market_order_info_dialog_tag"
    }
}
