/*
 * Fills the fragment's presenter field for Dagger member injection: injectMembers pulls one
 * presenter from the provider and hands it to the static injectPresenter, which assigns it.
 */
package com.ig.android.core.dealing.deal.create.knockout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateKnockoutPositionFragment_MembersInjector implements MembersInjector<CreateKnockoutPositionFragment> {
  private final Provider<CreateKnockoutPositionPresenter> presenterProvider;

  public CreateKnockoutPositionFragment_MembersInjector(
      Provider<CreateKnockoutPositionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CreateKnockoutPositionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes straight to the field and replaces any earlier presenter, so the field has to stay
   * visible to this package.
   */
  public static void injectPresenter(
      CreateKnockoutPositionFragment instance, CreateKnockoutPositionPresenter presenter) {
    instance.presenter = presenter;
  }
}
