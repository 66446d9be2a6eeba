/*
 * Hands a QuickClosePositionPresenter to a QuickClosePositionFragment once the fragment has been
 * created; the instance method takes the presenter from its provider, and the static method does
 * the assignment.
 */
package com.ig.android.core.dealing.deal.quickfx;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on a QuickClosePositionFragment.
 */
public final class QuickClosePositionFragment_MembersInjector implements MembersInjector<QuickClosePositionFragment> {
  private final Provider<QuickClosePositionPresenter> presenterProvider;

  public QuickClosePositionFragment_MembersInjector(
      Provider<QuickClosePositionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(QuickClosePositionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(QuickClosePositionFragment instance,
      QuickClosePositionPresenter presenter) {
    // Writes the field directly, so it must be visible to this package.
    instance.presenter = presenter;
  }
}
