/*
 * Wraps ScrollView so one listener hears both about every global layout pass and about each change
 * of vertical scroll offset. The layout listener is added to the view tree observer when the view
 * is attached and removed when it is detached. Between those calls it forwards only while a
 * listener is set, so a null listener simply silences both callbacks.
 */
package com.ig.legacy.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;


public class StickyScrollView extends ScrollView {
    private StickyScrollListener scrollListener;
    /**
     * Kept in a final field so the same instance that was added can be removed on detach.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> {
        if (scrollListener != null) {
            scrollListener.onLayoutChanged();
        }
    };

    public interface StickyScrollListener {
        void onLayoutChanged();

        void onScrolled(int scrollY);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // t is the new vertical scroll offset in pixels.
            scrollListener.onScrolled(t);
        }
    }

    /**
     * Holds a single listener; a new call replaces the old one and null turns forwarding off.
     */
    public void setStickyScrollListener(StickyScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

}
