/*
 * A ViewPager that neither handles nor intercepts touch events, so swipes never change the page
 * and only code such as setCurrentItem does.
 */
package com.ig.android.core.base.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onTouchEvent(event: MotionEvent) = false

    override fun onInterceptTouchEvent(event: MotionEvent) = false
}
