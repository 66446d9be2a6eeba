package com.ig.android.core.dealing.deal.create.knockout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnockoutDirectionTextView_MembersInjector implements MembersInjector<KnockoutDirectionTextView> {
  public KnockoutDirectionTextView_MembersInjector(
      Provider<KnockoutDirectionPresenter> presenterProvider) {}

  /**
   * Direct field assignment; the text view's presenter field must remain package-visible.
   */
  public static void injectPresenter(KnockoutDirectionTextView instance,
      KnockoutDirectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
