/*
 * Inflates a row layout into itself and exposes its level, type and size texts as string
 * properties that read from and write directly to the inflated TextViews.
 */
package com.ig.android.core.dealing.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.ig.android.core.dealing.R
import kotlinx.android.synthetic.main.order_level_item.view.*

class OrderLevelItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
		defStyleAttr: Int = 0)
	: RelativeLayout(context, attrs, defStyleAttr) {
	
	init {
		// Inflation has to run first, because every property getter and setter touches a view from
		// this layout.
		inflate(context, R.layout.order_level_item, this)
	}
	
	var level: String
		get() = orderLevel.text.toString()
		set(value) { orderLevel.text = value }
	
	var type: String
		get() = orderType.text.toString()
		set(value) { orderType.text = value }
	
	var size: String
		get() = orderSize.text.toString()
		set(value) { orderSize.text = value }
}
