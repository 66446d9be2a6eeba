/*
 * Animates a layout's height between zero and a given pixel value, optionally rotating an
 * ImageView alongside. Each public method builds a ValueAnimator whose frames write the height
 * into the layout params, stores it in animatorsById under the layout's id after cancelling any
 * animator already there, and passes it to animateWithRotation, which runs it alone or together
 * with the rotation for 250 ms. Collapse hides the layout when it ends, and expand shows it when
 * it starts.
 */
package com.ig.android.core.base.customviews

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.ImageView
import com.ig.android.core.base.changeVisibility
import javax.inject.Inject

class ExpandableViewAnimator @Inject constructor() {

    private val animatorsById: HashMap<Int, ValueAnimator> = HashMap()
    private val heightUpdaterFactory = { layout: ViewGroup ->
        { animator: ValueAnimator ->
            layout.layoutParams.height = animator.animatedValue as Int
            layout.requestLayout()
        }
    }

    private fun createRotationAnimator(view: ImageView, rotation: Float) =
            ObjectAnimator.ofFloat(view, "rotation", rotation)

    private fun animateWithRotation(
            animator: ValueAnimator,
            view: ImageView?,
            expand: Boolean
    ) {

        if (view == null) {
            animator.setDuration(250).start()
        } else {

            // True turns the image to 0 degrees and false to 180, starting from its current
            // rotation.
            val rotationAnimator = createRotationAnimator(
                    view,
                    if (expand)
                        0f
                    else
                        180f
            )

            AnimatorSet().setDuration(250).apply {
                playTogether(animator, rotationAnimator)
                start()
            }
        }
    }

    fun collapse(
            layout: ViewGroup,
            height: Int,
            imageView: ImageView? = null,
            animate: Boolean = true
    ) = ValueAnimator.ofInt(height, 0).apply {
        addUpdateListener(heightUpdaterFactory(layout))
        addListener(object : EmptyAnimatorListener() {
            override fun onAnimationEnd(animation: Animator?) {
                layout.changeVisibility(false)
            }
        })
        // A running animator cancelled here still fires onAnimationEnd, so a collapse interrupted
        // by expand hides the layout just before the new expand's start listener shows it again.
        animatorsById[layout.id]?.cancel()
        animatorsById[layout.id] = this

        animateWithRotation(this, imageView, animate)
    }

    fun expand(
            layout: ViewGroup,
            height: Int,
            imageView: ImageView? = null,
            animate: Boolean = true
    ) = ValueAnimator.ofInt(0, height).apply {
        addUpdateListener(heightUpdaterFactory(layout))
        addListener(object : EmptyAnimatorListener() {
            override fun onAnimationStart(animation: Animator?) {
                layout.changeVisibility(true)
            }
        })
        animatorsById[layout.id]?.cancel()
        animatorsById[layout.id] = this

        animateWithRotation(this, imageView, animate)
    }

    abstract class EmptyAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {}
        override fun onAnimationCancel(animation: Animator?) {}
        override fun onAnimationStart(animation: Animator?) {}
        override fun onAnimationEnd(animation: Animator?) {}
    }
}
