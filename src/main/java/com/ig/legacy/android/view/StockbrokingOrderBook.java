/*
 * Lays out the stock order book inside a sticky scroll view. Each pass places the touch price row,
 * hangs the delayed price row and the optional current price row above it, and in L2 mode slides
 * the depth rows with the scroll. Rows are StickyView pairs kept in one list, and a row's list
 * position becomes its id, which picks the price level it binds to. Market updatables feed
 * permission, hidden, delayed and availability state; an availability update can switch on L2 mode
 * and trigger a fresh layout pass.
 */
package com.ig.legacy.android.view;

import android.view.View;

import com.ig.legacy.R;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.endpoint.market.detail.ViewPermission;
import com.ig.legacy.android.ui.tab.stockbroking.OrderBookListener;
import com.ig.legacy.android.view.util.StickyScrollManager;
import com.ig.legacy.controller.market.MarketDataBindable;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions the order book rows, the touch price, the delayed price and the current price
 * while the order book is scrolled.
 */
public class StockbrokingOrderBook extends StickyScrollManager implements OrderBookListener {
    /**
     * Touch price at index 0 followed by depth_1 to depth_4 at indexes 1 to 4, in the order they
     * are added.
     */
    private final List<StickyView<StockbrokingOrderBookRow>> rows = new ArrayList<>();
    private StickyView delayedPriceRow;
    /**
     * Reassigned by every addDepthRow, so after construction it refers to the last depth row
     * added.
     */
    private StickyView<StockbrokingOrderBookRow> firstRow;
    // created before the depth rows, so the touch price row gets index 0
    private final StickyView<StockbrokingOrderBookRow> touchPriceRow = createTouchPriceRow();
    private StickyView currentPriceRow;

    private boolean currentPriceVisible;
    private boolean l2Mode;
    private int lastScrollY;
    private boolean delayedPriceEnabled;
    private boolean hidden;
    private ViewPermission viewPermission;

    private final Updatable<ViewPermission> permissionUpdatable = (permission, settings) -> viewPermission = permission;
    private final Updatable<Boolean> hiddenUpdatable = (isHidden, settings) -> hidden = isHidden;
    private final Updatable<Boolean> refreshUpdatable = (available, settings) -> refreshL2Rows();
    /**
     * Reacts only to true; a later false leaves delayedPriceEnabled set and the row shown.
     */
    private final Updatable<Boolean> delayedUpdatable = new Updatable<Boolean>() {
        @Override public void update(Boolean delayed, DisplaySettings settings) {
            if (delayed) {
                delayedPriceEnabled = true;
                showHiddenViews(delayedPriceRow, true);
                onLayoutChanged();
            }
        }
    };

    private OrderBookListener orderBookListener;

    private boolean isFirstRow(StickyView stickyView) {
        return stickyView == firstRow;
    }

    /**
     * The id is taken before the add, so it equals the row's list index;
     * StockbrokingOrderBookRow.setId stores it as the row index used for binding.
     */
    private StickyView<StockbrokingOrderBookRow> addRow(StickyView<StockbrokingOrderBookRow> view, boolean showRow) {
        view.getStickyView().setId(rows.size());
        view.getStickyView().setOrderBookListener(this);
        rows.add(view);

        showHiddenViews(view, showRow);

        return view;
    }

    private StickyView<StockbrokingOrderBookRow> createTouchPriceRow() {
        StickyView<StockbrokingOrderBookRow> view = createStickyView(R.id.touch_price,
            R.id.touch_price_placeholder, true);

        addRow(view, true);

        return view;
    }

    /**
     * Acts only when the permission is L2 and level-1-only data is not set. Once set, l2Mode is
     * not cleared anywhere in this class.
     */
    private void refreshL2Rows() {
        if (viewPermission == ViewPermission.L2 && !hidden) {
            l2Mode = true;

            for (StickyView<StockbrokingOrderBookRow> stickyRow : rows) {
                showHiddenViews(stickyRow, true);
                stickyRow.getStickyView().show();
            }

            onLayoutChanged();
        }
    }

    private int getNewTouchPriceTopPosition() {
        // Top position of the touch price.
        int newTouchPriceTopPosition;

        if (isL2()) {
            // Worked L2 case: first row placeholder bottom 500 and touch height 50 give 450;
            // scrollY 100 plus delayed height 40 gives 140; max is 450, and the cap of touch
            // placeholder top 0 plus 100 gives a final 100.
            newTouchPriceTopPosition = Math.min(Math.max(firstRow.getPlaceholderBottom() - touchPriceRow.getHeight(),
                        scrollData.getScrollY() + delayedPriceRow.getHeight()),
                touchPriceRow.getPlaceholderTop() + scrollData.getScrollY());
        } else {
            // Outside L2 the touch price stays at its placeholder until scrollY plus the delayed
            // row height passes it. With top 200 and height 40, scrollY 300 gives 340.
            newTouchPriceTopPosition = Math.max(touchPriceRow.getPlaceholderTop(),
                scrollData.getScrollY() + delayedPriceRow.getHeight());
        }

        return newTouchPriceTopPosition;
    }

    /**
     * The delayed row exists only after getDelayedPriceView, and the current price row is required
     * only when setCurrentPrice was called with true. Until then layout passes return early.
     */
    private boolean isViewsAdded() {
        return touchPriceRow != null
            && (!currentPriceVisible || currentPriceRow != null)
            && delayedPriceRow != null
            && rows.size() > 0;
    }

