/*
 * Fills a bank transfer fragment's presenter field, from a Provider during member injection or
 * directly from a presenter passed in.
 */
package com.zenmeria.android.payments.singaporebank.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingaporeBankTransferFragment_MembersInjector implements MembersInjector<SingaporeBankTransferFragment> {
  private final Provider<SingaporeBankTransferPresenter> presenterProvider;

  public SingaporeBankTransferFragment_MembersInjector(Provider<SingaporeBankTransferPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SingaporeBankTransferFragment instance) {
    // One provider lookup is made for each injected fragment, so the fragment keeps whatever
    // instance the binding supplies at that point.
    instance.presenter = presenterProvider.get();
  }
  
  public static void injectPresenter(SingaporeBankTransferFragment instance, SingaporeBankTransferPresenter presenter) {
    // This skips the provider, so the caller decides which presenter the fragment gets.
    instance.presenter = presenter;
  }
}
