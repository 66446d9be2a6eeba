/*
 * Slides and fades the feed-updates indicator in or out, ignoring requests that would not change
 * its visibility. Each animation sets an animating flag when it starts and clears it when it ends.
 * Requests that arrive while the flag is set are dropped, not queued. Showing moves the view to
 * translationY 0 and alpha 0.95 over 300 ms. Hiding moves it up by the indicator height to alpha 0
 * over 100 ms, and only then marks it hidden.
 */
package com.zenmeria.android.news

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Resources
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.isNotVisible
import com.ig.android.core.base.isVisible
import javax.inject.Inject

class NewsFeedUpdatesIndicatorVisibilityAnimator @Inject constructor(private val resources: Resources){
    /**
     * Held per animator instance, so a running animation blocks requests for any view passed to
     * this instance.
     */
    private var animating = false

    private val feedUpdatesIndicatorHeight by lazy {
        resources.getDimension(R.dimen.feed_updates_indicator_height)
    }

    fun animateVisibility(view: NewsFeedUpdatesIndicatorLayout, show: Boolean) {
        if (show && isNotVisible(view) && !animating) {
            // The view is made visible before animating so the fade can be seen, and alpha is
            // forced to 0 so it starts transparent.
            view.changeVisibility(true)
            view.alpha = 0f
            view.animate()
                    .translationY(0f)
                    .alpha(0.95f)
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {

                        override fun onAnimationEnd(animation: Animator) {
                            animating = false
                        }

                        override fun onAnimationStart(animation: Animator) {
                            animating = true
                        }
                    })
        } else if (!show && isVisible(view) && !animating) {
            // Slides up by the full indicator height; for example, if the dimension resolves to
            // 48px, translationY becomes -48.
            view.animate()
                    .translationY(-feedUpdatesIndicatorHeight)
                    .alpha(0f)
                    .setDuration(100)
                    .setListener(object : AnimatorListenerAdapter() {

                        override fun onAnimationEnd(animation: Animator) {
                            animating = false
                            // Hidden only after the slide ends, so the view stays drawn while it
                            // moves out.
                            view.changeVisibility(false)
                        }

                        override fun onAnimationStart(animation: Animator) {
                            animating = true
                        }
                    })
        }
    }

}
