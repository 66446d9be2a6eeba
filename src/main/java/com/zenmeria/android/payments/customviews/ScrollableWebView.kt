/*
 * A WebView that shares touch scrolling with its parent: on touch down it stops the parent from
 * intercepting the gesture, and once the page is clamped at an edge on either axis it lets the
 * parent intercept again.
 */
package com.zenmeria.android.payments.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class ScrollableWebView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyle: Int = 0) : WebView(context, attrs, defStyle) {

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        // Hand scrolling back to the parent once the page hits its edge
        if (clampedX || clampedY) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN claims the gesture; later events keep that claim until onOverScrolled
        // releases it.
        if (event.action == MotionEvent.ACTION_DOWN) {
            parent.requestDisallowInterceptTouchEvent(true)
        }

        return super.onTouchEvent(event)
    }
}
