/*
 * Shows the arrow for each tick's direction through one shared hide Runnable posted on the
 * indicator view. Every showTick cancels the pending hide and posts it again, so a run of quick
 * ticks keeps the arrow up until 300ms after the last one.
 */
package com.ig.android.core.base.customviews.dealbutton

import android.view.View
import android.widget.ImageView
import com.ig.android.core.base.R
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.instruments.data.Direction

/** Shows the price direction indicator after every price update and hides it again after 300ms */
class PriceTickAnimator(private val priceTickIndicator: ImageView) {
  private val hideCallback = Runnable {
    setIndicatorVisible(false)
  }

  private fun resetHideTimer() {
    // The old hide is removed first so that an earlier tick cannot hide the indicator in the
    // middle of a burst.
    priceTickIndicator.removeCallbacks(hideCallback)
    priceTickIndicator.postDelayed(hideCallback, 300)
  }

  private fun setIndicatorVisible(isVisible: Boolean) = priceTickIndicator.changeVisibility(isVisible, View.INVISIBLE)

  private fun showDirectionIcon(direction: Direction) {
    when (direction) {
      Direction.UP -> priceTickIndicator.setImageResource(R.drawable.ic_arrow_up)
      Direction.DOWN -> priceTickIndicator.setImageResource(R.drawable.ic_arrow_down)
      else -> {
        // Any direction other than UP or DOWN hides the indicator at once, and showTick still
        // resets the timer afterwards.
        setIndicatorVisible(false)
        return
      }
    }
    setIndicatorVisible(true)
  }

  fun showTick(direction: Direction) {
    showDirectionIcon(direction)
    resetHideTimer()
  }

}
