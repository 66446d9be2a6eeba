/*
 * Fills the confirm dialog's summary for an edited stockbroking order, taking its bindable from
 * the dialog's parent fragment. The top row's live prices bind to that bindable as the view is
 * attached and resumed, and unbind when it is hidden. The four cost updaters of the base summary
 * bind and unbind in matching pairs. injectComponent reads its rows from the ticket provider, cast
 * to the edit provider.
 */
package com.ig.legacy.android.ui.fragment.dealing.stockbroking.order.confirm;

import android.content.Context;

import com.ig.android.core.dealing.data.DealDirection;
import com.ig.legacy.R;
import com.ig.legacy.android.dialog.StockbrokingDialogFragment;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.edit.EditStockbrokingOrderProvider;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderType;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.dma.OrderTypeAndTimeInForce;
import com.ig.legacy.android.ui.framework.parser.DirectionParser;
import com.ig.legacy.android.ui.framework.parser.OrderTypeParser;
import com.ig.legacy.android.controller.stockbroking.StockbrokingEditTicketBindable;
import com.ig.legacy.android.ui.tab.stockbroking.StockbrokingEditTicketBindableProvider;
import com.ig.legacy.android.ui.tab.stockbroking.StockbrokingOnExchangeSummaryView;
import com.ig.legacy.android.ui.updatable.DirectionBackgroundUpdater;
import com.ig.legacy.android.ui.updatable.DirectionColourUpdater;

/**
 * Summary of an amended working order: its direction, the new size, the order type and, for
 * limit and stop orders, the new level.
 */
public class StockbrokingEditSummaryView extends StockbrokingOnExchangeSummaryView {

    // The edit ticket hands on its own bindable, not the deal ticket's.
    private final StockbrokingEditTicketBindable editBindable;

    public StockbrokingEditSummaryView(Context context, StockbrokingDialogFragment dialogFragment) {
        super(context, dialogFragment);
        // The dialog's parent fragment must implement StockbrokingEditTicketBindableProvider; any
        // other parent fails here with a ClassCastException.
        editBindable = ((StockbrokingEditTicketBindableProvider) dialogFragment.getParentFragment()).getBindable();
    }

    @Override
    public void onShown() {
        // Unbinding before binding leaves the top row bound once even when it was already bound,
        // as when the view is attached again.
        topRow.unbind(editBindable.getMarketPricesBindable());
        topRow.bind(editBindable.getMarketPricesBindable());
    }

    @Override
    public void onResumed() {
        topRow.bind(editBindable.getMarketPricesBindable());
    }

    @Override
    public void onHide() {
        // Drops the price binding made by onShown or onResumed while the dialog is stopped.
        topRow.unbind(editBindable.getMarketPricesBindable());
    }

    @Override
    public void bindUpdaters() {
        editBindable.bindConsideration(primaryAmountUpdater);
        editBindable.bindCommission(chargeUpdater);
        editBindable.bindCharges(chargesListUpdater);
        editBindable.bindTotalCostInTradeCurrency(secondaryAmountUpdater);
    }

    @Override
    public void unbindUpdaters() {
        // Mirrors bindUpdaters updater for updater; an updater left out here would stay bound to
        // the bindable.
        editBindable.unbindConsideration(primaryAmountUpdater);
        editBindable.unbindCommission(chargeUpdater);
        editBindable.unbindCharges(chargesListUpdater);
        editBindable.unbindTotalCostInTradeCurrency(secondaryAmountUpdater);
    }

    @Override
    protected void injectComponent() {
        // The ticket provider of an edit summary must be an EditStockbrokingOrderProvider; any
        // other provider fails this cast.
        final EditStockbrokingOrderProvider provider = (EditStockbrokingOrderProvider) ticketProvider;
        final DealDirection dealDirection = provider.getDirection().toDealDirection();

        directionView.setText(new DirectionParser(getResources()).parse(dealDirection).toUpperCase());
        new DirectionColourUpdater(directionView).updateColour(dealDirection);
        new DirectionBackgroundUpdater(directionView).update(dealDirection, null);

        createPair(R.string.quantity, provider.getSize());
        final OrderType orderType = provider.getOrderType();
        createPair(R.string.stock_broking_order_type,
                new OrderTypeParser(getResources()).parse(new OrderTypeAndTimeInForce(orderType, provider.getTimeInForce())));
        // A market order has no level, so the level row, labelled by its order type, is added only
        // for other types.
        if (orderType != OrderType.MARKET) {
            createPair(getOrderTypeLabel(orderType), provider.getLevel());
        }
        showImmediateFillWarning();
    }
}
