/*
 * A row for one payment method, inflated from view_payment_method into this LinearLayout, whose
 * setters look up each child by id on every call. The optional arrowVisible XML attribute, false
 * by default, sets the arrow's visibility once at construction. Clicks go to two targets, the
 * delete icon and the inner content layout, each wrapping a lambda in its own listener class.
 */
package com.zenmeria.android.payments.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.ig.android.core.base.changeVisibility
import com.zenmeria.android.payments.R

class PaymentMethodView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_payment_method, this)
        // When created from code there are no attributes, so the arrow keeps the visibility set in
        // the layout.
        val attributes = attrs?.let {
            context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.PaymentMethodView,
                    0, 0
            )
        }
        attributes?.apply {
            findViewById<ImageView>(R.id.arrow).changeVisibility(getBoolean(R.styleable.PaymentMethodView_arrowVisible, false))
            // The TypedArray is recycled right after its one value is read.
            recycle()
        }
    }

    fun setIcon(@DrawableRes resourceId: Int) {
        findViewById<ImageView>(R.id.icon).setImageResource(resourceId)
    }

    fun setName(name: String) {
        findViewById<TextView>(R.id.name).apply {
            text = name
        }
        // Explicitly asks for a new layout pass after the name changes.
        findViewById<TextView>(R.id.name).requestLayout()
    }

    fun setNumber(number: CharSequence?) {
        findViewById<TextView>(R.id.number).text = number
    }

    fun setDeleteVisible(isVisible: Boolean) {
        findViewById<ImageView>(R.id.deleteMethod).changeVisibility(isVisible)
    }

    fun setOnDeleteClickListener(listener: () -> Unit) {
        findViewById<ImageView>(R.id.deleteMethod).setOnClickListener(DeleteClickListener(listener))
    }

    fun setWarningVisible(isVisible: Boolean) {
        findViewById<ImageView>(R.id.warningStatus).changeVisibility(isVisible)
    }

    fun setOnItemClickListener(listener: () -> Unit) {
        findViewById<LinearLayout>(R.id.paymentItemContent).setOnClickListener(ItemClickListener(listener))
    }

    /**
     * Enabled state is copied to the content layout, since it, not this container, carries the
     * item click listener.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<LinearLayout>(R.id.paymentItemContent).isEnabled = enabled
    }

}
