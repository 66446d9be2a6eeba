/*
 * Inflates the slippage input layout and acts as the SlippageView that its injected presenter
 * drives. Attaching to a window hands this view to the presenter, which subscribes to the input's
 * text changes and sets or clears the description text; detaching releases it.
 */
package com.ig.android.core.dealing.widget.slippage

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ig.android.core.base.textChanges
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.widget.incremental.IncrementalSlippageEditText
import io.reactivex.Observable
import javax.inject.Inject

/**
 * View for slippage input field.
 */
class SlippageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SlippageView {

    /**
     * Must be injected before the view is attached, since onAttachedToWindow reads it and an unset
     * lateinit throws.
     */
    @Inject
    lateinit var presenter: SlippagePresenter

    init {
        // Inflates into this layout itself, so the child ids looked up later resolve under this
        // view.
        ViewGroup.inflate(context, R.layout.view_slippage, this)
        resources.apply {
            val horizontal = getDimensionPixelSize(R.dimen.spacing_16)
            val vertical = getDimensionPixelSize(R.dimen.spacing_2)
            setPadding(horizontal, vertical, horizontal, vertical)
        }
    }

    /**
     * Looks up the edit text on each call and streams the text changes of its value field.
     */
    override fun slippageChanges(): Observable<String> {
        val rateView = findViewById<IncrementalSlippageEditText>(R.id.slippage)
        return rateView.value.textChanges()
    }

    override fun clearSlippageDescription() {
        findViewById<TextView>(R.id.slippageDescription).text = ""
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attachView(this)
    }

    override fun onDetachedFromWindow() {
        // Detaching first ends the presenter's subscription before the superclass finishes the
        // window detach.
        presenter.detachView()
        super.onDetachedFromWindow()
    }

    override fun setSlippageDescription(@StringRes stringResId: Int) {
        // The resource id is resolved to text here, so callers pass only string resource ids.
        findViewById<TextView>(R.id.slippageDescription).text = resources.getString(stringResId)
    }
}
