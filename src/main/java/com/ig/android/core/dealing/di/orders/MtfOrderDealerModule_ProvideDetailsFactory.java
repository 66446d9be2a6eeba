/*
 * Supplies a Flowable of Unit for MTF order details by handing the MtfOrderDealerStreams from its
 * provider to the module's provideDetails; the module decides what the stream emits.
 */
package com.ig.android.core.dealing.di.orders;

import com.ig.android.core.dealing.trade.MtfOrderDealerStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

import kotlin.Unit;

public final class MtfOrderDealerModule_ProvideDetailsFactory implements Factory<Flowable<Unit>> {
  private final MtfOrderDealerModule module;

  private final Provider<MtfOrderDealerStreams> streamsProvider;

  public MtfOrderDealerModule_ProvideDetailsFactory(MtfOrderDealerModule module,
      Provider<MtfOrderDealerStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public Flowable<Unit> get() {
    // A streams object is requested from the provider on each call, before the module runs.
    return provideDetails(module, streamsProvider.get());
  }

  public static Flowable<Unit> provideDetails(MtfOrderDealerModule instance,
      MtfOrderDealerStreams streams) {
    // A null stream throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideDetails(streams), "Cannot return null from a non-@Nullable @Provides method");
  }
}
