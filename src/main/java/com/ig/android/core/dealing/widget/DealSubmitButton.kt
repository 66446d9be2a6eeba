/*
 * A Material button that attaches its injected presenter when shown, detaches it when hidden, and
 * shows deal validity through its activated state.
 */
package com.ig.android.core.dealing.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.ig.android.core.base.VisibilityObserver
import javax.inject.Inject

open class DealSubmitButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr), VisibilityObserver,
    DealSubmitButtonView {

  /**
   * Must be injected before onShown, or the lateinit access throws.
   */
  @Inject
  lateinit var presenter: DealSubmitButtonPresenter

  override fun onShown() {
    presenter.attach(this)
  }

  override fun onHidden() {
    presenter.detach()
  }

  override fun setSubmitEnabled(enabled: Boolean) {
    // Sets activated, not enabled, so the button stays clickable and only its state-based styling
    // changes.
    isActivated = enabled
  }
}
