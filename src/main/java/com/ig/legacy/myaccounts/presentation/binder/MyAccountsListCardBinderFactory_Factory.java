/*
 * Dagger factory for MyAccountsListCardBinderFactory, holding one provider per card binder. create
 * or the constructor stores the five providers. get resolves each of them in constructor order
 * (investment, share dealing, other, options, MTF) and passes them to newInstance, which builds a
 * new factory on every call.
 */
package com.ig.legacy.myaccounts.presentation.binder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountsListCardBinderFactory_Factory implements Factory<MyAccountsListCardBinderFactory> {
  private final Provider<InvestmentAccountCardBinder> investmentBinderProvider;

  private final Provider<ShareDealingAccountCardBinder> shareDealingBinderProvider;

  private final Provider<OtherAccountCardBinder> otherBinderProvider;

  private final Provider<OptionsAccountCardBinder> optionsBinderProvider;

  private final Provider<MtfAccountCardBinder> mtfBinderProvider;

  public MyAccountsListCardBinderFactory_Factory(
      Provider<InvestmentAccountCardBinder> investmentBinderProvider,
      Provider<ShareDealingAccountCardBinder> shareDealingBinderProvider,
      Provider<OtherAccountCardBinder> otherBinderProvider,
      Provider<OptionsAccountCardBinder> optionsBinderProvider,
      Provider<MtfAccountCardBinder> mtfBinderProvider) {
    this.investmentBinderProvider = investmentBinderProvider;
    this.shareDealingBinderProvider = shareDealingBinderProvider;
    this.otherBinderProvider = otherBinderProvider;
    this.optionsBinderProvider = optionsBinderProvider;
    this.mtfBinderProvider = mtfBinderProvider;
  }

  @Override
  public MyAccountsListCardBinderFactory get() {
    // Each get calls every provider, so a new MyAccountsListCardBinderFactory is built even when
    // the binders themselves come from scoped providers and are shared.
    return newInstance(
        investmentBinderProvider.get(),
        shareDealingBinderProvider.get(),
        otherBinderProvider.get(),
        optionsBinderProvider.get(),
        mtfBinderProvider.get());
  }

  /**
   * Static entry point that takes the same five providers in the same order as the constructor.
   */
  public static MyAccountsListCardBinderFactory_Factory create(
      Provider<InvestmentAccountCardBinder> investmentBinderProvider,
      Provider<ShareDealingAccountCardBinder> shareDealingBinderProvider,
      Provider<OtherAccountCardBinder> otherBinderProvider,
      Provider<OptionsAccountCardBinder> optionsBinderProvider,
      Provider<MtfAccountCardBinder> mtfBinderProvider) {
    return new MyAccountsListCardBinderFactory_Factory(
        investmentBinderProvider,
        shareDealingBinderProvider,
        otherBinderProvider,
        optionsBinderProvider,
        mtfBinderProvider);
  }

  /**
   * The first three parameters are typed as Object and cast back to their binder types, so an
   * argument of the wrong class fails with ClassCastException at run time rather than at compile
   * time. Argument order has to match the constructor, because the casts are positional.
   */
  public static MyAccountsListCardBinderFactory newInstance(
      Object investmentAccountCardBinder,
      Object shareDealingAccountCardBinder,
      Object otherAccountCardBinder,
      OptionsAccountCardBinder optionsAccountCardBinder,
      MtfAccountCardBinder mtfAccountCardBinder) {
    return new MyAccountsListCardBinderFactory(
        (InvestmentAccountCardBinder) investmentAccountCardBinder,
        (ShareDealingAccountCardBinder) shareDealingAccountCardBinder,
        (OtherAccountCardBinder) otherAccountCardBinder,
        optionsAccountCardBinder,
        mtfAccountCardBinder);
  }
}
