/*
 * Assigns an AdvancedDealingOptionsPresenter to the presenter field of an
 * AdvancedDealingOptionsLayout through the static injectPresenter helper.
 */
package com.ig.android.core.dealing.deal.advanced;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvancedDealingOptionsLayout_MembersInjector implements MembersInjector<AdvancedDealingOptionsLayout> {
  public AdvancedDealingOptionsLayout_MembersInjector(
      Provider<AdvancedDealingOptionsPresenter> presenterProvider) {
  }

  // The provider is not kept; members are injected through injectPresenter.
  @Override
  public void injectMembers(AdvancedDealingOptionsLayout instance) {
    throw new UnsupportedOperationException();
  }

  /**
   * Writes the field directly, so presenter must stay visible to this package. A second call
   * replaces the earlier presenter, and a null argument is stored as given.
   */
  public static void injectPresenter(AdvancedDealingOptionsLayout instance,
      AdvancedDealingOptionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
