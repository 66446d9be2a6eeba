/*
 * An abstract base for stockbroking deal dialogs: subclasses supply the confirm and ticket
 * providers, pick the first view in resolveDialogFragmentView and implement confirmOrder.
 * getDialogFragmentView turns DEAL_REFERENCE_CONFIRMED into a non-cancellable progress wheel and
 * CONFIRM_RECEIVED into a confirm view bound to the received data. Cancelling always clears the
 * deal reference, and from the confirm view it also restores the confirm provider from the
 * database.
 */
package com.ig.legacy.android.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import com.ig.legacy.R;
import com.ig.legacy.android.endpoint.confirm.model.ConfirmValueLabelPairModel;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockBrokingConfirmData;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockbrokingConfirmProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockbrokingDialogFragmentViewType;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingTicketProvider;
import com.ig.legacy.android.ui.fragment.dealing.stockbroking.order.confirm.DialogFragmentProgressView;
import com.ig.legacy.android.ui.fragment.dealing.stockbroking.order.confirm.DialogFragmentView;
import com.ig.legacy.android.ui.tab.stockbroking.StockbrokingConfirmView;
import com.ig.legacy.android.ui.tab.stockbroking.StockbrokingOnExchangeSummaryView;
import com.ig.legacy.utils.core.logs.Log;

public abstract class StockbrokingDialogFragment extends BindableDialogFragment {

    /**
     * For a queue-if-closed ticket, closed-market info with an empty label and the market opening
     * time is written into the confirm data in place, before binding.
     */
    private StockbrokingConfirmView buildConfirmView(StockBrokingConfirmData confirmData) {
        if (getTicketProvider().isQueueIfClosed()) {
            confirmData.getContent().getReportData().setClosedMarketInfo(
                    new ConfirmValueLabelPairModel("",
                            getTicketProvider().getMarketOpeningTime()));
        }
        StockbrokingConfirmView confirmView = getStockbrokingConfirmView();
        confirmView.bind(confirmData, isOrderTypeMarketDay());
        return confirmView;
    }

    private StockbrokingConfirmView getStockbrokingConfirmView() {
        StockbrokingConfirmView confirmView = new StockbrokingConfirmView(getActivity());
        bindCancelButton(confirmView);
        return confirmView;
    }

    protected abstract void resolveDialogFragmentView();

    public abstract void confirmOrder();

    /**
     * Logs the deal reference before building the view, so each progress wheel shown can be traced
     * to its deal.
     */
    protected DialogFragmentProgressView createProgressWheel(int messageId, String dealReference, boolean cancellable) {
        Log.debug("StockbrokingExecutionReport", "createProgressWheel reference: " + dealReference + " ... loading ...");
        return new DialogFragmentProgressView(getActivity(), getString(messageId), dealReference, cancellable);
    }

    /**
     * The ticket provider is attached before bindUpdaters, because the updaters are bound after it
     * is set.
     */
    protected DialogFragmentView createOnExchangeSummaryView(StockbrokingOnExchangeSummaryView onExchangeSummaryView) {
        bindCancelButton(onExchangeSummaryView);
        onExchangeSummaryView.setTicketProvider(getTicketProvider());
        onExchangeSummaryView.bindUpdaters();
        return onExchangeSummaryView;
    }

    private boolean isOrderTypeMarketDay() {
        return getTicketProvider().isOrderTypeMarketDay();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so a subclass cannot rely on anything the base onCreate sets
        // up.
        resolveDialogFragmentView();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected DialogFragmentView getDialogFragmentView() {
        if (dialogViewType instanceof StockbrokingDialogFragmentViewType) {
            switch ((StockbrokingDialogFragmentViewType) dialogViewType) {
                case DEAL_REFERENCE_CONFIRMED:
                    return createProgressWheel(R.string.stock_broking_deal_submitting,
                            getStockbrokingConfirmProvider().getDealReference(),
                            false);
                case CONFIRM_RECEIVED:
                    return buildConfirmView(getStockbrokingConfirmProvider().getReceivedConfirmData());
            }
        }
        return null;
    }

    @Override
    protected int getProcessingString() {
        return R.string.stock_broking_deal_submitting;
    }

    protected abstract StockbrokingConfirmProvider getStockbrokingConfirmProvider();

    protected abstract StockbrokingTicketProvider getTicketProvider();

    /**
     * Matches the false passed to createProgressWheel, so neither processing view can be
     * cancelled.
     */
    @Override
    protected boolean isProcessingCancellable() {
        return false;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The deal reference is cleared on every cancel, before the base handling runs.
        getStockbrokingConfirmProvider().clearDealReference();
        if (dialogViewType == StockbrokingDialogFragmentViewType.CONFIRM_RECEIVED) {
            getStockbrokingConfirmProvider().restoreFromDatabase();
        }
        super.onCancel(dialog);
    }
}
