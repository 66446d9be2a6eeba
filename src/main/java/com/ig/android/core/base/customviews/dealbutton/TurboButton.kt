/*
 * Builds a horizontal button by inflating its layout into itself. It then sets the label and icon
 * from the labelText and icon attributes and applies the turbo background.
 */
package com.ig.android.core.base.customviews.dealbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.ig.android.core.base.R
import kotlinx.android.synthetic.main.view_turbo_button.view.*

class TurboButton @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

  init {
    inflate(context, R.layout.view_turbo_button, this)
    orientation = HORIZONTAL

    // Set custom text and icon
    context.obtainStyledAttributes(attrs, R.styleable.TurboButton).let { ta ->
      val text = ta.getString(R.styleable.TurboButton_labelText)!!
      // Both attributes are required, because the !! throws if either one is missing from the XML.
      val icon = ta.getDrawable(R.styleable.TurboButton_icon)!!
      // The values are read before recycle, which releases the typed array.
      ta.recycle()
      label.text = text
      findViewById<ImageView>(R.id.icon).setImageDrawable(icon)
    }
    setBackgroundResource(R.drawable.turbo_button_background)
  }
}
