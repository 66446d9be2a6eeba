/*
 * Binds the OrderPreviewPresenter interface for the create-order ticket to an
 * OrderPreviewPresenterImpl typed over the create-order model and streams. get() pulls the
 * implementation from its provider and passes it through the module's provider method. The static
 * method then checks the result and throws a NullPointerException with a fixed message if the
 * module returns null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.mtf.deal.order.preview.OrderPreviewPresenter;
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.OrderPreviewPresenterImpl;
import com.ig.android.core.dealing.trade.MtfCreateOrderStreams;
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfCreateOrderTicketModule_ProvideOrderPreviewPresenterFactory implements Factory<OrderPreviewPresenter> {
  private final MtfCreateOrderTicketModule module;

  /**
   * The generic arguments must match the binding exactly, so a provider for a differently typed
   * implementation cannot satisfy this factory.
   */
  private final Provider<OrderPreviewPresenterImpl<MtfCreateOrderModel, MtfCreateOrderStreams>> implProvider;

  public MtfCreateOrderTicketModule_ProvideOrderPreviewPresenterFactory(MtfCreateOrderTicketModule module,
      Provider<OrderPreviewPresenterImpl<MtfCreateOrderModel, MtfCreateOrderStreams>> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public OrderPreviewPresenter get() {
    // The implementation is resolved per call and is not kept by this factory.
    return provideOrderPreviewPresenter(module, implProvider.get());
  }

  public static OrderPreviewPresenter provideOrderPreviewPresenter(MtfCreateOrderTicketModule instance,
      OrderPreviewPresenterImpl<MtfCreateOrderModel, MtfCreateOrderStreams> impl) {
    return Preconditions.checkNotNull(instance.provideOrderPreviewPresenter(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
