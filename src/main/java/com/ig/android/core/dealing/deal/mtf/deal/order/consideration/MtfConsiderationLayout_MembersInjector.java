/*
 * Injects an MtfConsiderationPresenter into an MtfConsiderationLayout by assigning its presenter
 * field. injectMembers resolves the presenter from the stored provider, and the static
 * injectPresenter sets a ready instance.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.consideration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MtfConsiderationLayout_MembersInjector
    implements MembersInjector<MtfConsiderationLayout> {
  private final Provider<MtfConsiderationPresenter> presenterProvider;

  public MtfConsiderationLayout_MembersInjector(
      Provider<MtfConsiderationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MtfConsiderationLayout instance) {
    // The provider is called anew on each injection, so its scope decides whether layouts share a
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MtfConsiderationLayout instance, MtfConsiderationPresenter presenter) {
    instance.presenter = presenter;
  }
}
