/*
 * Sets the presenter field of a ValuePerPipLayout from a ValuePerPipPresenter provider.
 * injectMembers fetches the presenter, and the static method does the assignment.
 */
package com.ig.android.core.dealing.deal.newdeal.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValuePerPipLayout_MembersInjector implements MembersInjector<ValuePerPipLayout> {
  private final Provider<ValuePerPipPresenter> presenterProvider;

  public ValuePerPipLayout_MembersInjector(Provider<ValuePerPipPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ValuePerPipLayout instance) {
    // A new value is requested from the provider on every injection, and it overwrites any
    // presenter the layout already holds.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ValuePerPipLayout instance,
      ValuePerPipPresenter presenter) {
    instance.presenter = presenter;
  }
}
