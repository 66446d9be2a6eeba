package com.ig.android.core.base.customviews.dealbutton

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.ig.android.core.base.R

/**
 * TextView that is capable of adjusting its TextSize dynamically based on supplied values in
 * an array resource. The source array must contain dimension values.
 *
 * The text size values are set by attribute `supportedTextSizes` and are resolved at runtime.
 */
@Suppress("LeakingThis")
open class ResizablePriceTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = android.R.attr.textViewStyle) :
  AppCompatTextView(context, attrs, defStyleAttr) {

  // Ensures the initial text view height will remain constant
  private var heightLocked = false

  protected var requiresAutoSize: Boolean = false

  protected var currentTextSize: Int

  protected val supportedTextSizes: List<Int>

  private fun buildLayout(text: CharSequence, paint: TextPaint, width: Int) =
    StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 1f, false)

  private fun applyTextSize(text: CharSequence) {
    currentTextSize = findFittingTextSize(text)
    setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize.toFloat())
  }

  /**
   * Sizes are sorted largest first, so this returns the largest size whose layout fits within
   * maxLines, falling back to the smallest. The shared paint keeps the last size tried.
   */
  private fun findFittingTextSize(text: CharSequence): Int {
    supportedTextSizes.forEach {
      val paint = paint.apply { textSize = it.toFloat() }
      if (buildLayout(text, paint, width).lineCount <= maxLines)
        return it
    }
    return supportedTextSizes.last()
  }

  private fun refreshPrice() {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize.toFloat())
    setPrice(text.toString())
  }

  /**
   * Measured with the current paint size against the locked view height.
   */
  private fun doesTextOverflow(text: CharSequence) = buildLayout(text, paint, width).height > height

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)

    if (height > 0 && width > 0) {
      // Height should never change
      if (!heightLocked) {
        // Pinning the first measured height keeps later text size changes from resizing the view.
        layoutParams.height = height
        heightLocked = true
      }

      // May not be setup at the time the price is set
      if (text.isNotEmpty()) {
        // Text set before the first layout could not be measured, so it is checked here once width
        // and height exist.
        requiresAutoSize = doesTextOverflow(text.toString())
        // When overflowing, refresh the price to accommodate the new layout
        if (requiresAutoSize)
          text.toString()
            .also(::applyTextSize)
            .also(::setPrice)
      }
    }
  }

  protected open fun setFormattedPrice(value: CharSequence) {
    setText(value)
  }

  fun setPrice(value: CharSequence) {
    // Resizing is only recomputed when the view is measured and the character count changes;
    // same-length updates keep the current size.
    if (value.isNotEmpty() && height > 0 && width > 0 && value.length != text.length) {
      requiresAutoSize = doesTextOverflow(value)
      if (requiresAutoSize)
        value.also(::applyTextSize)
    }

    setFormattedPrice(value)
    // Reset after every call, so the flag is only true while a resize is being applied.
    requiresAutoSize = false
  }

  /** Constructor */
  init {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ResizablePriceTextView)
    val listRes = typedArray.getResourceId(R.styleable.ResizablePriceTextView_supportedTextSizes, -1)

    // Load and sort text sizes
    val arr = resources.obtainTypedArray(listRes)
    // The set drops duplicate sizes, and descending order makes first the largest and last the
    // smallest. An empty array leaves no size for first() or last().
    supportedTextSizes = LinkedHashSet<Int>().apply {
      for (i in 0 until arr.length()) {
        add(arr.getDimensionPixelSize(i, 0))
      }
    }.sortedDescending()
    arr.recycle()

    typedArray.recycle()

    // Set the initial text size
    currentTextSize = supportedTextSizes.first()
    // Runs before layout, when height and width are zero, so it only applies the size and sets the
    // text.
    refreshPrice()

  }
}
