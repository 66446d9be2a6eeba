/*
 * Sets an available-to-withdraw fragment's presenter, from a Provider during member injection or
 * directly through a static helper.
 */
package com.zenmeria.android.payments.subscription.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailableToWithdrawFragment_MembersInjector implements MembersInjector<AvailableToWithdrawFragment> {
  private final Provider<AvailableToWithdrawPresenter> presenterProvider;

  public AvailableToWithdrawFragment_MembersInjector(Provider<AvailableToWithdrawPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AvailableToWithdrawFragment instance) {
    // The provider is read once for each injection, so the fragment keeps whichever presenter the
    // binding supplies then.
    instance.presenter = presenterProvider.get();
  }
  
  public static void injectPresenter(AvailableToWithdrawFragment instance, AvailableToWithdrawPresenter presenter) {
    // This assigns the presenter the caller passes in, without using the provider.
    instance.presenter = presenter;
  }
}
