/*
 * Sets a FillOptionsPresenter on a FillOptionsLayout through the static injectPresenter helper.
 */
package com.ig.android.core.dealing.deal.advanced;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillOptionsLayout_MembersInjector implements MembersInjector<FillOptionsLayout> {
  public FillOptionsLayout_MembersInjector(Provider<FillOptionsPresenter> presenterProvider) {
  }

  // The provider is not kept; members are injected through injectPresenter.
  @Override
  public void injectMembers(FillOptionsLayout instance) {
    throw new UnsupportedOperationException();
  }

  /**
   * Assigns the package-visible field directly, so repeated calls replace the previous presenter.
   */
  public static void injectPresenter(FillOptionsLayout instance, FillOptionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
