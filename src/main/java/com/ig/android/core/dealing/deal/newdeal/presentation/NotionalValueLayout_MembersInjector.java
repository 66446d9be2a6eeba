/*
 * Sets the presenter field of a NotionalValueLayout from a NotionalValuePresenter provider.
 * injectMembers fetches the presenter, and the static method does the assignment.
 */
package com.ig.android.core.dealing.deal.newdeal.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotionalValueLayout_MembersInjector implements MembersInjector<NotionalValueLayout> {
  private final Provider<NotionalValuePresenter> presenterProvider;

  public NotionalValueLayout_MembersInjector(Provider<NotionalValuePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NotionalValueLayout instance) {
    // Each injection asks the provider again, so injecting the same layout twice can replace its
    // presenter with a different one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotionalValueLayout instance,
      NotionalValuePresenter presenter) {
    // A direct field write, so the layout's presenter field must be visible within this package.
    instance.presenter = presenter;
  }
}
