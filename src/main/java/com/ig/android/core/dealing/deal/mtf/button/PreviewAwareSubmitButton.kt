/*
 * A submit button that restyles itself by whether order preview is on. When attached to a window
 * it hands itself to the injected presenter, which feeds each preview flag into applyStyle to swap
 * the tint, stroke and label. Detaching disposes that subscription, so the presenter must be
 * injected before the view is attached.
 */
package com.ig.android.core.dealing.deal.mtf.button

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.ig.android.core.base.getResourceIdFromAttribute
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.widget.DealSubmitButton
import javax.inject.Inject

class PreviewAwareSubmitButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DealSubmitButton(context, attrs, defStyleAttr), PreviewAwareSubmitButtonView {

    @Inject
    lateinit var previewPresenter: PreviewAwareSubmitButtonPresenter

    private val previewLabel: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PreviewAwareSubmitButton)

        // Falls back to preview_order_button when the layout sets no previewLabel. The id is read
        // before recycle because the TypedArray can't be used after it is recycled.
        previewLabel = typedArray.getResourceId(
            R.styleable.PreviewAwareSubmitButton_previewLabel,
            R.string.preview_order_button
        )

        typedArray.recycle()
    }

    override fun applyStyle(preview: Boolean) {
        // Theme attributes are resolved to resource ids first, so each theme supplies its own
        // colours for the preview and normal looks.
        backgroundTintList = ContextCompat.getColorStateList(
            context,
            context.getResourceIdFromAttribute(
                if (preview) R.attr.blueSubmitButtonBackgroundDrawable else R.attr.submitButtonBackgroundDrawable
            )
        )

        setStrokeColorResource(
            context.getResourceIdFromAttribute(
                if (preview) R.attr.blueSubmitButtonBorderDrawable else R.attr.submitButtonBorderDrawable
            )
        )

        setText(if (preview) previewLabel else R.string.confirm_order_button)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        previewPresenter.attach(this)
    }

    override fun onDetachedFromWindow() {
        previewPresenter.dispose()
        super.onDetachedFromWindow()
    }
}
