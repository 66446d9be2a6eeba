/*
 * Injects an OrdersFragment with its presenter, dealing navigator and orders adapter, each from a
 * separate provider. injectMembers fetches them in that order and assigns them through the static
 * setters, which write directly to the fragment's fields.
 */
package com.ig.android.core.dealing.orders.presentation;

import androidx.recyclerview.widget.RecyclerView;

import com.ig.android.core.dealing.navigation.DealingNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersFragment_MembersInjector implements MembersInjector<OrdersFragment> {
  private final Provider<OrdersPresenter> presenterProvider;

  private final Provider<DealingNavigator> navigatorProvider;

  /**
   * The wildcard lets any OrdersAdapter parameterised by some RecyclerView.ViewHolder subtype be
   * bound here, so the fragment holds the adapter without fixing its view holder type.
   */
  private final Provider<OrdersAdapter<? extends RecyclerView.ViewHolder>> ordersAdapterProvider;

  public OrdersFragment_MembersInjector(Provider<OrdersPresenter> presenterProvider,
      Provider<DealingNavigator> navigatorProvider,
      Provider<OrdersAdapter<? extends RecyclerView.ViewHolder>> ordersAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.ordersAdapterProvider = ordersAdapterProvider;
  }

  @Override
  public void injectMembers(OrdersFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    // Because it comes last, the adapter is set only after the presenter and navigator providers
    // have both returned.
    injectOrdersAdapter(instance, ordersAdapterProvider.get());
  }

  public static void injectNavigator(OrdersFragment instance, DealingNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectOrdersAdapter(OrdersFragment instance,
      OrdersAdapter<? extends RecyclerView.ViewHolder> adapter) {
    instance.ordersAdapter = adapter;
  }

  public static void injectPresenter(OrdersFragment instance, OrdersPresenter presenter) {
    instance.presenter = presenter;
  }
}
