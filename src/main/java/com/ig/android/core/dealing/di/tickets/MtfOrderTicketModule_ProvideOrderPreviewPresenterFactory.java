/*
 * Binds the OrderPreviewPresenter interface for the edit-order ticket to an
 * OrderPreviewPresenterImpl typed over MtfModifyOrderModel and MtfEditOrderStreams. get() pulls
 * that implementation from its provider and passes it through the order ticket module's provider
 * method. The static method then null-checks the result.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.mtf.deal.order.modify.MtfModifyOrderModel;
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.OrderPreviewPresenter;
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.OrderPreviewPresenterImpl;
import com.ig.android.core.dealing.trade.MtfEditOrderStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfOrderTicketModule_ProvideOrderPreviewPresenterFactory implements Factory<OrderPreviewPresenter> {
  private final MtfOrderTicketModule module;

  /**
   * Its type arguments differ from those in the create-order preview factory, so the two tickets
   * resolve separate implementations of the same interface.
   */
  private final Provider<OrderPreviewPresenterImpl<MtfModifyOrderModel, MtfEditOrderStreams>> implProvider;

  public MtfOrderTicketModule_ProvideOrderPreviewPresenterFactory(MtfOrderTicketModule module,
      Provider<OrderPreviewPresenterImpl<MtfModifyOrderModel, MtfEditOrderStreams>> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public OrderPreviewPresenter get() {
    return provideOrderPreviewPresenter(module, implProvider.get());
  }

  public static OrderPreviewPresenter provideOrderPreviewPresenter(MtfOrderTicketModule instance,
      OrderPreviewPresenterImpl<MtfModifyOrderModel, MtfEditOrderStreams> impl) {
    // A null presenter from the module fails here with the message below.
    return Preconditions.checkNotNull(instance.provideOrderPreviewPresenter(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
