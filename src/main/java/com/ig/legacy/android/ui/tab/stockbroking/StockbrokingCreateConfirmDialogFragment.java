/*
 * Confirms a new stockbroking order in a dialog. newInstance stores the market epic in the
 * arguments, and resolveDialogFragmentView fills the two injected providers that every later step
 * reads. getDialogFragmentView picks the view for the current dialogViewType, and falls back to
 * the stockbroking views here only when the base class returns none. confirmOrder submits the
 * order, hands its deal reference to confirmProvider and switches to the processing view. onCancel
 * adjusts the shared order state before the base cancel handling runs.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import android.content.DialogInterface;
import android.os.Bundle;

import com.ig.legacy.R;
import com.ig.legacy.android.dialog.BindableDialogFragment;
import com.ig.legacy.android.dialog.StockbrokingDialogFragment;
import com.ig.legacy.android.endpoint.dealingrest.dealing.TimingLogger;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockBrokingConfirmData;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockbrokingConfirmProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockbrokingDialogFragmentViewType;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.CreateStockBrokingOrderProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.create.DealType;
import com.ig.legacy.android.ui.fragment.dealing.stockbroking.order.confirm.DialogFragmentView;
import com.ig.legacy.stockbroking.di.CreateStockbrokingConfirmProvider;
import com.ig.legacy.stockbroking.di.StockbrokingComponentHolder;

import javax.inject.Inject;

public class StockbrokingCreateConfirmDialogFragment extends StockbrokingDialogFragment {

  /**
   * Order state for this dialog. buildConfirmView hands this same object to the at-quote view as
   * its ticket provider, so deal-type or countdown changes made here act on the object that view
   * uses.
   */
  @Inject CreateStockBrokingOrderProvider createOrderProvider;

  /**
   * The CreateStockbrokingConfirmProvider qualifier selects which confirm provider binding fills
   * this field; getStockbrokingConfirmProvider returns it to the base class.
   */
  @CreateStockbrokingConfirmProvider @Inject StockbrokingConfirmProvider confirmProvider;

  private DialogFragmentView buildOnExchangeSummary() {
    return createOnExchangeSummaryView(new StockbrokingOnExchangeSummaryView(getActivity(), this));
  }

  public static StockbrokingCreateConfirmDialogFragment newInstance(final String epic) {
    final StockbrokingCreateConfirmDialogFragment fragment =
        new StockbrokingCreateConfirmDialogFragment();
    final Bundle bundle = new Bundle();
    // confirmOrder reads this same key back to tag the timing log, so both key strings must stay
    // identical.
    bundle.putString("epicArgument", epic);
    fragment.setArguments(bundle);
    BindableDialogFragment.applyDialogTheme(fragment);
    return fragment;
  }

  private DialogFragmentView buildConfirmView(final StockBrokingConfirmData confirm) {
    StockbrokingAtQuoteSummaryView atQuoteSummaryView = null;
    // With null confirm data no view is built and null is returned, so the caller gets no view for
    // AT_QUOTE_SUMMARY until data has been received.
    if (confirm != null) {
      atQuoteSummaryView =
          new StockbrokingAtQuoteSummaryView(getActivity(), this, savedArguments);
      bindCancelButton(atQuoteSummaryView);
      atQuoteSummaryView.setTicketProvider(createOrderProvider);
      atQuoteSummaryView.bindUpdaters();
      atQuoteSummaryView.bindContent(confirm.getContent());
      atQuoteSummaryView.injectComponent();
    }
    return atQuoteSummaryView;
  }

  @Override
  protected void resolveDialogFragmentView() {
    // Fills createOrderProvider and confirmProvider. Until this runs both are null, so it must
    // come before confirmOrder, onCancel or any view building.
    StockbrokingComponentHolder.getComponent(getActivity()).inject(this);
  }

  @Override
  public void confirmOrder() {
    // Quote requests are not timed. Only deal types whose isGetQuote is false start the
    // CREATE_ORDER timer, tagged with the epic stored by newInstance.
    if (!createOrderProvider.getDealType().isGetQuote()) {
      TimingLogger.getInstance()
          .start(
              TimingLogger.Action.CREATE_ORDER,
              getArguments().getString("epicArgument"),
              getString(R.string.transaction_header_reference));
    }
    createOrderProvider.submit();
    // This runs after submit, so the confirm provider is initialised with the reference the order
    // provider holds once the order has been sent.
    getStockbrokingConfirmProvider().initialise(createOrderProvider.getDealReference());

    show(DialogFragmentViewType.PROCESSING, getFragmentManager(), getTag());
  }

  @Override
  protected DialogFragmentView getDialogFragmentView() {
    DialogFragmentView fragment = super.getDialogFragmentView();
    // Base-class views take priority. Any stockbroking type without a case below leaves the result
    // null.
    if (fragment == null && dialogViewType instanceof StockbrokingDialogFragmentViewType) {
      switch ((StockbrokingDialogFragmentViewType) dialogViewType) {
        case GET_QUOTE_DEAL_REFERENCE_CONFIRMED:
          // Shows the deal reference under a progress wheel while the quote request is submitted.
          fragment =
              createProgressWheel(
                  R.string.stock_broking_quote_submitting,
                  getStockbrokingConfirmProvider().getDealReference(),
                  false);
          break;
        case REQUESTING_QUOTE:
          fragment = createProgressView(R.string.stock_broking_quote_submitting, false);
          break;
        case ON_EXCHANGE_SUMMARY:
          fragment = buildOnExchangeSummary();
          break;
        case AT_QUOTE_SUMMARY:
          // The data is null while no confirmation has been received, and buildConfirmView then
          // returns null.
          fragment = buildConfirmView(getStockbrokingConfirmProvider().getReceivedConfirmData());
          break;
      }
    }
    return fragment;
  }

  @Override
  protected String getLogTag() {
    return StockbrokingCreateConfirmDialogFragment.class.getSimpleName();
  }

  @Override
  protected StockbrokingConfirmProvider getStockbrokingConfirmProvider() {
    return confirmProvider;
  }

  @Override
  protected CreateStockBrokingOrderProvider getTicketProvider() {
    return createOrderProvider;
  }

  @Override
  public void onCancel(final DialogInterface dialog) {
    // Closing the at-quote summary pauses its quote countdown.
    if (dialogViewType == StockbrokingDialogFragmentViewType.AT_QUOTE_SUMMARY) {
      createOrderProvider.pauseCountdown();
    } else if (dialogViewType == StockbrokingDialogFragmentViewType.CONFIRM_RECEIVED
        && getStockbrokingConfirmProvider() != null
        && getStockbrokingConfirmProvider().getReceivedConfirmData().getCategory()
            == StockBrokingConfirmData.CategoryType.EXCHANGE
        && createOrderProvider.getDealType() == DealType.AT_QUOTE_ACCEPT) {
      createOrderProvider.setDealType(DealType.AT_QUOTE_GET_QUOTE);
    }
    // The order state is adjusted first, then the base class handles the cancel.
    super.onCancel(dialog);
  }
}
