/*
 * Injects an FxTicketTypeToggleGroupPresenter into an existing FxTicketTypeToggleGroupLayout.
 * injectMembers fetches the presenter from its provider and hands it to injectPresenter, which
 * assigns the layout's presenter field.
 */
package com.ig.android.core.dealing.deal.fxticket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxTicketTypeToggleGroupLayout_MembersInjector implements MembersInjector<FxTicketTypeToggleGroupLayout> {
  private final Provider<FxTicketTypeToggleGroupPresenter> presenterProvider;

  public FxTicketTypeToggleGroupLayout_MembersInjector(
      Provider<FxTicketTypeToggleGroupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FxTicketTypeToggleGroupLayout instance) {
    // A presenter is requested from the provider on every injection, so injecting again replaces
    // the field with whatever the provider returns then.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FxTicketTypeToggleGroupLayout instance,
      FxTicketTypeToggleGroupPresenter presenter) {
    instance.presenter = presenter;
  }
}
