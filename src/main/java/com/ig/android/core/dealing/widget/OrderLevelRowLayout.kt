/*
 * Inflates an order-level input row that an injected presenter drives. Attaching to the window
 * attaches the presenter, which then calls setOrderLevelMaxDecimalPlaces. Detaching detaches the
 * presenter before the view leaves the window.
 */
package com.ig.android.core.dealing.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ig.android.core.base.addDecimalInputFilter
import com.ig.android.core.dealing.R
import kotlinx.android.synthetic.main.view_order_level_row.view.*
import javax.inject.Inject

class OrderLevelRowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
		defStyleAttr: Int = 0)
	: LinearLayout(context, attrs, defStyleAttr) {
	
	init {
		inflate(context, R.layout.view_order_level_row, this)
	}
	
	/**
	 * Must be injected before the view is attached, or onAttachedToWindow fails on the
	 * uninitialised lateinit.
	 */
	@Inject lateinit var presenter: OrderLevelRowPresenter
	
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		presenter.attach(this)
	}
	
	override fun onDetachedFromWindow() {
		presenter.detach()
		super.onDetachedFromWindow()
	}
	
	fun setOrderLevelMaxDecimalPlaces(decimalPlaces: Int) {
		// The limit is applied to the value field inside the inflated orderLevel child, not to the
		// row itself.
		orderLevel.value.addDecimalInputFilter(decimalPlaces)
	}
}
