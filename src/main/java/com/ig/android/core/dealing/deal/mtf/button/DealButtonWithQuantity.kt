/*
 * Deal ticket button that shows a price with a quantity beside it and can animate the price area
 * open and shut. The quantity sits at the start side for SELL and at the end side otherwise. The
 * price label is centered while the quantity shows and moves to the outer edge when it hides. The
 * expanded flag survives saved state, and the two presenters feed text to the view between
 * ON_START and ON_STOP.
 */
package com.ig.android.core.dealing.deal.mtf.button

import android.animation.Animator
import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.customviews.ExpandableViewAnimator
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.widget.button.ButtonDirection
import com.ig.android.core.dealing.widget.button.DealTicketButton
import com.ig.android.core.dealing.widget.button.PricePresenter
import com.ig.android.core.dealing.widget.button.PriceView
import com.ig.core.android.commons.view.PersistedState

import javax.inject.Inject

import kotlinx.android.synthetic.main.deal_button_with_quantity.view.*

class DealButtonWithQuantity @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DealTicketButton(context, attrs, defStyleAttr), LifecycleObserver, QuantityView, PriceView {

    // Bound in onStart and disposed in onStop, so both presenters must be injected before ON_START
    // or the lateinit access throws.
    @Inject
    lateinit var quantityPresenter: QuantityPresenter

    @Inject
    lateinit var pricePresenter: PricePresenter

    private val expandableAnimator = ExpandableViewAnimator()

    override fun getLayoutRes(): Int = R.layout.deal_button_with_quantity

    // Full height of priceContent, captured on the first measure; 0 means not yet captured, so
    // onMeasure tries again.
    private var expandedHeight: Int = 0
    // Starts true, so a fresh button is expanded; saved and restored under the key expanded_state.
    private var expanded = true

    // With the quantity hidden, the label goes to the outer edge: END for SELL, where the quantity
    // is on the start side, and START otherwise.
    private fun hideQuantity() {
        priceQuantity.changeVisibility(false, INVISIBLE)
        setPriceLabelGravity(if (direction == ButtonDirection.SELL) Gravity.END else Gravity.START)
    }

    private fun showQuantityView() {
        priceQuantity.changeVisibility(true)
        setPriceLabelGravity(Gravity.CENTER)
    }

    private fun setPriceLabelGravity(gravity: Int) {
        // CHANGING lets the container animate the label sliding to its new gravity.
        priceLabelContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // Reassigning layoutParams, not just changing them, makes the label lay itself out again.
        priceLabel.layoutParams = (priceLabel.layoutParams as FrameLayout.LayoutParams).apply {
            this.gravity = gravity
        }
        // Animate only this gravity change, then switch the transition off again
        priceLabelContainer.post { priceLabelContainer.layoutTransition.disableTransitionType(LayoutTransition.CHANGING) }
    }

    // Mirrors the layout by direction: SELL puts the quantity at the parent start with both price
    // views between its end and the parent end; any other direction puts it at the parent end with
    // the price views between the parent start and its start.
    private fun updateConstraints() {
        ConstraintSet().apply {
            clone(foregroundView)
            if (direction == ButtonDirection.SELL) {
                connect(R.id.priceQuantity, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(R.id.priceContent, ConstraintSet.START, R.id.priceQuantity, ConstraintSet.END)
                connect(R.id.priceContent, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(R.id.priceLabelContainer, ConstraintSet.START, R.id.priceQuantity, ConstraintSet.END)
                connect(R.id.priceLabelContainer, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            } else {
                connect(R.id.priceQuantity, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(R.id.priceContent, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(R.id.priceContent, ConstraintSet.END, R.id.priceQuantity, ConstraintSet.START)
                connect(R.id.priceLabelContainer, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(R.id.priceLabelContainer, ConstraintSet.END, R.id.priceQuantity, ConstraintSet.START)
            }
        }.applyTo(foregroundView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateConstraints()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Runs until a nonzero height is seen; for example, priceContent measuring 48 px while
        // collapsed sets expandedHeight to 48 and its height to 0.
        if (expandedHeight == 0) {
            expandedHeight = priceContent.measuredHeight
            priceContent.layoutParams.height = if (expanded) expandedHeight else 0
        }
    }

    // Only PersistedState carries the flag, and any other state goes straight to the superclass;
    // priceContent's height follows in onMeasure while expandedHeight is 0.
    public override fun onRestoreInstanceState(state: Parcelable) {
        when (state) {
            is PersistedState -> {
                super.onRestoreInstanceState(state.superState)
                expanded = state.state.getBoolean("expanded_state")
                if (expanded) {
                    showQuantityView()
                } else {
                    hideQuantity()
                }
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    public override fun onSaveInstanceState(): Parcelable {
        val parcelable = super.onSaveInstanceState()!!
        return PersistedState(parcelable).apply {
            this.state = Bundle().apply {
                putBoolean("expanded_state", expanded)
            }
        }
    }

    // The quantity shows before the animation runs; a cancelled animation hides it again and a
    // finished one shows it.
    fun expand() {
        expanded = true
        showQuantityView()
        expandableAnimator.expand(priceContent, expandedHeight)
                .addListener(object : ExpandableViewAnimator.EmptyAnimatorListener() {
                    override fun onAnimationCancel(animation: Animator?) {
                        hideQuantity()
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        showQuantityView()
                    }
                })
    }

    // Mirror of expand: the quantity hides at once, returns if the collapse is cancelled and is
    // hidden again at the end.
    fun collapse() {
        expanded = false
        hideQuantity()
        expandableAnimator.collapse(priceContent, expandedHeight)
                .addListener(object : ExpandableViewAnimator.EmptyAnimatorListener() {
                    override fun onAnimationCancel(animation: Animator?) {
                        showQuantityView()
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        hideQuantity()
                    }
                })
    }

    override fun showQuantity(value: String) {
        priceQuantity.text = value
    }

    override fun setPrice(price: String) {
        this.price.text = price
    }

    // Called only while this view is registered as a lifecycle observer; every start binds and
    // every stop disposes.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        quantityPresenter.bind(this, direction)
        pricePresenter.subscribe(this, direction)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        quantityPresenter.dispose()
        pricePresenter.dispose()
    }
}