    @Override
    public synchronized void onLayoutChanged() {
        synchronized (scrollData) {
            if (!isViewsAdded()) {
                return;
            }

            int newTouchPriceTopPosition = getNewTouchPriceTopPosition();
            int scrollYCopy = scrollData.getScrollY();

            // Marks the scroll as upward when neither this pass nor the last one had any scroll,
            // or when the touch row is still at its origin and the new top is positive.
            if (scrollYCopy == 0 && lastScrollY == 0 || touchPriceRow.canStick(newTouchPriceTopPosition)) {
                scrollData.setScrollUp(true);
            }

            touchPriceRow.moveStickyTo(newTouchPriceTopPosition);
            // The delayed row's bottom is placed at the touch price top, and the current price
            // row's bottom at the delayed row's top.
            delayedPriceRow.alignBottomTo(newTouchPriceTopPosition);

            if (currentPriceRow != null) {
                currentPriceRow.alignBottomTo(newTouchPriceTopPosition - delayedPriceRow.getHeight());
            }

            if (isL2()) {
                // the first row stays at its placeholder, the other rows follow the scroll
                // but do not move below the first row's top
                for (StickyView<StockbrokingOrderBookRow> row : rows) {
                    if (row == touchPriceRow) {
                        continue;
                    }

                    if (isFirstRow(row)) {
                        row.moveStickyTo(row.getPlaceholderTop());
                    } else {
                        // With first row top 400 and a row placeholder top 100, scrollY 150 moves
                        // it to 250, and any scrollY from 300 up holds it at 400.
                        row.moveStickyTo(Math.min(firstRow.getPlaceholderTop(), row.getPlaceholderTop() + scrollData.getScrollY()));
                    }
                }
            }

            lastScrollY = scrollYCopy;
        }
    }

    /**
     * The previous newest row gets its middle separator before this one takes its place, so every
     * depth row but the last shows one. Rows added after L2 mode is on are shown at once.
     */
    protected void addDepthRow(int id, int placeholderId) {
        if (firstRow != null) {
            firstRow.getStickyView().showMiddleSeparator();
        }

        StickyView row = new StickyView<StockbrokingOrderBookRow>((StockbrokingOrderBookRow) findView(id), findView(placeholderId));
        addRow(row, l2Mode);
        firstRow = row;
    }

    /**
     * With false, no view is created and any earlier current price row stays in place.
     */
    public void setCurrentPrice(int id, boolean visible) {
        currentPriceVisible = visible;
        if (visible) {
            currentPriceRow = createStickyView(id, R.id.current_price_placeholder, true);
        }
    }

    /**
     * Also binds every row, so rows must all be added before this is called, and unbind must
     * receive the same bindable to remove these updatables.
     */
    public void bind(MarketDataBindable bindable) {
        bindable.bindViewPermission(permissionUpdatable);
        bindable.bindDelayedMarket(delayedUpdatable);
        bindable.bindL1PriceDataOnly(hiddenUpdatable);
        bindable.addAvailableListener(refreshUpdatable);

        for (StickyView<StockbrokingOrderBookRow> row : rows) {
            row.getStickyView().bind(bindable);
        }
    }

    /**
     * Rows report taps here because addRow registers this object as their listener; taps are
     * passed on only when an outer listener is set.
     */
    @Override
    public void onPriceClicked(CharSequence price, Direction direction) {
        if (orderBookListener != null) {
            orderBookListener.onPriceClicked(price, direction);
        }
    }

    public StockbrokingOrderBook(StickyScrollView scrollView) {
        super(scrollView);
        addDepthRow(R.id.depth_1, R.id.depth_1_placeholder);
        addDepthRow(R.id.depth_2, R.id.depth_2_placeholder);
        addDepthRow(R.id.depth_3, R.id.depth_3_placeholder);
        addDepthRow(R.id.depth_4, R.id.depth_4_placeholder);

        // position the rows once they are all added
        onLayoutChanged();
    }

    /**
     * Builds a new sticky view on every call, replacing the previous one, with visibility
     * following whether a delayed market has been reported.
     */
    public View getDelayedPriceView() {
        delayedPriceRow = createStickyView(R.id.sb_delayed_price_and_separator, R.id.delayed_placeholder, delayedPriceEnabled);

        return delayedPriceRow.getStickyView();
    }

    public void unbind(MarketDataBindable bindable) {
        bindable.unbindViewPermission(permissionUpdatable);
        bindable.unbindDelayedMarket(delayedUpdatable);
        bindable.unbindL1PriceDataOnly(hiddenUpdatable);
        bindable.removeAvailableListener(refreshUpdatable);

        for (StickyView<StockbrokingOrderBookRow> row : rows) {
            row.getStickyView().unbind(bindable);
        }
    }

    boolean isL2() {
        return l2Mode;
    }

    @Override
    public boolean isOrderBookClickEnabled() {
        // False when no outer listener is set, which the rows check before reporting a tap.
        return orderBookListener != null && orderBookListener.isOrderBookClickEnabled();
    }

    public void setOrderBookListener(OrderBookListener orderBookListener) {
        this.orderBookListener = orderBookListener;
    }
}
