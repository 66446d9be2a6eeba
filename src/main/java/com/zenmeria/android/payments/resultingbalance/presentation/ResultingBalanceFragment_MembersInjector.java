/*
 * Fills a balance fragment's presenter field, from a Provider during member injection or directly
 * from a given presenter.
 */
package com.zenmeria.android.payments.resultingbalance.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultingBalanceFragment_MembersInjector implements MembersInjector<ResultingBalanceFragment> {
  private final Provider<ResultingBalancePresenter> presenterProvider;

  public ResultingBalanceFragment_MembersInjector(Provider<ResultingBalancePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ResultingBalanceFragment instance) {
    // The provider is read once for each injected fragment, so separate fragments may or may not
    // share a presenter, depending on its binding.
    instance.presenter = presenterProvider.get();
  }
  
  public static void injectPresenter(ResultingBalanceFragment instance, ResultingBalancePresenter presenter) {
    // This sets the field without touching any provider.
    instance.presenter = presenter;
  }
}
