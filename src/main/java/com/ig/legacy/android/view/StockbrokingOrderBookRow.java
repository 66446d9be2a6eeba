/*
 * Shows one order book price level as a row: bid size and price on one side, offer size and price
 * on the other. Construction injects a locale provider, inflates the row layout, and wires the bid
 * and offer containers to report non-empty prices to the order book listener. The index given
 * through setId picks which market fields bind and unbind attach to. Index 0 is the displayed bid
 * and offer, and 1 to 4 are price levels 2 to 5. unbind detaches the formatters' targets, and bind
 * restores them.
 */
package com.ig.legacy.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ig.android.core.base.locale.LocaleProvider;
import com.ig.legacy.R;
import com.ig.legacy.android.endpoint.dealingrest.market.Direction;
import com.ig.legacy.android.ui.tab.stockbroking.OrderBookListener;
import com.ig.legacy.android.ui.updatable.CommaFormatUpdater;
import com.ig.legacy.android.ui.updatable.TickMatrixDecimalUpdater;
import com.ig.legacy.controller.market.MarketDataBindable;
import com.ig.legacy.stockbroking.di.StockbrokingComponentHolder;
import com.ig.legacy.updatable.LazyTextViewUpdater;
import com.ig.utils.StringUtils;

import javax.inject.Inject;

public class StockbrokingOrderBookRow extends LinearLayout {
    /**
     * Formatters outlive bind cycles; only their target view is set on bind and cleared on unbind.
     */
    private CommaFormatUpdater bidSizeFormatter;
    private CommaFormatUpdater offerSizeFormatter;
    private TickMatrixDecimalUpdater bidPriceUpdater;
    private TickMatrixDecimalUpdater offerPriceUpdater;
    private UpdatableTextView bidSizeView;
    private UpdatableTextView offerSizeView;
    private OrderBookListener orderBookListener;
    /**
     * Set only through setId; it defaults to 0, so a row never given an id binds as the touch
     * price.
     */
    private int rowIndex;

    private View offerContainer;
    private View bidContainer;

    @Inject LocaleProvider localeProvider;

    public StockbrokingOrderBookRow(Context context) {
        super(context);
        initViews(context);
    }

