/*
 * Resizable price text view that sends prices containing a decimal point through
 * EmphasisePriceFormatter at the current text size. The view's auto-size flag forces the formatter
 * to recompute its cached size.
 */
package com.ig.android.core.dealing.widget.button

import android.content.Context
import android.util.AttributeSet
import com.ig.android.core.base.customviews.dealbutton.ResizablePriceTextView

class EmphasisePriceTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet,
  defStyleAttr: Int = android.R.attr.textViewStyle
) : ResizablePriceTextView(context, attrs, defStyleAttr) {
  private val formatter = EmphasisePriceFormatter(supportedTextSizes)

  override fun setFormattedPrice(value: CharSequence) {
    // No formatting without a decimal point
    if (!value.contains(".")) {
      text = value
      return
    }

    // requiresAutoSize forces the formatter to drop its cached second size and derive it from
    // currentTextSize again.
    text = formatter.format(value, currentTextSize, requiresAutoSize)
  }
}
