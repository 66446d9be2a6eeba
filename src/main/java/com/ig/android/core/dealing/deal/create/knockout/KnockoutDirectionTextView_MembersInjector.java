/*
 * Injects the knockout direction text view's presenter field with a KnockoutDirectionPresenter,
 * the type KnockoutDirectionPresenter_Factory builds. injectMembers resolves the provider once per
 * call and delegates the assignment to injectPresenter.
 */
package com.ig.android.core.dealing.deal.create.knockout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnockoutDirectionTextView_MembersInjector implements MembersInjector<KnockoutDirectionTextView> {
  private final Provider<KnockoutDirectionPresenter> presenterProvider;

  public KnockoutDirectionTextView_MembersInjector(
      Provider<KnockoutDirectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(KnockoutDirectionTextView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Replaces any existing presenter on the view.
   */
  public static void injectPresenter(KnockoutDirectionTextView instance,
      KnockoutDirectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
