/*
 * Injects a VerifyUsBankDetailsPresenter into the presenter field of a VerifyUsBankDetailsFragment
 * that already exists; injectMembers fetches from the provider and routes the result through the
 * static injectPresenter.
 */
package com.zenmeria.android.payments.usbank.addbank.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyUsBankDetailsFragment_MembersInjector
    implements MembersInjector<VerifyUsBankDetailsFragment> {

  private final Provider<VerifyUsBankDetailsPresenter> detailsProvider;


  public VerifyUsBankDetailsFragment_MembersInjector(Provider<VerifyUsBankDetailsPresenter> presenter) {

      this.detailsProvider = presenter;

  }


  @Override

  public void injectMembers(VerifyUsBankDetailsFragment instance) {

      // One provider lookup per injection, so calling this again replaces whatever is in the
      // field.
      injectPresenter(instance, detailsProvider.get());

  }

  public static void injectPresenter(
      VerifyUsBankDetailsFragment instance, VerifyUsBankDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
