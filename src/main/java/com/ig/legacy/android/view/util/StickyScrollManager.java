/*
 * Base class that registers itself as the scroll listener of a StickyScrollView. On each scroll it
 * records the position and direction in a shared ScrollData and then calls onLayoutChanged(), so
 * that subclasses can place their sticky views. Sticky views are built from a placeholder id and a
 * sticky id, both looked up inside the scroll view. Subclasses should read scrollData while
 * holding its lock.
 */
package com.ig.legacy.android.view.util;

import android.view.View;

import com.ig.legacy.android.view.StickyScrollView;
import com.ig.legacy.android.view.StickyView;

public abstract class StickyScrollManager implements StickyScrollView.StickyScrollListener {

    protected final ScrollData scrollData;

    private final StickyScrollView scrollView;

    protected StickyScrollManager(final StickyScrollView scrollView) {
        this.scrollView = scrollView;
        // From this point the scroll view calls onScrolled() on this instance.
        this.scrollView.setStickyScrollListener(this);
        // Starts with scrollY at 0 and scrollUp set to true.
        scrollData = new ScrollData(true);
    }

    /**
     * Both ids are resolved inside the scroll view. A hidden pair is made visible again when
     * resetHide is set, and then the layout is recomputed once.
     */
    protected <T extends View> StickyView createStickyView(final int placeholderId, final int stickyViewId, final boolean resetHide) {
        final StickyView stickyView = new StickyView<>(findView(placeholderId), findView(stickyViewId));
        showHiddenViews(stickyView, resetHide);
        onLayoutChanged();
        return stickyView;
    }

    @Override
    public void onScrolled(final int newScrollY) {
        synchronized (scrollData) {
            // scrollUp is true when the new Y is equal to or greater than the old one. The
            // comparison must happen before setScrollY overwrites the old Y.
            scrollData.setScrollUp(scrollData.getScrollY() <= newScrollY);
            scrollData.setScrollY(newScrollY);
        }
        onLayoutChanged();
    }

    protected void showHiddenViews(final StickyView stickyView, final boolean resetHide) {
        // Only a non-null StickyView that reports itself as hidden is restored, and only when the
        // caller asks for it.
        if (resetHide && (stickyView != null && stickyView.isHidden())) {
            stickyView.getPlaceholderView().setVisibility(View.VISIBLE);
            stickyView.getStickyView().setVisibility(View.VISIBLE);
        }
    }

    protected View findView(final int resourceId) {
        // The lookup covers only the scroll view's own subtree, and it returns null if the id is
        // not found there.
        return scrollView.findViewById(resourceId);
    }

    public class ScrollData {
        private int scrollY;
        private boolean scrollUp;

        private ScrollData(final boolean scrollUp) {
            this.scrollUp = scrollUp;
        }

        public int getScrollY() {
            return scrollY;
        }

        public boolean isScrollUp() {
            return scrollUp;
        }

        public void setScrollUp(final boolean scrollUp) {
            this.scrollUp = scrollUp;
        }

        public void setScrollY(final int scrollY) {
            this.scrollY = scrollY;
        }
    }
}
