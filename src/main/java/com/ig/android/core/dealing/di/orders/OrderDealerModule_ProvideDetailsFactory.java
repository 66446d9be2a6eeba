/*
 * Supplies a Flowable of Unit for order details by passing OrderDealerStreams from its provider to
 * the module's provideDetails; the Unit items carry no data, only the fact that an item was
 * emitted.
 */
package com.ig.android.core.dealing.di.orders;

import com.ig.android.core.dealing.trade.OrderDealerStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

import kotlin.Unit;

public final class OrderDealerModule_ProvideDetailsFactory implements Factory<Flowable<Unit>> {
  private final OrderDealerModule module;

  private final Provider<OrderDealerStreams> streamsProvider;

  public OrderDealerModule_ProvideDetailsFactory(OrderDealerModule module,
      Provider<OrderDealerStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public Flowable<Unit> get() {
    // Streams are resolved each time before the module is called.
    return provideDetails(module, streamsProvider.get());
  }

  public static Flowable<Unit> provideDetails(OrderDealerModule instance,
      OrderDealerStreams streams) {
    // Null from the module throws here.
    return Preconditions.checkNotNull(instance.provideDetails(streams), "Cannot return null from a non-@Nullable @Provides method");
  }
}
