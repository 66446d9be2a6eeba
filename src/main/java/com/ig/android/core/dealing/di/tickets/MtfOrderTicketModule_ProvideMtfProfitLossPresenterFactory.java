/*
 * Provides the MtfProfitLossPresenter directly from the order ticket module with no injected
 * inputs. The create-order variant, by contrast, takes a CreateOrderProfitLossPresenter.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.mtf.deal.profitloss.MtfProfitLossPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MtfOrderTicketModule_ProvideMtfProfitLossPresenterFactory implements Factory<MtfProfitLossPresenter> {
  private final MtfOrderTicketModule module;

  public MtfOrderTicketModule_ProvideMtfProfitLossPresenterFactory(MtfOrderTicketModule module) {
    this.module = module;
  }

  @Override
  public MtfProfitLossPresenter get() {
    return provideMtfProfitLossPresenter(module);
  }

  public static MtfProfitLossPresenter provideMtfProfitLossPresenter(MtfOrderTicketModule instance) {
    // Each call invokes the module anew and throws a NullPointerException if it returns null.
    return Preconditions.checkNotNull(instance.provideMtfProfitLossPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
