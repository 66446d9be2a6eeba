package com.ig.android.core.dealing.deal.newdeal.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on NotionalValueLayout by direct field assignment, so that field must stay
 * visible to this class.
 */
public final class NotionalValueLayout_MembersInjector implements MembersInjector<NotionalValueLayout> {
  public NotionalValueLayout_MembersInjector(Provider<NotionalValuePresenter> presenterProvider) {
  }

  public static void injectPresenter(NotionalValueLayout instance,
      NotionalValuePresenter presenter) {
    instance.presenter = presenter;
  }
}
