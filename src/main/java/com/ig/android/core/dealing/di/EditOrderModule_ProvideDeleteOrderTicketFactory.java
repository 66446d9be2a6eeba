/*
 * Provides a DealTicket<Unit, DeleteOrderStreams> from EditOrderModule.provideDeleteOrderTicket
 * using the OrderDealer. The first type argument is Kotlin's Unit, whose only value is Unit
 * itself. get() resolves the OrderDealer, the module builds the ticket and the static helper
 * rejects null. The edit order ticket factory takes the same OrderDealer but yields a ticket typed
 * with EditOrderModel.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.trade.DealTicket;
import com.ig.android.core.dealing.trade.DeleteOrderStreams;
import com.ig.android.core.dealing.trade.orders.OrderDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;

public final class EditOrderModule_ProvideDeleteOrderTicketFactory implements Factory<DealTicket<Unit, DeleteOrderStreams>> {
  private final EditOrderModule module;

  /**
   * This input is shared with the edit ticket factory and is resolved anew on every get().
   */
  private final Provider<OrderDealer> orderDealerProvider;

  public EditOrderModule_ProvideDeleteOrderTicketFactory(EditOrderModule module,
      Provider<OrderDealer> orderDealerProvider) {
    this.module = module;
    this.orderDealerProvider = orderDealerProvider;
  }

  @Override
  public DealTicket<Unit, DeleteOrderStreams> get() {
    return provideDeleteOrderTicket(module, orderDealerProvider.get());
  }

  public static EditOrderModule_ProvideDeleteOrderTicketFactory create(EditOrderModule module,
      Provider<OrderDealer> orderDealerProvider) {
    return new EditOrderModule_ProvideDeleteOrderTicketFactory(module, orderDealerProvider);
  }

  public static DealTicket<Unit, DeleteOrderStreams> provideDeleteOrderTicket(
      EditOrderModule instance, OrderDealer orderDealer) {
    return Preconditions.checkNotNull(instance.provideDeleteOrderTicket(orderDealer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
