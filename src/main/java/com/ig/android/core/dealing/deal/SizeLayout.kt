/*
 * Inflates the size entry layout in a vertical column and acts as the SizeView for SizePresenter.
 * Through it the presenter sets the minimum size hint, the decimal-place filter on the size field
 * and a prefilled last traded size. The owner must call attachPresenter after injection. Detaching
 * clears the presenter's subscriptions.
 */
package com.ig.android.core.dealing.deal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ig.android.core.base.addDecimalInputFilter
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.widget.incremental.IncrementalSizeEditText
import javax.inject.Inject

class SizeLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SizeView {

    @Inject
    lateinit var presenter: SizePresenter

    init {
        View.inflate(context, R.layout.view_size, this)
        orientation = VERTICAL
    }

    override fun setDecimalPlacesFilter(maxDecimalPlaces: Int) {
        findViewById<IncrementalSizeEditText>(R.id.size).value.addDecimalInputFilter(
                decimalPlaces = maxDecimalPlaces
        )
    }

    override fun setMinSize(minSize: String) {
        findViewById<TextView>(R.id.sizeHint).text = minSize
    }

    /**
     * The presenter's subscriptions are cleared before the view is detached, so no emission
     * reaches a detached view.
     */
    override fun onDetachedFromWindow() {
        presenter.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * firstRun is passed to the presenter, which prefills the last traded size only when it is
     * true.
     */
    fun attachPresenter(firstRun: Boolean) {
        presenter.attachView(view = this, firstRun = firstRun)
    }

    override fun setLastTradedSize(lastTradedDealSize: String) {
        findViewById<IncrementalSizeEditText>(R.id.size).value.setText(lastTradedDealSize)
    }
}
