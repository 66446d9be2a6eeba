/*
 * Animator listener that, when an animation ends, sets the frame layout's height back to wrap
 * content so it sizes to its children again.
 */
package com.ig.android.core.dealing.deal.fxticket.create

import android.animation.Animator
import android.view.ViewGroup
import android.widget.FrameLayout

import com.ig.android.core.base.customviews.ExpandableViewAnimator

class CreateFxPositionStopLimitContainerFragmentAddStopLimitLayoutWithAnimationClosure internal constructor(
    private val frameLayout: FrameLayout
) : ExpandableViewAnimator.EmptyAnimatorListener() {
  override fun onAnimationEnd(animation: Animator?) {
    with(frameLayout) {
      getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT
      // Changing layout params alone does not trigger a new measure pass, so a layout request is
      // needed.
      requestLayout()
    }
  }
}
