/*
 * Secondary-coloured caption text view that shows or hides the unit hint. Visibility callbacks
 * drive the presenter: onShown attaches this view and onHidden disposes its subscription. The
 * presenter then calls back through showHint or hide. The presenter is field-injected, so it must
 * be set before onShown runs or the lateinit access throws.
 */
package com.ig.android.core.dealing.deal.stoplimit

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.getColorFromAttribute
import androidx.core.widget.TextViewCompat
import com.ig.android.core.dealing.R
import javax.inject.Inject

class UnitHintTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), UnitHintView, VisibilityObserver {

  init {
    // The text appearance is applied before the text colour, so the colour set next is the one
    // that stays.
    TextViewCompat.setTextAppearance(this, R.style.Caption)
    setTextColor(context.getColorFromAttribute(android.R.attr.textColorSecondary))
  }

  @Inject
  lateinit var presenter: UnitHintPresenter

  override fun onShown() {
    presenter.attach(this)
  }

  override fun showHint(messageRes: Int) {
    changeVisibility(true)
    setText(messageRes)
  }

  override fun onHidden() {
    presenter.dispose()
  }

  override fun hide() {
    changeVisibility(false)
  }

}
