/*
 * Supplies the Dagger graph with an MtfProfitLossPresenter by handing a
 * CreateOrderProfitLossPresenter, fetched from its provider, to the create-order ticket module's
 * provider method. get() resolves that dependency and delegates to the static method, which
 * rejects a null result.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.mtf.deal.profitloss.CreateOrderProfitLossPresenter;
import com.ig.android.core.dealing.deal.mtf.deal.profitloss.MtfProfitLossPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfCreateOrderTicketModule_ProvideMtfProfitLossPresenterFactory implements Factory<MtfProfitLossPresenter> {
  private final MtfCreateOrderTicketModule module;

  private final Provider<CreateOrderProfitLossPresenter> presenterProvider;

  public MtfCreateOrderTicketModule_ProvideMtfProfitLossPresenterFactory(MtfCreateOrderTicketModule module,
      Provider<CreateOrderProfitLossPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MtfProfitLossPresenter get() {
    // The provider is queried on every get(), so whether the presenter is shared or fresh depends
    // on how that provider is bound, not on this factory.
    return provideMtfProfitLossPresenter(module, presenterProvider.get());
  }

  public static MtfProfitLossPresenter provideMtfProfitLossPresenter(MtfCreateOrderTicketModule instance,
      CreateOrderProfitLossPresenter presenter) {
    // A null from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideMtfProfitLossPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