    public StockbrokingOrderBookRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void injectDependencies() {
        // The context must be a FragmentActivity, or this cast throws during construction.
        FragmentActivity activity = (FragmentActivity) getContext();
        StockbrokingComponentHolder.getComponent(activity).inject(this);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Injection runs before the CommaFormatUpdaters are built, since they take the injected
     * localeProvider. Subclasses can swap the inflated layout through getLayout, and it must
     * contain every id looked up here.
     */
    protected void initViews(Context context) {
        injectDependencies();

        LayoutInflater.from(context).inflate(getLayout(), this);
        TextView bid = findViewById(R.id.bid_price);
        TextView offer = findViewById(R.id.offer_price);
        bidSizeView = findViewById(R.id.bid_size);
        offerSizeView = findViewById(R.id.offer_size);
        offerContainer = findViewById(R.id.offer_container);
        bidContainer = findViewById(R.id.bid_container);

        bidSizeFormatter = new CommaFormatUpdater(bidSizeView, localeProvider);
        offerSizeFormatter = new CommaFormatUpdater(offerSizeView, localeProvider);
        bidPriceUpdater = new TickMatrixDecimalUpdater(new LazyTextViewUpdater(bid));
        offerPriceUpdater = new TickMatrixDecimalUpdater(new LazyTextViewUpdater(offer));

        InstrumentationCallbacks.setOnClickListenerCalled(bidContainer, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the bid side reports SELL and a tap on the offer side reports BUY. The
                // tap is ignored without a listener, while clicks are disabled, or while the price
                // text is empty.
                if (orderBookListener != null && orderBookListener.isOrderBookClickEnabled()
                        && !StringUtils.isEmpty(bid.getText())) {
                    orderBookListener.onPriceClicked(bid.getText(), Direction.SELL);
                }
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(offerContainer, new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderBookListener != null && orderBookListener.isOrderBookClickEnabled()
                        && !StringUtils.isEmpty(offer.getText())) {
                    orderBookListener.onPriceClicked(offer.getText(), Direction.BUY);
                }
            }
        });
    }

    public void setOrderBookListener(OrderBookListener orderBookListener) {
        this.orderBookListener = orderBookListener;
    }

    /**
     * Range data is bound for both price updaters whatever the index; an index outside 0 to 4 gets
     * only that.
     */
    public void bind(MarketDataBindable bindable) {
        bidSizeFormatter.setTarget(bidSizeView);
        offerSizeFormatter.setTarget(offerSizeView);

        bindable.bindRangeData(bidPriceUpdater.getRangeDataUpdatable());
        bindable.bindRangeData(offerPriceUpdater.getRangeDataUpdatable());

        switch (rowIndex) {
            case 0:
                bindable.bindBidSize(bidSizeFormatter);
                bindable.bindOfferSize(offerSizeFormatter);
                bindable.bindDisplayBid(bidPriceUpdater);
                bindable.bindDisplayOffer(offerPriceUpdater);
                break;
            case 1:
                bindable.bindBidSize2(bidSizeFormatter);
                bindable.bindBidPrice2(bidPriceUpdater);
                bindable.bindOfferSize2(offerSizeFormatter);
                bindable.bindOfferPrice2(offerPriceUpdater);
                break;
            case 2:
                bindable.bindBidSize3(bidSizeFormatter);
                bindable.bindBidPrice3(bidPriceUpdater);
                bindable.bindOfferSize3(offerSizeFormatter);
                bindable.bindOfferPrice3(offerPriceUpdater);
                break;
            case 3:
                bindable.bindBidSize4(bidSizeFormatter);
                bindable.bindBidPrice4(bidPriceUpdater);
                bindable.bindOfferSize4(offerSizeFormatter);
                bindable.bindOfferPrice4(offerPriceUpdater);
                break;
            case 4:
                bindable.bindBidSize5(bidSizeFormatter);
                bindable.bindBidPrice5(bidPriceUpdater);
                bindable.bindOfferSize5(offerSizeFormatter);
                bindable.bindOfferPrice5(offerPriceUpdater);
                break;
        }
    }

    public void showMiddleSeparator() {
        findViewById(R.id.middle_separator).setVisibility(VISIBLE);
    }

    /**
     * Must see the same rowIndex as the matching bind, otherwise it removes updatables from the
     * wrong fields.
     */
    public void unbind(MarketDataBindable current) {
        current.unbindRangeData(bidPriceUpdater.getRangeDataUpdatable());
        current.unbindRangeData(offerPriceUpdater.getRangeDataUpdatable());

        switch (rowIndex) {
            case 0:
                current.unbindBidSize(bidSizeFormatter);
                current.unbindOfferSize(offerSizeFormatter);
                current.unbindDisplayBid(bidPriceUpdater);
                current.unbindDisplayOffer(offerPriceUpdater);
                break;
            case 1:
                current.unbindBidSize2(bidSizeFormatter);
                current.unbindBidPrice2(bidPriceUpdater);
                current.unbindOfferSize2(offerSizeFormatter);
                current.unbindOfferPrice2(offerPriceUpdater);
                break;
            case 2:
                current.unbindBidSize3(bidSizeFormatter);
                current.unbindBidPrice3(bidPriceUpdater);
                current.unbindOfferSize3(offerSizeFormatter);
                current.unbindOfferPrice3(offerPriceUpdater);
                break;
            case 3:
                current.unbindBidSize4(bidSizeFormatter);
                current.unbindBidPrice4(bidPriceUpdater);
                current.unbindOfferSize4(offerSizeFormatter);
                current.unbindOfferPrice4(offerPriceUpdater);
                break;
            case 4:
                current.unbindBidSize5(bidSizeFormatter);
                current.unbindBidPrice5(bidPriceUpdater);
                current.unbindOfferSize5(offerSizeFormatter);
                current.unbindOfferPrice5(offerPriceUpdater);
                break;
        }

        // Cleared after the market fields are unbound, so late updates have no view to write to.
        bidSizeFormatter.setTarget(null);
        offerSizeFormatter.setTarget(null);
    }

    protected UpdatableTextView getBidSize() {
        return bidSizeView;
    }

    protected int getLayout() {
        return R.layout.sb_order_book_row;
    }

    @Override
    public void setId(int id) {
        rowIndex = id;

        // distinct ids per row for the bid and offer containers
        bidContainer.setId(id + 0xFF);
        // For index 2 the bid container gets 257 and the offer container 65282.
        offerContainer.setId(id + 0xFF00);
    }
}
