/*
 * Fills the presenter field of an existing AddUsBankDetailsActivity: injectMembers takes one
 * presenter from the provider and hands it to the static injectPresenter, which writes it straight
 * into the field.
 */
package com.zenmeria.android.payments.usbank.addbank.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddUsBankDetailsActivity_MembersInjector
    implements MembersInjector<AddUsBankDetailsActivity> {

  private final Provider<AddUsBankDetailsPresenter> detailsProvider;


  public AddUsBankDetailsActivity_MembersInjector(Provider<AddUsBankDetailsPresenter> presenter) {

      this.detailsProvider = presenter;

  }


  @Override

  public void injectMembers(AddUsBankDetailsActivity instance) {

      injectPresenter(instance, detailsProvider.get());

  }

  public static void injectPresenter(
      AddUsBankDetailsActivity instance, AddUsBankDetailsPresenter presenter) {
    // A direct field write, so the presenter field has to stay visible from this package.
    instance.presenter = presenter;
  }
}
