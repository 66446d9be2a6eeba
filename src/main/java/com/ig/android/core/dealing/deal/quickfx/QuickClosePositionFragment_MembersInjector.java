package com.ig.android.core.dealing.deal.quickfx;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on a QuickClosePositionFragment. The provider given to the constructor is
 * discarded.
 */
public final class QuickClosePositionFragment_MembersInjector implements MembersInjector<QuickClosePositionFragment> {
  public QuickClosePositionFragment_MembersInjector(
      Provider<QuickClosePositionPresenter> presenterProvider) {
  }

  /**
   * Overwrites the fragment's presenter with the given value, null included.
   */
  public static void injectPresenter(QuickClosePositionFragment instance,
      QuickClosePositionPresenter presenter) {
    instance.presenter = presenter;
  }
}
