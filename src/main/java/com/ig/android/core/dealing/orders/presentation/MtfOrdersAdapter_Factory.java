/*
 * Builds an MtfOrdersAdapter from an item presenter, a header presenter and an MtfOrdersGrouper,
 * each drawn from its own provider. create() bundles the three providers into a factory, and
 * newInstance assembles an adapter from objects the caller supplies.
 */
package com.ig.android.core.dealing.orders.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MtfOrdersAdapter_Factory implements Factory<MtfOrdersAdapter> {
  private final Provider<MtfOrderItemPresenter> itemPresenterProvider;

  private final Provider<MtfOrderHeaderPresenter> headerPresenterProvider;

  private final Provider<MtfOrdersGrouper> ordersGrouperProvider;

  public MtfOrdersAdapter_Factory(Provider<MtfOrderItemPresenter> itemPresenterProvider,
      Provider<MtfOrderHeaderPresenter> headerPresenterProvider,
      Provider<MtfOrdersGrouper> ordersGrouperProvider) {
    this.itemPresenterProvider = itemPresenterProvider;
    this.headerPresenterProvider = headerPresenterProvider;
    this.ordersGrouperProvider = ordersGrouperProvider;
  }

  @Override
  public MtfOrdersAdapter get() {
    // Retrieval order is item presenter, header presenter, then grouper, matching the constructor.
    // If any provider throws, no adapter is built, and every call fetches all three again.
    return newInstance(itemPresenterProvider.get(), headerPresenterProvider.get(), ordersGrouperProvider.get());
  }

  public static MtfOrdersAdapter_Factory create(Provider<MtfOrderItemPresenter> itemPresenterProvider,
      Provider<MtfOrderHeaderPresenter> headerPresenterProvider,
      Provider<MtfOrdersGrouper> ordersGrouperProvider) {
    return new MtfOrdersAdapter_Factory(itemPresenterProvider, headerPresenterProvider, ordersGrouperProvider);
  }

  public static MtfOrdersAdapter newInstance(MtfOrderItemPresenter itemPresenter,
      MtfOrderHeaderPresenter headerPresenter, MtfOrdersGrouper ordersGrouper) {
    return new MtfOrdersAdapter(itemPresenter, headerPresenter, ordersGrouper);
  }
}
