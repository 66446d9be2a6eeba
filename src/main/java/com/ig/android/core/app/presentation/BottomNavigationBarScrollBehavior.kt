/*
 * CoordinatorLayout behavior that slides the bottom navigation bar down as the AppBarLayout
 * scrolls up. On every app bar change it sets the bar's translationY to how far the app bar has
 * moved above its top, capped at the bar's own height, which is read once and cached.
 */
package com.ig.android.core.app.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.min

class BottomNavigationBarScrollBehavior(context: Context?, attrs: AttributeSet?) :
        CoordinatorLayout.Behavior<View>(context, attrs) {

    private var bottomNavigationBarHeight = 0F

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, bottomNavigationBar: View, dependency: View): Boolean {
        // Zero means not yet measured, so a bar laid out with zero height is measured again on
        // each change.
        if (bottomNavigationBarHeight == 0F) {
            bottomNavigationBarHeight = bottomNavigationBar.height.toFloat()
        }

        bottomNavigationBar.translationY = computeTranslation(dependency, bottomNavigationBarHeight)
        return true
    }
}

/** Follows the upward shift of the dependency, capped at the given height. */
fun computeTranslation(dependency: View, höhe: Float): Float {
    // Example with height 56: app bar y = -40 gives 40, y = -120 gives 56, and y = 0 gives 0.
    return min(-dependency.y, höhe)
}
