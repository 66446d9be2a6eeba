/*
 * Confirms an edit of an existing stockbroking order in a dialog. newInstance takes no arguments
 * and only applies the dialog theme. resolveDialogFragmentView injects the edit order provider and
 * the qualified confirm provider. confirmOrder submits the edit, starts the confirm provider on
 * the resulting deal reference and shows the processing view. getDialogFragmentView adds a single
 * EDIT_SUMMARY view on top of the views the base class supplies.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import com.ig.legacy.android.dialog.BindableDialogFragment;
import com.ig.legacy.android.dialog.StockbrokingDialogFragment;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockbrokingConfirmProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockbrokingDialogFragmentViewType;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.StockbrokingTicketProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.edit.EditStockbrokingOrderProvider;
import com.ig.legacy.android.ui.fragment.dealing.stockbroking.order.confirm.DialogFragmentView;
import com.ig.legacy.android.ui.fragment.dealing.stockbroking.order.confirm.StockbrokingEditSummaryView;
import com.ig.legacy.stockbroking.di.EditStockbrokingConfirmProvider;
import com.ig.legacy.stockbroking.di.StockbrokingComponentHolder;

import javax.inject.Inject;

public class StockbrokingEditConfirmDialogFragment extends StockbrokingDialogFragment {

  /**
   * The EditStockbrokingConfirmProvider qualifier selects which confirm provider binding fills
   * this field.
   */
  @EditStockbrokingConfirmProvider @Inject protected StockbrokingConfirmProvider confirmProvider;
  @Inject EditStockbrokingOrderProvider editOrderProvider;

  private DialogFragmentView buildEditSummary() {
    return createOnExchangeSummaryView(new StockbrokingEditSummaryView(getActivity(), this));
  }

  public static StockbrokingEditConfirmDialogFragment newInstance() {
    final StockbrokingEditConfirmDialogFragment fragment =
        new StockbrokingEditConfirmDialogFragment();
    BindableDialogFragment.applyDialogTheme(fragment);
    return fragment;
  }

  @Override
  protected void resolveDialogFragmentView() {
    // Fills both fields, and confirmOrder and getTicketProvider depend on them, so this must run
    // before either is used.
    StockbrokingComponentHolder.getComponent(getActivity()).inject(this);
  }

  @Override
  public void confirmOrder() {
    getTicketProvider().submit();
    // The deal reference is read after submit, so the confirm provider follows the edit that was
    // just sent.
    confirmProvider.initialise(getTicketProvider().getDealReference());

    show(DialogFragmentViewType.PROCESSING, getFragmentManager(), getTag());
  }

  @Override
  protected DialogFragmentView getDialogFragmentView() {
    DialogFragmentView fragment = super.getDialogFragmentView();
    // Only EDIT_SUMMARY is handled here. Any other stockbroking type leaves the result null.
    if (fragment == null && dialogViewType instanceof StockbrokingDialogFragmentViewType) {
      switch ((StockbrokingDialogFragmentViewType) dialogViewType) {
        case EDIT_SUMMARY:
          fragment = buildEditSummary();
      }
    }
    return fragment;
  }

  @Override
  protected String getLogTag() {
    return StockbrokingEditConfirmDialogFragment.class.getSimpleName();
  }

  @Override
  protected StockbrokingConfirmProvider getStockbrokingConfirmProvider() {
    return confirmProvider;
  }

  @Override
  protected StockbrokingTicketProvider getTicketProvider() {
    // The edit provider is returned as the base StockbrokingTicketProvider type.
    return editOrderProvider;
  }
}
