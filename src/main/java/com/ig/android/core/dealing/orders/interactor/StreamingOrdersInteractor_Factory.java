/*
 * Constructs a StreamingOrdersInteractor from three collaborators: an OrdersListProvider, a
 * NetworkConnectionObserver and an OrderListTypeProvider. get() pulls each one from its Dagger
 * provider and forwards them to newInstance. create() packages the three providers into a factory
 * for use elsewhere.
 */
package com.ig.android.core.dealing.orders.interactor;

import com.ig.android.core.dealing.orders.OrderListTypeProvider;
import com.ig.android.core.dealing.trade.OrdersListProvider;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamingOrdersInteractor_Factory implements Factory<StreamingOrdersInteractor> {
  /**
   * This field is a Provider that yields an OrdersListProvider, not the OrdersListProvider itself.
   */
  private final Provider<OrdersListProvider> ordersListProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  private final Provider<OrderListTypeProvider> orderListTypeProvider;

  public StreamingOrdersInteractor_Factory(Provider<OrdersListProvider> ordersListProvider,
      Provider<NetworkConnectionObserver> observerProvider,
      Provider<OrderListTypeProvider> orderListTypeProvider) {
    this.ordersListProvider = ordersListProvider;
    this.observerProvider = observerProvider;
    this.orderListTypeProvider = orderListTypeProvider;
  }

  @Override
  public StreamingOrdersInteractor get() {
    // Providers are queried in constructor order, so an exception from one stops the rest and no
    // interactor is built.
    return newInstance(ordersListProvider.get(), observerProvider.get(), orderListTypeProvider.get());
  }

  public static StreamingOrdersInteractor_Factory create(
      Provider<OrdersListProvider> ordersListProvider,
      Provider<NetworkConnectionObserver> observerProvider,
      Provider<OrderListTypeProvider> orderListTypeProvider) {
    return new StreamingOrdersInteractor_Factory(ordersListProvider, observerProvider, orderListTypeProvider);
  }

  public static StreamingOrdersInteractor newInstance(OrdersListProvider ordersListProvider,
      NetworkConnectionObserver observer, OrderListTypeProvider orderListTypeProvider) {
    return new StreamingOrdersInteractor(ordersListProvider, observer, orderListTypeProvider);
  }
}
