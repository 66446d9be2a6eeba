/*
 * Scroll container for the alert message whose height never exceeds the max_alert_message_height
 * dimension, so short messages stay compact and longer ones scroll.
 */
package com.ig.android.core.dealing.alerts.alertdetails

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.ig.android.core.dealing.R

class AlertMessageScrollView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // toInt truncates the pixel dimension, so 120.7px becomes 120.
    val height = resources.getDimension(R.dimen.max_alert_message_height).toInt()

    // The parent's height spec is replaced by AT_MOST the cap. The view can be shorter than the
    // cap but never taller, whatever space the parent offers.
    super.onMeasure(
      widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
    )
  }

}
