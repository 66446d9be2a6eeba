/*
 * Injects the presenter field of DealingEventsFragment from a Provider; injectPresenter sets it
 * from an existing value instead.
 */
package com.ig.android.core.dealing.deal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealingEventsFragment_MembersInjector implements MembersInjector<DealingEventsFragment> {
  public DealingEventsFragment_MembersInjector(
      Provider<DealingEventsPresenter> provider) {
    this.presenterProvider = provider;
  }

  @Override
  public void injectMembers(DealingEventsFragment instance) {
    // Direct field access requires a non-private field. Calling injectMembers again replaces the
    // presenter with whatever the Provider returns next.
    instance.presenter = presenterProvider.get();
  }

  private final Provider<DealingEventsPresenter> presenterProvider;

  public static void injectPresenter(DealingEventsFragment instance,
      DealingEventsPresenter presenter) {
    instance.presenter = presenter;
  }
}
