/*
 * Scrolling-content behavior under an AppBarLayout that also moves a bottom bar container in step
 * with the bottom navigation bar. On each app bar change it first lets the base class position the
 * content. It then caches the navigation bar's height and the container once, and sets the
 * container's translationY from those values and the content's top.
 */
package com.ig.android.core.app.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.zenmeria.android.cfd.R

class ContentWithBalanceBarScrollBehavior(context: Context?, attrs: AttributeSet?) :
        AppBarLayout.ScrollingViewBehavior(context, attrs) {

    private var bottomNavigationBarHeight = 0F
    private var bottomBarContainer: View? = null

    override fun onDependentViewChanged(parent: CoordinatorLayout, view: View, dependency: View): Boolean {
        super.onDependentViewChanged(parent, view, dependency)

        // Height zero is treated as not yet measured, as in BottomNavigationBarScrollBehavior.
        if (bottomNavigationBarHeight == 0F) {
            val bottomNavigationBar = parent.findViewById<View>(R.id.bottomNavigationBar)
            bottomNavigationBarHeight = bottomNavigationBar.height.toFloat()
        }

        if (bottomBarContainer == null) {
            bottomBarContainer = parent.findViewById(com.ig.legacy.R.id.bottomBarContainer)
        }

        // Example: navigation bar height 56, view.top 200 and app bar y -40 give a translation of
        // 40, so the offset is 56 + 200 - 40 = 216 and the container moves up by 216.
        val fixedContentOffset: Float = bottomNavigationBarHeight + view.top - computeTranslation(dependency, bottomNavigationBarHeight)
        bottomBarContainer!!.translationY = -fixedContentOffset
        return true
    }
}
