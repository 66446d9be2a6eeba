/*
 * Sets the presenter field on an existing SwapCostsLayout. injectMembers fetches one
 * SwapCostsPresenter from the provider, and injectPresenter writes it to the field, replacing any
 * presenter already there.
 */
package com.ig.android.core.dealing.widget.swap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwapCostsLayout_MembersInjector implements MembersInjector<SwapCostsLayout> {
  private final Provider<SwapCostsPresenter> presenterProvider;

  public SwapCostsLayout_MembersInjector(Provider<SwapCostsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SwapCostsLayout instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SwapCostsLayout instance, SwapCostsPresenter presenter) {
    instance.presenter = presenter;
  }
}
