/*
 * Shows a premium value in the deal screen. It starts hidden, and on attach the presenter decides
 * whether to reveal it. If revealed, the presenter feeds it the premium text and a label that
 * depends on the deal direction. Its shown and hidden callbacks forward visibility to the
 * presenter, which gates the premium stream with it.
 */
package com.ig.android.core.dealing.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.dealing.R
import kotlinx.android.synthetic.main.view_new_deal_value.view.*
import javax.inject.Inject

class PremiumLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
		defStyleAttr: Int = 0)
	: LinearLayout(context, attrs, defStyleAttr), PremiumView, VisibilityObserver {
	
	@Inject lateinit var presenter: PremiumPresenter
	
	init {
		inflate(context, R.layout.view_new_deal_value, this)
		// Stays hidden unless the presenter calls show, which it does only for Options accounts.
		changeVisibility(false)
	}
	
	/**
	 * onShown pushes true and onHidden pushes false into the presenter's visibility stream.
	 */
	override fun onShown() = presenter.show()
	
	override fun onHidden() = presenter.hide()
	
	override fun show() = changeVisibility(true)
	
	override fun setPremium(value: String) {
		newDealValue.text = value
	}
	
	override fun setPremiumLabel(label: Int) = key.setText(label)
	
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		presenter.attachView(this)
	}
	
	override fun onDetachedFromWindow() {
		presenter.detachView()
		super.onDetachedFromWindow()
	}
}
