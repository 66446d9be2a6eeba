/*
 * A text view that shows extra size information pushed to it by an injected presenter. The
 * presenter is bound when the view attaches and disposed when it detaches, so it only delivers
 * text while the view is on screen. The presenter must be injected before attach, or the lateinit
 * access throws.
 */
package com.ig.android.core.dealing.deal

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ig.android.core.base.changeVisibility
import javax.inject.Inject

class SizeAdditionalInfoTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), SizeAdditionalInfoView {

    @Inject
    lateinit var presenter: SizeAdditionalInfoPresenter

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.bind(this)
    }

    override fun onDetachedFromWindow() {
        presenter.dispose()
        super.onDetachedFromWindow()
    }

    override fun showSizeAdditionalInfo(sizeAdditionalInfo: String) {
        // Visibility is switched on before the text is set, so the view appears as soon as the
        // first info arrives.
        changeVisibility(true)
        text = sizeAdditionalInfo
    }
}
