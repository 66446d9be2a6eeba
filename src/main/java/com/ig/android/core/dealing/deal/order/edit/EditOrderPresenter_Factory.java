/*
 * Creates EditOrderPresenter objects from six providers: the edit submitter, the ticket binder,
 * the size formatter, the order dealer streams, account info and the tracker. Only get() resolves
 * the providers, in the same order as the presenter constructor's parameters, and hands the values
 * to the static newInstance. There is no static create, so callers use the public constructor.
 */
package com.ig.android.core.dealing.deal.order.edit;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.deal.DealSubmitter;
import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.tracker.DealingTracker;
import com.ig.android.core.dealing.trade.EditOrderStreams;
import com.ig.android.core.dealing.trade.OrderDealerStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditOrderPresenter_Factory implements Factory<EditOrderPresenter> {
  /**
   * ModifyOrderModel, Data and SizeFormatter have no imports, so they come from this package. The
   * submitter and the binder must agree on the model and view-data types.
   */
  private final Provider<DealSubmitter<ModifyOrderModel, EditOrderStreams, Data>> editSubmitterProvider;

  private final Provider<DealTicketBinder<Data, ModifyOrderModel, EditOrderStreams>> editTicketBinderProvider;

  private final Provider<SizeFormatter> sizeFormatterProvider;

  private final Provider<OrderDealerStreams> orderDealerStreamsProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  private final Provider<DealingTracker> dealingTrackerProvider;

  public EditOrderPresenter_Factory(
      Provider<DealSubmitter<ModifyOrderModel, EditOrderStreams, Data>> editSubmitterProvider,
      Provider<DealTicketBinder<Data, ModifyOrderModel, EditOrderStreams>> editTicketBinderProvider,
      Provider<SizeFormatter> sizeFormatterProvider,
      Provider<OrderDealerStreams> orderDealerStreamsProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider,
      Provider<DealingTracker> dealingTrackerProvider) {
    this.editSubmitterProvider = editSubmitterProvider;
    this.editTicketBinderProvider = editTicketBinderProvider;
    this.sizeFormatterProvider = sizeFormatterProvider;
    this.orderDealerStreamsProvider = orderDealerStreamsProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.dealingTrackerProvider = dealingTrackerProvider;
  }

  @Override
  public EditOrderPresenter get() {
    // Each call builds a new presenter. Whether the six dependencies are shared is left to their
    // providers.
    return newInstance(editSubmitterProvider.get(), editTicketBinderProvider.get(), sizeFormatterProvider.get(), orderDealerStreamsProvider.get(), accountInfoProvider.get(), dealingTrackerProvider.get());
  }

  public static EditOrderPresenter newInstance(
      DealSubmitter<ModifyOrderModel, EditOrderStreams, Data> editSubmitter,
      DealTicketBinder<Data, ModifyOrderModel, EditOrderStreams> editTicketBinder,
      SizeFormatter sizeFormatter, OrderDealerStreams orderDealerStreams,
      DealingAccountInfoProvider accountInfoProvider, DealingTracker dealingTracker) {
    return new EditOrderPresenter(editSubmitter, editTicketBinder, sizeFormatter, orderDealerStreams, accountInfoProvider, dealingTracker);
  }
}
