/*
 * Supplies the OrdersAdapter for order lists by delegating to TradesModule.provideOrdersAdapter.
 * The DealingAccountInfoProvider is resolved before the call. The regular and MTF adapter
 * providers are passed through unresolved, so the module can build only the adapter variant it
 * picks. Nothing is cached here, and each get repeats the whole call.
 */
package com.ig.android.core.dealing.di;

import androidx.recyclerview.widget.RecyclerView;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.orders.presentation.MtfOrdersAdapter;
import com.ig.android.core.dealing.orders.presentation.OrdersAdapter;
import com.ig.android.core.dealing.orders.presentation.RegularOrdersAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TradesModule_ProvideOrdersAdapterFactory implements Factory<OrdersAdapter<? extends RecyclerView.ViewHolder>> {
  private final TradesModule module;

  private final Provider<DealingAccountInfoProvider> dealingAccountInfoProvider;

  private final Provider<RegularOrdersAdapter> regularOrdersAdapterProvider;

  private final Provider<MtfOrdersAdapter> mtfOrdersAdapterProvider;

  public TradesModule_ProvideOrdersAdapterFactory(TradesModule module,
      Provider<DealingAccountInfoProvider> dealingAccountInfoProvider,
      Provider<RegularOrdersAdapter> regularOrdersAdapterProvider,
      Provider<MtfOrdersAdapter> mtfOrdersAdapterProvider) {
    this.module = module;
    this.dealingAccountInfoProvider = dealingAccountInfoProvider;
    this.regularOrdersAdapterProvider = regularOrdersAdapterProvider;
    this.mtfOrdersAdapterProvider = mtfOrdersAdapterProvider;
  }

  /**
   * Takes the two adapter types as Provider rather than as instances, so neither adapter is built
   * until the module asks for it. A null from the module throws NullPointerException via
   * checkNotNull.
   */
  public static OrdersAdapter<? extends RecyclerView.ViewHolder> provideOrdersAdapter(
      TradesModule instance, DealingAccountInfoProvider dealingAccountInfoProvider,
      Provider<RegularOrdersAdapter> regularOrdersAdapterProvider,
      Provider<MtfOrdersAdapter> mtfOrdersAdapterProvider) {
    return Preconditions.checkNotNull(instance.provideOrdersAdapter(dealingAccountInfoProvider, regularOrdersAdapterProvider, mtfOrdersAdapterProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrdersAdapter<? extends RecyclerView.ViewHolder> get() {
    // Only the account info provider is dereferenced here, once per call.
    return provideOrdersAdapter(module, dealingAccountInfoProvider.get(), regularOrdersAdapterProvider, mtfOrdersAdapterProvider);
  }
}
