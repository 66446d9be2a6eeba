/*
 * A text view that shows a stop or limit hint while on screen. Being shown starts the injected
 * presenter with this view and its StopLimit, and being hidden disposes it. The presenter pushes
 * text back through showHint and clearHint.
 */
package com.ig.android.core.dealing.deal.stoplimit

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.dealing.data.StopType

import io.reactivex.Observable

import javax.inject.Inject

class StopLimitHintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), VisibilityObserver {

    @Inject lateinit var presenter: StopLimitHintPresenter

    override fun onShown() {
        // presenter is lateinit, so it must be injected before the first onShown or the access
        // throws.
        presenter.onVisible(this, findStopLimit(this))
    }

    override fun onHidden() {
        presenter.dispose()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Rechecked here so that disabling the view hides the hint even while it holds text.
        updateVisibility()
    }

    fun showHint(text: String) {
        setText(text)
        updateVisibility()
    }

    fun clearHint() {
        setText(null)
        updateVisibility()
    }

    private fun updateVisibility() {
        // Shown only when enabled and non-empty: enabled with "Min 5" shows, while the same text
        // on a disabled view, or an enabled view with no text, hides.
        val visibility = isEnabled && text.isNotEmpty()
        changeVisibility(visible = visibility)
    }

    fun stopTypes(): Observable<StopType> {
        // Without a stop layout this stream never emits, so the distance stop hint never appears.
        return findStopLayout(this)?.observeStopType() ?: Observable.never()
    }
}
