/*
 * Inflates a label-with-value row into itself and pads it. The label text comes from the
 * labelValue constructor argument or from the labelId XML attribute.
 */
package com.ig.android.core.dealing.deal.mtf.deal.preview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.ig.android.core.dealing.R
import kotlin.jvm.JvmOverloads

internal class PreviewLabelWithValueLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  labelValue: String = ""
) : LinearLayout(context, attrs, defStyleAttr) {

  init {
    inflate(context, R.layout.view_preview_label_with_value, this)

    val horizontalPadding = resources.getDimensionPixelSize(R.dimen.spacing_16)
    // Only the top has vertical padding and the bottom stays at zero; left and right share the
    // same 16 spacing value.
    setPadding(horizontalPadding, resources.getDimensionPixelSize(R.dimen.spacing_6), horizontalPadding, 0)

    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PreviewLabelWithValueLayout)
    val labelId = typedArray.getString(R.styleable.PreviewLabelWithValueLayout_labelId) ?: ""
    // The typed array is recycled right after the single read because nothing else uses it.
    typedArray.recycle()

    // A non-empty labelValue takes priority over the XML attribute, which is used only when
    // labelValue is empty.
    findViewById<TextView>(R.id.label).text =
      if (labelValue.isNotEmpty()) labelValue
      else labelId
  }
}
