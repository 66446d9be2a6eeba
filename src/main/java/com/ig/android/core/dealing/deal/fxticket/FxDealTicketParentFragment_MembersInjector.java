/*
 * Sets the presenter field on an existing FxDealTicketParentFragment. injectMembers asks the
 * provider for an FxDealTicketParentPresenter and passes it to injectPresenter, which writes the
 * field.
 */
package com.ig.android.core.dealing.deal.fxticket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxDealTicketParentFragment_MembersInjector implements MembersInjector<FxDealTicketParentFragment> {
  private final Provider<FxDealTicketParentPresenter> presenterProvider;

  public FxDealTicketParentFragment_MembersInjector(
      Provider<FxDealTicketParentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FxDealTicketParentFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FxDealTicketParentFragment instance,
      FxDealTicketParentPresenter presenter) {
    // Overwrites any presenter the fragment already holds.
    instance.presenter = presenter;
  }
}
