/*
 * Shows the top row of a stockbroking order book and colours its background from two streamed
 * values: the user's market status and whether the market is delayed. bind and unbind add and
 * remove both listeners on top of the base row's own bindings. Each listener stores its value and
 * then recomputes the colour from both stored fields, so the colour follows the latest of each.
 * initViews reads the bar height that show applies and starts the status at CLOSED.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.ig.legacy.R;
import com.ig.legacy.android.endpoint.market.detail.MarketStatusModel;
import com.ig.legacy.android.view.StockbrokingOrderBookRow;
import com.ig.legacy.controller.market.MarketDataBindable;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;

public class StockbrokingOrderBookTopRow extends StockbrokingOrderBookRow {

    /**
     * Pixel height read from the order_book_top_row dimension in initViews; show applies it as the
     * row height, with the width matching the parent.
     */
    private int barHeight;

    private MarketStatusModel marketStatus;
    private boolean delayed;

    private final Updatable<MarketStatusModel> marketStatusUpdatable = new Updatable<MarketStatusModel>() {
        @Override
        public void update(MarketStatusModel update, DisplaySettings settings) {
            marketStatus = update;
            updateBackgroundColor();
        }
    };

    private final Updatable<Boolean> delayedUpdatable = new Updatable<Boolean>() {
        @Override
        public void update(Boolean update, DisplaySettings settings) {
            delayed = update;
            updateBackgroundColor();
        }
    };

    public StockbrokingOrderBookTopRow(Context context) {
        super(context);
    }

    public StockbrokingOrderBookTopRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Picks a colour resource from the status and the delay. OPEN and EDIT share the open pair,
     * AUCTION has its own pair, and every other status uses the closed colour whatever the delay.
     * For example, OPEN with delayed true gives the open_delayed colour, while CLOSED with delayed
     * true still gives the closed colour.
     */
    private void updateBackgroundColor() {
        int color;
        switch (marketStatus) {
            case OPEN:
            case EDIT:
                color = delayed ? R.color.deprecated_stockbroking_orderbook_toprow_open_delayed : R.color.deprecated_stockbroking_orderbook_toprow_open;
                break;
            case AUCTION:
                color = delayed ? R.color.deprecated_stockbroking_orderbook_toprow_auction_delayed : R.color.deprecated_stockbroking_orderbook_toprow_auction;
                break;
            default:
                color = R.color.deprecated_stockbroking_orderbook_toprow_closed;
                break;

        }
        setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }

    @Override
    public void show() {
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, barHeight));
        getBidSize().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        barHeight = getResources().getDimensionPixelSize(R.dimen.order_book_top_row);
        setBackgroundColor(ContextCompat.getColor(context, R.color.deprecated_orderbook_top_row_background_open));
        // CLOSED gives getMarketStatusModel and the colour switch a status before the first status
        // update. The background set just above lasts only until the first status or delay update.
        marketStatus = MarketStatusModel.CLOSED;
    }

    @Override
    public void bind(MarketDataBindable bindable) {
        super.bind(bindable);
        bindable.bindUserMarketStatus(marketStatusUpdatable);
        bindable.bindDelayedMarket(delayedUpdatable);
    }

    @Override
    public void unbind(MarketDataBindable bindable) {
        super.unbind(bindable);
        bindable.unbindUserMarketStatus(marketStatusUpdatable);
        bindable.unbindDelayedMarket(delayedUpdatable);
    }

    @Override
    protected int getLayout() {
        return R.layout.sb_order_book_top_row;
    }

    public MarketStatusModel getMarketStatusModel() {
        return marketStatus;
    }
}
