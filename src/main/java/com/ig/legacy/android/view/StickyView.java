package com.ig.legacy.android.view;

import android.view.View;

/*
 * Pairs a view that sticks while scrolling with the placeholder that reserves its space.
 */
public class StickyView<T extends View> {
    private final View placeholderView;
    private final T stickyView;

    public StickyView(T stickyView, View placeholderView) {
        this.stickyView = stickyView;
        this.placeholderView = placeholderView;
        // Both start hidden; the owner shows them when needed.
        stickyView.setVisibility(View.GONE);
        placeholderView.setVisibility(View.GONE);

        // keep the placeholder as high as the sticky view whenever the layout changes
        stickyView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // A height of 0 before first layout would collapse the placeholder, so it is skipped.
            // The new height only applies on the next layout pass, since the params are changed
            // without requesting one.
            if (stickyView.getHeight() > 0) {
                placeholderView.getLayoutParams().height = stickyView.getHeight();
            }
        });
    }


    public void moveStickyTo(int top) {
        // Moves by translation only, so the layout position and the placeholder stay put.
        stickyView.setTranslationY(top);
    }

    public void alignBottomTo(int bottom) {
        // Uses the placeholder height, e.g. bottom 200 and height 40 put the top at 160.
        moveStickyTo(bottom - placeholderView.getHeight());
    }

    /**
     * Whether the sticky view is unscrolled, sits at its origin and the given position is below the top.
     *
     * @param topPositionScrolled The new top position of the sticky view.
     * @return Returns true if the view should start sticking.
     */
    public boolean canStick(int topPositionScrolled) {
        // getY() includes the translation, so any earlier move stops sticking until the view is
        // back at 0.
        return stickyView.getScrollY() == 0 && (int) stickyView.getY() == 0 && topPositionScrolled > 0;
    }

    public int getHeight() {
        return placeholderView.getHeight();
    }

    public int getPlaceholderBottom() {
        return placeholderView.getBottom();
    }

    public int getPlaceholderTop() {
        return placeholderView.getTop();
    }

    public View getPlaceholderView() {
        return placeholderView;
    }

    public T getStickyView() {
        return stickyView;
    }

    public boolean isHidden() {
        // Hidden if either of the pair is GONE.
        return placeholderView.getVisibility() == View.GONE || stickyView.getVisibility() == View.GONE;
    }
}
