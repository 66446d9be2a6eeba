/*
 * Provides a DealTicket<EditOrderModel, EditOrderStreams> by passing the OrderDealer to
 * EditOrderModule.provideEditOrderTicket. It differs from the modify ticket factory, which also
 * yields EditOrderStreams but takes a ModifyOrderTicket and uses ModifyOrderModel as its first
 * type argument. get() resolves the OrderDealer on each call, then the static helper calls the
 * module and rejects a null ticket.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.trade.DealTicket;
import com.ig.android.core.dealing.trade.EditOrderStreams;
import com.ig.android.core.dealing.trade.orders.OrderDealer;
import com.ig.android.core.dealing.trade.orders.data.models.EditOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditOrderModule_ProvideEditOrderTicketFactory implements Factory<DealTicket<EditOrderModel, EditOrderStreams>> {
  private final EditOrderModule module;

  private final Provider<OrderDealer> orderDealerProvider;

  public EditOrderModule_ProvideEditOrderTicketFactory(EditOrderModule module,
      Provider<OrderDealer> orderDealerProvider) {
    this.module = module;
    this.orderDealerProvider = orderDealerProvider;
  }

  @Override
  public DealTicket<EditOrderModel, EditOrderStreams> get() {
    return provideEditOrderTicket(module, orderDealerProvider.get());
  }

  public static EditOrderModule_ProvideEditOrderTicketFactory create(EditOrderModule module,
      Provider<OrderDealer> orderDealerProvider) {
    return new EditOrderModule_ProvideEditOrderTicketFactory(module, orderDealerProvider);
  }

  public static DealTicket<EditOrderModel, EditOrderStreams> provideEditOrderTicket(
      EditOrderModule instance, OrderDealer orderDealer) {
    // Raises a NullPointerException with this message if the module returns null, so callers never
    // see a null ticket.
    return Preconditions.checkNotNull(instance.provideEditOrderTicket(orderDealer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
