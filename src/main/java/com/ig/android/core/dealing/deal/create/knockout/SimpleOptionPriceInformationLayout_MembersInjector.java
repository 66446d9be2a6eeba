/*
 * Injects the simple option-price information layout with the presenter type
 * SimpleOptionPriceInformationLayoutPresenter_Factory builds. injectMembers pulls one from the
 * provider per call and passes it to injectPresenter for assignment.
 */
package com.ig.android.core.dealing.deal.create.knockout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleOptionPriceInformationLayout_MembersInjector implements MembersInjector<SimpleOptionPriceInformationLayout> {
  private final Provider<SimpleOptionPriceInformationLayoutPresenter> presenterProvider;

  public SimpleOptionPriceInformationLayout_MembersInjector(
      Provider<SimpleOptionPriceInformationLayoutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SimpleOptionPriceInformationLayout instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly and overwrites any earlier presenter, so the field must stay
   * package-visible.
   */
  public static void injectPresenter(SimpleOptionPriceInformationLayout instance,
      SimpleOptionPriceInformationLayoutPresenter presenter) {
    instance.presenter = presenter;
  }
}
